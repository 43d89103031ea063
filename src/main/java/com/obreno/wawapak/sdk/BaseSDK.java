/*
 * Callbacks every adapter SDK receives from SDKHolder: application setup, the splash and main
 * activity lifecycles, activity and permission results, touch events, exit and shutdown, plus a
 * few queries. SDKHolder resolves each configured implementation by reflection and fans most of
 * these calls out to all of them, so each method runs on every configured SDK, not only the one a
 * given event concerns.
 */
package com.obreno.wawapak.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import com.obreno.wawapak.sdk.data.ExitRequest;

public interface BaseSDK {
    String getTAG();

    void initAppliaction(Application application);

    void attachBaseContext(Context context);

    void splashOnCreate(Activity activity, Bundle savedInstanceState);

    void splashOnResume(Activity activity);

    void splashOnPause(Activity activity);

    void splashOnDestroy(Activity activity);

    void splashOnNewIntent(Activity activity, Intent intent);

    void splashOnRestart(Activity activity);

    void splashOnConfigurationChanged(Activity activity, Configuration newConfig);

    void splashOnStop(Activity activity);

    void onCreate(Activity activity, Bundle savedInstanceState);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void onShutdown(Context context);

    /**
     * Returning true makes SDKHolder.exit stop asking the remaining SDKs and skip its local exit.
     */
    boolean exit(ExitRequest exitRequest, Activity activity);

    void goToMain(Activity activity);

    void killProcess(Activity activity);

    /**
     * SDKHolder forwards onRequestPermissionsResult to this SDK only when this value equals the
     * result's requestCode.
     */
    int getRequestCode();

    String getLocation();

    void dispatchTouchEvent(MotionEvent ev);

}
