/*
 * Runs Facebook login as one suspending call that returns the first FacebookLoginStates the login
 * callback sends into the flow.
 */
package com.evnorex.robi_airtel_super_app.ui

import android.app.Activity
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

internal suspend fun LoginViewModel.requestFacebookLoginBody(activity: Activity) =
    callbackFlow<FacebookLoginStates> {
        val loginManager = LoginManager.getInstance()
        // The callback is registered before the login starts, so it is in place for the result;
        // FacebookLoginCallback gets this flow scope to send into.
        loginManager.registerCallback(
            fbCallbackManager,
            FacebookLoginCallback(this, this@requestFacebookLoginBody))
        loginManager.logInWithReadPermissions(activity, listOf("public_profile", "email"))

        // first() closes the flow after one state, and the callback is then unregistered.
        awaitClose { loginManager.unregisterCallback(fbCallbackManager) }
    }.first()
