// Stand-in for the ad SDK's video ad: no ad network here, so each call logs what it would do.
package com.coread.adsdkandroid2019;

import android.app.Activity;
import android.util.Log;

public class VAdShow {
    private final String tag = getClass().getSimpleName();

    public VAdShow(Activity activity) {
    }

    public void showAds() {
        Log.i(tag, "ad shown");
    }

    public void onStartActivity() {
        Log.i(tag, "onStartActivity");
    }

    public void onStopActivity() {
        Log.i(tag, "onStopActivity");
    }

    public void onPauseActivity() {
        Log.i(tag, "onPauseActivity");
    }

    public void onDestroyActivity() {
        Log.i(tag, "onDestroyActivity");
    }
}
