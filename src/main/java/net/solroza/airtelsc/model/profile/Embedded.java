/*
 * Nested "_embedded" block of a user profile, holding the names of features with feedback and the
 * linked social accounts as two lists filled by Gson.
 */
package net.solroza.airtelsc.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Embedded {

    public static final int $stable = 8;
    @Expose
    @SerializedName("features_with_feedback")
    private List<String> featuresWithFeedbackList;

    @Expose
    @SerializedName("social_network_accounts")
    private List<SocialNetworkAccount> socialNetworkAccounts;

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object; it
     * is null when the key is absent and empty when the JSON has [].
     */
    public final List<String> getFeaturesWithFeedbackList() {
        return this.featuresWithFeedbackList;
    }

    public final List<SocialNetworkAccount> getSocialNetworkAccounts() {
        return this.socialNetworkAccounts;
    }

    public final void setFeaturesWithFeedbackList(List<String> list) {
        this.featuresWithFeedbackList = list;
    }

    public final void setSocialNetworkAccounts(List<SocialNetworkAccount> socialNetworkAccounts) {
        this.socialNetworkAccounts = socialNetworkAccounts;
    }
}
