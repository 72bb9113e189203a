/*
 * Result of checking a social network account, made of a nullable available flag and a message
 * string.
 */
package net.solroza.airtelsc.model.social_account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so Java serialization derives one from the
 * class shape, and changing its fields stops older serialized copies from being read back.
 */
public final class ValidateSocialNetworkAccount implements Serializable {

    public static final int $stable = 8;
    @Expose
    @SerializedName("available")
    private Boolean available;

    @Expose
    @SerializedName("message")
    private String message;

    public final Boolean getAvailable() {
        return this.available;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setAvailable(Boolean available) {
        this.available = available;
    }

    public final void setMessage(String message) {
        this.message = message;
    }
}
