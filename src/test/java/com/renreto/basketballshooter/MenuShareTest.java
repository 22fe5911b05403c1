/*
 * Checks the menu's share button through a platform that records openUrl calls. Each tap adds one
 * to the stored shared_count, and no URL is opened below ten. The tap that reaches ten opens the
 * achievement id once.
 */
package com.renreto.basketballshooter;

import static com.renreto.basketballshooter.GameHarness.*;
import static org.junit.Assert.*;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

public class MenuShareTest {

    @Test
    public void eachShareCountsOneAndTheTenthUnlocksTheAchievement() throws Exception {
        List<String> urls = new CopyOnWriteArrayList<>();
        start(new DesktopPlatform() {
            @Override
            public void openUrl(String url) {
                urls.add(url);
            }
        });
        Thread.sleep(1000); // the top bar slides in over 0.2 s

        tap(105, 695); // share
        waitUntil(() -> game.preferences.getInteger("shared_count", 0) == 1, 5);
        assertTrue(urls.isEmpty());

        // Set to 9 straight in preferences, so one more share reaches 10 without ten taps.
        run(() -> game.preferences.putInteger("shared_count", 9));
        tap(105, 695);
        waitUntil(() -> game.preferences.getInteger("shared_count", 0) == 10, 5);
        assertEquals(List.of("YOUR_ACHIEVEMENT_ID"), urls);
    }
}
