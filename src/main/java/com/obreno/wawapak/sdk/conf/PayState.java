/*
 * Payment outcomes, each carrying a state code, a message, an internationalised value, a result
 * code and a charged flag; of turns a state code back into a value.
 */
package com.obreno.wawapak.sdk.conf;

/**
 * Description: 支付时的状态
 */
public enum PayState {
    //resultCode为各枚举值对应的结果码，chargeState为该次计费是否成功
    SUCESS(0, "SUCCESS", "支付成功", 29, true),
    /**
     * FAILED and CANCEL share resultCode 24, so resultCode alone cannot tell a failure from a
     * cancel; state() separates them. chargeState is true only for SUCESS.
     */
    FAILED(1, "FAILED", "支付失败", 24, false),
    CANCEL(2, "CANCEL", "支付取消", 24, false);

    //支付状态码
    private final int state;
    //state对应的状态信息
    private final String info;
    //state对应的国际化值
    private final String result;
    //state对应的结果码
    private final int resultCode;
    //chargeState为该次计费是否成功
    private final boolean chargeState;

    PayState(int state, String info, String result, int resultCode, boolean chargeState) {
        this.state = state;
        this.info = info;
        this.result = result;
        this.resultCode = resultCode;
        this.chargeState = chargeState;
    }

    public int state() {
        return state;
    }

    public String info() {
        return info;
    }

    public String result() {
        return result;
    }

    public int resultCode() {
        return resultCode;
    }

    public boolean chargeState() {
        return chargeState;
    }

    /**
     * 0, 1 and 2 map to their own states. Any other value, for example 5, becomes FAILED, never
     * null.
     */
    static public PayState of(int state) {
        switch (state) {
            case 0:
                return PayState.SUCESS;
            case 1:
                return PayState.FAILED;
            case 2:
                return PayState.CANCEL;
            default:
                return PayState.FAILED;
        }
    }
}
