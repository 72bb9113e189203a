package vaspacks

import com.google.gson.annotations.SerializedName

/** One pack (plan) of a VAS that can be subscribed: the plans SubscribeVasActivity lists. */
data class VasSubscriptionItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("amount_description") val amountDescription: String? = null,
    @SerializedName("pack_id") val packId: String? = null,
    @SerializedName("wifi_consent_url") val wifiConsentUrl: String? = null,
    @SerializedName("mobile_consent_url") val mobileConsentUrl: String? = null
)
