package com.evnorex.robi_airtel_super_app.ui.components.commonRetry

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Crossfade compares states by equality, so a new Success with equal data won't re-animate.
 */
@Composable
fun CommonState<*>.ToComposable(
    success: @Composable (Any?) -> Unit,
    fetchingContent: (@Composable () -> Unit)?,
    errorContent: (@Composable (
        exception: Exception,
        onRetry: (suspend () -> Any?)?
    ) -> Unit)? = null,
    idleContent: (@Composable () -> Unit)? = null
) {
    // Animate state changes using Crossfade
    Crossfade(targetState = this, label = "CommonState") { state ->
        when (state) {
            is CommonState.Success<*> -> {
                // Render success content with the data
                success(state.data)
            }

            is CommonState.Fetching -> {
                // Render fetching content if provided
                fetchingContent?.invoke()
            }

            is CommonState.Error<*> -> {
                errorContent?.invoke(state.exception, state.onRetry)
            }

            is CommonState.Idle -> {
                // Render idle content if provided, otherwise fall back to fetchingContent
                idleContent?.invoke() ?: fetchingContent?.invoke()
            }
        }
    }
}

/**
 * Emits Fetching, then exactly one Success or Error; only Exception subclasses become Error, other
 * throwables propagate.
 */
fun <T> wrapWithCommonRetryableFlow(
    methodCall: suspend () -> T
): Flow<CommonState<T>> = flow {
    emit(CommonState.Fetching)
    try {
        emit(CommonState.Success(methodCall()))
    } catch (e: Exception) {
        // The same call is kept as onRetry so a retry repeats it unchanged.
        emit(CommonState.Error(e, methodCall))
    }
}

/**
 * Emits Fetching, then a Success for each value of [flow]; a failure ends in Error whose retry
 * collects the flow again.
 */
fun <T> wrapWithCommonRetryableFlow(
    flow: Flow<T>
): Flow<CommonState<T>> = flow {
    emit(CommonState.Fetching)
    try {
        flow.collect { emit(CommonState.Success(it)) }
    } catch (e: Exception) {
        emit(CommonState.Error(e) { flow.collect {} })
    }
}

/**
 * Shows [content] with the data of a Success and [shimmer] while fetching or idle; an Error shows
 * nothing here, as the consumer that produced it shows the retry dialog.
 */
@Composable
fun <T> commonRetryWrapper(
    state: CommonState<T>,
    content: @Composable (T) -> Unit,
    shimmer: @Composable () -> Unit = {},
) {
    when (state) {
        is CommonState.Success -> content(state.data)
        is CommonState.Fetching, is CommonState.Idle -> shimmer()
        is CommonState.Error -> Unit
    }
}
