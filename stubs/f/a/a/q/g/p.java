package f.a.a.q.g;

import com.badlogic.gdx.assets.loaders.TextureLoader;

/** Stand-in for the shrunk libGDX TextureLoader. */
public class p extends TextureLoader {
    public p(e_2 resolver) {
        super(resolver);
    }
}
