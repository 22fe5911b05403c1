/*
 * Listens for clicks on the left arrow of the mode select screen and defers the switch to arcade
 * mode. Each click is marked handled, and an ArcadeToggleTask carrying this listener is passed to
 * game.blinkThenRun along with the clicked actor.
 */
package com.renreto.basketballshooter.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.renreto.basketballshooter.ShooterGame;

class ArcadeToggleListener extends ClickListener {
    final ModeSelectScreen screen;
    final ShooterGame game;
    final Image arcadeButton;

    ArcadeToggleListener(ModeSelectScreen screen, ShooterGame game, Image arcadeButton) {
        this.screen = screen;
        this.game = game;
        this.arcadeButton = arcadeButton;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        event.handle();
        // The task reads screen and arcadeButton back through this listener, so these fields are
        // all the state the switch needs.
        game.blinkThenRun(event.getListenerActor(), new ArcadeToggleTask(this));
    }
}
