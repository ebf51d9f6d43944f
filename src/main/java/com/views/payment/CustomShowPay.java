/*
 * Loads a JSON asset into the shared ConfigInApp, turns the stored session on once its saved time
 * has passed, and at a show point either starts PaymentActivity for a result or shows an ad.
 * Payment opens only when the config switched it on and the preferences mark the session active;
 * otherwise the video ad is preferred to the popup ad.
 */
package com.views.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.coread.adsdkandroid2019.PAdShow;
import com.coread.adsdkandroid2019.VAdShow;

import org.json.JSONObject;

import java.util.Scanner;

/**
 * Reads the in-app config and decides between the payment screen and an ad.
 */
public class CustomShowPay {

    public static void initParseJsonIAP(Context context) {
        ConfigInApp config = ConfigInApp.getInstance();
        // The \A delimiter makes next() return the whole stream at once; an empty file throws
        // there and lands in the catch, leaving payment off.
        try (Scanner scanner = new Scanner(context.getAssets().open("cHVyY2hhc2U=/" + "config.json"), "UTF-8")) {
            JSONObject json = new JSONObject(scanner.useDelimiter("\\A").next());
            config.delaysession = json.getInt("delaysession");
            config.configSplashInApp.isActive = json.getJSONObject("configSplashInApp").getBoolean("isActive");
            // Read last, so payment turns on only when both earlier keys parsed; a missing key or
            // bad JSON throws first.
            config.ispayment = json.getBoolean("ispayment");
        } catch (Exception e) {
            DEBUG.d("config not read: " + e);
            config.ispayment = false;
        }
    }

    public static void changeStateActiveSession(Context context) {
        // A saved time of 0, the default, is always past, so the flag turns on at once; this
        // method never turns it back off.
        if (System.currentTimeMillis() >= MySharedPreference.restoringTimeActiveSession(context)) {
            MySharedPreference.saveIsActiveSession(context, true);
        }
    }

    public static long convertTimeMili(int minutes) {
        // The long factor makes the product long before it grows: 5 minutes gives 300000 ms, and
        // 60000 minutes (3.6e9 ms) still fits.
        return minutes * 60L * 1000L;
    }

    public static void showQC(VAdShow vadShow, PAdShow padShow) {
        if (vadShow != null) {
            vadShow.showAds();
        } else if (padShow != null) {
            padShow.showAds();
        }
    }

    public static void showPaymentInside(Context context, VAdShow vadShow, PAdShow padShow) {
        if (ConfigInApp.getInstance().getIspayment() && MySharedPreference.restoringIsActiveSession(context)) {
            // The context must be an Activity, since the start below casts it.
            Intent i = new Intent(context, PaymentActivity.class);
            i.putExtra("type", 1);
            ((Activity) context).startActivityForResult(i, Config.REQUESTCODE);
        } else {
            showQC(vadShow, padShow);
        }
    }
}
