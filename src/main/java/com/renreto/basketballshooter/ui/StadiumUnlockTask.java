/*
 * Completes a stadium purchase or replay. It makes an achievement call and sets the "stadium"
 * flag, stores the stadium ball, glow, lifeline and background keys, and sets the game screen's
 * mode flags from selectedMode. Only then does it switch the splash music, show the game screen
 * and flush preferences. It runs on every stadium start, so the achievement call and flag write
 * repeat.
 */
package com.renreto.basketballshooter.ui;

import com.renreto.basketballshooter.audio.SoundManager;

class StadiumUnlockTask implements Runnable {
    final StadiumUnlockListener listener;

    StadiumUnlockTask(StadiumUnlockListener stadiumUnlockListener) {
        this.listener = stadiumUnlockListener;
    }

    @Override
    public void run() {
        listener.game.unlockAchievement("CgkItIPSwIUBEAIQBw");
        listener.game.menuScreen.visitCount++;
        // This flag makes StadiumUnlockListener skip the 500-point charge on later clicks, and
        // makes the stadium button stop drawing its lock image and 500 badge.
        listener.game.preferences.putBoolean("stadium", true);
        listener.game.preferences.putString("lifelineball", "life4");
        listener.game.preferences.putString("ball", "ball1");
        listener.game.preferences.putString("bg", "stadiumbg");
        listener.game.preferences.putString("glow", "stadiuimglow");
        if (listener.screen.selectedMode == 0) {
            listener.game.gameScreen.arcadeGame = true;
            listener.game.gameScreen.timeAttackGame = false;
        }
        // For time attack, roundTimer and roundActive are reset and the round banner is shown
        // before the music switch and showGameScreen.
        if (listener.screen.selectedMode == 1) {
            listener.game.gameScreen.timeAttackGame = true;
            listener.game.gameScreen.arcadeGame = false;
            listener.game.gameScreen.roundTimer = 0;
            SoundManager.pauseSound(SoundManager.gameOverSound);

            listener.game.gameScreen.roundActive = false;
            listener.game.gameScreen.showRoundBanner(listener.game.gameScreen.roundBanner);
        }
        SoundManager.pauseMusic(SoundManager.splashMusicAlt);
        SoundManager.playMusic(SoundManager.splashMusic);
        listener.game.showGameScreen(listener.game.gameScreen);
        listener.game.preferences.flush();
    }
}
