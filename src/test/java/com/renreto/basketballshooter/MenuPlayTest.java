package com.renreto.basketballshooter;

import static com.renreto.basketballshooter.GameHarness.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.renreto.basketballshooter.screen.GameScreen;
import com.renreto.basketballshooter.ui.ModeSelectScreen;

public class MenuPlayTest {

    private static boolean modeSelectShown() throws Exception {
        return call(() -> menu().stage.getActors().size == 1
                && menu().stage.getActors().first() instanceof ModeSelectScreen);
    }

    @Test
    public void playDropsTheBallOpensModeSelectAndWorksAgainAfterAGame() throws Exception {
        start();
        openModeSelect();
        assertTrue(call(() -> menu().ballShown));
        assertTrue(modeSelectShown());

        tap(640, 150); // arcade
        waitUntil(() -> game.getScreen() == game.gameListener, 5);
        tap(1220, 670); // pause
        waitUntil(() -> game.gameListener.state == GameScreen.GameState.PAUSE, 5);
        Thread.sleep(800); // the pause board slides in
        tap(1150, 260); // home
        waitUntil(() -> game.getScreen() == menu(), 5);

        openModeSelect();
        assertTrue(modeSelectShown());
    }
}
