/*
 * Forwards connectivity-change broadcasts to PhoneTool.onNativeNetChange; other actions are only
 * logged.
 */
package com.ww.platform.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectivityChangeBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = ConnectivityChangeBroadcastReceiver.class.getSimpleName() + "...";

    private static final String ACTION_CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();


        LogWawa.i(TAG + "onReceive action=" + action);
        if (action.equals(ACTION_CONNECTIVITY_CHANGE)) {
            // Any Throwable, Errors included, is caught and printed, so a failure in the call
            // never leaves onReceive.
            try {
                PhoneTool.onNativeNetChange();
            }catch (Throwable e){
                e.printStackTrace();
            }
        }
    }
}
