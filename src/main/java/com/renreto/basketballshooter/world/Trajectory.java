package com.renreto.basketballshooter.world;

import com.badlogic.gdx.math.l;

/**
 * x moves linearly with t, and y adds gravity·t²/2. timeAtX divides by the x velocity, so that
 * velocity must be nonzero.
 */
public class Trajectory {
    public l velocity = new l(5f, 5f);
    public l origin = new l(2f, 3f);
    public float gravity;

    public float xAt(float t) {
        return origin.e+ velocity.e *t;
    }

    public float timeAtX(float x) {
        return (x-origin.e)/velocity.e;
    }

    public float yAt(float t) {
        return gravity*0.5f*t*t+velocity.f*t+origin.f;
    }




}
