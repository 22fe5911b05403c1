package com.badlogic.gdx.math;

/** Stand-in for the shrunk libGDX Rectangle. */
public class k extends Rectangle {
    public k(Rectangle rect) {
        super(rect);
    }

    /** contains(x, y) */
    public boolean a(float x, float y) {
        return contains(x, y);
    }
}
