package com.badlogic.gdx.math;

/** Stand-in for the shrunk libGDX Vector2: fields e and f are x and y. */
public class l {
    public float e, f;

    public l() {
    }

    public l(float x, float y) {
        e = x;
        this.f = y;
    }

    /** set(x, y) */
    public l g(float x, float y) {
        e = x;
        this.f = y;
        return this;
    }

    /** set(v) */
    public l h(l v) {
        return g(v.e, v.f);
    }

    /** sub(v) */
    public l i(l v) {
        return g(e - v.e, this.f - v.f);
    }

    /** scl(scalar) */
    public l f(float scalar) {
        return g(e * scalar, this.f * scalar);
    }

    /** angle(): degrees from the x axis, 0 to 360 */
    public float a() {
        float angle = (float) Math.toDegrees(Math.atan2(this.f, e));
        return angle < 0 ? angle + 360 : angle;
    }

    /** len() */
    public float c() {
        return (float) Math.sqrt(e * e + this.f * this.f);
    }

    /** rotate(degrees) */
    public l d(float degrees) {
        double rad = Math.toRadians(degrees);
        float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
        return g(e * cos - this.f * sin, e * sin + this.f * cos);
    }
}
