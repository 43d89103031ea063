/*
 * Immutable holder for one real-name verification query's result code, which the constructor sets
 * once.
 */
package com.obreno.wawapak.sdk.data;

/**
 * 实名查询结果
 */
public class VerifiedInfoResponse {
    private final int result;

    public VerifiedInfoResponse(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
