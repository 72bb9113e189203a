/*
 * Deletes the new-SIM offer dismissal entry for one number and date when applied to mutable
 * preferences; entries for other dates stay.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.MutablePreferences

private class PreferenceStorageClearNewSimOfferAlertDismissed2(
    private val storage: PreferenceStorage,
    private val msisdn: String,
    private val date: String,
) {
    operator fun invoke(m: MutablePreferences): Unit {
        // When no entry exists for that key, nothing changes.
        m.remove(storage.newSimOfferAlertDismissKey(msisdn, date))
    }
}
