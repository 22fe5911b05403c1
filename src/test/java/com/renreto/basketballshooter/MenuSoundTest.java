/*
 * Checks the menu's top-bar toggles: the volume button flips the stored is_sound_on flag, and the
 * music button flips is_music_on and stops or restarts the menu music. Neither flag moves when the
 * other button is tapped.
 */
package com.renreto.basketballshooter;

import static com.renreto.basketballshooter.GameHarness.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.renreto.basketballshooter.audio.SoundManager;

public class MenuSoundTest {

    @Test
    public void soundAndMusicTapsFlipTheStoredFlagsAndTheMusicFollows() throws Exception {
        start();
        Thread.sleep(1000); // the top bar slides in over 0.2 s
        // With fresh preferences the music is on, so the menu music plays before any tap.
        assertTrue(call(() -> SoundManager.splashMusicAlt.isPlaying()));

        tap(45, 695); // volume
        waitUntil(() -> !game.preferences.getBoolean("is_sound_on", true), 5);
        tap(225, 695); // music
        waitUntil(() -> !game.preferences.getBoolean("is_music_on", true), 5);
        assertFalse(call(() -> SoundManager.splashMusicAlt.isPlaying()));
        assertFalse(call(() -> game.preferences.getBoolean("is_sound_on", true)));

        tap(225, 695);
        waitUntil(() -> game.preferences.getBoolean("is_music_on", false), 5);
        assertTrue(call(() -> SoundManager.splashMusicAlt.isPlaying()));
        tap(45, 695);
        waitUntil(() -> game.preferences.getBoolean("is_sound_on", false), 5);
        assertTrue(call(() -> game.preferences.getBoolean("is_music_on", false)));
    }
}
