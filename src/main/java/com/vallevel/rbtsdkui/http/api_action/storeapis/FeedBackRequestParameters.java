/*
 * Body of a feedback message: nine String fields that Gson writes under their @SerializedName
 * keys. They cover contact details, the message and its category, and device and app details.
 * Nothing here fills, trims or checks the values, so an unset field stays null.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Body of a feedback message.
 */
public class FeedBackRequestParameters implements Serializable {

    @SerializedName("email")
    private String email;
    @SerializedName("message")
    private String message;
    @SerializedName("name")
    private String name;
    @SerializedName("msisdn")
    private String msisdn;
    /**
     * The JSON keys use snake_case, and the getters and setters keep the same underscore names.
     */
    @SerializedName("app_version")
    private String app_version;
    @SerializedName("os_version")
    private String os_version;
    @SerializedName("category")
    private String category;
    /**
     * oem and model are plain strings set by the caller; this class does not read them from the
     * device.
     */
    @SerializedName("oem")
    private String oem;
    @SerializedName("model")
    private String model;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getOs_version() {
        return os_version;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getOem() {
        return oem;
    }

    public void setOem(String oem) {
        this.oem = oem;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

}
