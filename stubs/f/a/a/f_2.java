package f.a.a;

import com.badlogic.gdx.Game;

/** Stand-in for the shrunk libGDX Game: the real Game calls the short members. */
public abstract class f_2 extends Game {

    @Override
    public void create() {
        g_2.set();
        d();
    }

    @Override
    public void render() {
        e();
    }

    @Override
    public void dispose() {
        b();
    }

    /** create() */
    public abstract void d();

    /** render() */
    public void e() {
        super.render();
    }

    /** dispose() */
    public void b() {
        super.dispose();
    }

    /** setScreen(screen) */
    public void a(p screen) {
        setScreen(screen);
    }
}
