/*
 * Pairs an ExitRequest with the ExitState that resulted from it.
 */
package com.obreno.wawapak.sdk.data;

import com.obreno.wawapak.sdk.conf.ExitState;

/**
 * 退出响应接口类
 */

public class ExitResponse {
    private final ExitRequest request;
    /**
     * Defaults to SUCESS, so a response whose state is never set reports success.
     */
    private ExitState state= ExitState.SUCESS;

    public ExitResponse(ExitRequest request) {
        this.request = request;
    }

    public ExitState getState() {
        return state;
    }

    public void setState(ExitState state) {
        this.state = state;
    }

    public ExitRequest getRequest() {
        return request;
    }
}
