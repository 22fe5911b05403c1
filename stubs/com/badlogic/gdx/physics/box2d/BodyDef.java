package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.l;

/** Stand-in for libGDX's Box2D BodyDef: b is the position, a_4 the type. */
public class BodyDef {
    public final l b = new l();
    public BodyType a_4 = BodyType.StaticBody;

    public enum BodyType {
        StaticBody(org.jbox2d.dynamics.BodyType.STATIC),
        KinematicBody(org.jbox2d.dynamics.BodyType.KINEMATIC),
        DynamicBody(org.jbox2d.dynamics.BodyType.DYNAMIC);

        final org.jbox2d.dynamics.BodyType type;

        BodyType(org.jbox2d.dynamics.BodyType type) {
            this.type = type;
        }
    }
}
