/*
 * Drives a real arcade game through the shared harness: three balls are dropped by hand at fixed
 * spots, and after each drop the test reads the world's score, its lives and the stored collected
 * points on the render thread. The order matters because each step's expected totals build on the
 * step before. A clean basket pays 500 and a rim-touch basket adds 250, giving 750, and the
 * closing miss must leave both totals alone.
 */
package com.renreto.basketballshooter;

import static com.renreto.basketballshooter.GameHarness.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.renreto.basketballshooter.world.Ball;

/** Job 10: arcade pays 500 for a clean basket, 250 after one rim touch, and a missed ball costs a life. */
public class ArcadeShotsTest {

    /**
     * Read through call, on the render thread that steps the world, as every world field here is.
     */
    static int score() throws Exception {
        return call(() -> game.gameScreen.world.arcadeScore);
    }

    static int lives() throws Exception {
        return call(() -> game.gameScreen.world.ballsLeft);
    }

    @Test
    public void basketsPayByRimTouchesAndAMissCostsALife() throws Exception {
        start();
        openModeSelect();
        tap(640, 130); // arcade
        waitUntil(() -> game.getScreen() == game.gameScreen, 5);

        Ball clean = drop(195, 480); // straight through the middle of the ring
        waitUntil(() -> game.gameScreen.world.arcadeScore > 0, 3);
        assertEquals(500, score());
        // Each basket adds 50 to the stored points whatever its arcade pay: 0 goes to 50 here, and
        // 50 goes to 100 after the rim-touch basket.
        assertEquals(50, (long) call(() -> game.getCollectedPoints()));
        waitUntil(() -> clean.dropped, 5); // retired after 2 s, no life lost
        assertEquals(3, lives());

        drop(225, 480); // clips the right side of the rim once, then drops in
        waitUntil(() -> game.gameScreen.world.arcadeScore > 500, 3);
        assertEquals(750, score());
        // The rim touch counted for this ball is back to 0 once it has scored.
        assertEquals(0, (int) call(() -> game.gameScreen.world.ringHits));
        assertEquals(100, (long) call(() -> game.getCollectedPoints()));
        Thread.sleep(2500);
        assertEquals(3, lives());

        drop(700, 450); // falls to the floor, far from the net
        // The miss is checked in time windows: still 3 lives at 1 s, 2 lives within the next 3 s,
        // and still 2 after 1.5 s more, so the life is taken once and not every frame.
        Thread.sleep(1000);
        assertEquals("a life is only lost after 2 seconds", 3, lives());
        waitUntil(() -> game.gameScreen.world.ballsLeft == 2, 3);
        Thread.sleep(1500);
        assertEquals("the life is lost once", 2, lives());
        assertEquals(750, score());
        assertEquals(100, (long) call(() -> game.getCollectedPoints()));
    }
}
