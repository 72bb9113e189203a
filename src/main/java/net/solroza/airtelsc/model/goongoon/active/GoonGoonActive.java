/*
 * One entry of an active-list reply: an is_active flag, a clip id, a name and a promo code, each
 * read by Gson from its key. The class is Serializable, and all its fields are String or Boolean,
 * which are serializable themselves.
 */
package net.solroza.airtelsc.model.goongoon.active;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class GoonGoonActive implements Serializable {
    public static final int $stable = 8;

    /**
     * Boxed Boolean, so null means "is_active" was absent, which differs from false. Unboxing a
     * null value throws NullPointerException.
     */
    @Expose
    @SerializedName("is_active")
    private Boolean active;

    @Expose
    @SerializedName("clip_id")
    private String clipId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("promo_code")
    private String promoCode;

    /**
     * Formats all four fields and labels the flag isActive. Null fields print as the text null,
     * for example GoonGoonActive{clipId='null', name='x', isActive=null, promoCode='null'}.
     */
    @Override
    public String toString() {
        return "GoonGoonActive{clipId='" + this.clipId + "', name='" + this.name + "', isActive=" + this.active + ", promoCode='" + this.promoCode + "'}";
    }

    public final Boolean getActive() {
        return this.active;
    }

    public final String getClipId() {
        return this.clipId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPromoCode() {
        return this.promoCode;
    }

    public final void setActive(Boolean active) {
        this.active = active;
    }

    public final void setClipId(String clipId) {
        this.clipId = clipId;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }
}
