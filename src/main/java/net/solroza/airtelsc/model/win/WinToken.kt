/*
 * Carries the value of the JSON key "token", or null when absent.
 */
package net.solroza.airtelsc.model.win

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WinToken(
    @field:Expose
    @field:SerializedName(value = "token")
    val appToken: String? = null
)
