/*
 * Animates up to four floats of one target object through the accessor registered for its class.
 * The accessor is found in build(), the start values are read when the delay ends, and each update
 * eases from the start to the target values with a quadratic in-out curve over getCurrentTime() /
 * duration. Until the start values have been read, every write is skipped.
 */
package aurelienribon.tweenengine;

import java.util.HashMap;

/** The tween: drives up to four values of a target, through its accessor, to the target(...) values. */
public class Tween extends BaseTween<Tween> {
	/**
	 * Shared by all tweens and keyed by exact class; build() walks up the superclasses to find a
	 * match.
	 */
	private static final HashMap<Class<?>, TweenAccessor<?>> registeredAccessors = new HashMap<>();

	private Object target;
	private int type;
	private TweenAccessor<Object> accessor;
	// Start values (read on initialize) and target values.
	private final float[] startValues = new float[4], targetValues = new float[4], accessorBuffer = new float[4];
	private int combinedAttrsCnt;
	private boolean hasStartValues;

	public static void registerAccessor(Class<?> c, TweenAccessor<?> accessor) {
		registeredAccessors.put(c, accessor);
	}

	public static Tween to(Object target, int tweenType, float duration) {
		Tween t = new Tween();
		t.reset();
		t.target = target;
		t.type = tweenType;
		t.duration = duration;
		return t;
	}

	@Override
	protected void reset() {
		super.reset();
		target = null;
		accessor = null;
		combinedAttrsCnt = 0;
		hasStartValues = false;
	}

	/**
	 * Sets only slot 0; the other slots keep their earlier values.
	 */
	public Tween target(float v) {
		targetValues[0] = v;
		return this;
	}

	public Tween target(float v1, float v2) {
		targetValues[0] = v1;
		targetValues[1] = v2;
		return this;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Tween build() {
		// The accessor is the one registered for the target's class or its nearest superclass.
		if (target != null && accessor == null) {
			for (Class<?> c = target.getClass(); c != null && accessor == null; c = c.getSuperclass())
				accessor = (TweenAccessor<Object>) registeredAccessors.get(c);
			if (accessor == null)
				throw new RuntimeException("No accessor was found for " + target.getClass());
		}
		return this;
	}

	@Override
	protected void initializeOverride() {
		if (target == null)
			return;
		// Reading here rather than in to() makes a tween in a sequence start from whatever the
		// earlier ones left; the count is clamped to the four slots.
		combinedAttrsCnt = Math.max(0, Math.min(4, accessor.getValues(target, type, startValues)));
		hasStartValues = true;
	}

	private void setValues(float[] v) {
		if (hasStartValues)
			accessor.setValues(target, type, v);
	}

	// Force to end values.
	@Override
	protected void forceEndValues() {
		setValues(targetValues);
	}

	// Force to start values.
	@Override
	protected void forceStartValues() {
		setValues(startValues);
	}

	@Override
	protected void updateOverride(int step, int lastStep, boolean iterationStep, float delta) {
		if (!hasStartValues)
			return;
		// Leaving an iteration lands exactly on the end it was heading to.
		if (!iterationStep) {
			setValues(step > lastStep == isReverse(lastStep) ? startValues : targetValues);
			return;
		}
		// A zero duration jumps straight to the end moving forward and to the start moving back.
		// Example for the curve below: 0.25 eases to 0.125 and 0.75 to 0.875.
		float t = duration > 0 ? Math.min(1, Math.max(0, getCurrentTime() / duration)) : (delta >= 0 ? 1 : 0);
		if (isReverse(step))
			t = 1 - t;
		// Quad in-out.
		t = t < .5f ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t);
		// Only the first combinedAttrsCnt slots are interpolated, for example 1 for an accessor
		// that drives a single value.
		for (int k = 0; k < combinedAttrsCnt; k++)
			accessorBuffer[k] = startValues[k] + (targetValues[k] - startValues[k]) * t;
		setValues(accessorBuffer);
	}
}
