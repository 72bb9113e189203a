/*
 * Carries forced and latest version codes and names decoded by Gson; any key absent from the JSON
 * leaves its field null.
 */
package net.solroza.airtelsc.model

import com.google.gson.annotations.SerializedName

data class AppVersionResponseModel(

    @SerializedName("forced_version_code")
    val forcedVersionCode: Int?,

    @SerializedName("forced_version_name")
    val forcedVersionName: String?,

    @SerializedName("latest_version_code")
    val latestVersionCode: Int?,

    @SerializedName("latest_version_name")
    val latestVersionName: String?

)
