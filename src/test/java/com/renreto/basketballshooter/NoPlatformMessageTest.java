/*
 * Starts the game with no platform at all and taps the locked stadium card with zero points. The
 * refusal then has to show as a toast, which the test reads from Toast2's private fields by
 * reflection.
 */
package com.renreto.basketballshooter;

import static com.renreto.basketballshooter.GameHarness.*;
import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Test;

import com.badlogic.gdx.utils.Array;
import com.renreto.basketballshooter.input.Toast2;

public class NoPlatformMessageTest {

    /**
     * Reads a declared field, a static one when the owner is null, after lifting the access check.
     */
    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void withNoPlatformShowMessageShowsAToast() throws Exception {
        start(null);
        openModeSelect();
        tapCard(1); // the stadium is locked and there are no points

        Object[] toast = call(() -> {
            Array<?> toasts = (Array<?>) field(Toast2.class, null, "toasts");
            // Anything but exactly one queued toast gives null, so the assert below fails with its
            // message.
            if (toasts.size != 1) return null;
            Object t = toasts.get(0);
            return new Object[] {field(Toast2.class, t, "message"), field(Toast2.class, t, "visible")};
        });
        assertNotNull("one toast queued", toast);
        assertEquals("You have not enough points.", toast[0]);
        assertEquals(true, toast[1]);
    }
}
