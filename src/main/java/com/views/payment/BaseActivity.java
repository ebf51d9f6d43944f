/*
 * Serves as the base activity for the payment screens: onCreate resets isPurchased and creates the
 * BillingProcessor that every helper below uses, so subclasses must call super.onCreate before
 * using any of them. Purchase results come back through onActivityResult, which lets bp claim them
 * first and passes only unclaimed results to the superclass. The helpers wrap ownership and
 * subscription checks and start purchase flows, and the click methods choose which Config product
 * to buy.
 */
package com.views.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.util.Random;

/**
 * Base activity that sets up billing and offers purchase helpers for the payment screens.
 */
public class BaseActivity extends Activity {

    protected Activity mActivity;
    private BillingProcessor bp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = BaseActivity.this;
        // Reset on each creation; only onProductPurchased sets it to true, whichever product was
        // bought.
        isPurchased = false;
        initBilling();
    }

    protected boolean isPurchased = false;
    BillingProcessor.IBillingHandler billingHandler = new BillingProcessor.IBillingHandler() {
        @Override
        public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
            try {
                isPurchased = true;
            } catch (Exception e) {
            }
        }

        @Override
        public void onPurchaseHistoryRestored() {
        }

        @Override
        public void onBillingError(int errorCode, @Nullable Throwable error) {
            showToastMsg("Buy Error");
        }

        @Override
        public void onBillingInitialized() {
        }
    };

    private void initBilling() {
        bp = new BillingProcessor(this, Config.LICENSE_KEY, Config.MERCHANT_ID, billingHandler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handleActivityResult returning false means the result was not a billing one, so only
        // then does the normal handling run.
        if (!bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void showToastMsg(final String msg){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public boolean checkPayIAP(String idIAP) {
        return bp.isPurchased(idIAP);
    }
    public boolean checkPaySUB(String idSUB) {
        return bp.isSubscribed(idSUB);
    }

    public void paymentIAP(String idIAP) {

        // Starts the purchase from this activity; the outcome arrives through billingHandler once
        // onActivityResult hands the result to bp.
        bp.purchase(mActivity, idIAP);
    }
    public void paymentSUB(String idSUB) {
        bp.subscribe(mActivity, idSUB);
    }

    /**
     * Overloads the no-argument getClass by its parameter list, so both stay usable. A missing
     * class prints its stack trace and returns null instead of throwing.
     */
    public Class<?> getClass(String className){
        Class<?> classType = null;
        try {
            classType = Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return classType;
    }

    public void iAPFreeClick(){
        paymentIAP(Config.PRODUCT_ID_IAP);
    }

    public void iAPSubClick(){
        // Goes through paymentIAP, the one-time purchase flow, with the second Config product.
        paymentIAP(Config.PRODUCT_ID_IAP_2);
    }

    public void saleClick(){
        Random random = new Random();
        // nextInt(5) gives 0 to 4: 1 buys IAP_3, 2 buys IAP_4 and 3 buys IAP_2, while both 0 and 4
        // fall to the default IAP_5. IAP_5 is thus picked two times in five, and each of the
        // others one time in five.
        int select = random.nextInt(5);
        switch (select) {
            case 1: {
                paymentIAP(Config.PRODUCT_ID_IAP_3);
                break;
            }
            case 2: {
                paymentIAP(Config.PRODUCT_ID_IAP_4);
                break;
            }
            case 3: {
                paymentIAP(Config.PRODUCT_ID_IAP_2);
                break;
            }
            default:{
                paymentIAP(Config.PRODUCT_ID_IAP_5);
                break;
            }

        }
    }


}
