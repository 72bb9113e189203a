/*
 * Each call builds a RawConstraintSet from scope.a.Q_3(). While start or end is still null, it
 * seeds both with that set. Otherwise it passes the set to channel.w.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ChestGraphicConstraintUpdate(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : Function0<Unit> {
    override fun invoke() {
        var rawConstraintSet =
            RawConstraintSet(scope.a.Q_3())
        if (start.value == null || end.value == null) {
            start.value = rawConstraintSet
            // Both states hold the same instance, so start and end are equal at first.
            end.value = start.value
        } else {
            channel.w(rawConstraintSet)
        }
    }
}
