/*
 * Shows the launcher screen: onCreate builds a full-screen tappable image from the assets, has
 * CustomShowPay parse the in-app config, then seeds three session preferences if they are missing.
 * A tap runs taptoPlay, which reads ConfigInApp and MySharedPreference to choose between the
 * payment screen and the game. In both cases the splash finishes before the next activity starts,
 * so Back does not return to it.
 */
package com.views.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * First screen of the application. The splash image is loaded from the assets in initView();
 * tapping it continues to the payment screen or to the main game.
 */
public class SplashActivity extends BaseActivity {

    LinearLayout screenMain;
    ImageView bgSplash;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = SplashActivity.this;
        initView(this);
        CustomShowPay.initParseJsonIAP(this);
        saveDataIsFistRun();
    }

    private void initView(Context context){
        try {
            screenMain = new LinearLayout(context);
            FrameLayout.LayoutParams paramsRoot = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            screenMain.setLayoutParams(paramsRoot);

            bgSplash = new ImageView(context);
            LinearLayout.LayoutParams paramsbgSplash = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            bgSplash.setLayoutParams(paramsbgSplash);
            // Any failure here, a missing asset included, is swallowed by the catch below, before
            // setContentView is reached.
            Drawable drawbgSplash = Drawable.createFromStream(getAssets().open("cHVyY2hhc2U=/"+"splash.png"), null);
            bgSplash.setBackground(drawbgSplash);
            bgSplash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    taptoPlay();
                }
            });

            screenMain.addView(bgSplash);
            setContentView(screenMain);
        }catch (Exception e) {}
    }

    private void taptoPlay(){
        try {
            // Check config show payment inside Splash
            if (ConfigInApp.getInstance().getIspayment()) {
                // Runs before the session flag is read, so the read sees any change it makes.
                CustomShowPay.changeStateActiveSession(mContext);
                // The payment screen opens only when payment is on, the session is active and the
                // splash in-app config is active; every other case goes to the game. An exception
                // leaves the user on the splash, where another tap tries again.
                if(MySharedPreference.restoringIsActiveSession(mContext)){
                    if (ConfigInApp.getInstance().getConfigSplashInApp().getisActive()){
                        DEBUG.d("got to Splash Payment");
                        nextToPaySplash();
                    }else {
                        DEBUG.d("got to Main");
                        nextToMain();
                    }
                } else {
                    nextToMain();
                }
            } else {
                nextToMain();
            }
        }catch (Exception e) {}
    }

    private void nextToMain(){
        // getClass resolves the game activity from its name in Config.
        finish();
        Intent i = new Intent(SplashActivity.this, getClass(Config.MAIN_GAME_CLASS));
        i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(i);
    }

    private void nextToPaySplash(){
        // Owning any of the five products skips the payment screen; only with none owned does
        // PaymentActivity open, with type 0.
        if (checkPayIAP(Config.PRODUCT_ID_IAP)) {
            nextToMain();
        } else if (checkPayIAP(Config.PRODUCT_ID_IAP_2)) {
            nextToMain();
        }else if (checkPayIAP(Config.PRODUCT_ID_IAP_3)) {
            nextToMain();
        }else if (checkPayIAP(Config.PRODUCT_ID_IAP_4)) {
            nextToMain();
        }else if (checkPayIAP(Config.PRODUCT_ID_IAP_5)) {
            nextToMain();
        } else {
            finish();
            Intent i = new Intent(SplashActivity.this, PaymentActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            i.putExtra("type", 0);
            startActivity(i);
        }
    }

    private void saveDataIsFistRun(){
        // Each key is written only when absent, so later launches keep earlier values. Because
        // this runs in onCreate before any tap, taptoPlay always finds the keys set.
        if(!MySharedPreference.checkKeyValue(mContext,MySharedPreference.ITEM_IS_ACTIVE_SESSION)){
            // save when fist install Splash active session
            MySharedPreference.saveIsActiveSession(mContext,false);
        }
        if(!MySharedPreference.checkKeyValue(mContext,MySharedPreference.ITEM_COUNT_SESSION_SESSION)){
            MySharedPreference.savingCountSessionShow(mContext,0);
        }
        if(!MySharedPreference.checkKeyValue(mContext,MySharedPreference.ITEM_TIME_ACTIVE_SESSION)){
            // The first activation time is now in milliseconds plus convertTimeMili of the
            // configured session delay.
            MySharedPreference.savingTimeActiveSession(mContext,CustomShowPay.convertTimeMili(ConfigInApp.getInstance().getDelaysession())+System.currentTimeMillis());
        }
    }
}
