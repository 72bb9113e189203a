/*
 * Same shape as Dashboard: lifestyle sections, which are null if the key is absent.
 */
package net.solroza.airtelsc.model.lifestyle_features

import com.google.gson.annotations.SerializedName

data class Lifestyle(

    @SerializedName("sections")
    val sections: List<Section>?
)
