/*
 * Loads the game's short sound effects and longer music tracks into shared static fields, and
 * plays or pauses them on request. loadSounds must run before any play or pause helper, because
 * every field stays null until then. Each play helper checks a stored on/off preference that
 * defaults to on, so a toggle takes effect on the next play without reloading anything.
 */
package com.renreto.basketballshooter.audio;

import com.renreto.basketballshooter.ShooterGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class SoundManager {

    public static Sound clickSound, loseSound, hittingSound, throwSound, gameWinSound, score10Sound, gameOverSound;
    public static Music splashMusic, splashMusicAlt, cheerMusic;

    /**
     * This is read once, when the class is first initialised, so Gdx.app must already be set by
     * then. pauseSound uses this field, while the play helpers fetch the listener again on every
     * call.
     */
    public static ShooterGame game = (ShooterGame)Gdx.app.getApplicationListener();

    public static void playClick() {
        playSound(clickSound);
    }


    public SoundManager() {
    }

    public static void loadSounds() {
        hittingSound = Gdx.audio.newSound(Gdx.files.internal("sound/Hitting.mp3"));
        throwSound = Gdx.audio.newSound(Gdx.files.internal("sound/Throw.mp3"));
        clickSound = Gdx.audio.newSound(Gdx.files.internal("sound/Click.mp3"));
        loseSound = Gdx.audio.newSound(Gdx.files.internal("sound/Lose.mp3"));
        gameWinSound = Gdx.audio.newSound(Gdx.files.internal("sound/game_win.mp3"));
        score10Sound = Gdx.audio.newSound(Gdx.files.internal("sound/score-10.mp3"));
        gameOverSound = Gdx.audio.newSound(Gdx.files.internal("sound/game over whistle.mp3"));

        cheerMusic = Gdx.audio.newMusic(Gdx.files.internal("sound/cheersound.mp3"));
        cheerMusic.setVolume(0.1f);

        splashMusic = Gdx.audio.newMusic(Gdx.files.internal("sound/splash.mp3"));
        splashMusic.setLooping(true);
        splashMusic.setVolume(0.08f);
        // This is a second Music instance on the same file, so it can loop and be paused
        // separately from splashMusic.
        splashMusicAlt = Gdx.audio.newMusic(Gdx.files.internal("sound/splash.mp3"));
        splashMusicAlt.setLooping(true);
        splashMusicAlt.setVolume(0.08f);
    }


    public static void playMusic(Music music) {
        if(((ShooterGame)Gdx.app.getApplicationListener()).preferences.getBoolean("is_music_on", true)){
            // The isPlaying check stops play from being called on a track that is already running.
            if (!music.isPlaying()) {
                music.play();
            }
        }
    }


    public static void playSound(Sound sound) {
        if(((ShooterGame)Gdx.app.getApplicationListener()).preferences.getBoolean("is_sound_on", true)){
            sound.play();
        }
    }

    public static void pauseMusic(Music music) {
        if (music.isPlaying()) {
            music.pause();
        }
    }

    public static void pauseSound(Sound sound) {
        if (game.isSoundOn()) {
                sound.pause();
        }
    }
}
