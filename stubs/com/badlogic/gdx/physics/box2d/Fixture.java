package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's Box2D Fixture, handing on to jbox2d. */
public class Fixture {
    private final Body body;
    final org.jbox2d.dynamics.Fixture fixture;

    Fixture(Body body, org.jbox2d.dynamics.Fixture fixture) {
        this.body = body;
        this.fixture = fixture;
        fixture.setUserData(this);
    }

    /** getBody() */
    public Body a() {
        return body;
    }

    /** setSensor(sensor) */
    public void d(boolean sensor) {
        fixture.setSensor(sensor);
    }
}
