package d.a;

import java.util.ArrayList;

/** The manager: a adds (and starts) tweens and timelines, b(delta) advances them. */
public class h_2 {
	final ArrayList<a<?>> a_2 = new ArrayList<>();

	public h_2 a(a<?> object) {
		// Adding twice neither duplicates nor restarts it.
		if (!a_2.contains(object)) {
			a_2.add(object);
			if (object.r)
				object.u();
		}
		return this;
	}

	public void b(float delta) {
		// Only the objects present when the frame began advance, so a callback may add more.
		for (int k = 0, n = a_2.size(); k < n; k++)
			a_2.get(k).y(delta);
		for (int k = a_2.size() - 1; k >= 0; k--) {
			a<?> o = a_2.get(k);
			if (o.n() && o.s) {
				a_2.remove(k);
				o.h();
			}
		}
	}
}
