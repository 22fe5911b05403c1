/*
 * Plays arcade games through GameHarness by dropping balls and follows what comes after the last
 * ball: a new best score shows BESTPLAY and is saved, a lower score offers a video, a skipped
 * video changes nothing, a completed one continues with two balls, and refusing the offer leads to
 * GAMEOVER with the best unchanged.
 */
package com.renreto.basketballshooter;

import static com.renreto.basketballshooter.GameHarness.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.renreto.basketballshooter.screen.GameScreen.GameState;

/** Job 11: the end of an arcade game: best play, or the video offer and then game over. */
public class ArcadeEndTest {

    /** Throws fresh balls with no force from (x, 450) pixels: at x 195 into the net, elsewhere to the floor. */
    static void drop(float... xs) throws Exception {
        for (float x : xs)
            GameHarness.drop(x, 450);
    }

    /**
     * Waits for the game screen's state, with 6 as the waitUntil limit.
     */
    static void waitState(GameState state) throws Exception {
        waitUntil(() -> game.gameScreen.state == state, 6);
    }

    /**
     * The saved arcade best, 0 if none was stored.
     */
    static int best() throws Exception {
        return call(() -> game.preferences.getInteger("arcade_best_score", 0));
    }

    @Test
    public void endOfArcadeSavesTheBestOrOffersTheVideo() throws Exception {
        start();
        openModeSelect();
        tap(640, 130); // arcade
        waitUntil(() -> game.getScreen() == game.gameScreen, 5);

        drop(195, 600, 750, 900); // one basket (500), three misses
        waitState(GameState.BESTPLAY);
        assertEquals(500, best());

        Thread.sleep(800); // the restart button slides in
        tap(1170, 370);
        waitState(GameState.GAME);
        // The restart gives a fresh game with three balls.
        assertEquals(3, (int) call(() -> game.gameScreen.world.ballsLeft));

        drop(600, 750, 900); // 0 points, below the best
        waitState(GameState.VIDEOSCREEN);
        // The harness's next video ends unwatched.
        videoCompletes = false;
        tap(520, 285); // watch, but the video is skipped
        // Waits until the harness has counted one video request.
        waitUntil(() -> videos == 1, 5);
        // A short pause so that a wrong state change would show before the check.
        Thread.sleep(300);
        assertSame(GameState.VIDEOSCREEN, call(() -> game.gameScreen.state));
        assertEquals(0, (int) call(() -> game.gameScreen.world.ballsLeft));
        videoCompletes = true;
        tap(520, 285); // watch
        waitState(GameState.GAME);
        // The completed video continues the game with two balls.
        assertEquals(2, (int) call(() -> game.gameScreen.world.ballsLeft));

        // Two misses use up the balls the video gave.
        drop(600, 900);
        waitState(GameState.VIDEOSCREEN);
        tap(785, 285); // no
        waitState(GameState.GAMEOVER);
        Thread.sleep(500);
        assertSame(GameState.GAMEOVER, call(() -> game.gameScreen.state));
        // Refusing the video leaves the saved best at 500.
        assertEquals(500, best());
    }
}
