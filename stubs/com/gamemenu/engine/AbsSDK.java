// Stand-in for the game-menu engine bridge: the callbacks the game calls on its host activity.
package com.gamemenu.engine;

public interface AbsSDK {
    void onRate();
    void onShare();
    void onExit();
    void noQuit();
    void onShowMore();
    void onGameOver();
    void onGamePause();
    void onGameResume();
    void onGameMenuHome();
    void onGameNextLevel();
    void onShowInteristitial();
    void onShowBanner(int yAxis);
    void onShowBanner(String anchor);
    void onShowBanner();
    void onHideBanner();
    void onToast(String msg);
    void onShowAd(String message);
    void onBuy(int item);
    void onBuy(String item);
    void onShowVideo(int item);
    void onShowVideo(String item);
    void onShowVideo();
}
