package com.renreto.basketballshooter;

import static com.renreto.basketballshooter.GameHarness.*;
import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.renreto.basketballshooter.input.Toast2;

public class NoPlatformMessageTest {

    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void withNoPlatformShowMessageShowsAToast() throws Exception {
        start(null);
        openModeSelect();
        // The stadium card (second in the scrolling row) is locked and there are no points.
        Vector2 stadium = call(() -> {
            Group modeSelect = (Group) menu().stage.getActors().first();
            Table row = (Table) ((ScrollPane) modeSelect.getChildren().first()).getActor();
            Actor card = row.getChildren().get(1);
            return card.localToStageCoordinates(new Vector2(card.getWidth() / 2, card.getHeight() / 2));
        });
        assertTrue("stadium card on screen at " + stadium, stadium.x > 0 && stadium.x < 1280);
        tap(stadium.x, stadium.y);

        Object[] toast = call(() -> {
            com.badlogic.gdx.utils.a<?> toasts = (com.badlogic.gdx.utils.a<?>) field(Toast2.class, null, "toasts");
            if (toasts.c != 1) return null;
            Object t = toasts.get(0);
            return new Object[] {field(Toast2.class, t, "message"), field(Toast2.class, t, "visible")};
        });
        assertNotNull("one toast queued", toast);
        assertEquals("You have not enough points.", toast[0]);
        assertEquals(true, toast[1]);
    }
}
