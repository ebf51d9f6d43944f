/*
 * Holds constants shared by the payment and game activities: billing credentials, the five product
 * ids that the ownership chains check in order, the request code MainActivity matches in
 * onActivityResult, and the game class name that the splash loads by reflection.
 */
package com.views.payment;

/**
 * Billing keys, product ids and the class that runs the main game.
 */
public class Config {
    public static final String LICENSE_KEY = "YOUR_LICENSE_KEY";
    public static final String MERCHANT_ID = null;
    public static final String PRODUCT_ID_IAP = "iap.dragonballwarrios.19.99";
    public static final String PRODUCT_ID_IAP_2 = "iap.dragonballwarrios.13.99";
    public static final String PRODUCT_ID_IAP_3 = "iap.dragonballwarrios.9.99";
    public static final String PRODUCT_ID_IAP_4 = "iap.dragonballwarrios.6.99";
    public static final String PRODUCT_ID_IAP_5 = "iap.dragonballwarrios.4.99";
    public static final int REQUESTCODE = 101;
    public static final String MAIN_GAME_CLASS = "com.renrivel.dragonball.warriosgod.MainActivity";
}
