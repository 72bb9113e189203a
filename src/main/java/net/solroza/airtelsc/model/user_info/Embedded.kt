/*
 * Holds two lists found in the JSON: linked social network accounts and the strings under
 * features_with_feedback.
 */
package net.solroza.airtelsc.model.user_info

import com.google.gson.annotations.SerializedName

data class Embedded(

        @SerializedName("social_network_accounts")
        var socialNetworkAccounts: List<SocialNetworkAccount>? = null,

        @SerializedName("features_with_feedback")
        var featuresWithFeedbackList: List<String>? = null

)
