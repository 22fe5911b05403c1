package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's Box2DDebugRenderer: the game only constructs it. */
public class b_2 {
}
