/*
 * Process entry point that hands the base context to SDKHolder as soon as it is attached, then
 * lets SDKHolder set up the application in onCreate.
 */
package org.cocos2dx.lua;

import android.app.Application;
import android.content.Context;

import com.obreno.wawapak.sdk.SDKHolder;

/**
 * Starts the channel SDKs that platform_for_other_sdk names.
 */
public class AppApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so SDKHolder has the context before initApplication.
        SDKHolder.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SDKHolder.initApplication(this);
    }
}
