package com.badlogic.gdx.graphics.g2d;

/** Stand-in for the shrunk libGDX TextureRegion. */
public class n extends TextureRegion {
    public n(TextureRegion region) {
        super(region);
    }

    /** getTexture() */
    public f.a.a.u.h_2 f() {
        return new f.a.a.u.h_2(getTexture());
    }

    /** split(tileWidth, tileHeight) */
    public n[][] o(int tileWidth, int tileHeight) {
        TextureRegion[][] tiles = split(tileWidth, tileHeight);
        n[][] result = new n[tiles.length][];
        for (int row = 0; row < tiles.length; row++) {
            result[row] = new n[tiles[row].length];
            for (int col = 0; col < tiles[row].length; col++)
                result[row][col] = new n(tiles[row][col]);
        }
        return result;
    }
}
