/*
 * Completes a school purchase or replay. It unlocks an achievement and sets the "school" flag,
 * stores the school ball, glow, lifeline and background keys, and switches the splash music. It
 * then sets the game screen's mode flags from selectedMode, shows the game screen and flushes
 * preferences. It runs on every school start, so the achievement call and flag write repeat.
 */
package com.renreto.basketballshooter.ui;

import com.renreto.basketballshooter.audio.SoundManager;

class SchoolUnlockTask implements Runnable {
    final SchoolUnlockListener listener;

    SchoolUnlockTask(SchoolUnlockListener schoolUnlockListener) {
        listener = schoolUnlockListener;
    }

    @Override
    public void run() {
        listener.game.unlockAchievement("CgkItIPSwIUBEAIQDA");
        listener.game.menuScreen.visitCount++;
        // This flag makes SchoolUnlockListener skip the 1500-point charge on later clicks, and
        // makes the school button stop drawing its lock image and price.
        listener.game.preferences.putBoolean("school", true);
        listener.game.preferences.putString("lifelineball",
                "life1");
        listener.game.preferences.putString("ball", "ball3");
        listener.game.preferences.putString("bg", "bg1");
        listener.game.preferences.putString("glow", "ball-glow-2a");
        SoundManager.pauseMusic(SoundManager.splashMusicAlt);
        SoundManager.playMusic(SoundManager.splashMusic);
        if (listener.screen.selectedMode == 0) {
            listener.game.gameScreen.arcadeGame = true;
            listener.game.gameScreen.timeAttackGame = false;
        }
        // For time attack, roundTimer and roundActive are reset and the round banner is shown
        // before showGameScreen switches screens.
        if (listener.screen.selectedMode == 1) {
            listener.game.gameScreen.timeAttackGame = true;
            listener.game.gameScreen.arcadeGame = false;
            listener.game.gameScreen.roundTimer = 0;
            SoundManager.pauseSound(SoundManager.gameOverSound);

            listener.game.gameScreen.roundActive = false;
            listener.game.gameScreen.showRoundBanner(listener.game.gameScreen.roundBanner);
        }

        listener.game.showGameScreen(listener.game.gameScreen);
        listener.game.preferences.flush();
    }
}
