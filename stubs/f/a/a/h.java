package f.a.a;

import com.badlogic.gdx.Graphics;

/** Stand-in for the shrunk libGDX Graphics, handing on to the real one. */
public class h {
    final Graphics graphics;

    h(Graphics graphics) {
        this.graphics = graphics;
    }

    /** getDeltaTime() */
    public float d() {
        return graphics.getDeltaTime();
    }
}
