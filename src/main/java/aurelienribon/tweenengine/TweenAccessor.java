/*
 * Tween calls getValues once when its delay ends and setValues on each update, always with arrays
 * of four floats.
 */
package aurelienribon.tweenengine;

/** Reads (getValues) and writes (setValues) the values a tween type drives on a target; getValues returns the count. */
public interface TweenAccessor<T> {
	int getValues(T target, int tweenType, float[] returnValues);

	void setValues(T target, int tweenType, float[] newValues);
}
