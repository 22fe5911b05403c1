package com.badlogic.gdx.graphics.g2d;

/** Stand-in for the shrunk libGDX Animation. */
public class a<T> extends Animation<T> {
    @SafeVarargs
    public a(float frameDuration, T... keyFrames) {
        super(frameDuration, keyFrames);
    }

    /** getKeyFrame(stateTime, looping) */
    public T b(float stateTime, boolean looping) {
        return getKeyFrame(stateTime, looping);
    }
}
