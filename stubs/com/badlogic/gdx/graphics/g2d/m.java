package com.badlogic.gdx.graphics.g2d;

/** Stand-in for the shrunk libGDX TextureAtlas. */
public class m extends TextureAtlas {
    /** AtlasRegion */
    public static class b_2 extends AtlasRegion {
        public b_2(AtlasRegion region) {
            super(region);
        }

        /** getTexture() */
        public f.a.a.u.h_2 f() {
            return new f.a.a.u.h_2(getTexture());
        }
    }

    /** getRegions() */
    public Iterable<b_2> l() {
        com.badlogic.gdx.utils.Array<b_2> regions = new com.badlogic.gdx.utils.Array<>();
        for (AtlasRegion region : getRegions())
            regions.add(new b_2(region));
        return regions;
    }
}
