/*
 * Wraps a Facebook login's outcome as success with its result, user cancellation, or an error
 * carrying the exception.
 */
package com.evnorex.robi_airtel_super_app.ui

import com.facebook.FacebookException
import com.facebook.login.LoginResult

sealed class FacebookLoginStates{
    data class Success(val loginResult: LoginResult): FacebookLoginStates()
    data object Cancel: FacebookLoginStates()
    data class Error(val exception: FacebookException): FacebookLoginStates()
}
