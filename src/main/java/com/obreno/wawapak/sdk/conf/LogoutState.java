/*
 * Logout outcomes, coded 2 for success and 3 for failure, each with a message and an
 * internationalised value.
 */
package com.obreno.wawapak.sdk.conf;

/**
 * Description: 登出时的状态
 */
public enum LogoutState {
    SUCESS(2, "SUCCESS", "登出成功"),
    FAILED(3, "FAILED", "登出失败");

    //登出状态码
    private final int code;
    //code对应的状态信息
    private final String info;
    //code对应的国际化值
    private final String result;

    LogoutState(int code, String info, String result) {
        this.code = code;
        this.info = info;
        this.result = result;
    }

    public int code() {
        return code;
    }

    public String info() {
        return info;
    }

    public String result() {
        return result;
    }

    /**
     * Only 2 maps to SUCESS. 3 and every other code, including 0 and 1, map to FAILED, so the
     * result is never null.
     */
    static public LogoutState of(int code) {
        switch (code) {
            case 2:
                return LogoutState.SUCESS;
            case 3:
                return LogoutState.FAILED;
            default:
                return LogoutState.FAILED;
        }
    }
}
