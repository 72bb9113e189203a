/*
 * Gson model that maps the snake_case keys user_id, msisdn and paytype onto nullable strings, so
 * an absent key leaves its property null.
 */
package com.evnorex.robi_airtel_super_app.data.api.commons

import com.google.gson.annotations.SerializedName

data class JwtTokenData(
  @SerializedName("user_id") val userId: String? = null,
  @SerializedName("msisdn") val msisdn: String? = null,
  @SerializedName("paytype") val payType: String? = null
)
