package f.a.a.q.g;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/** Stand-in for the shrunk libGDX BitmapFontLoader: it gives the short font c_2. */
public class c_2 extends BitmapFontLoader {
    public c_2(e_2 resolver) {
        super(resolver);
    }

    @Override
    public BitmapFont loadSync(AssetManager manager, String fileName, FileHandle file, BitmapFontParameter parameter) {
        BitmapFont font = super.loadSync(manager, fileName, file, parameter);
        return new com.badlogic.gdx.graphics.g2d.c_2(font.getData(), font.getRegions(), font.usesIntegerPositions());
    }
}
