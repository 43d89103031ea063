package com.ww.platform.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obreno.wawapak.sdk.SDKHolder;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lua.AppActivity;

/**
 * Device and app helpers. The activity the app is showing registers itself here, and the static
 * entry points that Lua calls reach it through getActivity.
 */
public class PhoneTool {
    private static final String TAG = "PhoneTool...";
    private static final String PREFS = "Cocos2dxPrefsFile";
    private static final String KEY_FIRST_BOOT = "FIRST_BOOT";

    private static Activity activity;

    public static void setActivity(Activity act) {
        activity = act;
    }

    public static Activity getActivity() {
        return activity;
    }

    /**
     * Opens the game's main activity and finishes the one given.
     */
    public static void goToMain(Activity act) {
        LogWawa.i(TAG + "goToMain from " + act);
        act.startActivity(new Intent(act, AppActivity.class));
        act.finish();
    }

    /**
     * Tells the SDKs that the app shuts down, then ends the process.
     */
    public static void killProcess(Activity act) {
        LogWawa.i(TAG + "killProcess");
        SDKHolder.onShutdown(act);
        act.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static boolean isFirstBoot(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_FIRST_BOOT, true);
    }

    public static void saveFirstBoot(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_FIRST_BOOT, false);
        editor.commit();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Tells the game that the connection changed: "1" when a network is connected, else "0".
     */
    public static void onNativeNetChange() {
        ConnectivityManager manager = (ConnectivityManager) SDKHolder.getAppInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        String connected = info != null && info.isConnected() ? "1" : "0";
        LogWawa.i(TAG + "onNativeNetChange connected=" + connected);
        Cocos2dxHelper.callLuaGlobalFunctionWithString("onNativeNetChange", connected);
    }
}
