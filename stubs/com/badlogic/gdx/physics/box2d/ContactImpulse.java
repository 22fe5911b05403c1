package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's Box2D ContactImpulse, holding jbox2d's (the game never reads it). */
public class ContactImpulse {
    org.jbox2d.callbacks.ContactImpulse impulse;

    ContactImpulse() {
    }
}
