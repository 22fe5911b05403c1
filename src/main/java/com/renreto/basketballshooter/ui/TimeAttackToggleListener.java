/*
 * Listens for clicks on the right arrow of the mode select screen and defers the switch to time
 * attack. Each click is marked handled, and a TimeAttackToggleTask carrying this listener is
 * passed to game.blinkThenRun with the clicked actor.
 */
package com.renreto.basketballshooter.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.renreto.basketballshooter.ShooterGame;

class TimeAttackToggleListener extends ClickListener {
    final ModeSelectScreen screen;
    final ShooterGame game;
    final Image timeAttackButton;

    TimeAttackToggleListener(ModeSelectScreen screen,
            ShooterGame game, Image timeAttackButton) {
        this.screen = screen;
        this.game = game;
        this.timeAttackButton = timeAttackButton;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        event.handle();
        // The task reaches the screen and timeAttackButton through this listener, so no other
        // state is handed over.
        game.blinkThenRun(event.getListenerActor(), new TimeAttackToggleTask(this));
    }
}
