/*
 * Maps a JSON status body with the same six keys as FailedLoginModel: three text fields, a numeric
 * status, a success flag and an untyped type value. Every field is nullable, so absent keys read
 * back as null.
 */
package net.solroza.airtelsc.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class RobiNetwork {
    @Expose
    @SerializedName("additional_status")
    private String additionalStatus;

    @Expose
    @SerializedName("detail")
    private String detail;

    @Expose
    @SerializedName("reason")
    private String reason;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("success")
    private Boolean success;

    /**
     * Declared as Object, so Gson picks the runtime type from the JSON. A string stays a String, a
     * number becomes a Double (3 reads as 3.0), an object becomes a map and an array becomes a
     * list.
     */
    @Expose
    @SerializedName("type")
    private Object type;

    public final String getAdditionalStatus() {
        return additionalStatus;
    }

    public final String getDetail() {
        return detail;
    }

    public final String getReason() {
        return reason;
    }

    public final Integer getStatus() {
        return status;
    }

    public final Boolean getSuccess() {
        return success;
    }

    public final Object getType() {
        return type;
    }

    public final void setAdditionalStatus(String additionalStatus) {
        this.additionalStatus = additionalStatus;
    }

    public final void setDetail(String detail) {
        this.detail = detail;
    }

    public final void setReason(String reason) {
        this.reason = reason;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    public final void setSuccess(Boolean success) {
        this.success = success;
    }

    public final void setType(Object type) {
        this.type = type;
    }
}
