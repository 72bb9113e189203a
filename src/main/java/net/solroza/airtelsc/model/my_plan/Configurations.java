/*
 * Read-only view of a JSON configurations block. It holds default data, SMS and voice amounts as
 * Double, a default validity as Integer, network, operator and platform strings, and two support
 * flags. With no setters, its private fields can only be filled reflectively, as Gson does.
 */
package net.solroza.airtelsc.model.my_plan;

import com.google.gson.annotations.SerializedName;

public final class Configurations {
    /**
     * These fields carry SerializedName but no Expose, so a Gson instance built to include only
     * exposed fields would leave them all null.
     */
    @SerializedName("default_data")
    private Double defaultData;

    @SerializedName("default_network")
    private String defaultNetwork;

    @SerializedName("default_sms")
    private Double defaultSms;

    @SerializedName("default_validity")
    private Integer defaultValidity;

    @SerializedName("default_voice")
    private Double defaultVoice;

    @SerializedName("operator")
    private String operator;

    @SerializedName("platform")
    private String platform;

    @SerializedName("postpaid_support")
    private Boolean postpaidSupport;

    @SerializedName("prepaid_support")
    private Boolean prepaidSupport;

    public final Double getDefaultData() {
        return defaultData;
    }

    public final String getDefaultNetwork() {
        return defaultNetwork;
    }

    public final Double getDefaultSms() {
        return defaultSms;
    }

    public final Integer getDefaultValidity() {
        return defaultValidity;
    }

    public final Double getDefaultVoice() {
        return defaultVoice;
    }

    public final String getOperator() {
        return operator;
    }

    public final String getPlatform() {
        return platform;
    }

    public final Boolean getPostpaidSupport() {
        return postpaidSupport;
    }

    public final Boolean getPrepaidSupport() {
        return prepaidSupport;
    }
}
