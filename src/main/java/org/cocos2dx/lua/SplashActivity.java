/*
 * Launcher activity that registers itself with PhoneTool and forwards each of its lifecycle
 * callbacks to the matching splash hook on SDKHolder. In onCreate it reads the stored splash
 * settings through AdvertUtil and looks up the ad SDK for the stored type. It then either records
 * that type or moves straight to AppActivity.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.obreno.wawapak.sdk.AdvertSDK;
import com.obreno.wawapak.sdk.SDKHolder;
import com.obreno.wawapak.sdk.util.AdvertUtil;
import com.obreno.wawapak.sdk.util.SplashAdInfo;
import com.ww.platform.utils.PhoneTool;

/**
 * The launcher. Shows the splash ad when the game switched it on and an ad SDK of that type takes
 * it; that SDK goes on to the main activity when the ad ends. Otherwise it goes on at once.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so that SDK code run during the splash can reach an activity; AppActivity
        // overwrites it later.
        PhoneTool.setActivity(this);
        SDKHolder.splashOnCreate(this, savedInstanceState);
        SplashAdInfo splashAdInfo = AdvertUtil.getSplashAdInfo(this);
        // A closed setting skips the lookup altogether; a null SDK and a false return from
        // showSplashAd both lead to the else branch.
        AdvertSDK advertSDK = splashAdInfo.isOpen() ? SDKHolder.getAdvertSDK(splashAdInfo.getAdvertType()) : null;
        if (advertSDK != null && advertSDK.showSplashAd(this)) {
            // The type is saved only after the SDK accepted the ad; this activity stays open and
            // the move to AppActivity is left to that SDK.
            AdvertUtil.saveSplashAdInfo(this, splashAdInfo.getAdvertType());
        } else {
            // goToMain also finishes this activity, so the splash does not stay on the back stack.
            PhoneTool.goToMain(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKHolder.splashOnResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKHolder.splashOnPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKHolder.splashOnStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKHolder.splashOnRestart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKHolder.splashOnDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKHolder.splashOnNewIntent(this, intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SDKHolder.splashOnConfigurationChanged(this, newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only PermissionUtil sees permission results here, since the splash has no boot checker.
        PermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
