/*
 * Callback whose onResult reads the response's result and discards it.
 */
package com.obreno.wawapak.sdk.impl;

import com.obreno.wawapak.sdk.VerifiedInfoCallback;
import com.obreno.wawapak.sdk.data.VerifiedInfoResponse;

public class VerifiedInfoCallbackImpl implements VerifiedInfoCallback {

    @Override
    public void onResult(VerifiedInfoResponse response) {
        response.getResult();
    }
}
