package f.a.a.x.a.k;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** Stand-in for the shrunk scene2d Table. */
public class o extends Table {
    /** pad(pad) */
    public void K0(float pad) {
        pad(pad);
    }

    /** add(actor) */
    public void I0(Actor actor) {
        add(actor);
    }
}
