/*
 * Checks the buying of the three locked courts on mode select's card row, with a platform that
 * records every sendMessage text. For each court the test sets the stored points straight in
 * preferences, then makes three taps: one point short, paid, and once owned. Between game starts
 * it goes back to mode select through the pause board. A purchase writes an owned flag named after
 * the court, plus the ball, bg and glow strings, and takes exactly the price.
 */
package com.renreto.basketballshooter;

import static com.renreto.basketballshooter.GameHarness.*;
import static org.junit.Assert.*;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

import com.renreto.basketballshooter.screen.GameScreen;
import com.renreto.basketballshooter.ui.InterstitialScreen;

/** Job 8: a locked court costs its price once, then it is owned and free. */
public class BackgroundUnlockTest {
    /**
     * A copy-on-write list, since messages are added during taps run on the render thread while
     * the test thread clears and compares them.
     */
    static final List<String> messages = new CopyOnWriteArrayList<>();

    static void setPoints(long points) throws Exception {
        // Writes the points key on the render thread with no flush; the checks below rely on
        // getCollectedPoints reading this same key.
        run(() -> game.preferences.putLong("Collected_points", points));
    }

    static long points() throws Exception {
        return call(() -> game.getCollectedPoints());
    }

    /** Back to the menu through the pause board's home button, and on to mode select. */
    static void backToModeSelect() throws Exception {
        tap(1220, 670);
        waitUntil(() -> game.gameScreen.state == GameScreen.GameState.PAUSE, 5);
        Thread.sleep(800);
        tap(1150, 260);
        waitUntil(() -> game.getScreen() == game.menuScreen, 5);
        // After a game a rate-us board may sit on top of the menu. It is closed first because
        // openModeSelect waits only for any actor on the stage and would return at once.
        if (call(() -> menu().stage.getActors().size > 0 && menu().stage.getActors().peek() instanceof InterstitialScreen))
            tap(805, 287); // "later" on the rate-us board
        openModeSelect();
    }

    @Test
    public void eachCourtCostsItsPriceOnceThenIsFree() throws Exception {
        start(new DesktopPlatform() {
            @Override
            public void sendMessage(String message) {
                messages.add(message);
            }
        });
        openModeSelect();
        Object[][] courts = { // card, flag, price, ball, bg, glow
                {1, "stadium", 500, "ball1", "stadiumbg", "stadiuimglow"},
                {2, "city", 1000, "ball5", "bg4", "cityglow"},
                {3, "school", 1500, "ball3", "bg1", "ball-glow-2a"}};
        for (Object[] c : courts) {
            int card = (Integer) c[0], price = (Integer) c[2];
            String flag = (String) c[1];
            String bgBefore = call(() -> game.preferences.getString("bg", ""));

            // Example for the stadium: 499 points is one short of 500, so the tap is refused with
            // a single message and nothing is stored.
            setPoints(price - 1);
            messages.clear();
            tapCard(card);
            Thread.sleep(800); // longer than the bounce after which a purchase starts the game
            assertEquals(flag, List.of("You have not enough points."), messages);
            messages.clear();
            assertEquals(price - 1, points());
            assertFalse(flag, call(() -> game.preferences.getBoolean(flag, false)));
            assertEquals(bgBefore, call(() -> game.preferences.getString("bg", "")));
            assertSame(game.menuScreen, call(() -> game.getScreen()));

            // With 740 points the stadium costs exactly 500, leaving the 240 checked below, and
            // the game starts in arcade.
            setPoints(price + 240);
            tapCard(card);
            waitUntil(() -> game.getScreen() == game.gameScreen, 5);
            assertEquals(flag, 240, points());
            assertTrue(flag, call(() -> game.preferences.getBoolean(flag, false)));
            assertEquals(c[3], call(() -> game.preferences.getString("ball", "")));
            assertEquals(c[4], call(() -> game.preferences.getString("bg", "")));
            assertEquals(c[5], call(() -> game.preferences.getString("glow", "")));
            assertTrue(call(() -> game.gameScreen.arcadeGame));

            backToModeSelect();
            // Owned now, so 100 points, less than any price here, still start the game and are not
            // touched.
            setPoints(100);
            tapCard(card);
            waitUntil(() -> game.getScreen() == game.gameScreen, 5);
            assertEquals(flag + " once owned is free", 100, points());
            assertTrue(messages.isEmpty());
            backToModeSelect();
        }
    }
}
