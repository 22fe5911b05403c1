package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's Box2D Manifold, holding jbox2d's (the game never reads it). */
public class Manifold {
    org.jbox2d.collision.Manifold manifold;

    Manifold() {
    }
}
