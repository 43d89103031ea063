/*
 * Chooses a Manufacturer for the current device by comparing Build.MANUFACTURER
 * case-insensitively. Only a name equal to "HUAWEI" gets HuaWeiManufacturer. Every other listed
 * name, and the final else, gets DefaultManufacturer. The result is never null, and it is logged
 * at error level with its toString.
 */
package com.obreno.wawapak.sdk.manufacturer;

import android.app.Activity;
import android.os.Build;

import com.ww.platform.utils.LogWawa;

public class ManufacturerFactory {

    public static Manufacturer createManufacturer(int requestCode, Activity context) {
        Manufacturer ret = null;
        String name = Build.MANUFACTURER;
        // equalsIgnoreCase matches "huawei" or "Huawei" as well. Adding a device-specific strategy
        // means changing the branch for that name.
        if (name.equalsIgnoreCase("HUAWEI")) {
            ret = HuaWeiManufacturer.newInstance(requestCode, context);
        } else if (name.equalsIgnoreCase("vivo")) {
            ret = DefaultManufacturer.newInstance(requestCode, context);
        } else if (name.equalsIgnoreCase("OPPO")) {
            ret = DefaultManufacturer.newInstance(requestCode, context);
        } else if (name.equalsIgnoreCase("Coolpad")) {
            ret = DefaultManufacturer.newInstance(requestCode, context);
        } else if (name.equalsIgnoreCase("Meizu")) {
            ret = DefaultManufacturer.newInstance(requestCode, context);
        } else if (name.equalsIgnoreCase("Xiaomi")) {
            ret = DefaultManufacturer.newInstance(requestCode, context);
        } else if (name.equalsIgnoreCase("samsung")) {
            ret = DefaultManufacturer.newInstance(requestCode, context);
        } else if (name.equalsIgnoreCase("Sony")) {
            ret = DefaultManufacturer.newInstance(requestCode, context);
        } else if (name.equalsIgnoreCase("LG")) {
            ret = DefaultManufacturer.newInstance(requestCode, context);
        } else {
            ret = DefaultManufacturer.newInstance(requestCode, context);
        }
        LogWawa.e("createManufacturer " + " name=" + name + " " + ret);
        return ret;
    }
}
