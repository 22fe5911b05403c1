package f.a.a.u;

import com.badlogic.gdx.graphics.Texture;

/** Stand-in for the shrunk libGDX GLTexture, handing on to a real texture. */
public class h_2 {
    final Texture texture;

    public h_2(Texture texture) {
        this.texture = texture;
    }

    /** setFilter(minFilter, magFilter) */
    public void x(m.b_2 minFilter, m.b_2 magFilter) {
        texture.setFilter(minFilter.real, magFilter.real);
    }
}
