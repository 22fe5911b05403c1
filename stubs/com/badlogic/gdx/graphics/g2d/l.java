package com.badlogic.gdx.graphics.g2d;

/** Stand-in for the shrunk libGDX SpriteBatch. */
public class l extends SpriteBatch implements b_2 {
}
