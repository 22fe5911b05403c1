package com.badlogic.gdx.graphics.g2d;

/** Stand-in for the shrunk libGDX GlyphLayout: field b is the width. */
public class e_2 extends GlyphLayout {
    public float b;

    /** setText(font, str) */
    public void d(BitmapFont font, CharSequence str) {
        setText(font, str);
        b = width;
    }
}
