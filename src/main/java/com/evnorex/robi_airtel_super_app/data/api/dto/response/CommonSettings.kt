/*
 * Carries app-wide settings driven by the server, parsed by Gson through the SerializedName keys.
 * Every field is nullable with a null default, so an absent flag or list reads as null, not false
 * or empty. Update prompting comes in two pairs: a flag with its popup content for an optional
 * update, and another pair for a forced one. The nested types group the popup texts, the latest
 * version string and the guest feature lists.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response

import com.google.gson.annotations.SerializedName

/**
 * App-wide settings from the server: update prompts, header-enrichment login, guest features,
 * sign-in methods and the loyalty summary.
 */
data class CommonSettings(
    @SerializedName("is_version_update") val isVersionUpdate: Boolean? = null,
    @SerializedName("version_update_popup") val versionUpdatePopup: VersionUpdatePopup? = null,
    @SerializedName("is_force_update") val isForceUpdate: Boolean? = null,
    @SerializedName("force_update_popup") val forceUpdatePopup: ForceUpdatePopup? = null,
    @SerializedName("latest_app_version_settings") val latestAppVersionSettings: LatestAppVersionSettings? = null,
    @SerializedName("he_login_enable") val heLoginEnable: Boolean? = null,
    @SerializedName("he_whitelisted_msisdn") val heWhitelistedMsisdn: List<String>? = null,
    @SerializedName("he_request_timeout") val heRequestTimeout: Int? = null,
    @SerializedName("guest_user_features") val guestUserFeatures: GuestUserFeatures? = null,
    @SerializedName("social_login_methods") val socialLoginMethods: List<String?>? = null,
    @SerializedName("open_external_browser") val openExternalBrowser: List<String?>? = null,
    @SerializedName("points") val points: Int? = null,
    @SerializedName("loyalty_category") val loyaltyCategory: String? = null,
    @SerializedName("loyalty_logo") val loyaltyLogo: String? = null,
) {
    /**
     * Texts for the optional update dialog, each with a _bn counterpart, plus a banner string and
     * the Android update URL. Unlike ForceUpdatePopup it has a banner. Every field can be null on
     * its own, so a popup may arrive only partly filled.
     */
    data class VersionUpdatePopup(
        @SerializedName("title") val title: String? = null,
        @SerializedName("title_bn") val titleBn: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("description_bn") val descriptionBn: String? = null,
        @SerializedName("banner") val banner: String? = null,
        @SerializedName("android_update_url") val androidUpdateUrl: String? = null,
    )

    /**
     * Goes with isForceUpdate. It has the same title, description, _bn variants and update URL as
     * VersionUpdatePopup, but no banner. Any field missing from the JSON stays null.
     */
    data class ForceUpdatePopup(
        @SerializedName("title") val title: String? = null,
        @SerializedName("title_bn") val titleBn: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("description_bn") val descriptionBn: String? = null,
        @SerializedName("android_update_url") val androidUpdateUrl: String? = null,
    )

    /** The newest released version per platform. */
    data class LatestAppVersionSettings(
        @SerializedName("android") val android: String? = null,
    )

    /** Features (route names) allowed to each kind of non-registered user. */
    data class GuestUserFeatures(
        @SerializedName("guest") val guest: List<String>? = null,
        @SerializedName("nonbrand") val nonbrand: List<String>? = null,
        @SerializedName("partner") val partner: List<String>? = null,
    )
}
