package d.a;

/**
 * Even steps are iterations and odd steps the repeat delays between them; step 0 is the first
 * iteration and b * 2 the last.
 */
public abstract class a<T> {
	private f_2 o;
	private Object q;
	protected float e, f;
	private float g;
	private float h, i;
	private int p;
	private int a_4, b;
	private boolean d_4, c_4;
	private boolean j_3, k, n;
	private boolean l;
	private boolean m;

	boolean r, s;

	protected void s() {
		a_4 = -2;
		b = 0;
		d_4 = false;
		c_4 = false;
		i = 0;
		h = 0;
		g = 0;
		f = 0;
		e = 0;
		n = false;
		m = false;
		l = false;
		k = false;
		j_3 = false;
		o = null;
		// By default the callback receives only event 8.
		p = 8;
		q = null;
		s = true;
		r = true;
	}

	private void A() {
		// One large delta can cross several step boundaries, so this loops until the pending time
		// i is spent, firing events at each crossing.
		while (p(a_4)) {
			if (!c_4 && h + i <= 0) {
				c_4 = true;
				a_4 -= 1;
				float dt = (0 - h);
				i -= dt;
				h = f;

				if (o(a_4))
					e();
				else
					d();
				b(32);
				z(a_4, a_4 + 1, c_4, dt);

			} else if (!c_4 && h + i >= g) {
				c_4 = true;
				a_4 += 1;
				float dt = (g - h);
				i -= dt;
				h = 0;

				if (o(a_4))
					d();
				else
					e();

				b(2);
				z(a_4, a_4 - 1, c_4, dt);

			} else if (c_4 && h + i < 0) {

				c_4 = false;
				a_4 -= 1;
				float dt = (0 - h);
				i -= dt;
				h = 0;

				z(a_4, a_4 + 1, false, dt);
				b(64);

				// Moving backward past step 0 ends a finite run with event 128.
				if (a_4 < 0 && b >= 0) {
					b(128);
					break;
				} else
					h = g;

			} else if (c_4 && h + i > f) {
				c_4 = false;
				a_4 += 1;
				float dt = (f - h);
				i -= dt;
				h = f;

				z(a_4, a_4 - 1, false, dt);
				b(4);
				if (a_4 > b * 2 && b >= 0)
					b(8);
				h = 0;

			} else if (c_4) {
				float dt = i;
				i -= dt;
				h += dt;
				z(a_4, a_4, c_4, dt);
				break;
			} else {
				float dt = i;
				i -= dt;
				h += dt;
				break;
			}
		}
	}

	private void l() {
		// The first iteration starts only after the start delay e has passed; leftover time
		// carries into it.
		if (h + i >= e) {
			m();
			k = true;
			c_4 = true;
			a_4 = 0;
			i -= (e - h);
			h = 0;
			b(1);
			b(2);
		}
	}

	private void x() {
		if (!c_4 && b >= 0 && a_4 < 0
				&& h + i >= 0) {
			c_4 = true;
			a_4 = 0;
			float dt = (0 - h);
			i -= dt;
			h = 0;
			b(1);
			b(2);
			z(a_4, a_4 - 1, c_4, dt);
		} else if (!c_4 && b >= 0
				&& a_4 > b * 2
				&& h + i < 0) {
			c_4 = true;
			a_4 = b * 2;
			float dt = (0 - h);
			i -= dt;
			h = f;
			b(16);
			b(32);
			z(a_4, a_4 + 1, c_4, dt);
		}
	}

	private void w() {
		// Finished once a finite run has moved past either end.
		l = b >= 0 && (a_4 > b * 2 || a_4 < 0);
	}

	// Notifies the callback only for event bits it was registered for
	protected void b(int type) {
		if (o != null && (p & type) > 0)
			o.a(type, this);
	}

	protected void m() {
	}

	protected abstract void d();

	protected void z(int step, int lastStep, boolean iterationStep,
			float delta) {
	}

	protected abstract void e();

	public void h() {
	}

	public T c(float delay) {
		// Repeated calls add up rather than replace.
		e += delay;
		return (T) this;
	}

	protected void f(float time) {
		h = time - j();
		a_4 = b * 2 + 1;
		c_4 = false;
		if (o(b * 2))
			e();
		else
			d();
	}

	protected void g() {
		h = -e;
		a_4 = -1;
		c_4 = false;
		if (o(0))
			d();
		else
			e();
	}

	public float i() {
		return h;
	}

	public float j() {
		// Delay 1, duration 2, two repeats with gap 0.5 gives 1 + 2 + 2.5 * 2 = 8; negative
		// repeats mean endless, reported as -1.
		return b < 0 ? -1 : e + f + (g + f) * b;

	}

	public int k() {
		return b;
	}

	public boolean n() {
		return l || m;
	}

	protected boolean o(int step) {
		// With yoyo set, steps 2, 6, 10 and so on run backward.
		return d_4 && Math.abs(step % 4) == 2;
	}

	protected boolean p(int step) {
		return step >= 0 && step <= b * 2 || b < 0;
	}

	public T q(int count, float delay) {
		// Repeats cannot change once u has started the tween.
		if (j_3)
			throw new RuntimeException(
					"You can't change the repetitions of a tween or timeline once it is started");
		b = count;
		g = (delay >= 0 ? delay : 0);
		d_4 = false;
		return (T) this;
	}

	public T r(int count, float delay) {
		if (j_3)
			throw new RuntimeException(
					"You can't change the repetitions of a tween or timeline once it is started");
		b = count;
		g = (delay >= 0 ? delay : 0);
		d_4 = true;
		return (T) this;
	}

	public T t(f_2 callback) {
		o = callback;
		return (T) this;
	}

	public T u() {
		a();
		h = 0;
		j_3 = true;
		return (T) this;
	}

	public T v(h_2 manager) {
		manager.a(this);
		return (T) this;
	}

	public void y(float delta) {
		// Updates are ignored until u has been called.
		if (j_3 && !n && !m) {
			i = delta;
			if (!k)
				l();
			if (k) {
				x();
				A();
				w();
			}
			h += i;
			i = 0;
		}
	}
	public T a() {
		return (T) this;
	}
}
