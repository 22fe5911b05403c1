/*
 * Groups tweens and nested timelines into one BaseTween whose iterations drive all children.
 * build() runs before the first update, computing the duration from the children and, for a
 * sequence, shifting each child's delay by the time before it, so every later update simply passes
 * the timeline's delta on to each child. At step boundaries it forces children to their start or
 * end values and overshoots them by one second so each crosses its own boundary, and reversed yoyo
 * iterations hand the children negative time.
 */
package aurelienribon.tweenengine;

import java.util.ArrayList;

/** The timeline: createParallel() runs its children together, createSequence() one after another; beginParallel()/end() nest a parallel. */
public class Timeline extends BaseTween<Timeline> {
	private final ArrayList<BaseTween<?>> children = new ArrayList<>();
	// current is the open container push() adds to, parent the parent of a nested one.
	private Timeline current, parent;
	private boolean isSequence, isBuilt;

	private static Timeline create(boolean sequence) {
		Timeline t = new Timeline();
		t.reset();
		t.isSequence = sequence;
		return t;
	}

	public static Timeline createParallel() {
		return create(false);
	}

	public static Timeline createSequence() {
		return create(true);
	}

	@Override
	protected void reset() {
		super.reset();
		children.clear();
		current = this;
		parent = null;
		isBuilt = false;
	}

	private void checkNotBuilt() {
		if (isBuilt)
			throw new RuntimeException("You can't push anything to a timeline once it is started");
	}

	/**
	 * Adds to the innermost open parallel, yet returns the root so chaining continues on it.
	 */
	public Timeline push(Tween tween) {
		checkNotBuilt();
		current.children.add(tween);
		return this;
	}

	/**
	 * Opens a nested parallel; later pushes go into it until end() returns to its parent.
	 */
	public Timeline beginParallel() {
		checkNotBuilt();
		Timeline t = create(false);
		t.parent = current;
		current.children.add(t);
		current = t;
		return this;
	}

	public Timeline end() {
		if (current == this)
			throw new RuntimeException("Nothing to end");
		current = current.parent;
		return this;
	}

	@Override
	public Timeline build() {
		// A sequence delays each child by the full durations before it; a parallel lasts as long
		// as its longest child.
		if (isBuilt)
			return this;
		// Example: two 1 s tweens in a sequence get delays 0 and 1 and give duration 2; in a
		// parallel, children of 2 s and 1 s give 2.
		duration = 0;
		for (BaseTween<?> obj : children) {
			if (obj.getRepeatCount() < 0)
				throw new RuntimeException("You can't push an endless tween or timeline into a timeline");
			// Children are built first so nested timelines report their own duration.
			obj.build();
			if (isSequence) {
				float t = duration;
				duration += obj.getFullDuration();
				obj.delay += t;
			} else
				duration = Math.max(duration, obj.getFullDuration());
		}
		// Later build() calls, such as the one each child timeline gets again from start(), return
		// early, so offsets are added only once.
		isBuilt = true;
		return this;
	}

	@Override
	public Timeline start() {
		super.start();
		for (BaseTween<?> obj : children)
			obj.start();
		return this;
	}

	// Force to end values: children in order, so the last one's end wins.
	@Override
	protected void forceEndValues() {
		// Passing the timeline's duration gives each child the time by which it lies past its own
		// end.
		for (BaseTween<?> obj : children)
			obj.forceToEnd(duration);
	}

	// Force to start values: children backward, so the first one's start wins.
	@Override
	protected void forceStartValues() {
		for (int k = children.size() - 1; k >= 0; k--)
			children.get(k).forceToStart();
	}

	private void updateChildren(float dt) {
		// Under negative time the later children update first, the reverse of the forward order.
		if (dt >= 0)
			for (int k = 0; k < children.size(); k++)
				children.get(k).update(dt);
		else
			for (int k = children.size() - 1; k >= 0; k--)
				children.get(k).update(dt);
	}

	@Override
	protected void updateOverride(int step, int lastStep, boolean iterationStep, float delta) {
		// In a reversed (yoyo) iteration the children run backward.
		if (!iterationStep) {
			// Leaving an iteration pushes every child past the end it is heading to.
			float dt = isReverse(lastStep) ? -delta : delta;
			// Example: leaving a forward iteration with delta 0.1 hands the children 1.1; moving
			// backward out of it hands them delta - 1.
			updateChildren(step > lastStep == isReverse(lastStep) ? dt - 1 : dt + 1);
			return;
		}
		if (step != lastStep) {
			// Moving forward into a plain iteration, or backward into a reversed one, starts from
			// the start values; the other two cases start from the end values.
			if (step > lastStep == isReverse(step))
				forceEndValues();
			else
				forceStartValues();
		}
		updateChildren(isReverse(step) ? -delta : delta);
	}
}
