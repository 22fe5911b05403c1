package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's Box2D Contact, handing on to jbox2d. */
public class Contact {
    org.jbox2d.dynamics.contacts.Contact contact;

    Contact() {
    }

    /** getFixtureA() */
    public Fixture a() {
        return (Fixture) contact.getFixtureA().getUserData();
    }

    /** getFixtureB() */
    public Fixture b() {
        return (Fixture) contact.getFixtureB().getUserData();
    }
}
