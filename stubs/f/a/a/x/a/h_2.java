package f.a.a.x.a;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Stand-in for the shrunk scene2d Stage; it draws with the short batch, which its actors take, and
 * hands its actors the older keycodes, like f.a.a.l.
 */
public class h_2 extends Stage {
    public h_2(Viewport viewport) {
        super(viewport, new com.badlogic.gdx.graphics.g2d.l());
    }

    @Override
    public boolean keyDown(int keyCode) {
        return super.keyDown(f.a.a.l.keycode(keyCode));
    }

    @Override
    public boolean keyUp(int keyCode) {
        return super.keyUp(f.a.a.l.keycode(keyCode));
    }

    /** act() */
    public void L() {
        act();
    }

    /** draw() */
    public void V() {
        draw();
    }

    /** addActor(actor) */
    public void N(Actor actor) {
        addActor(actor);
    }

    /** clear() */
    public void T() {
        clear();
    }
}
