/*
 * Stores the dismissed flag as the text "true" or "false" under a key built from both msisdn and
 * date.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.MutablePreferences

suspend fun MutablePreferences.setNewSimOfferAlertDismissed(
    storage: PreferenceStorage,
    msisdn: String,
    date: String,
    dismissed: Boolean
) {
    this[storage.newSimOfferAlertDismissKey(msisdn, date)] = dismissed.toString()
}
