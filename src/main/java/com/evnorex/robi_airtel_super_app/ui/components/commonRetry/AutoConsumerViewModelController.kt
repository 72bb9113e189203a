package com.evnorex.robi_airtel_super_app.ui.components.commonRetry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewModelScope
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.ui.features.account_details.AccountDetailsViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Auto-UI execution component that wires ViewModel data/loading/error flows directly
 * to an [AutoUserActionConsumer].
 *
 * Binds the result, fetching, and error flows to an AutoUserActionConsumer,
 * keeping the consumer's state in sync with them.
 *
 * @param accountDetailsViewModel The ViewModel whose scope runs the shared state and the statements.
 */
internal class AutoConsumerViewModelController<T>(
    private val accountDetailsViewModel: AccountDetailsViewModel
) {
    private val resultState = MutableStateFlow<T?>(null)
    private val fetchingState = MutableStateFlow(false)
    /**
     * Buffered so send does not suspend while no collector is active.
     */
    private val errorChannel = Channel<CommonState.Error<T?>>(Channel.BUFFERED)
    /**
     * Shared as a state, starting from null, so every collector sees the latest error.
     */
    private val errorFlow = errorChannel.receiveAsFlow()
        .stateIn(accountDetailsViewModel.viewModelScope, SharingStarted.Eagerly, null)

    val result: StateFlow<T?> = resultState.asStateFlow()
    val fetching: StateFlow<Boolean> = fetchingState.asStateFlow()

    /**
     * Unified [CommonState] that maps the distinct flows into a single state.
     * States priority:
     * 1. Fetching: if fetchingState is true
     * 2. Error: if the latest error is not null
     * 3. Success: if resultState is not null
     * 4. Idle: otherwise
     */
    val commonState: StateFlow<CommonState<T?>> = combine(
        result,
        fetching,
        errorFlow
    ) { result, fetching, error ->
        when {
            fetching -> CommonState.Fetching
            error != null -> error
            result != null -> CommonState.Success(result)
            else -> CommonState.Idle
        }
    }.stateIn(
        scope = accountDetailsViewModel.viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = CommonState.Idle
    )

    private var autoConsumer: AutoUserActionConsumer<T>? = null
    private var currentJob: Deferred<T?>? = null

    @Composable
    fun bindWithAutoConsumer(autoConsumerBuilder: @Composable () -> AutoUserActionConsumer<T>): AutoUserActionConsumer<T> {
        val autoConsumer = autoConsumerBuilder()
        this.autoConsumer = autoConsumer

        // Keyed on Unit: collectors keep writing to the consumer captured at first composition.
        LaunchedEffect(Unit) {
            result.collectLatest {
                autoConsumer.state.value = it
            }
        }
        LaunchedEffect(Unit) {
            fetchingState.collectLatest {
                autoConsumer.loadingState.value = it
            }
        }
        LaunchedEffect(Unit) {
            errorFlow.collectLatest {
                autoConsumer.errorState.value = it
            }
        }

        return autoConsumer
    }

    suspend fun executeStatement(
        honorPreviousCache: Boolean,
        deferCurrentJob: Boolean,
        statement: suspend () -> T?
    ): T? {
        if (deferCurrentJob) {
            try {
                currentJob?.cancelAndJoin()
            } catch (e: Exception) {
                // Cancellation of the calling coroutine is rethrown so it keeps propagating; other
                // failures from the old job are only logged.
                if (e is CancellationException) throw e
                else Logger.t("SAFELY_HANDLED").d(e)
            }
        }
        // Runs in viewModelScope, so the work is not tied to the caller's coroutine; the caller
        // only awaits it.
        val deferred = accountDetailsViewModel.viewModelScope.async {
            fetchingState.value = true
            val result = try {
                // With a cached result, statement is skipped, though fetching still flips true and
                // back.
                if (honorPreviousCache && result.value != null) result.value
                else statement()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                // Clears the consumer's shown error before the new one is sent.
                autoConsumer?.errorState?.value = null
                // The error carries a retry that runs the same statement again
                errorChannel.send(
                    CommonState.Error(e) {
                        // Retry passes deferCurrentJob = false, so it runs without cancelling
                        // whatever job is current then.
                        executeStatement(
                            honorPreviousCache = honorPreviousCache,
                            deferCurrentJob = false,
                            statement
                        )
                    }
                )
                // A failed run yields null, which is then written to resultState, so a failure
                // clears the previous result.
                null
            }
            fetchingState.value = false

            result
        }
        // Kept so a later call with deferCurrentJob can cancel it.
        currentJob = deferred
        val result = deferred.await()
        resultState.value = result
        return result
    }

    companion object
}
