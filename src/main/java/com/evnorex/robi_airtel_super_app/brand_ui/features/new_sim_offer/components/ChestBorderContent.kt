/*
 * Draws one rounded box that fills its ConstraintLayout parent, with a 3dp innerBorderColor border
 * over a backgroundColor fill. It writes contentTracker, which ChestBorderMeasurePolicy reads
 * after measuring. It runs onHelpersChanged after composition when scope.b differs before and
 * after the scope calls.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

class ChestBorderContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val innerBorderColor: Color,
    private val backgroundColor: Color
) {
    @Composable
    operator fun invoke() {
        // Writing the tracker lets this recomposition invalidate measure passes that read it,
        // provided the state's policy treats every write as a change.
        contentTracker.value = Unit
        // Kept so it can be compared with scope.b once the box has been composed.
        val frame = scope.b
        scope.e()
        val shape = scope.c()

        Box(
            modifier = with(scope) {
                // Linking all four edges with fillToConstraints makes the box exactly as large as
                // the parent.
                Modifier.constrainAs(shape) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
            }
                .border(3.dp, innerBorderColor, RoundedCornerShape(7.dp, 7.dp, 7.dp, 7.dp))
                .background(backgroundColor, RoundedCornerShape(7.dp, 7.dp, 7.dp, 7.dp))
                .padding(8.dp),
            contentAlignment = Alignment.Center,
            propagateMinConstraints = false
        ) {

        }

        // SideEffect defers the callback until this composition is applied, instead of running it
        // during composition.
        if (scope.b != frame) {
            SideEffect(onHelpersChanged)
        }
    }
}
