/*
 * Login outcomes, each with a numeric code, a message and an internationalised value; of turns a
 * code received from elsewhere back into a state.
 */
package com.obreno.wawapak.sdk.conf;

/**
 * Description: 登陆状态枚举，未知的状态码按登录失败处理
 */
public enum LoginState {
    SUCESS(0, "SUCCESS", "登录成功"),
    FAILED(1, "登录失败", "LoginFail"),
    CANCEL(2, "用户取消", "LoginCancel"),
    NOT_INSTALLED(3, "没有安装app", "NotInstalled"),
    CANCEL_AUTHORIZE(4, "用户拒绝授权", "AuthorizeCancel");
    //状态码
    private final int code;
    //code对应的状态信息
    private final String info;
    //code对应的国际化值
    private final String result;

    LoginState(int code, String info, String result) {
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
     * Scans values() in declaration order and returns the first code match. So 0 gives SUCESS, and
     * an unmatched code such as 9 or -1 gives FAILED; the result is never null.
     */
    public static LoginState of(int state) {
        for (LoginState ls : LoginState.values())
            if (ls.code() == state)
                return ls;
        return LoginState.FAILED;
    }
}
