/*
 * Charges 1000 points the first time the city background is bought, then starts the city game
 * through CityUnlockTask. Once the "city" flag is set, clicks pass for free; with too few points,
 * a click only shows a message.
 */
package com.renreto.basketballshooter.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.renreto.basketballshooter.ShooterGame;
import com.renreto.basketballshooter.audio.SoundManager;

class CityUnlockListener extends ClickListener {
    final ModeSelectScreen screen;
    final ShooterGame game;

    CityUnlockListener(ModeSelectScreen screen,
            ShooterGame game) {
        this.screen = screen;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        event.handle();
        SoundManager.playClick();
        // The test reduces to "unlocked, or points >= 1000". Example: locked with 1200 points
        // stores 200 and continues; locked with 900 shows the message.
        if ((!game.preferences.getBoolean("city", false)
                && game.getCollectedPoints() >= 1000)
                || game.preferences.getBoolean("city", false)) {

            if (!game.preferences.getBoolean("city", false)) {
                // The deduction is written before the task runs and is persisted by the task's
                // final flush; the "city" flag itself is set by CityUnlockTask.
                game.preferences.putLong("Collected_points", game.getCollectedPoints() - 1000);
            }

            game.blinkThenRun(event.getListenerActor(), new CityUnlockTask(this));
        } else {
            game.showMessage("You have not enough points.");
        }
    }
}
