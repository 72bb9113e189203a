/*
 * Declares a private composable whose only parameter is a BoxWithConstraintsScope.
 */
package com.evnorex.robi_airtel_super_app.ui.components.carousal

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

@Composable
private fun CarousalBannerBox(scope: BoxWithConstraintsScope) {
    TODO("Not yet implemented")
}
