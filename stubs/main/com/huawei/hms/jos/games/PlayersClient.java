/* Stand-in for HMS games' players client: the current player is the signed-in account's. */
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;

public class PlayersClient {
    /** No account is signed in. */
    public static final int NOT_SIGNED_IN = 7018;

    public Task<Player> getCurrentPlayer() {
        String signedIn = AccountAuthService.getSignedInPlayer();
        if (signedIn == null) {
            return Task.failure(new ApiException(new Status(NOT_SIGNED_IN)));
        }
        return Task.success(new Player(signedIn));
    }

    /** Answers the event's own id as its transaction id. */
    public Task<String> submitPlayerEvent(String playerId, String eventId, String eventType) {
        return Task.success("{\"transactionId\":\"" + eventId + "\"}");
    }
}
