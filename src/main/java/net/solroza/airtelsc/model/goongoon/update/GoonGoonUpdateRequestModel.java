/*
 * Models a JSON object with one active_list string array. A list holding "a" and "b" serializes as
 * {"active_list":["a","b"]}.
 */
package net.solroza.airtelsc.model.goongoon.update;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class GoonGoonUpdateRequestModel {
    @Expose
    @SerializedName("active_list")
    private ArrayList<String> activeList;

    /**
     * Returns the stored list itself, so later caller changes appear in what gets serialized.
     */
    public final ArrayList<String> getActiveList() {
        return activeList;
    }

    public final void setActiveList(ArrayList<String> activeList) {
        this.activeList = activeList;
    }
}
