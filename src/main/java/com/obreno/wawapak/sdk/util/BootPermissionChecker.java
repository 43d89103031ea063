/*
 * Gates startup on runtime permissions. init checks the three required permissions; if any is
 * denied, it shows a non-cancelable dialog that either requests them or opens system settings. The
 * host activity must forward onRequestPermissionsResult and onActivityResult here. Once no
 * required permission is denied, the activity's own onRequestPermissionsResult is called with the
 * BOOT_PERMISSION_OK code. Call init first, then forward results while the dialogs are up.
 */
package com.obreno.wawapak.sdk.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import com.obreno.wawapak.sdk.conf.RequestCodeEnum;
import com.obreno.wawapak.sdk.manufacturer.Manufacturer;
import com.obreno.wawapak.sdk.manufacturer.ManufacturerFactory;
import com.prisadex.ddz.lib.R;
import com.ww.platform.utils.LogWawa;
import com.ww.platform.utils.PhoneTool;

import java.util.Arrays;

import org.cocos2dx.lua.PermissionUtil;

public class BootPermissionChecker {
    private static final String TAG = BootPermissionChecker.class.getSimpleName() + "...";
    /**
     * A denial of any of these blocks startup and keeps the dialogs coming back.
     */
    private static final String[] NeedPermissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * This optional permission is added to the first request only when a required one is also
     * denied. It is never re-requested in the later dialog.
     */
    private static final String[] ChoosePermissions = {Manifest.permission.ACCESS_NETWORK_STATE};
    private final Activity activity;
    /**
     * This is set true only by init and never reset.
     */
    private boolean openPermissionDialog=false;
    /**
     * This is set true when a BOOT_GO_SETTING result arrives, and cleared on every
     * denied-permission re-check.
     */
    private boolean goSetting=false;

    public BootPermissionChecker(Activity activity) {
        this.activity = activity;
    }

