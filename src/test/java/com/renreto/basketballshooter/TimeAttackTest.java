/*
 * Plays a full five-round time attack game: rounds 1 and 5 score one basket, round 2 scores two
 * balls in the air at once, and rounds 3 and 4 score nothing. Each round is ended early by setting
 * its timer near zero. The round board then shows with the running total, and after round 5 the
 * finish board does. The total is then stored as the only non-zero entry of the top five.
 */
package com.renreto.basketballshooter;

import static com.renreto.basketballshooter.GameHarness.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.Input;

import com.renreto.basketballshooter.screen.GameScreen;
import com.renreto.basketballshooter.screen.GameScreen.GameState;
import com.renreto.basketballshooter.ui.ModeSelectScreen;
import com.renreto.basketballshooter.world.Ball;

public class TimeAttackTest {

    @Test
    public void fiveTimedRoundsAddUpAndTheTotalLandsInTheTopFive() throws Exception {
        start();
        openModeSelect();
        tap(850, 150); // right arrow: time attack
        waitUntil(() -> modeSelect().selectedMode == 1, 5);
        tap(640, 150); // the time-attack button
        GameScreen screen = game.gameScreen;
        // The screen is taken before it is shown, so this waits for that same screen to be current
        // with its first round running.
        waitUntil(() -> game.getScreen() == screen && screen.roundActive, 10);
        assertTrue(call(() -> screen.timeAttackGame && screen.round == 1));
        float timer = call(() -> screen.roundTimer);
        // A few frames may pass before the read, so anything just under 30 s passes.
        assertTrue("a round lasts 30 s, got " + timer, timer > 29f && timer <= 30f);

        int total = 0;
        for (int round = 1; round <= 5; round++) {
            final int r = round;
            int score = round == 1 || round == 5 ? basket(screen) : round == 2 ? twoInTheAir(screen) : 0;
            total += score;
            // 0.05 s runs out within a few frames, ending the round without waiting 30 s.
            run(() -> screen.roundTimer = 0.05f); // time runs out
            GameState board = round < 5 ? GameState.TIMEATTACKSROUNDS : GameState.FINISH;
            waitUntil(() -> screen.state == board, 5);
            assertEquals(total, (int) call(() -> screen.totalScore));
            if (round == 1) {
                key(Input.Keys.ESCAPE); // the exit board; No goes back to the round board
                waitUntil(() -> screen.state == GameState.EXIT, 5);
                tap(785, 315);
                waitUntil(() -> screen.state != GameState.EXIT, 5);
                Thread.sleep(300);
                // No on the exit board must return to the round board, not start the next round.
                assertSame(GameState.TIMEATTACKSROUNDS, call(() -> screen.state));
                assertEquals("the round is not added again", total, (int) call(() -> screen.totalScore));
            }
            if (round < 5) {
                // classicScore holds this round's points alone, so it is reset for every round.
                assertEquals(score, (int) call(() -> screen.world.classicScore));
                tap(640, 222); // play (green button)
                waitUntil(() -> screen.round == r + 1 && screen.roundActive && screen.state == GameState.GAME, 10);
                assertTrue(call(() -> screen.roundTimer) > 29f);
            }
        }
        // Fresh preferences hold no earlier scores, so the total comes first and the rest are 0.
        // The list is already stored before finish is tapped.
        assertEquals(total + ",0,0,0,0", call(() -> game.preferences.getString("Timeattack_best_score", "")));

        tap(640, 222); // finish
        waitUntil(() -> screen.state == GameState.TIMEATTACKTOPSCORE, 5);
        assertArrayEquals(new String[] {"" + total, "0", "0", "0", "0"}, call(() -> game.getTimeAttackScores()));
    }

    /** A basket: a ball dropped from above the ring centre; returns what it paid. */
    private static int basket(GameScreen screen) throws Exception {
        drop(195, 480);
        waitUntil(() -> screen.world.classicScore > 0, 5);
        return call(() -> screen.world.classicScore);
    }

    /**
     * Two balls in the air at once both score; then a miss is thrown before they fade, and
     * their streak still stands when they do. Returns what they paid.
     */
    private static int twoInTheAir(GameScreen screen) throws Exception {
        // hitCount is the streak. It must rise by exactly two for the pair even though the miss is
        // thrown before they are retired.
        int streak = call(() -> screen.world.hitCount);
        Ball first = drop(195, 480);
        Ball second = drop(195, 620);
        waitUntil(() -> first.scored && second.scored, 5);
        drop(700, 450);
        waitUntil(() -> first.dropped && second.dropped, 5);
        assertEquals(streak + 2, (int) call(() -> screen.world.hitCount));
        return call(() -> screen.world.classicScore);
    }

    private static ModeSelectScreen modeSelect() {
        for (Object actor : menu().stage.getActors()) {
            if (actor instanceof ModeSelectScreen) return (ModeSelectScreen) actor;
        }
        throw new AssertionError("no mode select");
    }
}
