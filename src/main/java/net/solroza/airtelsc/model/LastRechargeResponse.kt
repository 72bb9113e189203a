/*
 * Gson model holding only the last_recharge integer, null when the key is absent.
 */
package net.solroza.airtelsc.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class LastRechargeResponse(

	@Expose
	@SerializedName("last_recharge")
	val lastRecharge: Int? = null
)
