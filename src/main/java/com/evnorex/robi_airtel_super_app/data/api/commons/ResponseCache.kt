/*
 * Immutable record of one HTTP exchange: URL, method, status, optional bodies and header pairs,
 * with time set to the moment of construction unless one is given.
 */
package com.evnorex.robi_airtel_super_app.data.api.commons

import java.util.Date

data class ResponseCache(
  val url: String,
  val statusCode: Int,
  val method: String,
  val requestBody: String? = null,
  val responseBody: String? = null,
  val requestHeaders: List<Pair<String, String>>? = null,
  val responseHeaders: List<Pair<String, String>>? = null,
  val time: Date = Date()
)
