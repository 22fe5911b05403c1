package com.renreto.basketballshooter;

import static com.renreto.basketballshooter.GameHarness.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.renreto.basketballshooter.screen.MenuScreen;

public class StartTest {

    @Test
    public void loadingReadsDataBinFillsTheBarAndShowsTheMenu() throws Exception {
        start();
        assertEquals(1f, call(() -> game.screenEffects.N()), 0f);
        assertTrue(call(() -> game.getScreen() instanceof MenuScreen));
        assertNotNull(call(() -> game.uiSkin.M("menu-bg")));
        assertNotNull(game.scoreFont);
        assertEquals("the bar's yellow leaves the shared red alone", 0f, f.a.a.u.b_2.A.K, 0f);
    }
}
