/* Stand-in for HMS account sign-in parameter builder. */
package com.huawei.hms.support.account.request;

/**
 * Lacks setters; copies only the scope.
 */
public class AccountAuthParamsHelper {
    private final AccountAuthParams params;

    public AccountAuthParamsHelper(AccountAuthParams params) {
        this.params = params;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams(params.getScope());
    }
}
