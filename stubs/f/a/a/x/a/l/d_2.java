package f.a.a.x.a.l;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** Stand-in for the shrunk scene2d ClickListener: the real click calls the short member. */
public class d_2 extends ClickListener {
    @Override
    public void clicked(InputEvent event, float x, float y) {
        l(new f.a.a.x.a.f_2(event), x, y);
    }

    /** clicked(event, x, y) */
    public void l(f.a.a.x.a.f_2 event, float x, float y) {
    }
}
