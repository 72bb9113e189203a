/*
 * Each call cancels the pending job and launches one that waits the given milliseconds before
 * running the action, so within the delay only the latest call's action runs.
 */
package com.evnorex.robi_airtel_super_app.gen_utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Debouncer(private val coroutineScope: CoroutineScope) {
    private var pendingJob: Job? = null
    fun debounce(
        action: suspend () -> Unit,
        milliseconds: Long
    ) {
        pendingJob?.cancel()
        pendingJob = coroutineScope.launch {
            delay(milliseconds)
            action()
        }
    }

    companion object {}
}
