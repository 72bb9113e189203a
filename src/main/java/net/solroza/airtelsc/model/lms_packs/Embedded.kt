/*
 * Wraps the "_embedded" object, whose data_packages array becomes a list of LMSPackModel.
 */
package net.solroza.airtelsc.model.lms_packs

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Embedded(

    @SerializedName("data_packages")
    @Expose
    var dataPackages: List<LMSPackModel>? = null

)
