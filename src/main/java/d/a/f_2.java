package d.a;

/** Called with the event bit (8 on complete by default) and the tween or timeline. */
public interface f_2 {
	void a(int type, a<?> source);
}
