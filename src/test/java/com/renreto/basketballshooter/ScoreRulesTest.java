/*
 * Tests ShooterGame's score keeping without a window. Each test builds the game with a platform
 * whose vibrate records the score it is given, and points its preferences at a file in a temp
 * folder. The time-attack list keeps five entries, highest first, padded with 0. The arcade best
 * is stored and passed to vibrate only when a score beats it.
 */
package com.renreto.basketballshooter;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3FileHandle;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;

/** The score rules of ShooterGame on real libGDX preferences in a temp folder (no window). */
public class ScoreRulesTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final List<Long> reported = new ArrayList<>();
    private ShooterGame game;

    @Before
    public void setUp() {
        game = new ShooterGame(new DesktopPlatform() {
            @Override public void vibrate(long score) { reported.add(score); }
        });
        // Swaps in preferences on a temp file before any score call, so each test starts from an
        // empty file of its own.
        game.preferences = new Lwjgl3Preferences(
                new Lwjgl3FileHandle(new File(tmp.getRoot(), "prefs"), Files.FileType.Absolute));
    }

    private String list() {
        // Joins the five entries with commas, for example 700,500,300,0,0.
        return String.join(",", game.getTimeAttackScores());
    }

    @Test
    public void timeAttackKeepsTheFiveBestHighestFirst() {
        game.recordTimeAttackScore(300);
        assertEquals("300,0,0,0,0", list());
        game.recordTimeAttackScore(700);
        game.recordTimeAttackScore(500);
        assertEquals("700,500,300,0,0", list());
        game.recordTimeAttackScore(500); // already listed: nothing changes
        assertEquals("700,500,300,0,0", list());
        game.recordTimeAttackScore(100);
        game.recordTimeAttackScore(200);
        game.recordTimeAttackScore(50); // lower than all five: dropped
        assertEquals("700,500,300,200,100", list());
        // Example: from 700,500,300,200,100, a 1000 goes in first and 100 falls off the end.
        game.recordTimeAttackScore(1000); // the lowest (100) goes
        assertEquals("1000,700,500,300,200", list());
        assertEquals(1000, game.getTimeAttackBest());
        // flushed to the file: a fresh read of the same preferences sees it
        assertEquals("1000,700,500,300,200", new Lwjgl3Preferences(new Lwjgl3FileHandle(
                new File(tmp.getRoot(), "prefs"), Files.FileType.Absolute)).getString("Timeattack_best_score"));
    }

    @Test
    public void arcadeBestIsSavedAndReportedOnlyWhenStrictlyHigher() {
        assertEquals(0, game.getArcadeBestScore());
        game.saveArcadeScore(120);
        game.saveArcadeScore(120); // a tie
        game.saveArcadeScore(100); // lower
        assertEquals(120, game.getArcadeBestScore());
        game.saveArcadeScore(121);
        assertEquals(121, game.getArcadeBestScore());
        // Only the two strict rises were passed on: 120 over 0, and 121 over 120.
        assertEquals(List.of(120L, 121L), reported);
    }
}
