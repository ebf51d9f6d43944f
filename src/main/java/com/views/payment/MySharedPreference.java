/*
 * Saves and reads the session flag, a show count and the time the session may turn active, all as
 * keys in one private preferences file. Readers give false or 0 when a key was never saved, and
 * checkKeyValue tells an unsaved key apart from a saved default.
 */
package com.views.payment;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The session state of the payment screens, kept in one preferences file.
 */
public class MySharedPreference {
    private static final String PREF_NAME = "payment_session";
    public static final String ITEM_IS_ACTIVE_SESSION = "item_is_active_session";
    public static final String ITEM_COUNT_SESSION_SESSION = "item_count_session_session";
    public static final String ITEM_TIME_ACTIVE_SESSION = "item_time_active_session";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean checkKeyValue(Context context, String key) {
        return getPreferences(context).contains(key);
    }

    public static void saveIsActiveSession(Context context, boolean isActive) {
        // apply() updates the in-memory values at once and writes to disk later, so a read right
        // after sees the new value.
        getPreferences(context).edit().putBoolean(ITEM_IS_ACTIVE_SESSION, isActive).apply();
    }

    public static boolean restoringIsActiveSession(Context context) {
        return getPreferences(context).getBoolean(ITEM_IS_ACTIVE_SESSION, false);
    }

    public static void savingCountSessionShow(Context context, int count) {
        getPreferences(context).edit().putInt(ITEM_COUNT_SESSION_SESSION, count).apply();
    }

    public static void savingTimeActiveSession(Context context, long time) {
        getPreferences(context).edit().putLong(ITEM_TIME_ACTIVE_SESSION, time).apply();
    }

    public static long restoringTimeActiveSession(Context context) {
        // The 0 default lies before any current time, so changeStateActiveSession treats an
        // unsaved time as already reached.
        return getPreferences(context).getLong(ITEM_TIME_ACTIVE_SESSION, 0);
    }
}
