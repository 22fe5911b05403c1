package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's Box2D ContactListener. */
public interface ContactListener {
    /** beginContact(contact) */
    void d(Contact contact);

    /** endContact(contact) */
    void b(Contact contact);

    /** preSolve(contact, oldManifold) */
    void a(Contact contact, Manifold oldManifold);

    /** postSolve(contact, impulse) */
    void c(Contact contact, ContactImpulse impulse);
}
