/*
 * Reports an outcome through onResult's success flag and completion through onDone.
 */
package com.renreto.basketballshooter.input;

public interface ResultCallback {

	public void onResult(boolean success);

	public void onDone();
}
