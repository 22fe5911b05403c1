package f.a.a.q.g;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/** Stand-in for the shrunk libGDX TextureAtlasLoader: it gives the short atlas m. */
public class o extends TextureAtlasLoader {
    public o(e_2 resolver) {
        super(resolver);
    }

    @Override
    public TextureAtlas load(AssetManager manager, String fileName, FileHandle file, TextureAtlasParameter parameter) {
        TextureAtlas atlas = super.load(manager, fileName, file, parameter);
        com.badlogic.gdx.graphics.g2d.m shortAtlas = new com.badlogic.gdx.graphics.g2d.m();
        shortAtlas.getRegions().addAll(atlas.getRegions());
        return shortAtlas;
    }
}
