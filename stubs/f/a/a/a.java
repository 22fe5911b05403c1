package f.a.a;

import com.badlogic.gdx.Application;

/** Stand-in for the shrunk libGDX Application, handing on to the running real one. */
public class a {
    /** ApplicationType */
    public enum a_2 {
        Android, Desktop, HeadlessDesktop, Applet, WebGL, iOS
    }

    final Application app;

    a(Application app) {
        this.app = app;
    }

    public a_2 getType() {
        return a_2.valueOf(app.getType().name());
    }

    /** getApplicationListener() */
    public com.badlogic.gdx.ApplicationListener q() {
        return app.getApplicationListener();
    }

    /** postRunnable(runnable) */
    public void y(Runnable runnable) {
        app.postRunnable(runnable);
    }

    public void exit() {
        app.exit();
    }

    /** getPreferences(name) */
    public o w(String name) {
        return new o(app.getPreferences(name));
    }
}
