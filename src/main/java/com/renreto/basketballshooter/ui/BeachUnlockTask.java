/*
 * Starts a game on the beach background. It stores the beach ball, glow, lifeline and background
 * keys, switches from splashMusicAlt to splashMusic, sets the game screen's mode flags from
 * selectedMode, shows the game screen and flushes preferences last. Unlike the other background
 * tasks, it sets no unlocked flag and unlocks no achievement.
 */
package com.renreto.basketballshooter.ui;

import com.renreto.basketballshooter.audio.SoundManager;

class BeachUnlockTask implements Runnable {
    final BeachUnlockListener listener;

    BeachUnlockTask(BeachUnlockListener beachUnlockListener) {
        this.listener = beachUnlockListener;
    }

    @Override
    public void run() {
        SoundManager.playClick();
        listener.game.menuScreen.visitCount++;
        listener.game.preferences.putString("lifelineball", "life-2");
        listener.game.preferences.putString("ball", "ball2");
        // This "bg" value must equal the string the beach button and recordBackgroundPlayed
        // compare against, or neither the marker nor the beach count follows.
        listener.game.preferences.putString("bg", "bg2 (2)");
        listener.game.preferences.putString("glow", "ball-glow-2a");
        SoundManager.pauseMusic(SoundManager.splashMusicAlt);
        SoundManager.playMusic(SoundManager.splashMusic);

        // selectedMode only takes 0 or 1 from the arrow tasks; any other value would leave both
        // mode flags as they were.
        if (listener.screen.selectedMode == 0) {
            listener.game.gameScreen.arcadeGame = true;
            listener.game.gameScreen.timeAttackGame = false;
        }
        if (listener.screen.selectedMode == 1) {
            listener.game.gameScreen.timeAttackGame = true;
            listener.game.gameScreen.arcadeGame = false;
            // Time attack starts from roundTimer 0 with roundActive false and the round banner
            // shown.
            listener.game.gameScreen.roundTimer = 0;
            SoundManager.pauseSound(SoundManager.gameOverSound);
            listener.game.gameScreen.roundActive = false;
            listener.game.gameScreen.showRoundBanner(listener.game.gameScreen.roundBanner);
        }

        listener.game.showGameScreen(listener.game.gameScreen);
        // Flushing after showGameScreen still persists every key written above, because
        // Preferences writes reach storage on flush.
        listener.game.preferences.flush();
    }
}
