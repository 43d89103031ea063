/*
 * Immutable logout request that carries only the sdk name given at construction.
 */
package com.obreno.wawapak.sdk.data;

/**
 * 注销登录请求类
 */

public class LogoutRequest {
    private final String sdkName;

    public LogoutRequest(String sdkName) {
        this.sdkName = sdkName;
    }

    public String getSdkName() {
        return sdkName;
    }

}
