/*
 * Runs the game through the Unity player activity and turns some of the game's AbsSDK callbacks
 * into ad or purchase screens. onCreate registers the activity with SDK, builds the billing
 * processor and asks Constant to load ad data. vadShow and padShow are created only when that load
 * completes, so until then, or for good if it fails, they stay null. showAds and showIAP both ask
 * bp whether any of the five Config products is owned, and they open a CustomShowPay screen only
 * when none is. countExit is raised by onExit and cleared by noQuit, so only the first exit
 * attempt shows ads.
 */
package com.renrivel.dragonball.warriosgod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.coread.adsdkandroid2019.Constant;
import com.coread.adsdkandroid2019.OnListenerInitData;
import com.coread.adsdkandroid2019.PAdShow;
import com.coread.adsdkandroid2019.VAdShow;
import com.gamemenu.engine.AbsSDK;
import com.gamemenu.engine.SDK;
import com.internal.support.google.view.AbroadImageView;
import com.unity3d.player.UnityPlayerActivity;
import com.views.payment.Config;
import com.views.payment.CustomShowPay;

public class MainActivity extends UnityPlayerActivity implements AbsSDK {

    Context mContext;
    private BillingProcessor bp;


    VAdShow vadShow;
    PAdShow padShow;
    /**
     * Counts exit requests since the last noQuit; only the step from 0 to 1 triggers ads.
     */
    int countExit = 0;


    protected boolean isPurchased = false;
    /**
     * Any purchase callback sets isPurchased, and any billing error shows a short toast.
     */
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AbroadImageView.sbco(this);
        super.onCreate(savedInstanceState);

        // Set before billing starts, because the billing error toast uses mContext.
        mContext = this;
        SDK.init(this);

        initBilling();

        // The ad objects are built only in onComplete; after onError they stay null, which is why
        // the lifecycle methods below check for null.
        Constant.initFistAd(this, new OnListenerInitData() {
            @Override
            public void onError() {

            }

            @Override
            public void onComplete() {
                vadShow = new VAdShow(MainActivity.this);
                padShow = new PAdShow(MainActivity.this);
            }
        });

        AbroadImageView.jkduv(this);
    }

    private void initBilling() {
        // bp is read by checkPayIAP, so every ownership check depends on onCreate having run.
        bp = new BillingProcessor(this, Config.LICENSE_KEY, Config.MERCHANT_ID, billingHandler);
    }

    private void showToastMsg(final String msg){
        // Posts to the UI thread, so the toast is shown there whichever thread calls this.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public boolean checkPayIAP(String idIAP) {
        return bp.isPurchased(idIAP);
    }

    @Override
    public void onRate() {

    }

    @Override
    public void onShare() {

    }

    @Override
    public void onExit() {
        // First onExit makes countExit 1 and shows ads; a second onExit without noQuit makes it 2
        // and does nothing; noQuit sets it back to 0, so the next exit shows ads again.
        countExit++;
        if(countExit == 1){
            showAds();
        }
    }

    private void showAds(){

        // Products are checked in Config order, and the first one owned ends the chain; the empty
        // branches only stop it, so the ad shows only when none of the five is owned.
        if (checkPayIAP(Config.PRODUCT_ID_IAP)) {
        } else if (checkPayIAP(Config.PRODUCT_ID_IAP_2)) {
        } else if (checkPayIAP(Config.PRODUCT_ID_IAP_3)) {
        } else if (checkPayIAP(Config.PRODUCT_ID_IAP_4)) {
        } else if (checkPayIAP(Config.PRODUCT_ID_IAP_5)) {
        } else {
            CustomShowPay.showQC(vadShow,padShow);
        }
    }

    private void showIAP(){

        // Uses the same ownership gate as showAds, but when nothing is owned it opens the in-game
        // payment screen instead of an ad.
        if (checkPayIAP(Config.PRODUCT_ID_IAP)) {

        } else if (checkPayIAP(Config.PRODUCT_ID_IAP_2)) {

        } else if (checkPayIAP(Config.PRODUCT_ID_IAP_3)) {

        } else if (checkPayIAP(Config.PRODUCT_ID_IAP_4)) {

        } else if (checkPayIAP(Config.PRODUCT_ID_IAP_5)) {

        } else {
            CustomShowPay.showPaymentInside(mContext,vadShow,padShow);
        }
    }

    @Override
    public void noQuit() {
        countExit = 0;
    }

    @Override
    public void onShowMore() {

    }

    @Override
    public void onGameOver() {
        // Game over offers a purchase, while onExit and onShowVideo lead to showAds instead.
        showIAP();
    }

    @Override
    public void onGamePause() {

    }

    @Override
    public void onGameResume() {

    }

    @Override
    public void onGameMenuHome() {

    }

    @Override
    public void onGameNextLevel() {

    }

    @Override
    public void onShowInteristitial() {

    }

    @Override
    public void onShowBanner(int yAxis) {

    }

    @Override
    public void onShowBanner(String anchor) {

    }

    @Override
    public void onShowBanner() {

    }

    @Override
    public void onHideBanner() {

    }

    @Override
    public void onToast(String msg) {

    }

    @Override
    public void onShowAd(String message) {

    }

    @Override
    public void onBuy(int item) {

    }

    @Override
    public void onBuy(String item) {

    }

    @Override
    public void onShowVideo(int item) {

    }

    @Override
    public void onShowVideo(String item) {

    }

    @Override
    public void onShowVideo() {
        showAds();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Only a successful result with Config.REQUESTCODE is handled; the comeback extra
            // defaults to false, so a result without it shows ads and comeback true shows nothing.
            if (requestCode == Config.REQUESTCODE && resultCode == Activity.RESULT_OK) {
                boolean comback = data.getBooleanExtra("comeback", false);
                if (comback) {
                } else {
                    showAds();
                }
            }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The null checks cover the time before the ad data has loaded, or a load that failed.
        if(vadShow != null) vadShow.onStartActivity();
        if(padShow != null) padShow.onStartActivity();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(vadShow != null) vadShow.onStopActivity();
        if(padShow != null) padShow.onStopActivity();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(vadShow != null) vadShow.onPauseActivity();
        if(padShow != null) padShow.onPauseActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(vadShow != null) vadShow.onDestroyActivity();
        if(padShow != null) padShow.onDestroyActivity();
    }
}
