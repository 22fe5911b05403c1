package f.a.a;

import com.badlogic.gdx.InputProcessor;

/**
 * Stand-in for the shrunk libGDX InputProcessor: the real input events call the short members,
 * with the keycodes of the older libGDX that the files were built with.
 */
public interface l extends InputProcessor {
    /** The older keycodes: ESCAPE was 131 and F1 to F12 were 244 to 255. */
    static int keycode(int keycode) {
        if (keycode == 111) return 131;
        return keycode >= 131 && keycode <= 142 ? keycode + 113 : keycode;
    }

    boolean w(int keycode);

    boolean x(int keycode);

    boolean C(char character);

    boolean l(int screenX, int screenY, int pointer, int button);

    boolean j(int screenX, int screenY, int pointer, int button);

    boolean r(int screenX, int screenY, int pointer);

    boolean k(int screenX, int screenY);

    boolean s(int amount);

    default boolean keyDown(int keycode) {
        return w(keycode(keycode));
    }

    default boolean keyUp(int keycode) {
        return x(keycode(keycode));
    }

    default boolean keyTyped(char character) {
        return C(character);
    }

    default boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return l(screenX, screenY, pointer, button);
    }

    default boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return j(screenX, screenY, pointer, button);
    }

    default boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    default boolean touchDragged(int screenX, int screenY, int pointer) {
        return r(screenX, screenY, pointer);
    }

    default boolean mouseMoved(int screenX, int screenY) {
        return k(screenX, screenY);
    }

    default boolean scrolled(float amountX, float amountY) {
        return s((int) amountY);
    }
}
