package com.obreno.wawapak.sdk;

import com.obreno.wawapak.sdk.data.VerifiedInfoResponse;

/**
 * 实名结果回调
 */
public interface VerifiedInfoCallback {
    /**
     * 结果回调
     *
     * @param response 验证结果
     */
    void onResult(final VerifiedInfoResponse response);
}
