/*
 * Receives each event bit that passes the source's trigger mask in callCallback.
 */
package aurelienribon.tweenengine;

/** Called with the event bit (8 on complete by default) and the tween or timeline. */
public interface TweenCallback {
	void onEvent(int type, BaseTween<?> source);
}
