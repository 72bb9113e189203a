/*
 * Describes one play rule as Gson reads it: its id and status, the asset that plays, the calling
 * party it applies to, the schedule, a subtype enum, and a nested record of when it was set. Every
 * accessor reads or writes its field directly, with no checks.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.CallingParty;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.ScheduleDTO;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import java.io.Serializable;

/**
 * A play rule: which asset plays for which caller on which schedule.
 */
public class PlayRuleDTO implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("status")
    private String status;
    @SerializedName("asset")
    private AssetDTO asset;
    @SerializedName("callingparty")
    private CallingParty callingparty;
    @SerializedName("schedule")
    private ScheduleDTO schedule;
    /**
     * Gson's default enum handling matches the subtype text to a constant by its name or annotated
     * name, and leaves the field null when no constant matches.
     */
    @SerializedName("subtype")
    private APIRequestParameters.EModeSubType subtype;
    /**
     * JSON key playruleinfo maps to playRuleInfo, and the shown code gives it a getter but no
     * setter, so it is filled only through deserialization.
     */
    @SerializedName("playruleinfo")
    private PlayRuleInfo playRuleInfo;

    /** When the rule was set. */
    public static class PlayRuleInfo implements Serializable {
        /**
         * The set time is kept as the raw text from key settime, and no date parsing happens here.
         */
        @SerializedName("settime")
        private String setTime;

        public String getSetTime() {
            return setTime;
        }
    }

    public PlayRuleInfo getPlayRuleInfo() {
        return playRuleInfo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public AssetDTO getAsset() {
        return asset;
    }

    public void setAsset(AssetDTO asset) {
        this.asset = asset;
    }

    public CallingParty getCallingparty() {
        return callingparty;
    }

    public void setCallingparty(CallingParty callingparty) {
        this.callingparty = callingparty;
    }

    public ScheduleDTO getSchedule() {
        return schedule;
    }

    public void setSchedule(ScheduleDTO schedule) {
        this.schedule = schedule;
    }

    public APIRequestParameters.EModeSubType getSubtype() {
        return subtype;
    }

    public void setSubtype(APIRequestParameters.EModeSubType subtype) {
        this.subtype = subtype;
    }

}
