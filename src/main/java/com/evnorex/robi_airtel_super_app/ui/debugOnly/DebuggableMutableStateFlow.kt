/*
 * Wraps an inner MutableStateFlow and forwards every member to it. Each value written through
 * emit, tryEmit or the value setter is logged under the fixed tag before it is forwarded. Reads,
 * collection and compareAndSet pass through without logging, so updates made only through
 * compareAndSet leave no log entry.
 */
package com.evnorex.robi_airtel_super_app.ui.debugOnly

import com.orhanobut.logger.Logger

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DebuggableMutableStateFlow<T>(value: T) : MutableStateFlow<T> {
    private val mainStateFlow: MutableStateFlow<T>
    val tag = "VALUETRACKA"

    init {
        mainStateFlow = MutableStateFlow(value)
    }

    override val replayCache: List<T>
        get() = mainStateFlow.replayCache

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        mainStateFlow.collect(collector)
    }

    override suspend fun emit(value: T) {
        // Logging happens before emit, so a value is logged even when it equals the current one
        // and the StateFlow therefore does not re-emit it.
        Logger.t(tag).d(value)
        mainStateFlow.emit(value)
    }

    override fun compareAndSet(expect: T, update: T): Boolean {
        return mainStateFlow.compareAndSet(expect, update)
    }

    override fun resetReplayCache() {
        mainStateFlow.resetReplayCache()
    }

    override fun tryEmit(value: T): Boolean {
        Logger.t(tag).d(value)
        return mainStateFlow.tryEmit(value)
    }

    override var value: T
        get() = mainStateFlow.value
        set(value) {
            Logger.t(tag).d(value)
            mainStateFlow.value = value
        }

    override val subscriptionCount: StateFlow<Int>
        get() = mainStateFlow.subscriptionCount

}
