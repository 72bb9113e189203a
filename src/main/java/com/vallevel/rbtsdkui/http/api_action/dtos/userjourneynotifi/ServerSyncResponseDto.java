/*
 * Holds the answer to a player id sync: the player id and a status string, both copied from JSON.
 * The status is not checked here, and absent keys leave null.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.userjourneynotifi;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Player id sync answer.
 */
public class ServerSyncResponseDto implements Serializable {

    @SerializedName("player_id")
    private String playerId;
    @SerializedName("status")
    private String status;

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
