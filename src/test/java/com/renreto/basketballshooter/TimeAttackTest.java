package com.renreto.basketballshooter;

import static com.renreto.basketballshooter.GameHarness.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.renreto.basketballshooter.screen.GameScreen;
import com.renreto.basketballshooter.screen.GameScreen.GameState;
import com.renreto.basketballshooter.ui.ModeSelectScreen;

public class TimeAttackTest {

    @Test
    public void fiveTimedRoundsAddUpAndTheTotalLandsInTheTopFive() throws Exception {
        start();
        openModeSelect();
        tap(850, 150); // right arrow: time attack
        waitUntil(() -> modeSelect().selectedMode == 1, 5);
        tap(640, 150); // the time-attack button
        GameScreen screen = game.gameListener;
        waitUntil(() -> game.getScreen() == screen && screen.roundActive, 10);
        assertTrue(call(() -> screen.timeEnded && screen.round == 1));
        float timer = call(() -> screen.roundTimer);
        assertTrue("a round lasts 30 s, got " + timer, timer > 29f && timer <= 30f);

        int total = 0;
        for (int round = 1; round <= 5; round++) {
            final int r = round;
            int score = round == 1 || round == 5 ? basket(screen) : 0;
            total += score;
            run(() -> screen.roundTimer = 0.05f); // time runs out
            GameState board = round < 5 ? GameState.TIMEATTACKSROUNDS : GameState.FINISH;
            waitUntil(() -> screen.state == board, 5);
            assertEquals(total, (int) call(() -> screen.totalScore));
            if (round < 5) {
                assertEquals(score, (int) call(() -> screen.world.classicScore));
                tap(640, 222); // play (green button)
                waitUntil(() -> screen.round == r + 1 && screen.roundActive && screen.state == GameState.GAME, 10);
                assertTrue(call(() -> screen.roundTimer) > 29f);
            }
        }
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

    private static ModeSelectScreen modeSelect() {
        for (Object actor : menu().stage.getActors()) {
            if (actor instanceof ModeSelectScreen) return (ModeSelectScreen) actor;
        }
        throw new AssertionError("no mode select");
    }
}
