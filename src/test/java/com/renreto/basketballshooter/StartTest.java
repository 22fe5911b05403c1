/*
 * Checks a normal start: the asset manager is fully loaded, the menu is shown and the skin has the
 * menu background sprite. The score font exists, and the shared Color.RED was not changed along
 * the way.
 */
package com.renreto.basketballshooter;

import static com.renreto.basketballshooter.GameHarness.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.graphics.Color;
import com.renreto.basketballshooter.screen.MenuScreen;

public class StartTest {

    @Test
    public void loadingReadsDataBinFillsTheBarAndShowsTheMenu() throws Exception {
        start();
        assertEquals(1f, call(() -> game.assetManager.getProgress()), 0f);
        assertTrue(call(() -> game.getScreen() instanceof MenuScreen));
        assertNotNull(call(() -> game.uiSkin.getSprite("menu-bg")));
        assertNotNull(game.scoreFont);
        assertEquals("the bar's yellow leaves the shared red alone", 0f, Color.RED.g, 0f);
    }
}
