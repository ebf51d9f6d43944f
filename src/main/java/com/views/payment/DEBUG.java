/*
 * Sends each message to the Android log at debug level under one fixed tag.
 */
package com.views.payment;

import android.util.Log;

/**
 * Debug log lines of the payment screens.
 */
public class DEBUG {
    private static final String TAG = "DEBUG";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
