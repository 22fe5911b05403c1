/*
 * Runs after a left-arrow click: it plays the click sound, sets the screen's selectedMode to
 * arcade (0), and puts the arcade start button back at (520, 100) in front of the time attack
 * button, which shares that spot.
 */
package com.renreto.basketballshooter.ui;

import com.renreto.basketballshooter.audio.SoundManager;

class ArcadeToggleTask implements Runnable {
    final ArcadeToggleListener listener;

    ArcadeToggleTask(ArcadeToggleListener arcadeToggleListener) {
        listener = arcadeToggleListener;
    }

    @Override
    public void run() {
        SoundManager.playClick();
        // Select arcade mode and bring its start button to the front
        listener.screen.selectedMode = 1;
        // (1 - 1) % 2 gives 0, the value that darkens the left arrow and makes the background
        // tasks start an arcade game.
        listener.screen.selectedMode = (listener.screen.selectedMode - 1) % 2;
        listener.arcadeButton.setPosition(520, 100);
        listener.arcadeButton.toFront();
    }
}
