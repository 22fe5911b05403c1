package f.a.a;

import com.badlogic.gdx.Screen;

/** Stand-in for the shrunk libGDX Screen: the real Game calls the short members. */
public interface p extends Screen {
    /** render(delta) */
    void a(float delta);

    /** resize(width, height) */
    void c(int width, int height);

    /** hide() */
    void d();

    default void render(float delta) {
        a(delta);
    }

    default void resize(int width, int height) {
        c(width, height);
    }

    default void hide() {
        d();
    }

    default void dispose() {
    }
}
