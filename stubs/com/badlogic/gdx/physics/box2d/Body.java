package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.l;
import org.jbox2d.common.Vec2;

/** Stand-in for libGDX's Box2D Body, handing on to jbox2d. */
public class Body {
    final org.jbox2d.dynamics.Body body;
    private final com.badlogic.gdx.utils.a<Fixture> fixtures = new com.badlogic.gdx.utils.a<>();
    private final l position = new l();
    private Object userData;

    Body(org.jbox2d.dynamics.Body body) {
        this.body = body;
        body.setUserData(this);
    }

    /** createFixture(def): jbox2d copies the shape, so the def's shape may be changed afterwards. */
    public Fixture b(FixtureDef def) {
        org.jbox2d.dynamics.FixtureDef fd = new org.jbox2d.dynamics.FixtureDef();
        fd.shape = def.a.shape;
        fd.friction = def.b;
        fd.restitution = def.c;
        fd.density = def.d;
        fd.isSensor = def.e;
        Fixture fixture = new Fixture(this, body.createFixture(fd));
        fixtures.b(fixture);
        return fixture;
    }

    /** setUserData(data) */
    public void j(Object data) {
        userData = data;
    }

    /** getUserData() */
    public Object g() {
        return userData;
    }

    /** getPosition(): the same vector each call, set to the current position. */
    public l f() {
        Vec2 p = body.getPosition();
        return position.g(p.x, p.y);
    }

    /** getAngle() in radians */
    public float c() {
        return body.getAngle();
    }

    /** setType(type) */
    public void i(BodyDef.BodyType type) {
        body.setType(type.type);
    }

    /** getFixtureList() */
    public com.badlogic.gdx.utils.a<Fixture> d() {
        return fixtures;
    }

    /** applyForceToCenter(force, wake): a sleeping body is left alone unless wake is set. */
    public void a(l force, boolean wake) {
        if (wake || body.isAwake()) body.applyForceToCenter(new Vec2(force.e, force.f));
    }
}
