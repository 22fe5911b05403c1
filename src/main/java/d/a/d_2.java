package d.a;

import java.util.HashMap;

/** The tween: drives up to four values of a target, through its accessor, to H/I targets. */
public class d_2 extends a<d_2> {
	private static final HashMap<Class<?>, e_2<?>> a_2 = new HashMap<>();

	private Object g_2;
	private int i_2;
	private e_2<Object> j_2;
	// Start values (read on initialize) and target values.
	private final float[] k_2 = new float[4], l_2 = new float[4], m_2 = new float[4];
	private int n_2;
	private boolean o_2;

	public static void F(Class<?> c, e_2<?> accessor) {
		a_2.put(c, accessor);
	}

	public static d_2 K(Object target, int tweenType, float duration) {
		d_2 t = new d_2();
		t.s();
		t.g_2 = target;
		t.i_2 = tweenType;
		t.f = duration;
		return t;
	}

	@Override
	protected void s() {
		super.s();
		g_2 = null;
		j_2 = null;
		n_2 = 0;
		o_2 = false;
	}

	public d_2 H(float v) {
		l_2[0] = v;
		return this;
	}

	public d_2 I(float v1, float v2) {
		l_2[0] = v1;
		l_2[1] = v2;
		return this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public d_2 a() {
		// The accessor is the one registered for the target's class or its nearest superclass.
		if (g_2 != null && j_2 == null) {
			for (Class<?> c = g_2.getClass(); c != null && j_2 == null; c = c.getSuperclass())
				j_2 = (e_2<Object>) a_2.get(c);
			if (j_2 == null)
				throw new RuntimeException("No accessor was found for " + g_2.getClass());
		}
		return this;
	}

	@Override
	protected void m() {
		if (g_2 == null)
			return;
		n_2 = Math.max(0, Math.min(4, j_2.a(g_2, i_2, k_2)));
		o_2 = true;
	}

	private void w(float[] v) {
		if (o_2)
			j_2.b(g_2, i_2, v);
	}

	// Force to end values.
	@Override
	protected void d() {
		w(l_2);
	}

	// Force to start values.
	@Override
	protected void e() {
		w(k_2);
	}

	@Override
	protected void z(int step, int lastStep, boolean iterationStep, float delta) {
		if (!o_2)
			return;
		// Leaving an iteration lands exactly on the end it was heading to.
		if (!iterationStep) {
			w(step > lastStep == o(lastStep) ? k_2 : l_2);
			return;
		}
		float t = f > 0 ? Math.min(1, Math.max(0, i() / f)) : (delta >= 0 ? 1 : 0);
		if (o(step))
			t = 1 - t;
		// Quad in-out.
		t = t < .5f ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t);
		for (int k = 0; k < n_2; k++)
			m_2[k] = k_2[k] + (l_2[k] - k_2[k]) * t;
		w(m_2);
	}
}
