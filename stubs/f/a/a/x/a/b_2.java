package f.a.a.x.a;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Stand-in for the shrunk scene2d Actor. It is a real Group, so that the game's overlays, which
 * are actors too, can hold children; the real stage calls the short members.
 */
public class b_2 extends Group {
    private f.a.a.u.b_2 color;

    @Override
    public void act(float delta) {
        j(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        s((com.badlogic.gdx.graphics.g2d.b_2) batch, parentAlpha);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        return N(x, y, touchable);
    }

    /** act(delta) */
    public void j(float delta) {
        super.act(delta);
    }

    /** draw(batch, parentAlpha) */
    public void s(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    /** hit(x, y, touchable) */
    public Actor N(float x, float y, boolean touchable) {
        return super.hit(x, y, touchable);
    }

    /** getX() */
    public float L() {
        return getX();
    }

    /** getY() */
    public float M() {
        return getY();
    }

    /** getWidth() */
    public float K() {
        return getWidth();
    }

    /** getHeight() */
    public float y() {
        return getHeight();
    }

    /** setPosition(x, y) */
    public void b0(float x, float y) {
        setPosition(x, y);
    }

    /** setPosition(x, y, alignment) */
    public void c0(float x, float y, int alignment) {
        setPosition(x, y, alignment);
    }

    /** setSize(width, height) */
    public void d0(float width, float height) {
        setSize(width, height);
    }

    /** getColor() */
    public f.a.a.u.b_2 w() {
        if (color == null) color = f.a.a.u.b_2.of(getColor());
        return color;
    }

    /** setColor(r, g, b, a) */
    public void X(float r, float g, float b, float a) {
        setColor(r, g, b, a);
        w().e(r, g, b, a);
    }

    /** addAction(action) */
    public void k(Action action) {
        addAction(action);
    }

    /** addListener(listener) */
    public boolean m(EventListener listener) {
        return addListener(listener);
    }

    /** addActor(actor): as in the older libGDX, adding a child again brings it to the front */
    public void n0(Actor actor) {
        if (actor.getParent() == this)
            actor.toFront();
        else
            addActor(actor);
    }
}
