/*
 * Records one dismissed auto-pay alert id in the set stored under the key for a number and date,
 * as a step applied to mutable preferences.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.MutablePreferences

private class PreferenceStorageAddDismissedAutoPayAlertId2(
    private val storage: PreferenceStorage,
    private val msisdn: String,
    private val date: String,
    private val alertId: String,
) {
    operator fun invoke(m: MutablePreferences): Unit {
        val key = storage.autoPayAlertDismissedIdsKey(msisdn, date)
        // A missing key starts from an empty set; because this is a set, adding an id that is
        // already present changes nothing.
        val existing = m[key] ?: emptySet()
        m[key] = existing + alertId
    }
}
