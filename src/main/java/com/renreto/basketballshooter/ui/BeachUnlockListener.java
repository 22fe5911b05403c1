/*
 * Handles clicks on the beach background, which has no lock or price. Unlike the other background
 * listeners it plays no sound itself and passes a BeachUnlockTask straight to game.blinkThenRun
 * with the clicked actor.
 */
package com.renreto.basketballshooter.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.renreto.basketballshooter.ShooterGame;

class BeachUnlockListener extends ClickListener {
    final ModeSelectScreen screen;
    final ShooterGame game;

    BeachUnlockListener(ModeSelectScreen screen, ShooterGame game) {
        this.screen = screen;
        this.game = game;
    }

    @Override
    public void clicked(final InputEvent event,
            float x, float y) {
        event.handle();
        game.blinkThenRun(event.getListenerActor(), new BeachUnlockTask(this));
    }
}
