/*
 * Wraps a rating-dialog callback as a no-argument function whose behaviour is picked by kindKey,
 * with handler and payload cast to the types that kind expects.
 */
package com.evnorex.robi_airtel_super_app.ui.features.rating

import androidx.compose.runtime.MutableState

class RatingDialogAction(
    private val kindKey: Int,
    private val handler: Any,
    private val payload: Any,
) : () -> Unit {
    override operator fun invoke() {
        when (kindKey) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val selected = (payload as MutableState<Int?>).value!!
                @Suppress("UNCHECKED_CAST")
                (handler as (Int) -> Unit).invoke(selected)
            }
            else -> {
                (handler as ReviewViewModel).clearDialogState()
                @Suppress("UNCHECKED_CAST")
                (payload as () -> Unit).invoke()
            }
        }
    }
}
