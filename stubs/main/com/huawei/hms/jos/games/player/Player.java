/*
 * Stand-in for HMS games' player. The sign is the SHA-256 of the player id and the sign time, in
 * Base64, so a server stand-in could check it.
 */
package com.huawei.hms.jos.games.player;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Player {
    private final String playerId;
    private final String signTs;
    private final String playerSign;

    public Player(String playerId) {
        this.playerId = playerId;
        this.signTs = Long.toString(System.currentTimeMillis());
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((playerId + signTs).getBytes(StandardCharsets.UTF_8));
            this.playerSign = Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getSignTs() {
        return signTs;
    }

    public int getLevel() {
        return 1;
    }

    public String getPlayerSign() {
        return playerSign;
    }

    public String getOpenId() {
        return playerId;
    }

    public String getUnionId() {
        return playerId;
    }

    public String getOpenIdSign() {
        return playerSign;
    }
}
