package com.evnorex.robi_airtel_super_app.data.repository

private fun AuthRepositoryImpl.isAlreadyLoggedIn(): Boolean {
    // Check if login response is available
    val loginResponse = preferenceStorage.getLoginResponse()
    // A stored response without an access token counts as logged out.
    return loginResponse?.token?.accessToken != null
}
