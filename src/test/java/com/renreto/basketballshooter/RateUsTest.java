package com.renreto.basketballshooter;

import static com.renreto.basketballshooter.GameHarness.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.renreto.basketballshooter.screen.GameScreen;
import com.renreto.basketballshooter.ui.InterstitialScreen;

public class RateUsTest {

    /** Starts an arcade game from mode select and goes home through the pause board. */
    private static void playAGameAndGoHome() throws Exception {
        openModeSelect();
        tap(640, 150); // arcade
        waitUntil(() -> game.getScreen() == game.gameListener, 5);
        tap(1220, 670); // pause
        waitUntil(() -> game.gameListener.state == GameScreen.GameState.PAUSE, 5);
        Thread.sleep(800); // the pause board slides in
        tap(1150, 260); // home
        waitUntil(() -> game.getScreen() == menu(), 5);
    }

    private static boolean rateUsShown() throws Exception {
        return call(() -> menu().stage.getActors().size == 1
                && menu().stage.getActors().first() instanceof InterstitialScreen);
    }

    @Test
    public void afterTwoGamesThePopupShowsAndRateStopsIt() throws Exception {
        start();
        playAGameAndGoHome();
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
