/* Stand-in for HMS account sign-in parameters. */
package com.huawei.hms.support.account.request;

/**
 * Holds just one scope string.
 */
public class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM_GAME = new AccountAuthParams("game");

    private final String scope;

    AccountAuthParams(String scope) {
        this.scope = scope;
    }

    String getScope() {
        return scope;
    }
}
