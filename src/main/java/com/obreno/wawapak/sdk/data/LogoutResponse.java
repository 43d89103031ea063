/*
 * Pairs a LogoutRequest with its resulting LogoutState. The state has no default, unlike
 * ExitResponse, and stays null until setState is called.
 */
package com.obreno.wawapak.sdk.data;

import com.obreno.wawapak.sdk.conf.LogoutState;

/**
 * 注销登录响应类
 */

public class LogoutResponse {
    private final LogoutRequest request;
    private LogoutState state;

    public LogoutResponse(LogoutRequest request) {
        this.request = request;
    }

    public LogoutRequest getRequest() {
        return request;
    }

    public void setState(LogoutState state) {
        this.state = state;
    }

    public LogoutState getState() {
        return state;
    }
}
