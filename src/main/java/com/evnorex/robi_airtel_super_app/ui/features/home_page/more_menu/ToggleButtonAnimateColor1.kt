/*
 * Holds a color animation spec that returns a default spring for every Boolean transition segment.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The segment is ignored, so false-to-true and true-to-false animate the same way.
 */
private val animColor1 = @Composable { _: Transition.Segment<Boolean> ->
    spring<Color>()
}
