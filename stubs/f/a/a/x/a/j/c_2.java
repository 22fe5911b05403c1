package f.a.a.x.a.j;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

/** Stand-in for the shrunk scene2d SequenceAction. */
public class c_2 extends SequenceAction {
    /** addAction(action) */
    public void h(Action action) {
        addAction(action);
    }
}
