/*
 * Key filter that returns true for a delete or backspace press, checked by key code on the
 * underlying Android key event.
 */
package com.evnorex.robi_airtel_super_app.ui.components.otp

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent

internal val OtpComposableKeyFilter = { event: KeyEvent ->
    val event = event.nativeKeyEvent
    // Matches the backspace key
    event.keyCode == android.view.KeyEvent.KEYCODE_DEL ||
        Key(event.keyCode) == Key.Backspace ||
        event.keyCode == android.view.KeyEvent.KEYCODE_DEL
}
