/*
 * Immutable snapshot of an anti-addiction authentication result, built once through the
 * constructor and read back through getters.
 */
package com.obreno.wawapak.sdk.data;

public class AntiAddictAuthInfo{
    private final int authState;
    private final int age;
    private final boolean useSdkAnit;
    private final boolean canPopupAuth;

    public AntiAddictAuthInfo(int authState, int age, boolean useSdkAnit,boolean canPopupAuth) {
        this.authState = authState;
        this.age = age;
        this.useSdkAnit=useSdkAnit;
        this.canPopupAuth=canPopupAuth;
    }

    public int getAuthState() {
        return authState;
    }

    public int getAge() {
        return age;
    }

    public boolean isUseSdkAnit() {
        return useSdkAnit;
    }

    /**
     * Derived from useSdkAnit rather than stored, so exactly one of isUseSdkAnit and this method
     * returns true.
     */
    public boolean isUseWaWaServerAnit() {
        return !useSdkAnit;
    }

    public boolean isCanPopupAuth() {
        return canPopupAuth;
    }
}
