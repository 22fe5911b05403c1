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
        listenerParent.game.adManager.visitCount++;
        listenerParent.game.preferences.putString("lifelineball", "life-2");
        listenerParent.game.preferences.putString("ball", "ball2");
        listenerParent.game.preferences.putString("bg", "bg2 (2)");
        listenerParent.game.preferences.putString("glow", "ball-glow-2a");
        SoundManager.pauseMusic(SoundManager.splashMusicAlt);
        SoundManager.playMusic(SoundManager.splashMusic);

        // Mode 0 sets up arcade. Mode 1 sets up time attack with the timer reset and the round
        // banner shown. Any other value changes neither flag.
        if (listenerParent.screen.selectedMode == 0) {
            listenerParent.game.gameListener.scoreEnded = true;
            listenerParent.game.gameListener.timeEnded = false;
        }
        if (listenerParent.screen.selectedMode == 1) {
            listenerParent.game.gameListener.timeEnded = true;
            listenerParent.game.gameListener.scoreEnded = false;
            listenerParent.game.gameListener.roundTimer = 0;
            SoundManager.pauseSound(SoundManager.gameOverSound);
            listenerParent.game.gameListener.roundActive = false;
            listenerParent.game.gameListener.showRoundBanner(listenerParent.game.gameListener.roundBanner);
        }

        listenerParent.game.showGameScreen(listenerParent.game.gameListener);
        listenerParent.game.preferences.flush();
    }
}
