/*
 * Main game activity that passes each lifecycle callback, new intent, activity result and touch to
 * SDKHolder. Lifecycle calls and results reach SDKHolder after the Cocos2dx base class has handled
 * them; touches reach it first. In onCreate it registers itself with PhoneTool, so static Lua
 * entry points can reach it. It also builds a BootPermissionChecker whose state onResume,
 * onActivityResult and onRequestPermissionsResult then consult.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.obreno.wawapak.sdk.SDKHolder;
import com.obreno.wawapak.sdk.conf.RequestCodeEnum;
import com.obreno.wawapak.sdk.util.BootPermissionChecker;
import com.ww.platform.utils.PhoneTool;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. Its lifecycle and results reach every configured SDK through SDKHolder,
 * and the boot permission gate tells the game once the needed permissions are granted.
 */
public class AppActivity extends Cocos2dxActivity {
    private BootPermissionChecker bootPermissionChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the SplashActivity registered earlier; ChargeUtils.charge posts its work
        // through whatever PhoneTool.getActivity returns, so this must happen before Lua can
        // charge.
        PhoneTool.setActivity(this);
        AndroidAdjustResizeBugFix.assistActivity(this);
        SDKHolder.onCreate(this, savedInstanceState);
        // Must be set here, since onResume and both result callbacks dereference this field
        // without a null check.
        bootPermissionChecker = new BootPermissionChecker(this);
        bootPermissionChecker.init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDKHolder.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKHolder.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKHolder.onResume(this);
        // Back from the settings page: check the needed permissions again.
        if (bootPermissionChecker.isGoSetting()) {
            bootPermissionChecker.onDeniedPermissionResult();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKHolder.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKHolder.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKHolder.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKHolder.onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes first to the permission checker and then to SDKHolder, whatever its
        // request code.
        bootPermissionChecker.onActivityResult(requestCode, resultCode, data);
        SDKHolder.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The BOOT_PERMISSION_OK code is answered to Lua with 1 at once, without reading
        // grantResults; any other code goes to PermissionUtil and then to the boot checker.
        if (requestCode == RequestCodeEnum.BOOT_PERMISSION_OK.code()) {
            PermissionUtil.callback2Lua(requestCode, 1);
        } else {
            PermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
            bootPermissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // SDKHolder sees each touch before the view hierarchy, and its return value is ignored, so
        // it cannot consume the event.
        SDKHolder.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
