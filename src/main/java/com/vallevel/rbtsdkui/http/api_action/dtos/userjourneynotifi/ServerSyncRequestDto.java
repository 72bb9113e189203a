/*
 * Body that pairs a player id with a user id, which Gson writes under "player_id" and "user_id".
 * Nothing in this class fills or checks either value, so unset fields stay null.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.userjourneynotifi;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Player id sync body.
 */
public class ServerSyncRequestDto implements Serializable {

    @SerializedName("player_id")
    private String playerId;
    @SerializedName("user_id")
    private String userId;

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
