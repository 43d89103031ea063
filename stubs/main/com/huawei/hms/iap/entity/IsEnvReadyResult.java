/* Stand-in for HMS IAP's environment check result: the environment is ready. */
package com.huawei.hms.iap.entity;

public class IsEnvReadyResult {
    @Override
    public String toString() {
        return "IsEnvReadyResult{ready}";
    }
}
