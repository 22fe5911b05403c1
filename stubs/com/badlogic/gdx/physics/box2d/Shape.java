package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's Box2D Shape, holding the jbox2d shape it hands on to. */
public abstract class Shape {
    final org.jbox2d.collision.shapes.Shape shape;

    Shape(org.jbox2d.collision.shapes.Shape shape) {
        this.shape = shape;
    }
}
