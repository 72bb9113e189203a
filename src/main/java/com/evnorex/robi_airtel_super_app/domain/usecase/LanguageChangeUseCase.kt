/*
 * Turns language-change events into restarts of the FCM sequence. postEvent emits a timestamp into
 * a shared flow, and the collector started in init calls startFcmSequence(true) for each event it
 * receives.
 */
package com.evnorex.robi_airtel_super_app.domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Singleton
class LanguageChangeUseCase @Inject constructor(
    private val fcmUseCase: FcmUseCase,
    private val coroutineScope: CoroutineScope
) {
    /**
     * With no replay or buffer, an event emitted before the init collector subscribes is dropped.
     */
    private val eventFlow = MutableSharedFlow<Long>()

    init {
        coroutineScope.launch {
            // collectLatest cancels an unfinished startFcmSequence call when a newer event
            // arrives.
            eventFlow.asSharedFlow().collectLatest {
                fcmUseCase.startFcmSequence(true)

            }
        }
    }

    /**
     * Emits the current time; the collector then restarts the FCM sequence.
     */
    fun postEvent() {
        coroutineScope.launch {
            eventFlow.emit(System.currentTimeMillis())
        }
    }
}
