/*
 * Permission-setting strategy that starts fixed system-manager or settings components by explicit
 * ComponentName. It falls back through failGoSetting, which shows a toast and opens general
 * settings. The instance is built only through newInstance, which calls the private constructor.
 */
package com.obreno.wawapak.sdk.manufacturer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.Toast;

import com.ww.platform.utils.LogWawa;

public class HuaWeiManufacturer extends Manufacturer {
    public static Manufacturer newInstance(int requestCode, Activity activity) {
        return new HuaWeiManufacturer(requestCode, activity);
    }

    private HuaWeiManufacturer(int requestCode, Activity activity) {
        super(requestCode, activity);
    }
    /**
     * Tries three settings screens in turn. A SecurityException moves on to the permission manager
     * screen, and a missing activity moves on to the settings tab item. When that second screen
     * cannot start either, or any other first failure, it ends in failGoSetting.
     */
    public void goPermissionSetting( ) {
        try {
            LogWawa.d(TAG + "进入指定app悬浮窗管理页面失败，自动进入所有app悬浮窗管理页面");
            Intent intent = new Intent("com.example.activity");
            // These screens are started with plain startActivity, so no result comes back under
            // requestCode. goDefaultSetting and goApplicationSetting do return one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
            // startActivity raises SecurityException or ActivityNotFoundException synchronously.
            // That is what routes control into the matching catch block below.
            mContext.startActivity(intent);
            LogWawa.d(TAG + "End startActivity");
        } catch (SecurityException e) {
            try {
                Intent intent = new Intent("com.example.activity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(new ComponentName("com.huawei.systemmanager",
                        "com.huawei.permissionmanager.ui.MainActivity"));
                mContext.startActivity(intent);
                LogWawa.d(TAG + "正在进入指定app悬浮窗开启位置..");
            } catch (Exception e1) {
                super.failGoSetting(e1);
            }
        } catch (ActivityNotFoundException e) {
            try {
                Intent intent = new Intent("com.example.activity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.permission.TabItem");//华为权限管理
                intent.setComponent(comp);
                mContext.startActivity(intent);
                // This prints the original ActivityNotFoundException only after the settings tab
                // item started successfully.
                e.printStackTrace();
            } catch (Exception e1) {
                super.failGoSetting(e1);
            }
        } catch (Exception e) {
            super.failGoSetting(e);
        }
    }

    /**
     * This is a single attempt at the permission manager screen. The intent's action is the
     * package name, but the explicit component decides which activity starts.
     */
    public void goSetting2() {
        try {
            Intent intent = new Intent(packageName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");//华为权限管理
            intent.setComponent(comp);
            mContext.startActivity(intent);
        } catch (Exception e) {
            // On failure the user sees this toast and then a second one from failGoSetting, before
            // general settings opens.
            Toast.makeText(mContext, "跳转失败", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            super.failGoSetting(e);
        }
    }
}
