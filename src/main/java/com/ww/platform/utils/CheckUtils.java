/*
 * Exposes the native isEmulatorDevice check through a plain static method.
 */
package com.ww.platform.utils;

public class CheckUtils {
    public static boolean isEmulator() {
        return isEmulatorDevice();
    }


    public static native boolean isEmulatorDevice();
}
