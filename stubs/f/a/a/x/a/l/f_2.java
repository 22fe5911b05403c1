package f.a.a.x.a.l;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/** Stand-in for the shrunk scene2d Drawable. */
public class f_2 extends TextureRegionDrawable {
    public f_2(TextureRegion region) {
        super(region);
    }

    /** draw(batch, x, y, width, height) */
    public void f(com.badlogic.gdx.graphics.g2d.b_2 batch, float x, float y, float width, float height) {
        draw(batch, x, y, width, height);
    }

    /** getMinWidth() */
    public float a() {
        return getMinWidth();
    }

    /** getMinHeight() */
    public float b() {
        return getMinHeight();
    }
}
