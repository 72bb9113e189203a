package com.evnorex.robi_airtel_super_app.ui.navigation.graphs

import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.components.AutoPayItemCardUIModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeString

/**
 * Kinds 0 and 1 run the wrapped callback; any other kind returns a copy of the held
 * auto pay card with a localized recharge amount, or null when no card is held.
 */
class AutoPayDeeplinksProvider(
    val target: Any?,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            // Kinds 0 and 1 behave the same. target must be a Function0 or the cast throws, and
            // its result is dropped.
            0 -> {
                (target as Function0<*>).invoke()
                return Unit
            }

            1 -> {
                (target as Function0<*>).invoke()
                return Unit
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableState<AutoPayItemCardUIModel?>
                // With no card held, this returns null before any localizing.
                val value = state.value ?: return null
                // A missing amount becomes an empty string. copy leaves the held state untouched.
                val rechargeAmount = state.value?.rechargeAmount?.localizeString() ?: ""
                return value.copy(rechargeAmount = rechargeAmount)
            }
        }
    }
}
