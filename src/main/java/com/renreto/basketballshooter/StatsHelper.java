/*
 * Static event-logging helpers; logEvent passes the key and value straight to a.b.
 */
package com.renreto.basketballshooter;

import android.content.Context;

import f.b.a.a;

public class StatsHelper {

    public static void logEvent(String key, boolean value) {
        a.b(key, value);
    }

    // Does nothing.
    public static void logContextEvent(Context context, String key, boolean value) {
    }

}
