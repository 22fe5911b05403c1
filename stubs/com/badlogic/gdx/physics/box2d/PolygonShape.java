package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.l;
import org.jbox2d.common.Vec2;

/** Stand-in for libGDX's Box2D PolygonShape, handing on to jbox2d. */
public class PolygonShape extends Shape {
    public PolygonShape() {
        super(new org.jbox2d.collision.shapes.PolygonShape());
    }

    /** setAsBox(hx, hy, center, angle) */
    public void b(float hx, float hy, l center, float angle) {
        ((org.jbox2d.collision.shapes.PolygonShape) shape).setAsBox(hx, hy, new Vec2(center.e, center.f), angle);
    }
}
