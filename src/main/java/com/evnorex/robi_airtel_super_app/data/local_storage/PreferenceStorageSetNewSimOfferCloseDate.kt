/*
 * Writes the close date string under a key built from the msisdn alone, so it overwrites any
 * earlier date.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.MutablePreferences

suspend fun MutablePreferences.setNewSimOfferCloseDate(
    storage: PreferenceStorage,
    msisdn: String,
    closeDate: String
) {
    this[storage.newSimOfferClosedKey(msisdn)] = closeDate
}
