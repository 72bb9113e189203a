/*
 * Holds the "_embedded" section of the favourite-apps payload, a corona_link flag and the
 * suggested apps list, and toString prints both.
 */
package net.solroza.airtelsc.model.favourite_apps

import com.google.gson.annotations.SerializedName

data class Embedded(

        @SerializedName("corona_link")
        var shouldShowCovidOption: Boolean? = null,
        @SerializedName("suggest_apps")
        var suggestApps: ArrayList<SuggestApp>? = null
) {
    override fun toString(): String {
        return "Embedded{shouldShowCovidOption=$shouldShowCovidOption, suggestApps=$suggestApps}"
    }
}
