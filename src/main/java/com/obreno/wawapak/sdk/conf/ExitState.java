package com.obreno.wawapak.sdk.conf;

/**
 * Description: 退出时的状态
 */
public enum ExitState {
    SUCESS(1, "SUCCESS", "退出成功"),
    FAILED(2, "FAILED", "退出失败");

    //退出状态码
    private final int code;
    //code对应的状态信息
    private final String info;
    //code对应的国际化值
    private final String result;

    ExitState(int code, String info, String result) {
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
     * Maps each state's own code back to it: 1 to SUCESS, 2 and every other value, negatives
     * included, to FAILED, so this never returns null.
     */
    static public ExitState of(int code) {
        switch (code) {
            case 1:
                return ExitState.SUCESS;
            case 2:
                return ExitState.FAILED;
            default:
                return ExitState.FAILED;
        }
    }
}
