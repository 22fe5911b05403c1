package f.a.a.u;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

/**
 * Stand-in for the shrunk libGDX Camera, a real camera: the short vectors a (position), b
 * (direction) and c (up) are what the game moves, and update() hands them on.
 */
public class a extends OrthographicCamera {
    public final com.badlogic.gdx.math.m a = new com.badlogic.gdx.math.m();
    public final com.badlogic.gdx.math.m b = new com.badlogic.gdx.math.m();
    public final com.badlogic.gdx.math.m c = new com.badlogic.gdx.math.m();
    /** combined */
    public final Matrix4 f_4 = combined;
    /** zoom */
    public float o = 1;
    /** false while a real member sets the camera, so that update() keeps what it set */
    boolean push = true;

    public a() {
        pull();
    }

    void pull() {
        a.n(position.x, position.y, position.z);
        b.n(direction.x, direction.y, direction.z);
        c.n(up.x, up.y, up.z);
        o = zoom;
    }

    @Override
    public void update() {
        if (push) {
            position.set(a.g, a.h, a.i);
            direction.set(b.g, b.h, b.i);
            up.set(c.g, c.h, c.i);
            zoom = o;
        }
        super.update();
    }

    /** update() */
    public void e() {
        update();
    }

    /** rotate(angle) */
    public void f(float angle) {
        update();
        rotate(angle);
        pull();
    }

    /** unproject(screenCoords) */
    public com.badlogic.gdx.math.m c(com.badlogic.gdx.math.m screenCoords) {
        Vector3 v = unproject(new Vector3(screenCoords.g, screenCoords.h, screenCoords.i));
        return screenCoords.n(v.x, v.y, v.z);
    }
}
