/*
 * Permission-setting strategy that opens this app's system details screen. If that screen cannot
 * start, Manufacturer falls back to general settings.
 */
package com.obreno.wawapak.sdk.manufacturer;

import android.app.Activity;

public class DefaultManufacturer extends Manufacturer {

    public static Manufacturer newInstance(int requestCode, Activity activity) {
        return new DefaultManufacturer(requestCode, activity);
    }

    private DefaultManufacturer(int requestCode, Activity activity) {
        super(requestCode, activity);
    }

    public void goPermissionSetting() {
        super.goApplicationSetting();
    }


}
