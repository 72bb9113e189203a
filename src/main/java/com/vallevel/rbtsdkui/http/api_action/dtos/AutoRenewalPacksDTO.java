/*
 * Holds a boolean flag and an ordered string-to-string map of pack ids read from JSON; with no
 * setters, only Gson's reflection fills it, and it implements Serializable.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class AutoRenewalPacksDTO implements Serializable {

    /**
     * Stays false when the "enabled" key is absent, the Java default for boolean.
     */
    @SerializedName("enabled")
    private boolean autoRenewalPacksEnabled;

    @SerializedName("packs_mapping")
    private LinkedHashMap<String, String> packMappingIds;

    public LinkedHashMap<String, String> getPackMappingIds() {
        return packMappingIds;
    }

    public boolean isAutoRenewalEnabled() {
        return autoRenewalPacksEnabled;
    }


    @Override
    public String toString() {
        return "AutoRenewalPacksDTO{" +
                "autoRenewalPacksEnabled = '" + autoRenewalPacksEnabled + '\'' +
                ",getPackMappingIds = '" + packMappingIds + '\'' +
                "}";
    }
}
