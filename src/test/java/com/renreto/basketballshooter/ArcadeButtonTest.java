/*
 * Drives the running game through GameHarness to check the counters stored by the arcade button
 * and the state of the arcade game it opens, then goes home through the pause menu and plays again
 * so every counter should reach 2.
 */
package com.renreto.basketballshooter;

import static com.renreto.basketballshooter.GameHarness.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.renreto.basketballshooter.screen.GameScreen;

/** Job 9: the arcade button counts the game and starts an arcade game with 3 lives. */
public class ArcadeButtonTest {

    /**
     * One arcade start from the menu; the test calls it twice.
     */
    static void playArcade() throws Exception {
        openModeSelect();
        tap(640, 130); // arcade button
        waitUntil(() -> game.getScreen() == game.gameScreen, 5);
    }

    /**
     * Reads a stored counter, where a key never written counts as 0.
     */
    static int stored(String key) throws Exception {
        return call(() -> game.preferences.getInteger(key, 0));
    }

    @Test
    public void arcadeButtonCountsTheGameAndStartsArcadeWithThreeLives() throws Exception {
        start();
        playArcade();
        assertEquals(1, stored("cont_80_games_in_arcade"));
        assertEquals(1, stored("match_played"));
        assertEquals(1, stored("beach_played")); // the default court
        assertEquals(0, stored("stadium_played"));
        // Only the arcade flag is set, and the world starts with three balls and a shot ready.
        assertTrue(call(() -> game.gameScreen.arcadeGame));
        assertFalse(call(() -> game.gameScreen.timeAttackGame));
        assertEquals(3, (int) call(() -> game.gameScreen.world.ballsLeft));
        assertNotNull(call(() -> game.gameScreen.world.currentShot));

        // Back to the menu through pause and home; a second game adds to every counter.
        tap(1220, 670);
        // The corner tap above should have paused the game before the home button is used.
        waitUntil(() -> game.gameScreen.state == GameScreen.GameState.PAUSE, 5);
        Thread.sleep(800); // the home button slides in
        tap(1150, 260);
        waitUntil(() -> game.getScreen() == game.menuScreen, 5);
        // Second arcade start, which should raise every counter to 2.
        playArcade();
        assertEquals(2, stored("cont_80_games_in_arcade"));
        assertEquals(2, stored("match_played")); // fails while ModeSelectScreen never reads "match_played" back
        assertEquals(2, stored("beach_played"));
    }
}
