/*
 * Shows the outcome of a purchase. A non-true isSuccess shows failedContent at once. Success loads
 * a status response through a consumer, then shows failure, success or progress, depending on
 * which state is filled.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packdetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.otp.OtpErrorMapper

@Composable
fun PurchaseStatusHandler(
    isSuccess: Boolean?,
    title: String? = null,
    message: String? = null,
    successResponse: Any?,
    fetchStatus: suspend () -> Any?,
    successContent: @Composable (Any?) -> Unit,
    failedContent: @Composable (String?, String?) -> Unit
) {
    if (isSuccess == true) {
        // The error mapper fills this when the status action fails.
        val errorState = remember { mutableStateOf<CommonError.Error?>(null) }
        val onError = remember { OtpErrorMapper(errorState, 1) }
        // Its state holds the action's result, and loadingState drives the progress indicator.
        val consumer = autoUserActionConsumer(
            false,
            onError = { e, error -> onError.invoke(e, error) }
        )

        // Keyed on Unit, so the action is bound once when this branch enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            // Reuse an already known response, otherwise ask for the purchase status
            consumer.bindAction(action = {
                successResponse ?: fetchStatus.invoke()
            })
        }

        when {
            // An error wins over a response, because this branch is checked first.
            errorState.value != null -> failedContent(errorState.value?.title, errorState.value?.message)
            consumer.state.value != null -> successContent(consumer.state.value)
            else -> CenterProgressContainer(isLoading = consumer.loadingState.value) { }
        }
    } else {
        // The title and message parameters are read only here; on success they come from
        // errorState.
        failedContent(title, message)
    }
}
