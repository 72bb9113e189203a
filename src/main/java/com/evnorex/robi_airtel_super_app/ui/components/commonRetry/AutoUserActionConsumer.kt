package com.evnorex.robi_airtel_super_app.ui.components.commonRetry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import com.evnorex.robi_airtel_super_app.domain.SomethingWentWrongException
import com.evnorex.robi_airtel_super_app.ui.components.no_internet.LocalNoInternetHandler
import com.evnorex.robi_airtel_super_app.ui.components.no_internet.NoInternetHandler
import com.evnorex.robi_airtel_super_app.ui.components.no_internet.ShowNoInternetDialogDependency
import com.evnorex.robi_airtel_super_app.ui.ui_utils.toCommonError
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * Subclasses define action binding and flow consumption over these three states.
 */
abstract class AutoUserActionConsumer<T>(
    /**
     * Returns the shared instance, so writes here reach every reader.
     */
    val state: MutableState<T?>,
    val loadingState: MutableState<Boolean>,
    val errorState: MutableState<CommonState.Error<T?>?>,
) {
    abstract fun bindAction(action: suspend () -> T?)

    abstract fun consumeActions(flow: Flow<*>)

    fun consume(action: suspend () -> T?) = bindAction(action)

    fun execute(action: suspend () -> T?) = bindAction(action)

    /**
     * Runs the action once per key while in composition.
     */
    @Composable
    fun launchOnce(key: Any?, action: suspend () -> T?) {
        LaunchedEffect(key) { bindAction(action) }
    }

    /**
     * Fetching wins over error, error over data; no data at all is Idle.
     */
    @Composable
    fun consumerState(): State<CommonState<T?>> = remember(this) {
        derivedStateOf {
            val error = errorState.value
            when {
                loadingState.value -> CommonState.Fetching
                error != null -> CommonState.Error(error.exception, error.onRetry)
                state.value != null -> CommonState.Success(state.value)
                else -> CommonState.Idle
            }
        }
    }
}

/**
 * Runs user actions in [scope], mirrors their result, loading and error into the consumer's states
 * and reports each failure to [onError]. A failure whose type is not in [exceptions] is also kept
 * in errorState, which shows the common retry dialog (unless [showErrorDialog] is false, for screens
 * that show their own failure); retry runs the same action again, dismissing it calls
 * [onDismissPressed]. A network failure (IOException) goes to the no-internet sheet of the
 * enclosing NoInternetWrapper instead, with the same retry and dismiss.
 */
@Composable
fun <T> autoUserActionConsumer(
    showErrorDialog: Boolean = true,
    scope: CoroutineScope = rememberCoroutineScope(),
    exceptions: Set<KClass<out Throwable>> = emptySet(),
    onLoading: (Boolean) -> Unit = {},
    onError: (Throwable, CommonError.Error?) -> Unit = { _, _ -> },
    onSuccess: (T) -> Unit = {},
    onDismissPressed: () -> Unit = {},
): AutoUserActionConsumer<T> {
    val consumer = remember(scope) {
        DefaultAutoUserActionConsumer<T>(scope)
    }
    consumer.exceptions = exceptions
    consumer.onLoading = onLoading
    consumer.onError = onError
    consumer.onSuccess = onSuccess
    consumer.noInternet = LocalNoInternetHandler.current?.takeIf { showErrorDialog }
    consumer.onDismiss = onDismissPressed
    consumer.errorState.value?.takeIf { showErrorDialog }?.let { error ->
        // The server's or the thrower's own wording wins over the generic retry text.
        val exception = error.exception
        val commonError = consumer.lastCommonError
        val wentWrong = exception as? SomethingWentWrongException
        CommonRetryDialog(
            title = wentWrong?.title ?: commonError?.title ?: stringResource(R.string.common_retry_title),
            message = wentWrong?.description ?: commonError?.message ?: stringResource(R.string.common_retry_message),
            onSecondaryClick = {
                consumer.errorState.value = null
                onDismissPressed()
            },
            onRetry = {
                consumer.errorState.value = null
                error.onRetry?.let { retry -> scope.launch { retry() } }
            },
        )
    }
    return consumer
}

