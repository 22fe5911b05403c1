package d.a;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;

public class TweenEngineTest {
	static class P { float x, y; }

	// Registered for P only, so tweens on Q find it through the superclass.
	static class Q extends P { }

	static class PA implements e_2<P> {
		public int a(P t, int type, float[] v) {
			v[0] = t.x;
			v[1] = t.y;
			return type == 2 ? 2 : 1;
		}
		public void b(P t, int type, float[] v) {
			t.x = v[0];
			if (type == 2) t.y = v[1];
		}
	}

	/** Records every callback event. */
	static class Rec implements f_2 {
		final List<Integer> types = new ArrayList<>();
		a<?> last;
		public void a(int type, a<?> source) {
			types.add(type);
			last = source;
		}
	}

	static final float E = 1e-3f;

	@BeforeClass
	public static void register() {
		d_2.F(P.class, new PA());
	}

	private static void run(h_2 m, float... deltas) {
		for (float d : deltas) m.b(d);
	}

	@Test
	public void sequenceRunsChildrenOneAfterAnother() {
		P p = new Q();
		h_2 m = new h_2();
		Rec child = new Rec();
		c_2 t = c_2.E().G(d_2.K(p, 1, 1).H(10)).G(d_2.K(p, 1, 1).H(20).t(child)).v(m);
		assertEquals(2, t.j(), E);
		run(m, .5f);
		assertEquals(5, p.x, E); // quad in-out is 0.5 at half time
		run(m, 1f);
		// The second tween started at 1 s from where the first ended.
		assertEquals(15, p.x, E);
		run(m, 1f);
		assertEquals(20, p.x, E);
		assertTrue(t.n());
		// The timeline's end pushes its children past theirs, so they complete too.
		assertEquals(1, child.types.size());
	}

	@Test
	public void parallelRunsChildrenTogetherForTheLongest() {
		P p = new P(), q = new P();
		h_2 m = new h_2();
		c_2 t = c_2.D().G(d_2.K(p, 1, 1).H(10)).G(d_2.K(q, 2, 2).I(20, -4)).v(m);
		assertEquals(2, t.j(), E);
		run(m, .5f);
		assertEquals(5, p.x, E);
		assertEquals(20 * .125f, q.x, E); // quad(0.25) = 0.125
		assertEquals(-4 * .125f, q.y, E);
		run(m, 1f);
		assertEquals(10, p.x, E);
		assertEquals(20 * .875f, q.x, E);
		assertFalse(t.n());
		run(m, .6f);
		assertEquals(20, q.x, E);
		assertEquals(-4, q.y, E);
		assertTrue(t.n());
	}

	@Test
	public void nestedParallelsInSequenceLikeRoundBanner() {
		P p = new P(), q = new P();
		h_2 m = new h_2();
		c_2 t = c_2.E().B().G(d_2.K(p, 1, 1).H(10)).G(d_2.K(q, 1, 1).H(4)).F()
				.B().G(d_2.K(p, 1, 2).H(0)).F().v(m);
		assertEquals(3, t.j(), E);
		run(m, 1.5f);
		assertEquals(10 - 10 * .125f, p.x, E);
		assertEquals(4, q.x, E);
		run(m, 2f);
		assertEquals(0, p.x, E);
	}

	@Test
	public void startDelayHoldsTheTween() {
		P p = new P();
		p.x = 3;
		h_2 m = new h_2();
		d_2 t = d_2.K(p, 1, 1).H(13).c(.25f).c(.25f).v(m);
		assertEquals(1.5f, t.j(), E);
		run(m, .4f);
		assertEquals(3, p.x, E);
		run(m, .6f); // 0.5 s into the tween
		assertEquals(8, p.x, E);
	}

	@Test
	public void repeatRestartsAndYoyoComesBack() {
		P p = new P();
		h_2 m = new h_2();
		d_2 rep = d_2.K(p, 1, 1).H(10).q(1, 0).v(m);
		assertEquals(2, rep.j(), E);
		run(m, .5f, 1f);
		assertEquals(5, p.x, E); // second iteration, half way again
		run(m, 1f);
		assertEquals(10, p.x, E);

		P s = new P();
		s.x = 1;
		Rec r = new Rec();
		// Like ShooterGame.fadeIn: down to 0.2 and back once.
		d_2.K(s, 1, 1).H(.2f).r(1, 0).t(r).v(m);
		run(m, .5f);
		assertEquals(.6f, s.x, E);
		run(m, .75f); // a quarter of the way back
		assertEquals(1 - .8f * .875f, s.x, E);
		assertTrue(r.types.isEmpty());
		run(m, .85f);
		assertEquals(1, s.x, E);
		assertEquals(1, r.types.size());
	}

	@Test
	public void timelineRepeatAndYoyoResetChildren() {
		P p = new P();
		h_2 m = new h_2();
		c_2.E().G(d_2.K(p, 1, 1).H(10)).G(d_2.K(p, 1, 1).H(20)).q(1, 0).v(m);
		run(m, 2.5f);
		assertEquals(5, p.x, E); // back in the first child of the second iteration
		run(m, 1f);
		assertEquals(15, p.x, E);

		P s = new P();
		c_2.E().G(d_2.K(s, 1, 1).H(10)).G(d_2.K(s, 1, 1).H(20)).r(1, 0).v(m);
		run(m, 2.5f);
		assertEquals(15, s.x, E); // reversed: the second child runs backward first
		run(m, 2f);
		assertEquals(0, s.x, E);
	}

	@Test
	public void callbackFiresOnceOnComplete() {
		P p = new P();
		h_2 m = new h_2();
		Rec r = new Rec();
		d_2 t = d_2.K(p, 1, 1).H(10).t(r).v(m);
		run(m, .5f, .4f);
		assertTrue(r.types.isEmpty());
		run(m, .2f, 1f, 1f);
		assertEquals(1, r.types.size());
		assertEquals(8, (int) r.types.get(0));
		assertSame(t, r.last);
	}

	@Test
	public void emptyDelayedTimelineFiresAfterDelay() {
		h_2 m = new h_2();
		Rec r = new Rec();
		c_2.D().c(1).t(r).v(m); // LoadingScreen's one-second wait
		run(m, .5f, .4f);
		assertTrue(r.types.isEmpty());
		run(m, .2f);
		assertEquals(1, r.types.size());
		assertEquals(0, m.a_2.size());
		run(m, 1f);
		assertEquals(1, r.types.size());
	}

	@Test
	public void managerRemovesFinishedAndAcceptsTweensAddedByCallbacks() {
		final P p = new P(), q = new P();
		final h_2 m = new h_2();
		d_2.K(p, 1, 1).H(10).t(new f_2() {
			public void a(int type, a<?> source) {
				d_2.K(q, 1, 1).H(4).v(m);
			}
		}).v(m);
		d_2 endless = d_2.K(new P(), 1, 1).H(1).r(-1, 0).v(m);
		assertEquals(2, m.a_2.size());
		run(m, 1.1f);
		// The finished tween left; the endless one and the one its callback added remain.
		assertEquals(2, m.a_2.size());
		assertTrue(m.a_2.contains(endless));
		assertEquals(0, q.x, E);
		run(m, .5f);
		assertEquals(2, q.x, E);
		run(m, 1f);
		assertEquals(4, q.x, E);
		assertEquals(1, m.a_2.size());
	}
}
