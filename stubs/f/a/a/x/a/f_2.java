package f.a.a.x.a;

import com.badlogic.gdx.scenes.scene2d.Event;

/** Stand-in for the shrunk scene2d Event, handing on to the real event. */
public class f_2 {
    final Event event;

    public f_2(Event event) {
        this.event = event;
    }

    /** handle() */
    public void g() {
        event.handle();
    }

    /** getListenerActor() */
    public b_2 f() {
        return (b_2) event.getListenerActor();
    }
}
