/*
 * Base strategy for sending the user to a settings screen. It holds the host activity, the
 * requestCode for results and this app's package name. Subclasses implement goPermissionSetting
 * with their own screens, then fall back through failGoSetting to goDefaultSetting.
 */
package com.obreno.wawapak.sdk.manufacturer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.ww.platform.utils.LogWawa;

public abstract class Manufacturer {
    final Activity mContext;
    final int requestCode;
    final String packageName;
    /**
     * This is computed per instance from the runtime class, so a subclass logs as its own simple
     * name followed by "...".
     */
    final String TAG = getClass().getSimpleName() + "...";

    @Override
    public String toString() {
        return getClass().getSimpleName() + "@" + Integer.toHexString(hashCode());
    }


    public Manufacturer(int requestCode, Activity context) {
        this.mContext = context;
        this.requestCode = requestCode;
        // The package name is read here, so the activity passed in must be non-null.
        packageName = mContext.getPackageName();
    }


    public abstract void goPermissionSetting();

    /**
     * e may be null; only the stack trace is skipped then.
     */
    public final void failGoSetting(Exception e) {
        LogWawa.i(TAG + "failGoSetting e=" + e);
        Toast.makeText(mContext, "跳转失败", Toast.LENGTH_LONG).show();
        if (e != null) e.printStackTrace();
        goDefaultSetting();
    }

    public final void goDefaultSetting() {
        LogWawa.i(TAG + "goDefaultSetting");
        Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
        // The activity receives this requestCode in onActivityResult when settings returns. This
        // call is not wrapped, so a failure here propagates to the caller.
        mContext.startActivityForResult(intent, requestCode);
    }

    public final void goApplicationSetting() {
        LogWawa.i(TAG + "goIntentSetting");
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package scheme with this app's own package name points the details screen at this
        // app.
        Uri uri = Uri.fromParts("package", packageName, null);
        intent.setData(uri);
        try {
            mContext.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            goDefaultSetting();
        }
    }


}
