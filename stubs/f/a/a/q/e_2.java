package f.a.a.q;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AssetLoader;

/** Stand-in for the shrunk libGDX AssetManager. */
public class e_2 extends AssetManager {

    /** get(fileName, type) */
    public <T> T w(String fileName, Class<T> type) {
        return get(fileName, type);
    }

    /** load(fileName, type) */
    public <T> void U(String fileName, Class<T> type) {
        load(fileName, type);
    }

    /** setLoader(type, loader) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void X(Class type, AssetLoader loader) {
        setLoader(type, loader);
    }

    /** getProgress() */
    public float N() {
        return getProgress();
    }

    /** update() */
    public boolean c0() {
        return update();
    }

    /** dispose() */
    public void b() {
        dispose();
    }
}
