/*
 * Holds the dashboard section list, which is null when the key is absent.
 */
package net.solroza.airtelsc.model.lifestyle_features

import com.google.gson.annotations.SerializedName

data class Dashboard(

    @SerializedName("sections")
    val sections: List<Section>?
)
