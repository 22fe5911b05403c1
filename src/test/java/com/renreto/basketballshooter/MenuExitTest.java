/*
 * Checks on the menu that both Escape and the Back key open the exit board as the stage's only
 * actor. Its No button at (785, 315) then removes the board and leaves the menu as the shown
 * screen.
 */
package com.renreto.basketballshooter;

import static com.renreto.basketballshooter.GameHarness.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.Input;
import com.renreto.basketballshooter.ui.ConfirmExitScreen;

public class MenuExitTest {

    /**
     * True only when the exit board is the one actor on the menu's stage.
     */
    private static boolean exitShown() throws Exception {
        return call(() -> menu().stage.getActors().size == 1
                && menu().stage.getActors().first() instanceof ConfirmExitScreen);
    }

    @Test
    public void backOrEscapeOpensTheExitBoardAndNoClosesIt() throws Exception {
        start();
        key(Input.Keys.ESCAPE);
        assertTrue(exitShown());
        tap(785, 315); // no
        assertEquals(0, (int) call(() -> menu().stage.getActors().size));

        key(Input.Keys.BACK);
        assertTrue(exitShown());
        tap(785, 315);
        assertEquals(0, (int) call(() -> menu().stage.getActors().size));
        assertSame(menu(), call(() -> game.getScreen()));
    }
}
