/*
 * Runs the time and step state machine shared by tweens and timelines. update(delta) first waits
 * out the start delay in initialize(), then lets testRelaunch() re-enter a finished run that time
 * has moved back into, lets updateStep() spend the delta across iteration and repeat-delay
 * boundaries, and lastly sets isFinished in testCompletion(). At every boundary and on every
 * partial advance it calls the subclass hooks forceStartValues(), forceEndValues(),
 * initializeOverride() and updateOverride(), which own the animated values. Event bits reach the
 * callback through callCallback, filtered by callbackTriggers. Setters return the subtype T for
 * chaining, and repeat settings lock once start() has run.
 */
package aurelienribon.tweenengine;

/**
 * Even steps are iterations and odd steps the repeat delays between them; step 0 is the first
 * iteration and repeatCnt * 2 the last.
 */
public abstract class BaseTween<T> {
	private TweenCallback callback;
	private Object userData;
	protected float delay, duration;
	private float repeatDelay;
	/**
	 * currentTime is the time inside the current step; deltaTime is the part of the present update
	 * not yet spent, and update() adds what is left of it to currentTime afterwards.
	 */
	private float currentTime, deltaTime;
	private int callbackTriggers;
	/**
	 * step follows the encoding in the class comment; a repeatCnt below 0 means endless.
	 */
	private int step, repeatCnt;
	private boolean isYoyo, isIterationStep;
	private boolean isStarted, isInitialized, isPaused;
	private boolean isFinished;
	private boolean isKilled;

	/**
	 * Package-visible so TweenManager can read them: auto-start makes add() call start(), and
	 * auto-remove lets update() drop the object once it is finished.
	 */
	boolean isAutoStartEnabled, isAutoRemoveEnabled;

	protected void reset() {
		// -2 marks an object that has not begun; initialize() replaces it with 0 once the delay
		// has passed.
		step = -2;
		repeatCnt = 0;
		isYoyo = false;
		isIterationStep = false;
		deltaTime = 0;
		currentTime = 0;
		repeatDelay = 0;
		duration = 0;
		delay = 0;
		isPaused = false;
		isKilled = false;
		isFinished = false;
		isInitialized = false;
		isStarted = false;
		callback = null;
		// By default the callback receives only event 8.
		callbackTriggers = 8;
		userData = null;
		isAutoRemoveEnabled = true;
		isAutoStartEnabled = true;
	}

	private void updateStep() {
		// One large delta can cross several step boundaries, so this loops until the pending time
		// deltaTime is spent, firing events at each crossing.
		while (isValid(step)) {
			// Backward out of a repeat delay: enter the previous iteration at its end, using the
			// values that iteration ends on, which are the start values when it is reversed;
			// updateOverride sees the delay step just left as lastStep.
			if (!isIterationStep && currentTime + deltaTime <= 0) {
				isIterationStep = true;
				step -= 1;
				float dt = (0 - currentTime);
				deltaTime -= dt;
				currentTime = duration;

				if (isReverse(step))
					forceStartValues();
				else
					forceEndValues();
				callCallback(32);
				updateOverride(step, step + 1, isIterationStep, dt);

			} else if (!isIterationStep && currentTime + deltaTime >= repeatDelay) {
				// Forward out of a repeat delay into the next iteration at time 0. Example: repeat
				// delay 0.5, currentTime 0.3, delta 0.4 gives dt 0.2 spent here and 0.2 left for
				// the new iteration.
				isIterationStep = true;
				step += 1;
				float dt = (repeatDelay - currentTime);
				deltaTime -= dt;
				currentTime = 0;

				if (isReverse(step))
					forceEndValues();
				else
					forceStartValues();

				callCallback(2);
				updateOverride(step, step - 1, isIterationStep, dt);

			} else if (isIterationStep && currentTime + deltaTime < 0) {

				// Backward past the start of an iteration: the subclass is moved to that
				// iteration's beginning before bit 64 fires.
				isIterationStep = false;
				step -= 1;
				float dt = (0 - currentTime);
				deltaTime -= dt;
				currentTime = 0;

				updateOverride(step, step + 1, false, dt);
				callCallback(64);

				// Moving backward past step 0 ends a finite run with event 128.
				if (step < 0 && repeatCnt >= 0) {
					callCallback(128);
					break;
				} else
					currentTime = repeatDelay;

			} else if (isIterationStep && currentTime + deltaTime > duration) {
				// Forward past the end of an iteration. Example with repeatCnt 1: leaving step 2
				// gives step 3 > 2, so bit 8 follows bit 4; currentTime then drops to 0 because
				// step 3 is a delay step.
				isIterationStep = false;
				step += 1;
				float dt = (duration - currentTime);
				deltaTime -= dt;
				currentTime = duration;

				updateOverride(step, step - 1, false, dt);
				callCallback(4);
				if (step > repeatCnt * 2 && repeatCnt >= 0)
					callCallback(8);
				currentTime = 0;

			} else if (isIterationStep) {
				// The last two branches spend all remaining time in the current step, so the loop
				// ends with deltaTime 0; only leaving the valid step range leaves time over.
				float dt = deltaTime;
				deltaTime -= dt;
				currentTime += dt;
				updateOverride(step, step, isIterationStep, dt);
				break;
			} else {
				float dt = deltaTime;
				deltaTime -= dt;
				currentTime += dt;
				break;
			}
		}
	}

