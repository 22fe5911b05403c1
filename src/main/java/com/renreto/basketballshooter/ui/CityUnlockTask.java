/*
 * Completes a city purchase or replay. It unlocks an achievement and sets the "city" flag, stores
 * the city ball, glow, lifeline and background keys, and switches the splash music. It then sets
 * the game screen's mode flags from selectedMode, shows the game screen and flushes preferences.
 * It runs on every city start, so the achievement call and flag write repeat each time.
 */
package com.renreto.basketballshooter.ui;

import com.renreto.basketballshooter.audio.SoundManager;

class CityUnlockTask implements Runnable {
    final CityUnlockListener listener;

    CityUnlockTask(CityUnlockListener cityUnlockListener) {
        listener = cityUnlockListener;
    }

    @Override
    public void run() {
        listener.game.unlockAchievement("CgkItIPSwIUBEAIQBw");
        listener.game.menuScreen.visitCount++;
        // This flag makes CityUnlockListener skip the 1000-point charge on later clicks, and makes
        // the city button stop drawing lockedCity and price1000.
        listener.game.preferences.putBoolean("city", true);
        listener.game.preferences
                .putString("lifelineball", "life-ball");
        listener.game.preferences.putString("ball", "ball5");
        listener.game.preferences.putString("bg", "bg4");
        listener.game.preferences.putString("glow", "cityglow");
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
