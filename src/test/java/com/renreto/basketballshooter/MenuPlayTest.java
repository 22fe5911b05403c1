/*
 * Plays one arcade game and comes home first. Then it checks that the menu's play button still
 * shows the ball and opens mode select as the only actor on the stage.
 */
package com.renreto.basketballshooter;

import static com.renreto.basketballshooter.GameHarness.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.renreto.basketballshooter.ui.ModeSelectScreen;

public class MenuPlayTest {

    private static boolean modeSelectShown() throws Exception {
        return call(() -> menu().stage.getActors().size == 1
                && menu().stage.getActors().first() instanceof ModeSelectScreen);
    }

    @Test
    public void playDropsTheBallOpensModeSelectAndWorksAgainAfterAGame() throws Exception {
        start();
        playAGameAndGoHome();

        openModeSelect();
        assertTrue(call(() -> menu().ballShown));
        assertTrue(modeSelectShown());
    }
}