	private void initialize() {
		// The first iteration starts only after the start delay has passed; leftover time
		// carries into it.
		if (currentTime + deltaTime >= delay) {
			// Example: delay 0.5, currentTime 0.4 from earlier frames, delta 0.6: deltaTime
			// becomes 0.6 - 0.1 = 0.5, which updateStep() then plays inside step 0.
			initializeOverride();
			isInitialized = true;
			isIterationStep = true;
			step = 0;
			deltaTime -= (delay - currentTime);
			currentTime = 0;
			// Bits 1 and 2 fire together on the first start; a callback with the default mask sees
			// neither.
			callCallback(1);
			callCallback(2);
		}
	}

	/**
	 * Both branches need repeatCnt >= 0 and a step outside the run, so only a finite run that has
	 * ended can be re-entered: from before its start, time moving forward restarts step 0 with
	 * bits 1 and 2; from after its end, time moving backward re-enters the last iteration at its
	 * end with bits 16 and 32.
	 */
	private void testRelaunch() {
		if (!isIterationStep && repeatCnt >= 0 && step < 0
				&& currentTime + deltaTime >= 0) {
			isIterationStep = true;
			step = 0;
			float dt = (0 - currentTime);
			deltaTime -= dt;
			currentTime = 0;
			callCallback(1);
			callCallback(2);
			updateOverride(step, step - 1, isIterationStep, dt);
		} else if (!isIterationStep && repeatCnt >= 0
				&& step > repeatCnt * 2
				&& currentTime + deltaTime < 0) {
			isIterationStep = true;
			step = repeatCnt * 2;
			float dt = (0 - currentTime);
			deltaTime -= dt;
			currentTime = duration;
			callCallback(16);
			callCallback(32);
			updateOverride(step, step + 1, isIterationStep, dt);
		}
	}

	private void testCompletion() {
		// Finished once a finite run has moved past either end.
		isFinished = repeatCnt >= 0 && (step > repeatCnt * 2 || step < 0);
	}

	// Notifies the callback only for event bits it was registered for
	protected void callCallback(int type) {
		if (callback != null && (callbackTriggers & type) > 0)
			callback.onEvent(type, this);
	}

	protected void initializeOverride() {
	}

	protected abstract void forceEndValues();

	/**
	 * Called with iterationStep false just after an iteration was left and true for moves into or
	 * inside one; delta is the time spent in that move, negative when running backward.
	 */
	protected void updateOverride(int step, int lastStep, boolean iterationStep,
			float delta) {
	}

	protected abstract void forceStartValues();

	public void free() {
	}

