package com.evnorex.robi_airtel_super_app.ui.ui_utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.delay

/**
 * Remembers a debounced version of a click action. After a click the action is disabled
 * and automatically re-enabled after the given timeout, which prevents accidental
 * double-clicks.
 *
 * @param click The action to debounce, or null.
 * @param debounceTimeMs The time in milliseconds to keep the action disabled after a click.
 * Default is 1000ms (1 second).
 * @return The debounced action, or null if [click] is null.
 */
@Composable
fun rememberClickDebouncer(
    click: (() -> Unit)?,
    debounceTimeMs: Long = 1000L
): (() -> Unit)? {
    // A state to track if the button is currently clickable.
    val isClickable = remember { mutableStateOf(true) }

    // Runs the click only while clicks are enabled, then disables further clicks.
    val debouncedClick = if (click != null) {
        // Keyed on click, so a new lambda gets a new wrapper while isClickable keeps any running
        // lockout.
        remember(click) {
            {
                if (isClickable.value) {
                    // Cleared before click() runs, so a second tap during the action is ignored.
                    isClickable.value = false
                    click()
                }
            }
        }
    } else {
        // Null stays null, so callers can still disable the click.
        null
    }

    // When clicks get disabled, re-enable them after the debounce time.
    LaunchedEffect(isClickable.value) {
        // The effect restarts on every flag change; the re-enabled state does nothing.
        if (!isClickable.value) {
            // Wait for the specified time.
            delay(debounceTimeMs)
            // After the delay, re-enable the button.
            isClickable.value = true
        }
    }

    return debouncedClick
}
