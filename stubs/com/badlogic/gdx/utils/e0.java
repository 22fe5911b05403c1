package com.badlogic.gdx.utils;

/** Stand-in for the shrunk libGDX Scaling: its constants are the real ones. */
public abstract class e0 extends Scaling {
}
