package f.a.a;

import com.badlogic.gdx.Preferences;

/** Stand-in for the shrunk libGDX Preferences, handing on to real preferences. */
public class o {
    final Preferences prefs;

    public o(Preferences prefs) {
        this.prefs = prefs;
    }

    /** putString */
    public void a(String key, String value) {
        prefs.putString(key, value);
    }

    /** getLong */
    public long b(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    /** getInteger */
    public int c(String key, int defValue) {
        return prefs.getInteger(key, defValue);
    }

    /** putLong */
    public void d(String key, long value) {
        prefs.putLong(key, value);
    }

    /** contains */
    public boolean e(String key) {
        return prefs.contains(key);
    }

    /** putInteger */
    public void f(String key, int value) {
        prefs.putInteger(key, value);
    }

    /** putBoolean */
    public void g(String key, boolean value) {
        prefs.putBoolean(key, value);
    }

    /** getInteger */
    public int h(String key) {
        return prefs.getInteger(key);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public String getString(String key) {
        return prefs.getString(key);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void flush() {
        prefs.flush();
    }
}
