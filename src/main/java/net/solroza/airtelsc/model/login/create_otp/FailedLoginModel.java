/*
 * Maps a JSON body with six nullable fields, the same keys as RobiNetwork. It is marked
 * Serializable so instances can be written through Java object streams.
 */
package net.solroza.airtelsc.model.login.create_otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Failed Login model
 */
public final class FailedLoginModel implements Serializable {
    @Expose
    @SerializedName("additional_status")
    private String additionalStatus;

    @Expose
    @SerializedName("detail")
    private String detail;

    @Expose
    @SerializedName("reason")
    private String reason;

    /**
     * A JSON value such as 400 reads as 400, while a missing key leaves null. Compare with equals,
     * or check for null before unboxing.
     */
    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("success")
    private Boolean success;

    /**
     * Untyped: Gson yields a String, a Double, a map or a list depending on the JSON value, so
     * callers must test the type before casting.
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
