package com.renreto.basketballshooter.ui;

import com.renreto.basketballshooter.audio.SoundManager;

/**
 * Runs after the bounce. It marks the school as owned, stores its ball, glow and background, sets
 * up the selected mode and starts the game.
 */
class SchoolUnlockTask implements Runnable {
    final SchoolUnlockListener listenerParent;

    SchoolUnlockTask(SchoolUnlockListener schoolUnlockListener) {
        listenerParent = schoolUnlockListener;
    }

    @Override
    public void run() {
        listenerParent.game.unlockAchievement("CgkItIPSwIUBEAIQDA");
        listenerParent.game.menuScreen.visitCount++;
        // With this flag set, later taps skip the charge and the lock overlay is hidden.
        listenerParent.game.preferences.putBoolean("school", true);
        listenerParent.game.preferences.putString("lifelineball",
                "life1");
        listenerParent.game.preferences.putString("ball", "ball3");
        // "bg1" is the value the school button's selection marker compares against.
        listenerParent.game.preferences.putString("bg", "bg1");
        listenerParent.game.preferences.putString("glow", "ball-glow-2a");
        SoundManager.pauseMusic(SoundManager.splashMusicAlt);
        SoundManager.playMusic(SoundManager.splashMusic);
        // Mode 0 sets up arcade, and mode 1 sets up time attack with the timer reset. Any other
        // value changes neither flag.
        if (listenerParent.screen.selectedMode == 0) {
            listenerParent.game.gameScreen.scoreEnded = true;
            listenerParent.game.gameScreen.timeEnded = false;
        }
        if (listenerParent.screen.selectedMode == 1) {
            listenerParent.game.gameScreen.timeEnded = true;
            listenerParent.game.gameScreen.scoreEnded = false;
            listenerParent.game.gameScreen.roundTimer = 0;
            SoundManager.pauseSound(SoundManager.gameOverSound);

            listenerParent.game.gameScreen.roundActive = false;
            listenerParent.game.gameScreen.showRoundBanner(listenerParent.game.gameScreen.roundBanner);
        }

        listenerParent.game.showGameScreen(listenerParent.game.gameScreen);
        // This flush also persists the deduction made in SchoolUnlockListener.
        listenerParent.game.preferences.flush();
    }
}
