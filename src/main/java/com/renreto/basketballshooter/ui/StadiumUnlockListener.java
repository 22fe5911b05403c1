/*
 * Charges 500 points the first time the stadium background is bought, then starts the stadium game
 * through StadiumUnlockTask. Once the "stadium" flag is set, clicks pass for free; with too few
 * points, a click only shows a message.
 */
package com.renreto.basketballshooter.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.renreto.basketballshooter.ShooterGame;
import com.renreto.basketballshooter.audio.SoundManager;

class StadiumUnlockListener extends ClickListener {
    final ModeSelectScreen screen;
    final ShooterGame game;

    StadiumUnlockListener(ModeSelectScreen screen, ShooterGame game) {
        this.screen = screen;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        event.handle();
        SoundManager.playClick();
        // The test reduces to "unlocked, or points >= 500". Example: locked with 700 points stores
        // 200 and continues; locked with 499 shows the message.
        if ((!game.preferences.getBoolean("stadium", false)
                && game.getCollectedPoints() >= 500)
                || game.preferences.getBoolean("stadium", false)) {

            if (!game.preferences.getBoolean("stadium", false)) {
                // Written before the task runs and persisted by the task's final flush; the
                // "stadium" flag itself is set by StadiumUnlockTask.
                game.preferences.putLong("Collected_points", game.getCollectedPoints() - 500);
            }

            game.blinkThenRun(event.getListenerActor(), new StadiumUnlockTask(this));
        } else {
            game.showMessage("You have not enough points.");
        }
    }
}
