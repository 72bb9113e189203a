/*
 * Gson model holding the base URL of the win_info object.
 */
package net.solroza.airtelsc.model.user_info

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WinInfo(@Expose @SerializedName("base_url") val baseURL: String? = null)
