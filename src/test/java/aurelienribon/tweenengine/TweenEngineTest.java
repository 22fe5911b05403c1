/*
 * Unit tests for the tween engine, driven only through TweenManager.update with P as the target
 * and PA as its accessor. Each test feeds fixed frame deltas and checks values on the quadratic
 * in-out curve, where half time gives 0.5, a quarter 0.125 and three quarters 0.875. Targets start
 * at 0 unless set, and start values are read when each tween's delay ends, so chained tweens
 * continue from where the previous one stopped.
 */
package aurelienribon.tweenengine;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;

public class TweenEngineTest {
	static class P { float x, y; }

	// Registered for P only, so tweens on Q find it through the superclass.
	static class Q extends P { }

	/**
	 * Type 2 reads and writes both x and y and reports 2 values; any other type drives x only and
	 * reports 1.
	 */
	static class PA implements TweenAccessor<P> {
		public int getValues(P t, int type, float[] v) {
			v[0] = t.x;
			v[1] = t.y;
			return type == 2 ? 2 : 1;
		}
		public void setValues(P t, int type, float[] v) {
			t.x = v[0];
			if (type == 2) t.y = v[1];
		}
	}

	/** Records every callback event. */
	static class Rec implements TweenCallback {
		final List<Integer> types = new ArrayList<>();
		BaseTween<?> last;
		public void onEvent(int type, BaseTween<?> source) {
			types.add(type);
			last = source;
		}
	}

	static final float E = 1e-3f;

	/**
	 * The accessor registry is static, so one registration serves every test in the class.
	 */
	@BeforeClass
	public static void register() {
		Tween.registerAccessor(P.class, new PA());
	}

	/**
	 * Each delta is one manager frame.
	 */
	private static void run(TweenManager m, float... deltas) {
		for (float d : deltas) m.update(d);
	}

	@Test
	public void sequenceRunsChildrenOneAfterAnother() {
		P p = new Q();
		TweenManager m = new TweenManager();
		Rec child = new Rec();
		// build() gives the children delays 0 and 1, so the full duration is 2.
		Timeline t = Timeline.createSequence().push(Tween.to(p, 1, 1).target(10)).push(Tween.to(p, 1, 1).target(20).setCallback(child)).start(m);
		assertEquals(2, t.getFullDuration(), E);
		run(m, .5f);
		assertEquals(5, p.x, E); // quad in-out is 0.5 at half time
		run(m, 1f);
		// The second tween started at 1 s from where the first ended.
		assertEquals(15, p.x, E);
		run(m, 1f);
		assertEquals(20, p.x, E);
		assertTrue(t.isFinished());
		// The timeline's end pushes its children past theirs, so they complete too.
		assertEquals(1, child.types.size());
	}

	@Test
	public void parallelRunsChildrenTogetherForTheLongest() {
		P p = new P(), q = new P();
		TweenManager m = new TweenManager();
		// q's tween uses type 2, so both of its values move, and the timeline lasts as long as
		// that 2 s tween.
		Timeline t = Timeline.createParallel().push(Tween.to(p, 1, 1).target(10)).push(Tween.to(q, 2, 2).target(20, -4)).start(m);
		assertEquals(2, t.getFullDuration(), E);
		run(m, .5f);
		assertEquals(5, p.x, E);
		assertEquals(20 * .125f, q.x, E); // quad(0.25) = 0.125
		assertEquals(-4 * .125f, q.y, E);
		run(m, 1f);
		assertEquals(10, p.x, E);
		assertEquals(20 * .875f, q.x, E);
		assertFalse(t.isFinished());
		// The total of 2.1 s is past the end, so q lands exactly on its targets.
		run(m, .6f);
		assertEquals(20, q.x, E);
		assertEquals(-4, q.y, E);
		assertTrue(t.isFinished());
	}

	@Test
	public void nestedParallelsInSequenceLikeRoundBanner() {
		P p = new P(), q = new P();
		TweenManager m = new TweenManager();
		// The first parallel lasts 1 s, so the second starts at 1 s and reads p.x = 10 as its
		// start value.
		Timeline t = Timeline.createSequence().beginParallel().push(Tween.to(p, 1, 1).target(10)).push(Tween.to(q, 1, 1).target(4)).end()
				.beginParallel().push(Tween.to(p, 1, 2).target(0)).end().start(m);
		assertEquals(3, t.getFullDuration(), E);
		run(m, 1.5f);
		// 1.5 s is 0.5 s into the 2 s tween, t = 0.25, eased to 0.125.
		assertEquals(10 - 10 * .125f, p.x, E);
		assertEquals(4, q.x, E);
		run(m, 2f);
		assertEquals(0, p.x, E);
	}

	@Test
	public void startDelayHoldsTheTween() {
		P p = new P();
		p.x = 3;
		TweenManager m = new TweenManager();
		Tween t = Tween.to(p, 1, 1).target(13).delay(.25f).delay(.25f).start(m);
		// The two delays add up to 0.5, plus the 1 s duration.
		assertEquals(1.5f, t.getFullDuration(), E);
		run(m, .4f);
		// 0.4 s is still inside the delay.
		assertEquals(3, p.x, E);
		run(m, .6f); // 0.5 s into the tween
		assertEquals(8, p.x, E);
	}

