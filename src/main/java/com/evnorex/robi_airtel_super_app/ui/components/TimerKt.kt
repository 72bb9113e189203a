/*
 * Lowers a long state by 1000 every second until it is no longer positive.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

private suspend fun TimerTick(timeRemaining: MutableLongState) {
    while (timeRemaining.longValue > 0) {
        delay(1000)
        timeRemaining.longValue -= 1000
    }
}
