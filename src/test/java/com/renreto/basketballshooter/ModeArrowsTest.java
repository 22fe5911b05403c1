/*
 * Checks mode select's arrows by reading selectedMode and by asking the menu stage which actor a
 * tap on the start button's spot would reach. Both start buttons stay in place and only the chosen
 * one is on top, so the test compares actor identity. The right arrow gives a different button,
 * and going left then right gives back the very same two actors.
 */
package com.renreto.basketballshooter;

import static com.renreto.basketballshooter.GameHarness.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.renreto.basketballshooter.ui.ModeSelectScreen;

/** Job 7: the mode select arrows pick the mode and bring that mode's start button to the front. */
public class ModeArrowsTest {

    /**
     * Returns the first mode select on the menu's stage; called inside call here, on the render
     * thread.
     */
    static ModeSelectScreen modeSelect() {
        for (Actor a : menu().stage.getActors())
            if (a instanceof ModeSelectScreen) return (ModeSelectScreen) a;
        throw new AssertionError("no mode select on the menu's stage");
    }

    /** The actor that a tap on the start button's spot (520,100 240x100) reaches. */
    static Actor startButton() throws Exception {
        // hit with touchable true returns the topmost touchable actor at that stage point, so it
        // shows which button is in front.
        return call(() -> menu().stage.hit(640, 130, true));
    }

    @Test
    public void leftSelectsArcadeRightSelectsTimeAttack() throws Exception {
        start();
        openModeSelect();
        Actor arcade = startButton();
        assertEquals(0, (int) call(() -> modeSelect().selectedMode));

        tap(850, 150); // right arrow
        waitUntil(() -> modeSelect().selectedMode == 1, 5);
        Actor timeAttack = startButton();
        assertNotSame("the time attack button is brought to the front", arcade, timeAttack);

        tap(420, 150); // left arrow: the arcade button, still a child, comes back to the front
        waitUntil(() -> modeSelect().selectedMode == 0, 5);
        assertSame("the arcade button is brought back to the front", arcade, startButton());

        tap(850, 150);
        waitUntil(() -> modeSelect().selectedMode == 1, 5);
        assertSame(timeAttack, startButton());
    }
}
