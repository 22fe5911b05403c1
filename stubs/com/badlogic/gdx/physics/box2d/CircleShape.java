package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's Box2D CircleShape, handing on to jbox2d. */
public class CircleShape extends Shape {
    public CircleShape() {
        super(new org.jbox2d.collision.shapes.CircleShape());
    }

    /** setRadius(radius) */
    public void a(float radius) {
        shape.m_radius = radius;
    }
}
