/*
 * Describes one payment request. The charge type and PayMenuInfo are fixed at construction, and
 * the int callback values are set later. ChargeResponse wraps an instance of this class to carry
 * the payment outcome back.
 */
package com.obreno.wawapak.sdk.data;

import com.ww.charge.entity.PayMenuInfo;

/**
 * 支付请求类
 */

public class ChargeRequest {
    private final int chargeType;   //支付种类
    private final PayMenuInfo menuInfo; //支付信息
    /**
     * The three callback ints default to 0 until their setters are called; this class stores them
     * without interpreting them.
     */
    private int reportStateCallBack;    //支付状态回调
    private int stateCallBack;         //状态回调
    private int payState2Lua;          //支付结果返回
    private String callbackUrl;

    public ChargeRequest(int chargeType, PayMenuInfo menuInfo) {
        this.chargeType = chargeType;
        this.menuInfo = menuInfo;
    }

    public int getChargeType() {
        return chargeType;
    }

    public PayMenuInfo getMenuInfo() {
        return menuInfo;
    }

    public int getReportStateCallBack() {
        return reportStateCallBack;
    }

    public void setReportStateCallBack(int reportStateCallBack) {
        this.reportStateCallBack = reportStateCallBack;
    }

    public int getStateCallBack() {
        return stateCallBack;
    }

    public void setStateCallBack(int stateCallBack) {
        this.stateCallBack = stateCallBack;
    }

    public int getPayState2Lua() {
        return payState2Lua;
    }

    public void setPayState2Lua(int payState2Lua) {
        this.payState2Lua = payState2Lua;
    }


    /**
     * Only chargeType and menuInfo are printed, so the callback values never appear in log text;
     * menuInfo is rendered by PayMenuInfo's own toString, or as null.
     */
    @Override
    public String toString() {
        return "ChargeRequest{" +
                "chargeType=" + chargeType +
                ",menuInfo=" + menuInfo +
                '}';
    }
}
