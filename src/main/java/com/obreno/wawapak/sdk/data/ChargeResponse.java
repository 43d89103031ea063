/*
 * Carries the outcome of a ChargeRequest: the request it answers, plus a PayState and a
 * description that both stay null until set.
 */
package com.obreno.wawapak.sdk.data;

import com.obreno.wawapak.sdk.conf.PayState;
import com.ww.charge.entity.PayMenuInfo;

/**
 * 支付响应接口类
 */

public class ChargeResponse {
    private final ChargeRequest request;
    private PayState payState;
    private String desc;

    public ChargeResponse(ChargeRequest request) {
        this.request = request;
    }

    public ChargeRequest getRequest() {
        return request;
    }

    /**
     * Delegates to the wrapped request, so it throws NullPointerException if this response was
     * built with a null request.
     */
    public PayMenuInfo getMenuInfo() {
        return request.getMenuInfo();
    }

    public PayState getPayState() {
        return payState;
    }

    public void setPayState(PayState payState) {
        this.payState = payState;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
