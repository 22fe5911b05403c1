/*
 * Plays an arcade game to check the pause board. Pausing sets the world frozen and stops a falling
 * ball, and resume lets it fall on with the score kept. Restart resets score, lives and shots, and
 * home goes back to the menu. pause() is the shared step, and it waits for the board to slide in
 * because its buttons are tapped right after.
 */
package com.renreto.basketballshooter;

import static com.renreto.basketballshooter.GameHarness.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.renreto.basketballshooter.screen.GameScreen.GameState;
import com.renreto.basketballshooter.world.Ball;

/** Job 12: pause freezes the world and shows the board; resume, restart and home. */
public class PauseTest {

    static void pause() throws Exception {
        tap(1220, 670);
        waitUntil(() -> game.gameScreen.state == GameState.PAUSE, 5);
        assertTrue(call(() -> game.gameScreen.world.frozen));
        Thread.sleep(800); // the board's buttons slide in
    }

    @Test
    public void pauseFreezesAndItsButtonsResumeRestartAndGoHome() throws Exception {
        start();
        openModeSelect();
        tap(640, 130); // arcade
        waitUntil(() -> game.getScreen() == game.gameScreen, 5);
        drop(195, 450); // a basket: 500
        waitUntil(() -> game.gameScreen.world.arcadeScore == 500, 3);

        // Dropped high at the side, so it is still in the air when the game pauses.
        Ball ball = drop(700, 650);
        pause();
        float y = call(() -> ball.getPosition().y);
        Thread.sleep(300);
        // Zero tolerance: any movement while frozen fails.
        assertEquals("the ball holds still", y, call(() -> ball.getPosition().y), 0f);

        tap(1150, 400); // resume
        waitUntil(() -> game.gameScreen.state == GameState.GAME, 5);
        assertFalse(call(() -> game.gameScreen.world.frozen));
        waitUntil(() -> ball.getPosition().y < y, 2);
        assertEquals(500, (int) call(() -> game.gameScreen.world.arcadeScore));

        pause();
        tap(1150, 330); // restart
        waitUntil(() -> game.gameScreen.state == GameState.GAME, 5);
        assertFalse(call(() -> game.gameScreen.world.frozen));
        assertEquals(0, (int) call(() -> game.gameScreen.world.arcadeScore));
        assertEquals(3, (int) call(() -> game.gameScreen.world.ballsLeft));
        // Restart leaves only one ball, a new one not yet thrown.
        assertEquals(1, (int) call(() -> game.gameScreen.world.shots.size));
        assertFalse("a fresh ball", call(() -> game.gameScreen.world.currentShot.launched));

        pause();
        tap(1150, 260); // home
        waitUntil(() -> game.getScreen() == game.menuScreen, 5);
    }
}
