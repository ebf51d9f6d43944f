/*
 * Drives MainActivity under Robolectric and checks it through the classes around it: the SDK
 * bridge it registers with, ad calls counted from the log lines the ad classes write, and the
 * intents it starts. startGame runs the splash first so the config is read, and optionally taps it
 * so later show points open payment instead of an ad.
 */
package com.renrivel.dragonball.warriosgod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.gamemenu.engine.SDK;
import com.views.payment.Config;
import com.views.payment.PaymentActivity;
import com.views.payment.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The splash reads the config; a tap on it turns the session active (delay 0). */
    private MainActivity startGame(boolean tapSplash) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        if (tapSplash) {
            // The content frame's first child is the splash layout, and its first child is the
            // view that takes the tap.
            ViewGroup content = splash.findViewById(android.R.id.content);
            ((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static long adsShown() {
        // Counts lines from both ad classes, since each showAds call logs a message ending in ad
        // shown.
        return ShadowLog.getLogs().stream().filter(item -> item.msg.endsWith("ad shown")).count();
    }

    @Test
    public void gameStartHandsItselfToEngineBridgeAndStartsAds() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertSame(game, SDK.get());
        assertNotNull(game.vadShow);
        assertNotNull(game.padShow);
    }

    @Test
    public void gameCallbacksShowAdsAndPayment() {
        MainActivity game = startGame(true);

        // Only the first of two back-to-back exits shows an ad; after noQuit the next exit shows
        // one again, and the video call adds a third.
        SDK.get().onExit();
        SDK.get().onExit();
        assertEquals(1, adsShown());
        SDK.get().noQuit();
        SDK.get().onExit();
        SDK.get().onShowVideo();
        assertEquals(3, adsShown());

        SDK.get().onGameOver();
        // With payment on and the session active, game over must start PaymentActivity for a
        // result with type 1 and the shared request code.
        ShadowActivity.IntentForResult payment = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), payment.intent.getComponent().getClassName());
        assertEquals(1, payment.intent.getIntExtra("type", -1));
        assertEquals(Config.REQUESTCODE, payment.requestCode);
    }

    @Test
    public void gameOverBeforeSessionIsActiveShowsAd() {
        MainActivity game = startGame(false);
        game.onGameOver();

        // Without the tap the session stays off, so game over shows an ad and starts nothing.
        assertNull(shadowOf(game).getNextStartedActivity());
        assertEquals(1, adsShown());
    }

    @Test
    public void backFromPaymentShowsAdUnlessBought() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();

        game.onActivityResult(Config.REQUESTCODE, Activity.RESULT_OK, new Intent().putExtra("comeback", false));
        assertEquals(1, adsShown());
        // A comeback of true means bought, so the count stays at the 1 from the earlier false
        // result.
        game.onActivityResult(Config.REQUESTCODE, Activity.RESULT_OK, new Intent().putExtra("comeback", true));
        assertEquals(1, adsShown());
    }

    @Test
    public void lifecycleIsForwardedToAds() {
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();

        for (String ad : new String[]{"VAdShow", "PAdShow"}) {
            // setup() already ran create, start and resume, yet each ad's log holds only start,
            // pause, stop and destroy, in that order, under its own class-name tag.
            assertEquals(Arrays.asList("onStartActivity", "onPauseActivity", "onStopActivity", "onDestroyActivity"),
                    ShadowLog.getLogsForTag(ad).stream().map(item -> item.msg).collect(Collectors.toList()));
        }
    }
}
