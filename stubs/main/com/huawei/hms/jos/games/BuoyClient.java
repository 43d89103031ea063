/* Stand-in for HMS games' floating buoy: it only records whether the buoy shows. */
package com.huawei.hms.jos.games;

public class BuoyClient {
    private static boolean floatWindowShown;

    public void showFloatWindow() {
        floatWindowShown = true;
    }

    public void hideFloatWindow() {
        floatWindowShown = false;
    }

    public static boolean isFloatWindowShown() {
        return floatWindowShown;
    }
}
