package f.a.a;

import com.badlogic.gdx.Gdx;

/** Stand-in for the shrunk libGDX Gdx: short wrappers of the real Gdx fields, set when the game is created. */
public class g_2 {
    public static a a;
    public static h b;
    public static d c;
    public static i d;
    public static e_2 e;
    public static f.a.a.u.f g;

    static void set() {
        a = new a(Gdx.app);
        b = new h(Gdx.graphics);
        c = new d(Gdx.audio);
        d = new i(Gdx.input);
        e = new e_2();
        g = new f.a.a.u.f(Gdx.gl);
    }
}
