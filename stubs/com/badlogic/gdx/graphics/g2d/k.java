package com.badlogic.gdx.graphics.g2d;

/** Stand-in for the shrunk libGDX Sprite. */
public class k extends Sprite {
    public k(TextureRegion region) {
        super(region);
    }

    public k(k sprite) {
        super(sprite);
    }

    /** getX() */
    public float A() {
        return getX();
    }

    /** getY() */
    public float B() {
        return getY();
    }

    /** getWidth() */
    public float z() {
        return getWidth();
    }

    /** getHeight() */
    public float s() {
        return getHeight();
    }

    /** getScaleX() */
    public float w() {
        return getScaleX();
    }

    /** getScaleY() */
    public float x() {
        return getScaleY();
    }

    /** getRotation() */
    public float v() {
        return getRotation();
    }

    /** getColor() */
    public f.a.a.u.b_2 r() {
        return f.a.a.u.b_2.of(getColor());
    }

    /** setColor(color) */
    public void I(f.a.a.u.b_2 color) {
        setColor(color.J, color.K, color.L, color.M);
    }

    /** setAlpha(alpha) */
    public void F(float alpha) {
        setAlpha(alpha);
    }

    /** setPosition(x, y) */
    public void L(float x, float y) {
        setPosition(x, y);
    }

    /** setX(x) */
    public void Q(float x) {
        setX(x);
    }

    /** setY(y) */
    public void R(float y) {
        setY(y);
    }

    /** setSize(width, height) */
    public void P(float width, float height) {
        setSize(width, height);
    }

    /** setScale(scaleXY) */
    public void N(float scaleXY) {
        setScale(scaleXY);
    }

    /** setScale(scaleX, scaleY) */
    public void O(float scaleX, float scaleY) {
        setScale(scaleX, scaleY);
    }

    /** setRotation(degrees) */
    public void M(float degrees) {
        setRotation(degrees);
    }

    /** rotate(degrees) */
    public void C(float degrees) {
        rotate(degrees);
    }

    /** setOriginCenter() */
    public void K() {
        setOriginCenter();
    }

    /** draw(batch) */
    public void p(Batch batch) {
        draw(batch);
    }

    /** getBoundingRectangle() */
    public com.badlogic.gdx.math.k q() {
        return new com.badlogic.gdx.math.k(getBoundingRectangle());
    }
}
