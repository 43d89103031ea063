/* Stand-in for HMS games' clients. */
package com.huawei.hms.jos.games;

import android.app.Activity;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

/**
 * Getters ignore their arguments and return new clients.
 */
public class Games {
    public static PlayersClient getPlayersClient(Activity activity) {
        return new PlayersClient();
    }

    public static PlayersClient getPlayersClient(Activity activity, AuthHuaweiId huaweiId) {
        return new PlayersClient();
    }

    public static BuoyClient getBuoyClient(Activity activity) {
        return new BuoyClient();
    }
}
