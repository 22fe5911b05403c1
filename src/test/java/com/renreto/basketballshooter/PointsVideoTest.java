/*
 * Checks the points button on mode select through the harness's default platform. A video not
 * watched to the end adds nothing. A watched one adds 10 points and puts a points screen on the
 * menu's stage.
 */
package com.renreto.basketballshooter;

import static com.renreto.basketballshooter.GameHarness.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.renreto.basketballshooter.ui.PointsScreen;

public class PointsVideoTest {

    @Test
    public void theRewardedVideoAddsTenPointsAndShowsThePointsScreen() throws Exception {
        start();
        openModeSelect();
        assertEquals(0L, (long) call(() -> game.getCollectedPoints()));

        videoCompletes = false;
        tap(1110, 675); // points, but the video is skipped
        waitUntil(() -> videos == 1, 5);
        // Gives a late credit time to land before checking that none did.
        Thread.sleep(300);
        assertEquals(0L, (long) call(() -> game.getCollectedPoints()));

        videoCompletes = true;
        tap(1110, 675); // points
        waitUntil(() -> {
            for (Actor actor : menu().stage.getActors())
                if (actor instanceof PointsScreen) return true;
            return false;
        }, 5);
        assertEquals(10L, (long) call(() -> game.getCollectedPoints()));
    }
}
