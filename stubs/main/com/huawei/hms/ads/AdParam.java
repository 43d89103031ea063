/* Stand-in for HMS ads' request parameters. */
package com.huawei.hms.ads;

public class AdParam {
    /** An ad request without a slot id is invalid. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdParam() {
    }

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
