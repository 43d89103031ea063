/*
 * Adds payment on top of the login adapter: each of the three outcome helpers wraps the request in
 * a ChargeResponse with its PayState and description, then routes it through chargeCallback to
 * ChargeUtils.
 */
package com.obreno.wawapak.sdk.impl;

import android.app.Activity;

import com.obreno.wawapak.sdk.ChargeSDK;
import com.obreno.wawapak.sdk.conf.PayState;
import com.obreno.wawapak.sdk.data.ChargeRequest;
import com.obreno.wawapak.sdk.data.ChargeResponse;
import com.obreno.wawapak.sdk.util.ChargeUtils;

public class LoginAndChargeSDKAdapter extends LoginSDKAdapter implements ChargeSDK {

    /**
     * No-op here; a concrete channel adapter starts payment and later reports one of the three
     * outcomes below.
     */
    @Override
    public void charge(ChargeRequest req, Activity act) {

    }

    /**
     * Single exit point for all results, so overriding it intercepts success, failure and cancel
     * alike.
     */
    @Override
    public void chargeCallback(ChargeResponse res) {
        ChargeUtils.chargeCallback(res);
    }

    @Override
    public void chargeSucess(final ChargeRequest req, final String desc) {
        final ChargeResponse res = new ChargeResponse(req);
        res.setPayState(PayState.SUCESS);
        res.setDesc(desc);
        chargeCallback(res);
    }

    @Override
    public void chargeFail(final ChargeRequest req, final String desc) {
        final ChargeResponse res = new ChargeResponse(req);
        res.setPayState(PayState.FAILED);
        res.setDesc(desc);
        chargeCallback(res);
    }

    @Override
    public void chargeCancel(final ChargeRequest req, final String desc) {
        final ChargeResponse res = new ChargeResponse(req);
        res.setPayState(PayState.CANCEL);
        res.setDesc(desc);
        chargeCallback(res);
    }

}
