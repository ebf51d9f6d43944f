/*
 * Opens PaymentActivity under Robolectric with a chosen type extra and checks what each button
 * does. Purchases run against a fake Play billing service bound through the shadow application, so
 * the test sees which product each buy asks for; closing is checked for both types, and a purchase
 * result whose signature does not match is expected to be refused.
 */
package com.views.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;

import com.android.vending.billing.IInAppBillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    private PaymentActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    /** Binds a Play billing service that records the products asked for and answers every call unpaid. */
    private List<String> bindUnpaidBillingService() {
        List<String> asked = new ArrayList<>();
        Binder binder = new Binder();
        // attachInterface under the service's descriptor lets the client's asInterface take this
        // proxy directly, with no parceling.
        binder.attachInterface((IInAppBillingService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IInAppBillingService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getBuyIntent")) {
                        // In getBuyIntent the third argument is the product id, so this records
                        // one entry per buy attempt.
                        asked.add((String) args[2]);
                    }
                    Bundle unpaid = new Bundle();
                    unpaid.putInt("RESPONSE_CODE", 6);
                    // Methods returning int, such as isBillingSupported, get 0, the success code;
                    // Bundle methods get RESPONSE_CODE 6, never the success value 0.
                    return method.getReturnType() == int.class ? (Object) 0 : unpaid;
                }), "com.android.vending.billing.IInAppBillingService");
        // Any bindService call with the Play billing action and package now connects to this
        // binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "Billing"), binder);
        return asked;
    }

    @Test
    public void buttonsBuyThroughBillingAndCloseGoesOnToGame() {
        List<String> asked = bindUnpaidBillingService();
        PaymentActivity payment = open(0);
        // The service connection is posted to the main looper, so it must run before the buttons
        // are clicked.
        shadowOf(Looper.getMainLooper()).idle();

        payment.btnFree.performClick();
        payment.btnSub.performClick();
        payment.btnSale.performClick();
        assertEquals(Config.PRODUCT_ID_IAP, asked.get(0));
        assertEquals(Config.PRODUCT_ID_IAP_2, asked.get(1));
        // Only the first two product ids are fixed here; the third click must still reach
        // getBuyIntent.
        assertEquals(3, asked.size());

        payment.btnClose.performClick();
        assertTrue(payment.isFinishing());
        // Type 0 closes onward: the activity finishes and the main game class starts.
        assertEquals(Config.MAIN_GAME_CLASS, shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closeFromGameReturnsWhetherBought() {
        PaymentActivity payment = open(1);
        payment.btnClose.performClick();

        assertTrue(payment.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        // Default true, so a missing comeback extra fails as well as a true one.
        assertFalse(shadowOf(payment).getResultIntent().getBooleanExtra("comeback", true));
    }

    @Test
    public void purchaseResultWithBadSignatureIsRefused() {
        PaymentActivity payment = open(0);
        Intent result = new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"" + Config.PRODUCT_ID_IAP + "\",\"purchaseToken\":\"t\"}")
                .putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl");

        // The result goes straight to onActivityResult with request code 32459; no billing service
        // is bound in this test.
        payment.onActivityResult(32459, Activity.RESULT_OK, result);

        assertEquals("Buy Error", ShadowToast.getTextOfLatestToast());
        assertFalse(payment.isPurchased);
    }
}
