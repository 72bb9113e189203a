/*
 * Removes the referral id entry from the preferences being edited, using the storage's key.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.MutablePreferences

suspend fun MutablePreferences.clearReferralId(storage: PreferenceStorage) {
    remove(storage.referralIdKey)
}
