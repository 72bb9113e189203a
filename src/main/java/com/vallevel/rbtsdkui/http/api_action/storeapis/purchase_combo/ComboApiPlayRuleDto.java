/*
 * Serializable play rule model for combo purchases, mapped by Gson: an id, an asset, a reverse
 * flag, the calling party, a schedule and a subtype, each with a getter and setter.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo;

import com.google.gson.annotations.SerializedName;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;

import java.io.Serializable;

public class ComboApiPlayRuleDto implements Serializable {
    public String id;
    @SerializedName("asset")
    private ComboApiAssetDto asset;
    @SerializedName("reverse")
    public boolean reverse;
    @SerializedName("callingparty")
    public CallingParty callingparty;
    @SerializedName("schedule")
    public ScheduleDTO schedule;
    @SerializedName("subtype")
    public APIRequestParameters.EModeSubType subtype;

    /**
     * Leaves reverse false and every reference field null until set.
     */
    public ComboApiPlayRuleDto() {
    }

    /**
     * Sets only id and schedule; asset, calling party and subtype stay null, and reverse stays
     * false.
     */
    public ComboApiPlayRuleDto(String id, ScheduleDTO schedule) {
        this.id = id;
        this.schedule = schedule;
    }

    public ComboApiAssetDto getAsset() {
        return this.asset;
    }

    public CallingParty getCallingparty() {
        return this.callingparty;
    }

    public String getId() {
        return this.id;
    }

    public ScheduleDTO getSchedule() {
        return this.schedule;
    }

    public APIRequestParameters.EModeSubType getSubtype() {
        return this.subtype;
    }

    public boolean isReverse() {
        return this.reverse;
    }

    public void setAsset(ComboApiAssetDto asset) {
        this.asset = asset;
    }

    public void setCallingparty(CallingParty callingparty) {
        this.callingparty = callingparty;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    public void setSchedule(ScheduleDTO schedule) {
        this.schedule = schedule;
    }

    public void setSubtype(APIRequestParameters.EModeSubType subtype) {
        this.subtype = subtype;
    }
}
