package d.a;

/** Reads (a) and writes (b) the values a tween type drives on a target; a returns the count. */
public interface e_2<T> {
	int a(T target, int tweenType, float[] returnValues);

	void b(T target, int tweenType, float[] newValues);
}
