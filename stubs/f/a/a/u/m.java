package f.a.a.u;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

/** Stand-in for the shrunk libGDX Texture. */
public class m extends Texture {
    /** TextureFilter */
    public enum b_2 {
        Linear(TextureFilter.Linear);

        final TextureFilter real;

        b_2(TextureFilter real) {
            this.real = real;
        }
    }

    public m(FileHandle file) {
        super(file);
    }

    /** setFilter(minFilter, magFilter) */
    public void x(b_2 minFilter, b_2 magFilter) {
        setFilter(minFilter.real, magFilter.real);
    }

    /** getWidth() */
    public int U() {
        return getWidth();
    }

    /** getHeight() */
    public int R() {
        return getHeight();
    }
}
