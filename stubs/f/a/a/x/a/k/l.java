package f.a.a.x.a.k;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/** Stand-in for the shrunk scene2d Skin. */
public class l extends Skin {
    public l(TextureAtlas atlas) {
        super(atlas);
    }

    /** getSprite(name): made once per name, like the real one */
    public com.badlogic.gdx.graphics.g2d.k M(String name) {
        com.badlogic.gdx.graphics.g2d.k sprite = optional(name, com.badlogic.gdx.graphics.g2d.k.class);
        if (sprite == null) {
            sprite = new com.badlogic.gdx.graphics.g2d.k(getRegion(name));
            add(name, sprite, com.badlogic.gdx.graphics.g2d.k.class);
        }
        return sprite;
    }

    /** getDrawable(name) */
    public f.a.a.x.a.l.f_2 s(String name) {
        return new f.a.a.x.a.l.f_2(getRegion(name));
    }

    /** getRegion(name) */
    public com.badlogic.gdx.graphics.g2d.n C(String name) {
        return new com.badlogic.gdx.graphics.g2d.n(getRegion(name));
    }

    /** dispose() */
    public void b() {
        dispose();
    }
}
