package f.a.a.x.a.j;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/** Stand-in for the shrunk scene2d Actions. */
public class a {
    /** alpha(a, duration) */
    public static Action c(float alpha, float duration) {
        return Actions.alpha(alpha, duration);
    }

    /** run(runnable) */
    public static Action i(Runnable runnable) {
        return Actions.run(runnable);
    }

    /** sequence() */
    public static c_2 j() {
        return new c_2();
    }
}
