package com.renreto.basketballshooter.ui;

import com.renreto.basketballshooter.audio.SoundManager;

/**
 * Runs after the bounce. It marks the city as owned, stores its ball, glow and background, sets up
 * the selected mode and starts the game.
 */
class CityUnlockTask implements Runnable {
    final CityUnlockListener listenerParent;

    CityUnlockTask(CityUnlockListener cityUnlockListener) {
        listenerParent = cityUnlockListener;
    }

    @Override
    public void run() {
        listenerParent.game.unlockAchievement("CgkItIPSwIUBEAIQBw");
        listenerParent.game.menuScreen.visitCount++;
        // With this flag set, later taps skip the charge and the lock overlay is hidden.
        listenerParent.game.preferences.putBoolean("city", true);
        listenerParent.game.preferences
                .putString("lifelineball", "life-ball");
        listenerParent.game.preferences.putString("ball", "ball5");
        // "bg4" is the value the city button's selection marker compares against.
        listenerParent.game.preferences.putString("bg", "bg4");
        listenerParent.game.preferences.putString("glow", "cityglow");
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
        // This flush also persists the deduction made in CityUnlockListener.
        listenerParent.game.preferences.flush();
    }
}
