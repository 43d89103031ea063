/*
 * Stand-in for HMS account sign-in. It signs in the player that the setting names: the system
 * property hms.player, else the environment variable HMS_PLAYER. With none, the silent sign-in
 * fails and the sign-in screen answers "cancelled" (7021). The sign-in screen is an Intent that
 * carries its own answer in HUAWEIID_SIGNIN_RESULT.
 */
package com.huawei.hms.support.account.service;

import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.result.HuaweiIdAuthResult;

public class AccountAuthService {
    public static final int SIGN_IN_REQUIRED = 2002;
    public static final int SIGN_IN_CANCELLED = 7021;

    private static String signedInPlayer;

    private static String settingPlayer() {
        String player = System.getProperty("hms.player", System.getenv("HMS_PLAYER"));
        return TextUtils.isEmpty(player) ? null : player;
    }

    public static String getSignedInPlayer() {
        return signedInPlayer;
    }

    public Task<AuthAccount> silentSignIn() {
        signedInPlayer = settingPlayer();
        if (signedInPlayer == null) {
            return Task.failure(new ApiException(new Status(SIGN_IN_REQUIRED)));
        }
        return Task.success(new AuthAccount(signedInPlayer));
    }

    public Intent getSignInIntent() {
        signedInPlayer = settingPlayer();
        HuaweiIdAuthResult answer = signedInPlayer == null
                ? new HuaweiIdAuthResult(new Status(SIGN_IN_CANCELLED), null)
                : new HuaweiIdAuthResult(new Status(0), new AuthHuaweiId(signedInPlayer));
        return new Intent("com.huawei.hms.account.SIGN_IN")
                .putExtra("HUAWEIID_SIGNIN_RESULT", answer.toJson());
    }
}
