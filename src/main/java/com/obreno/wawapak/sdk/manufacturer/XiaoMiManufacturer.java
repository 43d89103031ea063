/*
 * Permission-setting strategy with a single attempt. It starts one fixed system-manager component
 * as a new task. On any exception it falls back through failGoSetting to a toast and general
 * settings.
 */
package com.obreno.wawapak.sdk.manufacturer;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

public class XiaoMiManufacturer extends Manufacturer {
    public static Manufacturer newInstance(int requestCode, Activity activity) {
        return new XiaoMiManufacturer(requestCode, activity);
    }

    private XiaoMiManufacturer(int requestCode, Activity activity) {
        super(requestCode, activity);
    }

    public void goPermissionSetting() {
        try {
            Intent intent = new Intent(packageName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");//华为权限管理
            intent.setComponent(comp);
            mContext.startActivity(intent);
        } catch (Exception e) {
            super.failGoSetting(e);
        }
    }

}