    public void init(){
        String[] deniedPermissions = getDeniedNeedPermissions(activity);
        if (deniedPermissions.length == 0) {
            // The OK signal is sent only on M or later. On older versions, init does nothing when
            // nothing is denied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Success is signalled by calling the activity's own callback with the OK code and
                // empty arrays. The activity must treat that code as permission to continue
                // booting.
                activity.onRequestPermissionsResult(RequestCodeEnum.BOOT_PERMISSION_OK.code(), new String[]{}, new int[]{});
            }
        } else {
            openPermissionDialog=true;
            String[] deniedChoosePermissions = PermissionUtil.getDeniedPermissions(activity, ChoosePermissions);
            if (deniedChoosePermissions.length > 0) {
                // Required permissions come first. For example, 2 denied required plus 1 denied
                // optional gives a combined array of length 3, holding the required ones at
                // indexes 0 and 1.
                String[] combine = new String[deniedPermissions.length + deniedChoosePermissions.length];
                System.arraycopy(deniedPermissions, 0, combine, 0, deniedPermissions.length);
                System.arraycopy(deniedChoosePermissions, 0, combine, deniedPermissions.length, deniedChoosePermissions.length);
                deniedPermissions = combine;
            }
            showOpenPermissionDialog(deniedPermissions, activity);
        }
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data){
        // The return only records the visit and reports the code as consumed. No re-check runs
        // here; callers can read isGoSetting.
        if (requestCode == RequestCodeEnum.BOOT_GO_SETTING.code()) {
            goSetting=true;
            return true;
        }
        return false;
    }

    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        // The granted flags are ignored. onDeniedPermissionResult recomputes the denied set from
        // the current state.
        if (requestCode == RequestCodeEnum.BOOT_PERMISSION_REQ.code()) {
            onDeniedPermissionResult();
            return true;
        }
        return false;
    }

    public void onDeniedPermissionResult( ) {
        // Below M this method does nothing, and no OK signal is sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            goSetting=false;
            String[] deniedPermissions = getDeniedNeedPermissions(activity);
            if (deniedPermissions == null || deniedPermissions.length == 0) {
                activity.onRequestPermissionsResult(RequestCodeEnum.BOOT_PERMISSION_OK.code(), new String[0], new int[0]);
            } else {
                // Only the still-denied required permissions are shown and asked for again; the
                // optional one is dropped.
                showReqPermissionDialog(deniedPermissions, activity);
            }
        }
    }

    public static String[] getDeniedNeedPermissions(Activity activity) {
        return PermissionUtil.getDeniedPermissions(activity, NeedPermissions);
    }

    public void showOpenPermissionDialog(final String[] deniedPermissions, final Activity activity) {
        LogWawa.i(TAG + "showFirstDialog deniedPermissions=" + Arrays.toString(deniedPermissions));
        final AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.customLightDialog);
        // Together with the outside-touch setting below, this makes the single button the only way
        // out of the dialog.
        dialog.setCancelable(false);
        dialog.setTitle("权限请求");
        dialog.setMessage("为保证正常体验，您需授权一些必要权限（授权后才能登录）");
        dialog.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LogWawa.i(TAG + "FirstDialog onClick OPEN!" );
                // If the system will still show a request dialog, the permissions are requested
                // again; otherwise the user is sent to settings.
                if (shouldShowRequestPermissionRationale(deniedPermissions, activity)) {
                    requestDeniedPermissions(deniedPermissions, activity);
                } else {
                    jumpPermissionPage(activity);
                }
            }
        });
        final Dialog alertDialog = dialog.create();
        alertDialog.setCanceledOnTouchOutside(false); // 使除触摸以外的地方不能取消
        alertDialog.show();
    }

    public void showReqPermissionDialog(final String[] deniedPermissions, final Activity activity) {
        LogWawa.i(TAG + "showLastDialog deniedPermissions=" + Arrays.toString(deniedPermissions));
        final AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.customLightDialog);
        dialog.setCancelable(false);
        dialog.setTitle("提示");
        dialog.setMessage("为保证正常体验，需要授权后才能登录游戏");
        dialog.setPositiveButton("去开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LogWawa.i(TAG + "LastDialog onClick OPEN!");
                if (shouldShowRequestPermissionRationale(deniedPermissions, activity)) {
                    requestDeniedPermissions(deniedPermissions, activity);
                } else {
                    jumpPermissionPage(activity);
                }
            }
        });
        // Leaving kills the process, so a user who refuses never reaches the game.
        dialog.setNeutralButton("离开游戏", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LogWawa.i(TAG + "onClick LeaveGame!");
                PhoneTool.killProcess(activity);
            }
        });
        final Dialog alertDialog = dialog.create();
        alertDialog.setCanceledOnTouchOutside(false); // 使除触摸以外的地方不能取消
        alertDialog.show();
    }

    /**
     * Granted meanwhile (through another request), nothing is asked and no result would come, so
     * the re-check runs at once.
     */
    private void requestDeniedPermissions(String[] deniedPermissions, Activity activity) {
        if (PermissionUtil.checkAndRequestPermissions(activity, RequestCodeEnum.BOOT_PERMISSION_REQ.code(), deniedPermissions)) {
            onDeniedPermissionResult();
        }
    }

    /**
     * This opens general settings, not a vendor screen. It uses the BOOT_GO_SETTING code so the
     * return arrives in onActivityResult.
     */
    private void jumpPermissionPage(Activity activity) {
        Manufacturer manufacturer = ManufacturerFactory.createManufacturer(RequestCodeEnum.BOOT_GO_SETTING.code(), activity);
        manufacturer.goDefaultSetting();
    }

    /**
     * On first boot it stores the flag and returns true without checking, so the first prompt
     * always goes through a system request. After that, it returns true only if every permission
     * reports a rationale. For example, [true, false] stops at the second and returns false. Below
     * M each r stays false, so a non-empty array gives false. An empty array gives true.
     */
    public boolean shouldShowRequestPermissionRationale(String[] permissions,  Activity activity) {
        boolean ret = true;
        if (PhoneTool.isFirstBoot(activity)) {
            PhoneTool.saveFirstBoot(activity);
        } else {
            for (String s : permissions) {
                boolean r = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    r = activity.shouldShowRequestPermissionRationale(s);
                }
                LogWawa.i(TAG + "shouldShowRequestPermissionRationale s=" + s + ",ret=" + r);
                if (!r) {
                    ret = false;
                    break;
                }
            }
        }
        return ret;
    }

    public boolean isOpenPermissionDialog() {
        return openPermissionDialog;
    }

    public boolean isGoSetting() {
        return goSetting;
    }
}