	@Test
	public void repeatRestartsAndYoyoComesBack() {
		P p = new P();
		TweenManager m = new TweenManager();
		Tween rep = Tween.to(p, 1, 1).target(10).repeat(1, 0).start(m);
		// Two 1 s iterations with no gap between them.
		assertEquals(2, rep.getFullDuration(), E);
		run(m, .5f, 1f);
		assertEquals(5, p.x, E); // second iteration, half way again
		// The total of 2.5 s is past both iterations, so the end value holds.
		run(m, 1f);
		assertEquals(10, p.x, E);

		P s = new P();
		s.x = 1;
		Rec r = new Rec();
		// Like ShooterGame.blink: down to 0.2 and back once.
		Tween.to(s, 1, 1).target(.2f).repeatYoyo(1, 0).setCallback(r).start(m);
		run(m, .5f);
		// Half time eases to 0.5, so 1 - 0.8 * 0.5.
		assertEquals(.6f, s.x, E);
		run(m, .75f); // a quarter of the way back
		assertEquals(1 - .8f * .875f, s.x, E);
		assertTrue(r.types.isEmpty());
		// The total of 2.1 s ends the reversed iteration on the start value, and only bit 8 fires.
		run(m, .85f);
		assertEquals(1, s.x, E);
		assertEquals(1, r.types.size());
	}

	@Test
	public void timelineRepeatAndYoyoResetChildren() {
		P p = new P();
		TweenManager m = new TweenManager();
		Timeline.createSequence().push(Tween.to(p, 1, 1).target(10)).push(Tween.to(p, 1, 1).target(20)).repeat(1, 0).start(m);
		// 2.5 s is 0.5 s into the second iteration, which forced the children back to their start
		// values.
		run(m, 2.5f);
		assertEquals(5, p.x, E); // back in the first child of the second iteration
		run(m, 1f);
		assertEquals(15, p.x, E);

		P s = new P();
		Timeline.createSequence().push(Tween.to(s, 1, 1).target(10)).push(Tween.to(s, 1, 1).target(20)).repeatYoyo(1, 0).start(m);
		run(m, 2.5f);
		assertEquals(15, s.x, E); // reversed: the second child runs backward first
		run(m, 2f);
		// 4.5 s ends the reversed iteration on the first child's start value 0.
		assertEquals(0, s.x, E);
	}

	@Test
	public void callbackFiresOnceOnComplete() {
		P p = new P();
		TweenManager m = new TweenManager();
		Rec r = new Rec();
		Tween t = Tween.to(p, 1, 1).target(10).setCallback(r).start(m);
		// 0.9 s into a 1 s tween, so it has not completed yet.
		run(m, .5f, .4f);
		assertTrue(r.types.isEmpty());
		// The 0.2 s frame completes it; the manager then removes it, so the later frames fire
		// nothing.
		run(m, .2f, 1f, 1f);
		assertEquals(1, r.types.size());
		assertEquals(8, (int) r.types.get(0));
		assertSame(t, r.last);
	}

	@Test
	public void emptyDelayedTimelineFiresAfterDelay() {
		TweenManager m = new TweenManager();
		Rec r = new Rec();
		Timeline.createParallel().delay(1).setCallback(r).start(m); // LoadingScreen's one-second wait
		// 0.9 s is still inside the delay.
		run(m, .5f, .4f);
		assertTrue(r.types.isEmpty());
		// At 1.1 s the delay ends, and the empty timeline, with duration 0, completes in the same
		// frame.
		run(m, .2f);
		assertEquals(1, r.types.size());
		assertEquals(0, m.objects.size());
		// A removed object gets no more updates, so no second event follows.
		run(m, 1f);
		assertEquals(1, r.types.size());
	}

	@Test
	public void managerRemovesFinishedAndAcceptsTweensAddedByCallbacks() {
		final P p = new P(), q = new P();
		final TweenManager m = new TweenManager();
		// The callback runs on completion and adds a new tween from inside the manager's update
		// loop.
		Tween.to(p, 1, 1).target(10).setCallback(new TweenCallback() {
			public void onEvent(int type, BaseTween<?> source) {
				Tween.to(q, 1, 1).target(4).start(m);
			}
		}).start(m);
		// A negative repeat count is endless, so this tween never finishes or leaves the manager.
		Tween endless = Tween.to(new P(), 1, 1).target(1).repeatYoyo(-1, 0).start(m);
		assertEquals(2, m.objects.size());
		run(m, 1.1f);
		// The finished tween left; the endless one and the one its callback added remain.
		assertEquals(2, m.objects.size());
		assertTrue(m.objects.contains(endless));
		// The tween added mid-frame was not advanced in that frame.
		assertEquals(0, q.x, E);
		run(m, .5f);
		// Half of its 1 s eases to half of 4.
		assertEquals(2, q.x, E);
		run(m, 1f);
		assertEquals(4, q.x, E);
		// q's tween finished and left; only the endless one remains.
		assertEquals(1, m.objects.size());
	}
}
