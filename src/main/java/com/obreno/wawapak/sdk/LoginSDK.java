/*
 * Login contract layered on BaseSDK, with login and logout entry points, callbacks for their
 * responses, anti-addiction state and dialog handling, and real-name checks. SDKHolder.getLoginSDK
 * returns an implementation by SDK name, or null when the name isn't configured or the SDK doesn't
 * implement this interface.
 */
package com.obreno.wawapak.sdk;

import android.app.Activity;

import com.obreno.wawapak.sdk.data.LoginRequest;
import com.obreno.wawapak.sdk.data.LoginResponse;
import com.obreno.wawapak.sdk.data.LogoutRequest;
import com.obreno.wawapak.sdk.data.LogoutResponse;

public interface LoginSDK extends BaseSDK {
    // 登录
    boolean login(LoginRequest request, Activity activity);

    // 注销
    boolean logout(LogoutRequest request, Activity callActivity);

    // 登录成功后
    void loginSuccess(String wawaUserId, String wawaPassword, boolean clearToken);

    void loginCallback(LoginResponse response);

    void logoutCallback(LogoutResponse response);

    // 防沉迷
    void antiAddictAuthState(int authState, int age, boolean useSdkAnit, boolean canPopupAuth);

    // 防沉迷message
    void antiAddictPopDialog(int dialogType, int isForce, int authResult, String title, String content);

    // 是否支持实名认证
    boolean supportRealNameAuth();

    // 弹框进行验证 （弹不弹由sdk自己决定）
    boolean popRealNameAuthDialog();
}
