/*
 * Holds one shared set of in-app settings: payment on or off, a delay in minutes and whether the
 * splash screen offers payment. CustomShowPay writes the package-private fields directly, and the
 * getters read them back.
 */
package com.views.payment;

/**
 * The in-app config, filled by CustomShowPay.initParseJsonIAP; payment stays off until it is read.
 */
public class ConfigInApp {
    private static ConfigInApp instance;

    boolean ispayment = false;
    int delaysession = 0;
    final ConfigSplashInApp configSplashInApp = new ConfigSplashInApp();

    public static ConfigInApp getInstance() {
        // Created on the first call, so every caller shares this one instance and its values.
        if (instance == null) {
            instance = new ConfigInApp();
        }
        return instance;
    }

    public boolean getIspayment() {
        return ispayment;
    }

    /** Minutes from the first run until the session turns active. */
    public int getDelaysession() {
        return delaysession;
    }

    public ConfigSplashInApp getConfigSplashInApp() {
        return configSplashInApp;
    }

    public static class ConfigSplashInApp {
        boolean isActive = false;

        public boolean getisActive() {
            return isActive;
        }
    }
}
