/*
 * Turns Facebook SDK login callbacks into one FacebookLoginStates value on a producer channel,
 * then closes the channel so the collecting flow completes.
 */
package com.evnorex.robi_airtel_super_app.ui

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.gen_utils.toJsonString
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

class FacebookLoginCallback(
    private val scope: ProducerScope<FacebookLoginStates>,
    private val model: LoginViewModel,
) : FacebookCallback<LoginResult> {

    override fun onSuccess(result: LoginResult) {
        // Success needs suspending work, so it is launched on the producer scope, and the
        // collector closes the channel afterwards.
        scope.launch { FacebookSuccessCollector(model, scope, result).run() }
    }

    override fun onError(error: FacebookException) {
        logMessage(error.toJsonString(), null)
        // trySend does not suspend, which fits because this callback is not a coroutine.
        scope.trySend(FacebookLoginStates.Error(error))
        scope.close()
    }

    override fun onCancel() {
        logMessage("Login canceled", null)
        scope.trySend(FacebookLoginStates.Cancel)
        scope.close()
    }
}
