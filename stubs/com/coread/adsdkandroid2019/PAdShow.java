// Stand-in for the ad SDK's popup ad: logs its calls as the video ad's stand-in does.
package com.coread.adsdkandroid2019;

import android.app.Activity;

public class PAdShow extends VAdShow {
    public PAdShow(Activity activity) {
        super(activity);
    }
}
