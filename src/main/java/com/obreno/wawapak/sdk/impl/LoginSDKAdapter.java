/*
 * Login adapter that reports login results to Lua and tracks anti-addiction state. loginSuccess
 * must be called with a non-empty user id before antiAddictAuthState is stored; until then the
 * auth info stays null. Once stored, resume sends a game-begin JSON event to Lua, and pause,
 * destroy and shutdown send a game-end event, but only when the info says the WaWa server handles
 * the check. popRealNameAuthDialog reads the same stored info.
 */
package com.obreno.wawapak.sdk.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.obreno.wawapak.sdk.LoginSDK;
import com.obreno.wawapak.sdk.data.AntiAddictAuthInfo;
import com.obreno.wawapak.sdk.data.LoginRequest;
import com.obreno.wawapak.sdk.data.LoginResponse;
import com.obreno.wawapak.sdk.data.LogoutRequest;
import com.obreno.wawapak.sdk.data.LogoutResponse;
import com.ww.platform.utils.LogWawa;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginSDKAdapter extends BaseSDKAdapter implements LoginSDK {

    private String wawaUserId;
    private String wawaPassword;
    /**
     * Recorded from loginSuccess and exposed through isClearToken; not read elsewhere in this
     * class.
     */
    private boolean clearToken;
    /**
     * Becomes true only when loginSuccess gets a non-empty id and is never reset to false here.
     */
    private boolean loginSuccess;
    /**
     * Null until antiAddictAuthState arrives after login; replaced whole on each later call.
     */
    private AntiAddictAuthInfo antiAddictAuthInfo;

    @Override
    public boolean login(LoginRequest req, Activity act) {
        return false;
    }

    @Override
    public void loginCallback(LoginResponse res) {
        // Success sends one string to the request's success function, joined with ";", e.g.
        // account "a", password "p", mid "m", type 2 gives "a;p;m;2"; any other state goes to the
        // failure function.
        LogWawa.i(TAG + "loginCallback " + res.getState().info());
        final LoginRequest request = res.getRequest();
        switch (res.getState()) {
            case SUCESS:
                final String account = res.getAccount();
                final String password = res.getPassword();
                final String mid = res.getMid();
                final int loginType = res.getLoginType();
                LogWawa.i(TAG + "loginCallback account=" + account + ",password=***" + ",mid=" + mid + ",loginType=" + loginType);
                Cocos2dxHelper.callLuaFunctionWithString(request.getLoginSuccess(),
                        account + ";" +
                                password + ";" +
                                mid + ";" + loginType);
                break;
            default:
                // Falls back to "LoginFail" when the state has no result text.
                final String result = res.getState().result();
                Cocos2dxHelper.callLuaFunctionWithString(request.getLoginFailed(), result != null ? result : "LoginFail");
        }
    }

    /**
     * Stores all three values even for an empty id, but only a non-empty id sets loginSuccess.
     */
    @Override
    public void loginSuccess(final String wawaUserId, final String wawaPassword, final boolean clearToken) {
        this.wawaUserId = wawaUserId;
        this.wawaPassword = wawaPassword;
        this.clearToken = clearToken;
        if (!TextUtils.isEmpty(wawaUserId)) {
            loginSuccess = true;
        }
        LogWawa.i(TAG + "loginSuccess userId=" + wawaUserId + ",password=***"
                + ",clearToken=" + clearToken + ",loginSuccess=" + loginSuccess);
    }

    @Override
    public boolean logout(LogoutRequest req, Activity act) {
        return false;
    }

    @Override
    public void logoutCallback(LogoutResponse res) {
        LogWawa.i(TAG + "logoutCallback state=" + res.getState());
    }

    @Override
    public boolean supportRealNameAuth() {
        return true;
    }

    @Override
    public boolean popRealNameAuthDialog() {
        // Defaults make the answer false when not logged in or no auth info has arrived.
        boolean canPopupAuth = false;
        int antiAddictState = 9;
        if (isLoginSuccess() && antiAddictAuthInfo != null) {
            canPopupAuth = antiAddictAuthInfo.isCanPopupAuth();
            antiAddictState = antiAddictAuthInfo.getAuthState();
        }
        LogWawa.i(TAG + "popRealNameAuthDialog canPopupAuth=" + canPopupAuth + ",authState=" + antiAddictState);
        // auth state -1: no real-name info submitted yet
        return canPopupAuth && (antiAddictState == -1);
    }

    /**
     * Ignored before a successful login; afterwards the new info is stored and a begin event is
     * sent at once.
     */
    @Override
    public void antiAddictAuthState(final int authState, final int age, final boolean useSdkAnit, final boolean canPopupAuth) {
        LogWawa.i(TAG + "antiAddictAuthState authState=" + authState + ",age=" + age
                + ",useSdkAnit=" + useSdkAnit + ",canPopupAuth=" + canPopupAuth
                + ",loginSuccess=" + loginSuccess);
        if (isLoginSuccess()) {
            antiAddictAuthInfo = new AntiAddictAuthInfo(authState, age, useSdkAnit, canPopupAuth);
            submitGameBeginEvent();
        }
    }

    @Override
    public void antiAddictPopDialog(int dialogType, int isForce, int authResult, String title, String content) {
        // A failed put is printed and the partly filled object is still sent to
        // antiAddictPopJsonString.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dialogType", dialogType);
            jsonObject.put("isForce", isForce);
            jsonObject.put("authResult", authResult);
            jsonObject.put("title", title);
            jsonObject.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Cocos2dxHelper.callLuaGlobalFunctionWithString("antiAddictPopJsonString", jsonObject.toString());
    }

    /**
     * Resume sends the begin event; pause, destroy and shutdown send the matching end event.
     */
    @Override
    public void onResume(Activity act) {
        super.onResume(act);
        submitGameBeginEvent();
    }

    @Override
    public void onPause(Activity act) {
        super.onPause(act);
        submitGameEndEvent();
    }

    @Override
    public void onDestroy(Activity act) {
        super.onDestroy(act);
        submitGameEndEvent();
    }

    @Override
    public void onShutdown(Context ctx) {
        super.onShutdown(ctx);
        submitGameEndEvent();
    }

    /**
     * Sends nothing until auth info exists and isUseWaWaServerAnit is true; submitGameEndEvent
     * applies the same guard.
     */
    private void submitGameBeginEvent() {
        //如果角色未认证，或者已认证，并且使用的是瓦瓦服务器认证
        if (antiAddictAuthInfo != null && antiAddictAuthInfo.isUseWaWaServerAnit()) {
            Cocos2dxHelper.callLuaGlobalFunctionWithString("antiAddictAuthJsonString", newAuthInfoJsonObject(antiAddictAuthInfo).toString());
        }
    }

    private void submitGameEndEvent() {
        if (antiAddictAuthInfo != null && antiAddictAuthInfo.isUseWaWaServerAnit()) {
            Cocos2dxHelper.callLuaGlobalFunctionWithString("antiAddictGameEndJsonString", newAuthInfoJsonObject(antiAddictAuthInfo).toString());
        }
    }

    /**
     * Booleans become 1 or 0, e.g. useSdkAnit true gives "useSdkAnit":1.
     */
    private JSONObject newAuthInfoJsonObject(final AntiAddictAuthInfo authInfo) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("authState", authInfo.getAuthState());
            jsonObject.put("age", authInfo.getAge());
            jsonObject.put("useSdkAnit", authInfo.isUseSdkAnit() ? 1 : 0);
            jsonObject.put("canPopupAuth", authInfo.isCanPopupAuth() ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Null until loginSuccess is called.
     */
    public String getWawaUserId() {
        return wawaUserId;
    }

    public String getWawaPassword() {
        return wawaPassword;
    }

    public boolean isClearToken() {
        return clearToken;
    }

    public boolean isLoginSuccess() {
        return loginSuccess;
    }

    public AntiAddictAuthInfo getAntiAddictAuthInfo() {
        return antiAddictAuthInfo;
    }
}
