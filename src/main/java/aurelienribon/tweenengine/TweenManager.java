/*
 * Holds the running tweens and timelines, advances them all by the same delta each frame, then
 * removes the finished ones that allow auto-removal and calls free() on them.
 */
package aurelienribon.tweenengine;

import java.util.ArrayList;

/** The manager: add adds (and starts) tweens and timelines, update(delta) advances them. */
public class TweenManager {
	final ArrayList<BaseTween<?>> objects = new ArrayList<>();

	public TweenManager add(BaseTween<?> object) {
		// Adding twice neither duplicates nor restarts it.
		if (!objects.contains(object)) {
			objects.add(object);
			if (object.isAutoStartEnabled)
				object.start();
		}
		return this;
	}

	public void update(float delta) {
		// Only the objects present when the frame began advance, so a callback may add more.
		for (int k = 0, n = objects.size(); k < n; k++)
			objects.get(k).update(delta);
		// Walks backward so removing index k does not shift the entries still to visit.
		for (int k = objects.size() - 1; k >= 0; k--) {
			BaseTween<?> obj = objects.get(k);
			if (obj.isFinished() && obj.isAutoRemoveEnabled) {
				objects.remove(k);
				obj.free();
			}
		}
	}
}
