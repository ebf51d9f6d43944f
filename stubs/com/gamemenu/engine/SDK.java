// Stand-in for the game-menu engine bridge: keeps the host's callbacks, through which the game calls it.
package com.gamemenu.engine;

public class SDK {
    private static AbsSDK callbacks;

    public static void init(AbsSDK sdk) {
        callbacks = sdk;
    }

    public static AbsSDK get() {
        return callbacks;
    }
}
