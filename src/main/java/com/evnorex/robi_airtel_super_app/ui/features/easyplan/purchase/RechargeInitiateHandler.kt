/*
 * Handles a recharge-initiate request passed in as a function call. A request carrying a card
 * token first marks the Google Pay view model available. The request is then either stored in
 * Compose state together with a success flag, or handed to the action consumer as a suspending
 * call to onRequest.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase

import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerBinder
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayViewModel

internal class RechargeInitiateHandler(
    private val viewModel: GooglePayViewModel,
    private val useStateOnly: Boolean,
    private val consumer: AutoUserActionConsumerBinder,
    private val requestState: MutableState<RechargeInitiateRequest?>,
    private val successState: MutableState<Boolean?>,
    private val onRequest: suspend (RechargeInitiateRequest) -> Unit,
    private val mode: Int
) : (RechargeInitiateRequest) -> Unit {
    override fun invoke(request: RechargeInitiateRequest) {
        when (mode) {
            0 -> {
                // The availability update depends only on the token being non-null, so it runs in
                // both the state-only and the bound-action paths.
                if (request.cardToken != null) {
                    viewModel.setAvailable()
                }
                // In state-only mode the request is just recorded, and whoever observes
                // requestState and successState must act on it; onRequest is not called on this
                // path.
                if (useStateOnly) {
                    requestState.value = request
                    successState.value = true
                } else {
                    // The request is captured by the closure, so when onRequest actually runs is
                    // up to the consumer.
                    consumer.bindAction { onRequest(request) }
                }
            }

            else -> {
                if (request.cardToken != null) {
                    viewModel.setAvailable()
                }
                if (useStateOnly) {
                    requestState.value = request
                    successState.value = true
                } else {
                    consumer.bindAction { onRequest(request) }
                }
            }
        }
    }
}
