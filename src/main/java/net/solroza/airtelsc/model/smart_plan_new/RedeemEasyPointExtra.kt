/*
 * Wraps the optional redeemable block that Gson reads from an "extra" JSON object; it stays null
 * if the key is absent.
 */
package net.solroza.airtelsc.model.smart_plan_new

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RedeemEasyPointExtra(

    @Expose
    @SerializedName("redeemable")
    val redeemable: Redeemable? = null

)
