/*
 * Clears the signed-in session: API cache, azan schedules, stored and observed login response,
 * cached credentials, and parent credentials only when asked.
 */
package com.evnorex.robi_airtel_super_app.data.repository

internal suspend fun AuthRepositoryImpl.clearAllDataInternal(clearParentsData: Boolean) {
    okHttpCacheManager.clearApiCache()
    azanManager.cancelAllSchedules()
    preferenceStorage.sharedPreferencesStorage
        .remove("com.evnorex.robi_airtel_super_app.local_storage.AUTH_CRED_2")
    preferenceStorage.loginResponseState.value = null
    // doParentLoginPreChecks restores from the parent credentials, so pass false to keep them.
    if (clearParentsData) {
        preferenceStorage.sharedPreferencesStorage
            .remove("com.evnorex.robi_airtel_super_app.local_storage.PARENT_AUTH_CRED")
    }
    authUtils.credentialsRef.getAndSet(null)
}
