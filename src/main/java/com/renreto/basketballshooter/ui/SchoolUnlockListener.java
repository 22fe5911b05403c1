/*
 * Charges 1500 points the first time the school background is bought, then starts the school game
 * through SchoolUnlockTask. Once the "school" flag is set, clicks pass for free; with too few
 * points, a click only shows a message.
 */
package com.renreto.basketballshooter.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.renreto.basketballshooter.ShooterGame;
import com.renreto.basketballshooter.audio.SoundManager;

class SchoolUnlockListener extends ClickListener {
    final ModeSelectScreen screen;
    final ShooterGame game;

    SchoolUnlockListener(ModeSelectScreen screen,
            ShooterGame game) {
        this.screen = screen;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        event.handle();
        SoundManager.playClick();
        // The test reduces to "unlocked, or points >= 1500". Example: locked with exactly 1500
        // points stores 0 and continues, since >= lets the exact price through; locked with 1499
        // shows the message.
        if ((!game.preferences.getBoolean("school", false)
                && game.getCollectedPoints() >= 1500)
                || game.preferences.getBoolean("school", false)) {

            if (!game.preferences
                    .getBoolean("school", false)) {
                // Written before the task runs and persisted by the task's final flush; the
                // "school" flag itself is set by SchoolUnlockTask.
                game.preferences.putLong("Collected_points", game
                        .getCollectedPoints() - 1500);
            }

            game.blinkThenRun(event.getListenerActor(), new SchoolUnlockTask(this));
        } else {
            game.showMessage("You have not enough points.");
        }
    }
}
