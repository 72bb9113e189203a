/*
 * One linked social account as a provider and uid string pair, used as an element of the
 * socialNetworkAccounts list in the profile Embedded.
 */
package net.solroza.airtelsc.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SocialNetworkAccount {

    public static final int $stable = 8;
    /**
     * Both fields stay null when their key is absent from the JSON.
     */
    @Expose
    @SerializedName("provider")
    private String provider;

    @Expose
    @SerializedName("uid")
    private String uid;

    public final String getProvider() {
        return this.provider;
    }

    public final String getUid() {
        return this.uid;
    }

    public final void setProvider(String provider) {
        this.provider = provider;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }
}
