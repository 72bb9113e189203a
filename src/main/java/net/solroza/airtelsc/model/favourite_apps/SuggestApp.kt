/*
 * Describes one suggested app read by Gson from the suggest_apps list: name, description, type,
 * identifier, image path and priority.
 */
package net.solroza.airtelsc.model.favourite_apps

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class SuggestApp(

        @SerializedName("name")
        var name: String? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("app_type")
        var appType: String? = null,
        @SerializedName("identifier")
        var identifier: String = "",
        @SerializedName("image_path")
        var imagePath: String? = "",
        @SerializedName("priority")
        var priority: Int? = null
)
