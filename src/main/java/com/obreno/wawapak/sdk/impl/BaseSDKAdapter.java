/*
 * Common base for SDK adapters: it keeps two permission lists and implements every BaseSDK hook.
 * Callers register required and optional permissions first, then checkPermissions or
 * checkAndRequestPermissions pass them to PermissionUtil, with this instance's fixed request code.
 * The lifecycle, splash, activity-result and permission-result hooks only log with TAG, so
 * subclasses override them and call super to keep the log line. killProcess, goToMain and showLog
 * are final and delegate to PhoneTool or LogWawa.
 */
package com.obreno.wawapak.sdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import com.obreno.wawapak.sdk.BaseSDK;
import com.obreno.wawapak.sdk.data.ExitRequest;
import com.ww.platform.utils.LogWawa;
import com.ww.platform.utils.PhoneTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lua.PermissionUtil;

public abstract class BaseSDKAdapter implements BaseSDK {

    /**
     * Required permissions, in insertion order and without duplicates.
     */
    private final List<String> needPermissions = new ArrayList<>();
    /**
     * Optional permissions; a permission is skipped here if it is already required when added, but
     * a later addNeedPermission does not remove it from this list.
     */
    private final List<String> choosePermissions = new ArrayList<>();
    /**
     * Prefix for every log line, e.g. "LoginSDKAdapter...".
     */
    protected final String TAG = getClass().getSimpleName() + "...";
    /**
     * Captured once at construction so getRequestCode returns the same value for the whole life of
     * this adapter.
     */
    private final int hashCode = hashCode();

    public final void addNeedPermission(final String permission) {
        LogWawa.i(TAG + "addNeedPermission permission=" + permission);
        if (!needPermissions.contains(permission)) {
            needPermissions.add(permission);
        }
    }

    public final void addChoosePermission(final String permission) {
        LogWawa.i(TAG + "addChoosePermission permission=" + permission);
        // Ignores a permission already required or already optional, so each list holds it at most
        // once.
        if (!needPermissions.contains(permission) && !choosePermissions.contains(permission)) {
            choosePermissions.add(permission);
        }
    }

    public final String[] getNeedPermissions() {
        return getPermissions(needPermissions);
    }

    public final String[] getChoosePermissions() {
        return getPermissions(choosePermissions);
    }

    /**
     * With nothing registered it returns true without calling PermissionUtil; otherwise only the
     * required list is verified, so optional permissions never change the result.
     */
    public boolean checkPermissions(final Activity act) {
        if (needPermissions.isEmpty() && choosePermissions.isEmpty()) {
            return true;
        }
        return PermissionUtil.verifyPermissions(act, getNeedPermissions());
    }

    /**
     * Same empty shortcut; otherwise both lists go out under this adapter's request code, which a
     * subclass can match in onRequestPermissionsResult.
     */
    public boolean checkAndRequestPermissions(final Activity act) {
        if (needPermissions.isEmpty() && choosePermissions.isEmpty()) {
            return true;
        }
        LogWawa.i(TAG + "checkAndRequestPermissions");
        return PermissionUtil.checkAndRequestPermissions(act, getRequestCode(), getNeedPermissions(), getChoosePermissions());
    }

    /**
     * An empty list gives a zero-length array, never null.
     */
    private String[] getPermissions(final List<String> permissionList) {
        if (permissionList.isEmpty()) {
            return new String[0];
        }
        return permissionList.toArray(new String[permissionList.size()]);
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public int getRequestCode() {
        return hashCode;
    }

    @Override
    public void initAppliaction(Application application) {
        LogWawa.i(TAG + "initAppliaction");
    }

    @Override
    public void attachBaseContext(Context ctx) {
        LogWawa.i(TAG + "attachBaseContext");
    }

    /**
     * Splash hooks only log; overriding subclasses should call super to keep that log.
     */
    @Override
    public void splashOnCreate(Activity act, Bundle bundle) {
        LogWawa.i(TAG + "splashOnCreate");
    }

    @Override
    public void splashOnNewIntent(Activity act, Intent intent) {
        LogWawa.i(TAG + "splashOnNewIntent");
    }

    @Override
    public void splashOnRestart(Activity act) {
        LogWawa.i(TAG + "splashOnRestart");
    }

    @Override
    public void splashOnStop(Activity act) {
        LogWawa.i(TAG + "splashOnStop");
    }

    @Override
    public void splashOnConfigurationChanged(Activity act, Configuration config) {
        LogWawa.i(TAG + "splashOnConfigurationChanged");
    }

    @Override
    public void splashOnResume(Activity act) {
        LogWawa.i(TAG + "splashOnResume");
    }

    @Override
    public void splashOnDestroy(Activity act) {
        LogWawa.i(TAG + "splashOnDestroy");
    }

    @Override
    public void splashOnPause(Activity act) {
        LogWawa.i(TAG + "splashOnPause");
    }

    @Override
    public void onCreate(Activity act, Bundle bundle) {
        LogWawa.i(TAG + "onCreate");
    }

    @Override
    public boolean exit(ExitRequest request, Activity act) {
        LogWawa.i(TAG + "exit");
        return false;
    }

    @Override
    public void onDestroy(Activity act) {
        LogWawa.i(TAG + "onDestroy");
    }

    @Override
    public void onResume(Activity act) {
        LogWawa.i(TAG + "onResume");
    }

    @Override
    public void onPause(Activity act) {
        LogWawa.i(TAG + "onPause");
    }

    @Override
    public void onStop(Activity act) {
        LogWawa.i(TAG + "onStop");
    }

    @Override
    public void onNewIntent(Activity act, Intent intent) {
        LogWawa.i(TAG + "onNewIntent");
    }

    @Override
    public void onStart(Activity act) {
        LogWawa.i(TAG + "onStart");
    }

    @Override
    public void onRestart(Activity act) {
        LogWawa.i(TAG + "onRestart");
    }

    @Override
    public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
        LogWawa.i(TAG + "onActivityResult requestCode=" + requestCode
                + ",resultCode=" + resultCode + ",data=" + data);
    }

    @Override
    public void onRequestPermissionsResult(Activity act, int requestCode, String[] permissions, int[] grantResults) {
        LogWawa.i(TAG + "onRequestPermissionsResult requestCode=" + requestCode
                + ",permissions=" + Arrays.toString(permissions)
                + ",grantResults=" + Arrays.toString(grantResults));
    }

    @Override
    public void dispatchTouchEvent(MotionEvent event) {

    }

    /**
     * Final, so every adapter ends the process the same way through PhoneTool.
     */
    @Override
    public final void killProcess(Activity act) {
        PhoneTool.killProcess(act);
    }

    @Override
    public final void goToMain(Activity act) {
        PhoneTool.goToMain(act);
    }

    /**
     * Empty string unless a subclass supplies a location.
     */
    @Override
    public String getLocation() {
        return "";
    }

    @Override
    public void onShutdown(Context ctx) {
        LogWawa.i(TAG + "onShutdown");
    }

    /**
     * Prefixes the message with TAG, e.g. "LoginSDKAdapter...init".
     */
    public final void showLog(String msg) {
        LogWawa.i(TAG + msg);
    }
}
