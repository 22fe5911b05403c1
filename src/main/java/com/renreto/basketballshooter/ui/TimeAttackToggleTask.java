/*
 * Runs after a right-arrow click: it plays the click sound, sets selectedMode to time attack (1),
 * and places the time attack start button at (520, 100) on the screen in front of the arcade
 * button.
 */
package com.renreto.basketballshooter.ui;

import com.renreto.basketballshooter.audio.SoundManager;

class TimeAttackToggleTask implements Runnable {
    final TimeAttackToggleListener listener;

    TimeAttackToggleTask(TimeAttackToggleListener timeAttackToggleListener) {
        listener = timeAttackToggleListener;
    }

    @Override
    public void run() {
        SoundManager.playClick();
        // Select time attack mode and bring its start button to the front
        listener.screen.selectedMode = 0;
        // (0 + 1) % 2 gives 1, the value that darkens the right arrow and makes the background
        // tasks start a time attack game.
        listener.screen.selectedMode = (listener.screen.selectedMode + 1) % 2;
        listener.timeAttackButton.setPosition(520, 100);
        // addActor runs on every click; scene2d removes an actor from its current parent before
        // adding it, so the button is never added twice.
        listener.screen.addActor(listener.timeAttackButton);
        listener.timeAttackButton.toFront();
    }
}
