/*
 * Runs a suspending request and publishes its progress as CommonState values on a shared
 * MutableStateFlow, which a composable hands to an AutoUserActionConsumer. Each makeRequest call
 * moves the flow to Fetching, then to Success or Error, and Error carries the request so it can be
 * retried.
 */
package com.evnorex.robi_airtel_super_app.ui.components.commonRetry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import com.evnorex.robi_airtel_super_app.ui.ui_utils.toCommonError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.HttpException
import java.io.IOException

class AutoConsumerController<T: Any?> {

    val stateFlow: MutableStateFlow<CommonState<T>> = MutableStateFlow(CommonState.Idle)

    @Composable
    fun rememberAutoConsumer(
        consumer: AutoUserActionConsumer<T> = autoUserActionConsumer<T>()
    ): MutableState<T?> {
        // Keyed on consumer, so the effect restarts when a different consumer is passed and is
        // cancelled when this composable leaves composition.
        LaunchedEffect(consumer) { consumer.consumeActions(flow = stateFlow) }
        return consumer.state
    }

    suspend fun makeRequest(
        onIOException: suspend (IOException) -> Unit = {},

        onHttpException: suspend (exception: HttpException, errorCode: Int, commonError: CommonError?) -> Unit = { _, _, _ -> },

        onOtherException: suspend (Throwable) -> Unit = {},

        onFailure: suspend (Throwable) -> Unit = {},

        request: suspend () -> T,
    ): T? {
        try {
            stateFlow.emit(CommonState.Fetching)
            return request().also {
                stateFlow.emit(CommonState.Success(data = it))
            }
        } catch (throwable: Throwable) {
            // Rethrown so that coroutine cancellation is not reported as an Error state.
            if (throwable is CancellationException) throw throwable
            stateFlow.emit(CommonState.Error(exception = RuntimeException(throwable), onRetry = request))
            // onFailure runs for every failure other than cancellation, before exactly one of the
            // typed handlers below.
            onFailure.invoke(throwable)
            when (throwable) {
                is IOException -> onIOException.invoke(throwable)

                is HttpException -> onHttpException.invoke(
                    throwable, throwable.code(), throwable.toCommonError()
                )

                else -> onOtherException.invoke(throwable)
            }
        }
        // Reached only after a failure, but a request that itself returns null also yields null.
        return null
    }
}
