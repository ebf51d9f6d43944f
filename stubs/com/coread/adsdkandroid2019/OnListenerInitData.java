// Stand-in for the ad SDK: the listener of its start-up.
package com.coread.adsdkandroid2019;

public interface OnListenerInitData {
    void onError();
    void onComplete();
}
