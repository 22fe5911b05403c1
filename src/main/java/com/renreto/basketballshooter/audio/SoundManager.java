package com.renreto.basketballshooter.audio;

import com.renreto.basketballshooter.ShooterGame;

import f.a.a.g_2;

public class SoundManager {

    public static f.a.a.r.b_2 clickSound, loseSound, hittingSound, throwSound, gameWinSound, score10Sound, gameOverSound;
    public static f.a.a.r.a splashMusic, splashMusicAlt, cheerMusic;

    /**
     * Captured once at class load and used only by pauseSound. The play methods look the game up
     * again on every call.
     */
    public static ShooterGame game = (ShooterGame)g_2.a.q();

    public static void playClick() {
        playSound(clickSound);
    }


    public SoundManager() {
    }

    /**
     * Must run before any play or pause call; until then every field is null.
     */
    public static void loadSounds() {
        hittingSound = g_2.c.a(g_2.e.a("sound/Hitting.mp3"));
        throwSound = g_2.c.a(g_2.e.a("sound/Throw.mp3"));
        clickSound = g_2.c.a(g_2.e.a("sound/Click.mp3"));
        loseSound = g_2.c.a(g_2.e.a("sound/Lose.mp3"));
        gameWinSound = g_2.c.a(g_2.e.a("sound/game_win.mp3"));
        score10Sound = g_2.c.a(g_2.e.a("sound/score-10.mp3"));
        gameOverSound = g_2.c.a(g_2.e.a("sound/game over whistle.mp3"));

        cheerMusic = g_2.c.b(g_2.e.a("sound/cheersound.mp3"));
        cheerMusic.setVolume(0.1f);

        splashMusic = g_2.c.b(g_2.e.a("sound/splash.mp3"));
        splashMusic.i(true);
        splashMusic.setVolume(0.08f);
        // The same file is loaded as a second, separate instance, so each can be started or paused
        // without the other.
        splashMusicAlt = g_2.c.b(g_2.e.a("sound/splash.mp3"));
        splashMusicAlt.i(true);
        splashMusicAlt.setVolume(0.08f);
    }


    public static void playMusic(f.a.a.r.a music) {
        // A missing key counts as on.
        if(((ShooterGame)g_2.a.q()).preferences.getBoolean("is_music_on", true)){
            // Skipping a track that is already playing lets show() call this on every visit
            // without restarting it.
            if (!music.isPlaying()) {
                music.f();
            }
        }
    }


    public static void playSound(f.a.a.r.b_2 sound) {
        if(((ShooterGame)g_2.a.q()).preferences.getBoolean("is_sound_on", true)){
            sound.f();
        }
    }

    public static void pauseMusic(f.a.a.r.a music) {
        if (music.isPlaying()) {
            music.pause();
        }
    }

    public static void pauseSound(f.a.a.r.b_2 sound) {
        if (game.isSoundOn()) {
                sound.pause();
        }
    }
}
