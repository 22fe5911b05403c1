/*
 * Projectile arc: x grows linearly with t from origin, y is quadratic under gravity, and timeAtX
 * inverts x to get the time.
 */
package com.renreto.basketballshooter.world;

import com.badlogic.gdx.math.Vector2;

public class Trajectory {
    public Vector2 velocity = new Vector2(5f, 5f);
    public Vector2 origin = new Vector2(2f, 3f);
    public float gravity;

    public float xAt(float t) {
        return origin.x+ velocity.x *t;
    }

    public float timeAtX(float x) {
        return (x-origin.x)/velocity.x;
    }

    public float yAt(float t) {
        return gravity*0.5f*t*t+velocity.y*t+origin.y;
    }




}
