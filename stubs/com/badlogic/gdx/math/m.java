package com.badlogic.gdx.math;

/** Stand-in for the shrunk libGDX Vector3: fields g, h and i are x, y and z. */
public class m {
    public float g, h, i;

    /** set(x, y, z) */
    public m n(float x, float y, float z) {
        g = x;
        h = y;
        i = z;
        return this;
    }
}
