package f.a.a;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

/** Stand-in for the shrunk libGDX Input, handing on to the real one. */
public class i {
    final Input input;

    i(Input input) {
        this.input = input;
    }

    /** setCatchBackKey(catchBack) */
    public void a(boolean catchBack) {
        input.setCatchKey(Input.Keys.BACK, catchBack);
    }

    /** setInputProcessor(processor) */
    public void b(InputProcessor processor) {
        input.setInputProcessor(processor);
    }

    /** isTouched() */
    public boolean e() {
        return input.isTouched();
    }

    /** getX() */
    public int f() {
        return input.getX();
    }

    /** getY() */
    public int g() {
        return input.getY();
    }
}