	/**
	 * Timeline.build() also adds sequence offsets to this field, so a child's delay includes its
	 * place in the sequence.
	 */
	public T delay(float delay) {
		// Repeated calls add up rather than replace.
		this.delay += delay;
		return (T) this;
	}

	/**
	 * Puts the object just past its last iteration: step repeatCnt*2+1 and currentTime the amount
	 * by which time exceeds the full duration. Example: full duration 1 inside a timeline of 2
	 * gives currentTime 1. The values are those the last iteration ends on, the start values when
	 * yoyo reverses it.
	 */
	protected void forceToEnd(float time) {
		currentTime = time - getFullDuration();
		step = repeatCnt * 2 + 1;
		isIterationStep = false;
		if (isReverse(repeatCnt * 2))
			forceStartValues();
		else
			forceEndValues();
	}

	/**
	 * Puts the object before its start delay, at step -1 and time -delay, so a forward update must
	 * cover the delay again before testRelaunch() restarts it at step 0.
	 */
	protected void forceToStart() {
		currentTime = -delay;
		step = -1;
		isIterationStep = false;
		if (isReverse(0))
			forceEndValues();
		else
			forceStartValues();
	}

	public float getCurrentTime() {
		return currentTime;
	}

	public float getFullDuration() {
		// Delay 1, duration 2, two repeats with gap 0.5 gives 1 + 2 + 2.5 * 2 = 8; negative
		// repeats mean endless, reported as -1.
		return repeatCnt < 0 ? -1 : delay + duration + (repeatDelay + duration) * repeatCnt;

	}

	public int getRepeatCount() {
		return repeatCnt;
	}

	public boolean isFinished() {
		return isFinished || isKilled;
	}

	/**
	 * Math.abs keeps negative steps in the same pattern: -2 % 4 is -2, so step -2 also counts as
	 * reversed.
	 */
	protected boolean isReverse(int step) {
		// With yoyo set, steps 2, 6, 10 and so on run backward.
		return isYoyo && Math.abs(step % 4) == 2;
	}

	/**
	 * Parsed as (0 <= step <= repeatCnt * 2) || endless, so an endless run is valid at every step;
	 * with repeatCnt 1 the valid steps are 0, 1 and 2.
	 */
	protected boolean isValid(int step) {
		return step >= 0 && step <= repeatCnt * 2 || repeatCnt < 0;
	}

	public T repeat(int count, float delay) {
		// Repeats cannot change once start() has started the tween.
		if (isStarted)
			throw new RuntimeException(
					"You can't change the repetitions of a tween or timeline once it is started");
		repeatCnt = count;
		repeatDelay = (delay >= 0 ? delay : 0);
		// Calling repeat() after repeatYoyo() turns yoyo off again, and a negative gap is stored
		// as 0.
		isYoyo = false;
		return (T) this;
	}

	public T repeatYoyo(int count, float delay) {
		if (isStarted)
			throw new RuntimeException(
					"You can't change the repetitions of a tween or timeline once it is started");
		repeatCnt = count;
		repeatDelay = (delay >= 0 ? delay : 0);
		isYoyo = true;
		return (T) this;
	}

	public T setCallback(TweenCallback callback) {
		this.callback = callback;
		return (T) this;
	}

	/**
	 * build() runs first so a timeline's duration and child offsets exist before any update;
	 * currentTime restarts at 0 for the start delay.
	 */
	public T start() {
		build();
		currentTime = 0;
		isStarted = true;
		return (T) this;
	}

	public T start(TweenManager manager) {
		manager.add(this);
		return (T) this;
	}

	public void update(float delta) {
		// Updates are ignored until start() has been called.
		if (isStarted && !isPaused && !isKilled) {
			deltaTime = delta;
			if (!isInitialized)
				initialize();
			if (isInitialized) {
				testRelaunch();
				updateStep();
				testCompletion();
			}
			// Unspent time, such as waiting before the delay ends or time past the end of a
			// finished run, stays in currentTime so later frames account for it.
			currentTime += deltaTime;
			deltaTime = 0;
		}
	}
	public T build() {
		return (T) this;
	}
}
