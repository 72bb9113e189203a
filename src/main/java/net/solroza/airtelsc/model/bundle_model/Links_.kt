/*
 * Gson model of the _links object, holding its self link as Self_, and not Parcelable.
 */
package net.solroza.airtelsc.model.bundle_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Links_(

    @field:Expose
    @field:SerializedName("self")
    var self: Self_? = null
)
