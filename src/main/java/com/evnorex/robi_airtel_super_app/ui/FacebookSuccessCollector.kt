/*
 * Handles a successful Facebook login by running the token exchange inside the view model's
 * FacebookLogin loading wrapper, then emitting Success and closing the channel.
 */
package com.evnorex.robi_airtel_super_app.ui

import com.facebook.login.LoginResult
import kotlinx.coroutines.channels.ProducerScope

class FacebookSuccessCollector(
    private val model: LoginViewModel,
    private val producerScope: ProducerScope<FacebookLoginStates>,
    private val result: LoginResult,
) {

    suspend fun run() {
        model.wrapWithLoadingState(LoginLoadingStates.FacebookLogin) { FacebookSessionExchange(model, result).run() }
        // Sent after the wrapped exchange returns, not before it.
        producerScope.trySend(FacebookLoginStates.Success(result))
        producerScope.close()
    }
}
