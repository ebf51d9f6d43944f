/*
 * Starts SplashActivity from the app's own launcher intent under Robolectric and checks the config
 * read, the session values saved on first run and where a tap on the splash leads. Each test
 * starts with empty preferences, and a tap opens either PaymentActivity with type 0 or the main
 * game class.
 */
package com.views.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static final String GAME = Config.MAIN_GAME_CLASS, PAYMENT = PaymentActivity.class.getName();
    private final Context context = RuntimeEnvironment.getApplication();

    private SplashActivity launch() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the manifest makes another activity the launcher.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    private Intent tap(SplashActivity splash) {
        splash.bgSplash.performClick();
        return shadowOf(splash).getNextStartedActivity();
    }

    private int savedCount() {
        // Mode 0 is MODE_PRIVATE; the -1 default tells a missing count apart from a saved 0.
        return context.getSharedPreferences("payment_session", 0).getInt(MySharedPreference.ITEM_COUNT_SESSION_SESSION, -1);
    }

    @Test
    public void launchShowsSplashReadsConfigAndSavesSessionDefaults() {
        long before = System.currentTimeMillis();
        SplashActivity splash = launch();

        assertNotNull(splash.bgSplash.getBackground());
        assertTrue(ConfigInApp.getInstance().getIspayment());
        assertFalse(MySharedPreference.restoringIsActiveSession(context));
        assertEquals(0, savedCount());
        long time = MySharedPreference.restoringTimeActiveSession(context);
        // The saved time must lie between the moments just before and just after the launch.
        assertTrue(time >= before && time <= System.currentTimeMillis());
    }

    @Test
    public void tapOnFirstRunOpensPaymentScreen() {
        Intent next = tap(launch());

        assertEquals(PAYMENT, next.getComponent().getClassName());
        // The first run's saved time is already past, so the tap turns the session active and
        // opens payment with type 0.
        assertEquals(0, next.getIntExtra("type", -1));
    }

    @Test
    public void tapGoesToGameWhenPaymentOffOrSplashPaymentInactive() {
        SplashActivity splash = launch();
        // Either switch off alone is enough to send the tap to the game.
        ConfigInApp.getInstance().ispayment = false;
        assertEquals(GAME, tap(splash).getComponent().getClassName());

        splash = launch();
        ConfigInApp.getInstance().configSplashInApp.isActive = false;
        assertEquals(GAME, tap(splash).getComponent().getClassName());
    }

    @Test
    public void sessionTurnsActiveOnlyOnceItsTimeHasPassed() {
        // A saved time one minute ahead keeps the session off; one millisecond behind lets the tap
        // turn it on. The launch keeps these times because first-run defaults do not overwrite
        // existing keys.
        MySharedPreference.savingTimeActiveSession(context, System.currentTimeMillis() + 60_000);
        assertEquals(GAME, tap(launch()).getComponent().getClassName());

        MySharedPreference.savingTimeActiveSession(context, System.currentTimeMillis() - 1);
        assertEquals(PAYMENT, tap(launch()).getComponent().getClassName());
    }

    @Test
    public void firstRunDefaultsAreSavedOnce() {
        launch();
        // The second launch must keep these changed values rather than restore the first-run
        // defaults.
        MySharedPreference.saveIsActiveSession(context, true);
        MySharedPreference.savingCountSessionShow(context, 3);
        MySharedPreference.savingTimeActiveSession(context, 42);
        launch();

        assertTrue(MySharedPreference.restoringIsActiveSession(context));
        assertEquals(3, savedCount());
        assertEquals(42, MySharedPreference.restoringTimeActiveSession(context));
    }
}
