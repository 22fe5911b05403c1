package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

/** Stand-in for the shrunk libGDX Batch: short members over the real ones. */
public interface b_2 extends Batch {
    /** begin() */
    default void F() {
        begin();
    }

    /** end() */
    default void h() {
        end();
    }

    /** setProjectionMatrix(projection) */
    default void K(Matrix4 projection) {
        setProjectionMatrix(projection);
    }

    /** setColor(color) */
    default void n(f.a.a.u.b_2 color) {
        setColor(color.J, color.K, color.L, color.M);
    }

    /** draw(region, x, y, width, height) */
    default void v(TextureRegion region, float x, float y, float width, float height) {
        draw(region, x, y, width, height);
    }

    /** draw(texture, x, y) */
    default void q(Texture texture, float x, float y) {
        draw(texture, x, y);
    }
}
