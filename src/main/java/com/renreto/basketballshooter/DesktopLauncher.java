/*
 * Starts the game on the libGDX LWJGL3 desktop backend with a DesktopPlatform and a titled window.
 */
package com.renreto.basketballshooter;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop start: the game with the desktop platform stand-in, in a 1280x720 window. Run it from
 * the assets folder, where the game reads its files.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Basketball Shooter");
        // 1280x720 matches the size the overlays use as the full view.
        config.setWindowedMode(1280, 720);
        new Lwjgl3Application(new ShooterGame(new DesktopPlatform()), config);
    }
}
