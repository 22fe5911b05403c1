/*
 * Checks the rate-us board. It is not shown after the first game home and is the only actor after
 * the second. The rate button closes it and stores rateme, and after two more games it stays away.
 */
package com.renreto.basketballshooter;

import static com.renreto.basketballshooter.GameHarness.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.renreto.basketballshooter.ui.InterstitialScreen;

public class RateUsTest {

    private static boolean rateUsShown() throws Exception {
        return call(() -> menu().stage.getActors().size == 1
                && menu().stage.getActors().first() instanceof InterstitialScreen);
    }

    @Test
    public void afterTwoGamesThePopupShowsAndRateStopsIt() throws Exception {
        start();
        playAGameAndGoHome();
        // One game is not enough: the stage is still empty.
        assertEquals(0, (int) call(() -> menu().stage.getActors().size));
        playAGameAndGoHome();
        assertTrue(rateUsShown());

        tap(625, 287); // rate
        assertEquals(0, (int) call(() -> menu().stage.getActors().size));
        assertTrue(call(() -> game.preferences.getBoolean("rateme", false)));

        playAGameAndGoHome();
        playAGameAndGoHome();
        assertEquals(0, (int) call(() -> menu().stage.getActors().size));
    }
}
