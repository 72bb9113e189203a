/*
 * Describes one number entry that Gson reads from JSON, with every field a nullable, mutable
 * String; being Serializable lets instances travel where Java serialization is needed.
 */
package net.solroza.airtelsc.model.fnfdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FnfList(
    @SerializedName("msisdn")
    @Expose
    var msisdn: String? = null,

    @SerializedName("type")
    @Expose
    var type: String? = null,


    @SerializedName("change_after")
    @Expose
    var changeAfter: String? = null,

    @SerializedName("image_path")
    @Expose
    var imagePath: String? = null
) : Serializable
