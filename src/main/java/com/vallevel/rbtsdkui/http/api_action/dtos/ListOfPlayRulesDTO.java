/*
 * Wraps the list of play rules read from key playrules, and its getter returns the stored list
 * itself, so edits to that list show in this object.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Response of the play rules list.
 */
public class ListOfPlayRulesDTO implements Serializable {

    @SerializedName("playrules")
    private List<PlayRuleDTO> playrules;

    public List<PlayRuleDTO> getPlayrules() {
        return playrules;
    }

    public void setPlayrules(List<PlayRuleDTO> playrules) {
        this.playrules = playrules;
    }

}
