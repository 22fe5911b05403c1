package com.badlogic.gdx.utils;

/** Stand-in for the shrunk libGDX GdxRuntimeException. */
public class j extends GdxRuntimeException {
    public j(String message) {
        super(message);
    }
}
