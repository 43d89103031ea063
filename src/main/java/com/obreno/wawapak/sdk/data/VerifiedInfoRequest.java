/*
 * Immutable request for verified identity information. It holds the sdk name and two int result
 * values fixed at construction, which are only read back through getters.
 */
package com.obreno.wawapak.sdk.data;

public class VerifiedInfoRequest {
    private final String sdkName;
    private final int    success;
    private final int    failed;

    public VerifiedInfoRequest(String sdkName, int success, int failed) {
        this.sdkName = sdkName;
        this.success = success;
        this.failed  = failed;
    }

    public String getSdkName() {
        return sdkName;
    }

    public int getSuccess() {
        return success;
    }

    public int getFailed() {
        return failed;
    }
}
