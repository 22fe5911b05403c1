package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's Box2D FixtureDef: a shape, b friction, c restitution, d density, e isSensor. */
public class FixtureDef {
    public Shape a;
    public float b = 0.2f;
    public float c;
    public float d;
    public boolean e;
}
