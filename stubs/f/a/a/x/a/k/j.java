package f.a.a.x.a.k;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

/** Stand-in for the shrunk scene2d ScrollPane. */
public class j extends ScrollPane {
    public j(Actor widget) {
        super(widget);
    }

    /** setFlickScroll(flickScroll) */
    public void a1(boolean flickScroll) {
        setFlickScroll(flickScroll);
    }

    /** setSize(width, height) */
    public void d0(float width, float height) {
        setSize(width, height);
    }

    /** setPosition(x, y, alignment) */
    public void c0(float x, float y, int alignment) {
        setPosition(x, y, alignment);
    }
}
