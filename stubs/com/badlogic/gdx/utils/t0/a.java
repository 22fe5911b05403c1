package com.badlogic.gdx.utils.t0;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

/** Stand-in for the shrunk libGDX ScalingViewport. */
public class a extends ScalingViewport {
    public a(Scaling scaling, float worldWidth, float worldHeight, Camera camera) {
        super(scaling, worldWidth, worldHeight, camera);
    }
}
