package com.renreto.basketballshooter.ui;

import com.renreto.basketballshooter.audio.SoundManager;

/**
 * Runs after the bounce. It stores the beach ball, glow and background, then starts a game in the
 * selected mode, without granting an achievement or setting a flag.
 */
class BeachUnlockTask implements Runnable {
    final BeachUnlockListener listenerParent;

    BeachUnlockTask(BeachUnlockListener beachUnlockListener) {
        this.listenerParent = beachUnlockListener;
    }

    @Override
    public void run() {
        SoundManager.playClick();
        listenerParent.game.menuScreen.visitCount++;
        listenerParent.game.preferences.putString("lifelineball", "life-2");
        listenerParent.game.preferences.putString("ball", "ball2");
        listenerParent.game.preferences.putString("bg", "bg2 (2)");
        listenerParent.game.preferences.putString("glow", "ball-glow-2a");
        SoundManager.pauseMusic(SoundManager.splashMusicAlt);
        SoundManager.playMusic(SoundManager.splashMusic);

        // Mode 0 sets up arcade. Mode 1 sets up time attack with the timer reset and the round
        // banner shown. Any other value changes neither flag.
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
        listenerParent.game.preferences.flush();
    }
}
