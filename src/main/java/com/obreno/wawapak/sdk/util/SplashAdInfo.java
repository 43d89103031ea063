/*
 * Immutable splash-ad settings: the ad counts as open only when switchValue is exactly 2, so 0 or
 * 1 means closed.
 */
package com.obreno.wawapak.sdk.util;

public final class SplashAdInfo {
    private final int switchValue;
    private final int advertType;

    public SplashAdInfo(int switchValue, int advertType) {
        this.switchValue = switchValue;
        this.advertType = advertType;
    }

    public boolean isOpen() {
        return switchValue == 2;
    }

    public int getAdvertType() {
        return advertType;
    }

}
