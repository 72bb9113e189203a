/*
 * Writes the referral id into the preferences being edited, replacing any existing value.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage

import androidx.datastore.preferences.core.MutablePreferences

suspend fun MutablePreferences.setReferralId(storage: PreferenceStorage, referralId: String) {
    this[storage.referralIdKey] = referralId
}
