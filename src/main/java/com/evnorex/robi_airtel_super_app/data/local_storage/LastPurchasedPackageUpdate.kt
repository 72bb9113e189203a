/*
 * Records the last purchased offer for each msisdn inside a preferences edit, as one JSON map
 * stored under lastPurchasedPackKey. Existing JSON is parsed and merged, and a missing or
 * unreadable value is replaced by a new single-entry map.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.MutablePreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.gen_utils.logException
import com.evnorex.robi_airtel_super_app.gen_utils.toJsonString

import java.lang.reflect.Type

internal fun MutablePreferences.updateLastPurchasedPackage(
  storage: PreferenceStorage,
  msisdn: String,
  offer: Offer
) {
  this[storage.lastPurchasedPackKey]?.let { jsonString ->
    val type: Type = object : TypeToken<Map<String, Offer>>() {}.type
    // A parse failure is logged and treated as no map, so the fallback below overwrites the stored
    // value.
    val lastPurchasedPacks: Map<String, Offer>? = try {
      Gson().fromJson(jsonString, type)
    } catch (e: Exception) {
      logException(e)
      null
    }

    if (lastPurchasedPacks != null) {
      val newLastPurchasedPacks = lastPurchasedPacks.toMutableMap()
      // An existing entry for the same msisdn is overwritten, so only the newest offer per number
      // is kept.
      newLastPurchasedPacks[msisdn] = offer
      this[storage.lastPurchasedPackKey] = newLastPurchasedPacks.toJsonString()
      return
    }
  }

  val packs = mutableMapOf<String, Offer>()
  packs[msisdn] = offer
  this[storage.lastPurchasedPackKey] = packs.toJsonString()
}