/**
 * The same consumer for callers that name no result type: the state holds whatever the action
 * returns.
 */
@JvmName("autoUserActionConsumerOfAny")
@Composable
fun autoUserActionConsumer(
    showErrorDialog: Boolean = true,
    scope: CoroutineScope = rememberCoroutineScope(),
    exceptions: Set<KClass<out Throwable>> = emptySet(),
    onLoading: (Boolean) -> Unit = {},
    onError: (Throwable, CommonError.Error?) -> Unit = { _, _ -> },
    onSuccess: (Any?) -> Unit = {},
    onDismissPressed: () -> Unit = {},
): AutoUserActionConsumer<Any?> =
    autoUserActionConsumer<Any?>(showErrorDialog, scope, exceptions, onLoading, onError, onSuccess, onDismissPressed)

private class DefaultAutoUserActionConsumer<T>(
    private val scope: CoroutineScope,
) : AutoUserActionConsumer<T>(mutableStateOf(null), mutableStateOf(false), mutableStateOf(null)) {
    var exceptions: Set<KClass<out Throwable>> = emptySet()
    var onLoading: (Boolean) -> Unit = {}
    var onError: (Throwable, CommonError.Error?) -> Unit = { _, _ -> }
    var onSuccess: (T) -> Unit = {}
    var noInternet: NoInternetHandler? = null
    var onDismiss: () -> Unit = {}

    /**
     * The server's error of the last failure; an error body can be read only once.
     */
    var lastCommonError: CommonError.Error? = null

    override fun bindAction(action: suspend () -> T?) {
        scope.launch { run(action) }
    }

    override fun consumeActions(flow: Flow<*>) {
        scope.launch { collect(flow) }
    }

    private fun setLoading(loading: Boolean) {
        loadingState.value = loading
        onLoading(loading)
    }

    /**
     * Each result is a new state: one equal to the held one (Unit, an equal answer) is first cleared for a frame, so
     * what is keyed on the state (an effect that reloads after each result) sees it change.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun setResult(result: T?) {
        val frames = coroutineContext[MonotonicFrameClock]
        if (result != null && result == state.value && frames != null) {
            state.value = null
            frames.withFrameNanos { }
        }
        state.value = result
        if (result != null) onSuccess(result as T)
    }

    private fun fail(throwable: Throwable, retry: suspend () -> Any?) {
        val exception = throwable as? Exception ?: RuntimeException(throwable)
        val commonError = exception.toCommonError()?.error
        lastCommonError = commonError
        onError(throwable, commonError)
        if (exceptions.none { it.isInstance(throwable) }) {
            val handler = noInternet
            if (throwable is IOException && handler != null) {
                val dependency = ShowNoInternetDialogDependency(onRetry = { scope.launch { retry() } }, onDismiss = onDismiss)
                handler.mutableState.value = handler.mutableState.value.orEmpty() + dependency
            } else {
                errorState.value = CommonState.Error(exception, retry)
            }
        }
    }

    private suspend fun run(action: suspend () -> T?) {
        errorState.value = null
        setLoading(true)
        try {
            setResult(action())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            fail(e) { run(action) }
        } finally {
            setLoading(false)
        }
    }

    /**
     * A flow of [CommonState] drives all three states; any other value is taken as the result.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun collect(flow: Flow<*>) {
        errorState.value = null
        try {
            flow.collect { value ->
                when (value) {
                    is CommonState.Fetching -> setLoading(true)
                    is CommonState.Idle -> setLoading(false)
                    is CommonState.Success<*> -> {
                        setLoading(false)
                        setResult(value.data as T?)
                    }
                    is CommonState.Error<*> -> {
                        setLoading(false)
                        fail(value.exception) { collect(flow) }
                    }
                    else -> setResult(value as T?)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            setLoading(false)
            fail(e) { collect(flow) }
        }
    }
}
