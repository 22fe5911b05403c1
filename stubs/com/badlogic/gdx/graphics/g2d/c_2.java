package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;

/** Stand-in for the shrunk libGDX BitmapFont. */
public class c_2 extends BitmapFont {
    public c_2() {
    }

    public c_2(BitmapFontData data, Array<TextureRegion> pageRegions, boolean integer) {
        super(data, pageRegions, integer);
    }

    /** draw(batch, str, x, y) */
    public GlyphLayout j(Batch batch, CharSequence str, float x, float y) {
        return draw(batch, str, x, y);
    }

    /** draw(batch, str, x, y, targetWidth, halign, wrap) */
    public GlyphLayout k(Batch batch, CharSequence str, float x, float y, float targetWidth, int halign, boolean wrap) {
        return draw(batch, str, x, y, targetWidth, halign, wrap);
    }

    /** setColor(color) */
    public void n(f.a.a.u.b_2 color) {
        setColor(color.J, color.K, color.L, color.M);
    }

    /** getRegion() */
    public n w() {
        return new n(getRegion());
    }
}
