package com.renreto.basketballshooter.ui;

import com.renreto.basketballshooter.audio.SoundManager;

/**
 * Runs after the bounce. It marks the stadium as owned, stores its ball, glow and background, sets
 * up the selected mode and starts the game.
 */
class StadiumUnlockTask implements Runnable {
    final StadiumUnlockListener listenerParent;

    StadiumUnlockTask(StadiumUnlockListener stadiumUnlockListener) {
        this.listenerParent = stadiumUnlockListener;
    }

    @Override
    public void run() {
        listenerParent.game.unlockAchievement("CgkItIPSwIUBEAIQBw");
        listenerParent.game.menuScreen.visitCount++;
        // With this flag set, later taps skip the charge and the lock overlay is no longer drawn.
        listenerParent.game.preferences.putBoolean("stadium", true);
        listenerParent.game.preferences.putString("lifelineball", "life4");
        listenerParent.game.preferences.putString("ball", "ball1");
        // "stadiumbg" is the value the selection marker on the stadium button compares against.
        listenerParent.game.preferences.putString("bg", "stadiumbg");
        listenerParent.game.preferences.putString("glow", "stadiuimglow");
        // Mode 0 sets up arcade. Mode 1 sets up time attack with the timer reset and the banner
        // shown. Any other value changes neither flag.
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
        SoundManager.pauseMusic(SoundManager.splashMusicAlt);
        SoundManager.playMusic(SoundManager.splashMusic);
        listenerParent.game.showGameScreen(listenerParent.game.gameScreen);
        // The single flush at the end persists the flag, the choices and the earlier deduction
        // together.
        listenerParent.game.preferences.flush();
    }
}
