package com.evnorex.robi_airtel_super_app.data.repository

internal fun AuthRepositoryImpl.hasStoredAccessToken(): Boolean {
    // Check if login response is available
    val loginResponse = preferenceStorage.getLoginResponse()
    // A stored response without an access token counts as logged out.
    return loginResponse?.token?.accessToken != null
}
