/* Stand-in for HMS games' init parameters. */
package com.huawei.hms.jos;

import com.huawei.hms.support.account.request.AccountAuthParams;

/**
 * Neither value is read here, so the anti-addiction callback never runs, unlike HMS.
 */
public class AppParams {
    private final AccountAuthParams authParams;
    private final AntiAddictionCallback callback;

    public AppParams(AccountAuthParams authParams, AntiAddictionCallback callback) {
        this.authParams = authParams;
        this.callback = callback;
    }
}
