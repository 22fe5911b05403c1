package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.l;
import org.jbox2d.common.Vec2;

/** Stand-in for libGDX's Box2D World, handing on to jbox2d. */
public class World {
    final org.jbox2d.dynamics.World world;

    public World(l gravity, boolean doSleep) {
        world = new org.jbox2d.dynamics.World(new Vec2(gravity.e, gravity.f));
        world.setAllowSleep(doSleep);
    }

    /** createBody(def) */
    public Body j(BodyDef def) {
        org.jbox2d.dynamics.BodyDef bd = new org.jbox2d.dynamics.BodyDef();
        bd.type = def.a_4.type;
        bd.position.set(def.b.e, def.b.f);
        return new Body(world.createBody(bd));
    }

    /** destroyBody(body) */
    public void k(Body body) {
        world.destroyBody(body.body);
    }

    /** step(timeStep, velocityIterations, positionIterations) */
    public void w(float timeStep, int velocityIterations, int positionIterations) {
        world.step(timeStep, velocityIterations, positionIterations);
    }

    /** getGravity() */
    public l r() {
        Vec2 g = world.getGravity();
        return new l(g.x, g.y);
    }

    /** setContactListener(listener): each jbox2d callback is handed on with the adapter objects. */
    public void s(final ContactListener listener) {
        final Contact contact = new Contact();
        final Manifold manifold = new Manifold();
        final ContactImpulse impulse = new ContactImpulse();
        world.setContactListener(listener == null ? null : new org.jbox2d.callbacks.ContactListener() {
            public void beginContact(org.jbox2d.dynamics.contacts.Contact c) {
                contact.contact = c;
                listener.d(contact);
            }

            public void endContact(org.jbox2d.dynamics.contacts.Contact c) {
                contact.contact = c;
                listener.b(contact);
            }

            public void preSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.collision.Manifold m) {
                contact.contact = c;
                manifold.manifold = m;
                listener.a(contact, manifold);
            }

            public void postSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.callbacks.ContactImpulse i) {
                contact.contact = c;
                impulse.impulse = i;
                listener.c(contact, impulse);
            }
        });
    }
}
