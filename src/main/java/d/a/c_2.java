package d.a;

import java.util.ArrayList;

/** The timeline: D() runs its children together, E() one after another; B()/F() nest a parallel. */
public class c_2 extends a<c_2> {
	private final ArrayList<a<?>> g_2 = new ArrayList<>();
	// i_2 is the open container G pushes into, j_2 the parent of a nested one.
	private c_2 i_2, j_2;
	private boolean k_2, l_2;

	private static c_2 w(boolean sequence) {
		c_2 t = new c_2();
		t.s();
		t.k_2 = sequence;
		return t;
	}

	public static c_2 D() {
		return w(false);
	}

	public static c_2 E() {
		return w(true);
	}

	@Override
	protected void s() {
		super.s();
		g_2.clear();
		i_2 = this;
		j_2 = null;
		l_2 = false;
	}

	private void x() {
		if (l_2)
			throw new RuntimeException("You can't push anything to a timeline once it is started");
	}

	public c_2 G(d_2 tween) {
		x();
		i_2.g_2.add(tween);
		return this;
	}

	public c_2 B() {
		x();
		c_2 t = w(false);
		t.j_2 = i_2;
		i_2.g_2.add(t);
		i_2 = t;
		return this;
	}

	public c_2 F() {
		if (i_2 == this)
			throw new RuntimeException("Nothing to end");
		i_2 = i_2.j_2;
		return this;
	}

	@Override
	public c_2 a() {
		// A sequence delays each child by the full durations before it; a parallel lasts as long
		// as its longest child.
		if (l_2)
			return this;
		f = 0;
		for (a<?> o : g_2) {
			if (o.k() < 0)
				throw new RuntimeException("You can't push an endless tween or timeline into a timeline");
			o.a();
			if (k_2) {
				float t = f;
				f += o.j();
				o.e += t;
			} else
				f = Math.max(f, o.j());
		}
		l_2 = true;
		return this;
	}

	@Override
	public c_2 u() {
		super.u();
		for (a<?> o : g_2)
			o.u();
		return this;
	}

	// Force to end values: children in order, so the last one's end wins.
	@Override
	protected void d() {
		for (a<?> o : g_2)
			o.f(f);
	}

	// Force to start values: children backward, so the first one's start wins.
	@Override
	protected void e() {
		for (int k = g_2.size() - 1; k >= 0; k--)
			g_2.get(k).g();
	}

	private void C(float dt) {
		if (dt >= 0)
			for (int k = 0; k < g_2.size(); k++)
				g_2.get(k).y(dt);
		else
			for (int k = g_2.size() - 1; k >= 0; k--)
				g_2.get(k).y(dt);
	}

	@Override
	protected void z(int step, int lastStep, boolean iterationStep, float delta) {
		// In a reversed (yoyo) iteration the children run backward.
		if (!iterationStep) {
			// Leaving an iteration pushes every child past the end it is heading to.
			float dt = o(lastStep) ? -delta : delta;
			C(step > lastStep == o(lastStep) ? dt - 1 : dt + 1);
			return;
		}
		if (step != lastStep) {
			if (step > lastStep == o(step))
				d();
			else
				e();
		}
		C(o(step) ? -delta : delta);
	}
}
