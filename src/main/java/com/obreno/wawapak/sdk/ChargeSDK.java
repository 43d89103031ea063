/*
 * Payment contract layered on BaseSDK; SDKHolder.charge picks the implementation by charge type,
 * and if charge throws, SDKHolder reports the failure through chargeFail.
 */
package com.obreno.wawapak.sdk;

import android.app.Activity;

import com.obreno.wawapak.sdk.data.ChargeRequest;
import com.obreno.wawapak.sdk.data.ChargeResponse;

public interface ChargeSDK extends BaseSDK {
    void charge(ChargeRequest request, Activity activity);

    void chargeSucess(ChargeRequest request, String message);

    void chargeFail(ChargeRequest request, String message);

    void chargeCallback(ChargeResponse response);

    void chargeCancel(ChargeRequest request, String message);
}
