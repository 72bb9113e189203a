package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.gen_utils.logMessage

internal suspend fun AuthRepositoryImpl.doParentLoginPreChecks() {
    val parentsLoginCred =
        preferenceStorage.sharedPreferencesStorage
            .readLoginResponse("com.evnorex.robi_airtel_super_app.local_storage.PARENT_AUTH_CRED")
    val isParentLoggedIn = isParentLoggedIn()
    // Reverts only when the parent flag and stored parent credentials both exist.
    if (!isParentLoggedIn || parentsLoginCred == null) return
    logMessage("CHILD_TO_PARENT Revert: CLEARED PROFILE CACHE", "PROFILE_CACHE_CLEAR")
    profileRepository.refreshProfile()
    saveRequiredAuthData(parentsLoginCred)
    // Clearing parent credentials after restoring them makes a repeat call return early.
    preferenceStorage.saveParentsAuthCredentials(
        null
    )
}

/**
 * True while the current login is a child account, that is, one switched to from a parent.
 */
private fun AuthRepositoryImpl.isParentLoggedIn(): Boolean =
    preferenceStorage.getLoginResponse()?.isChildAccount == true
