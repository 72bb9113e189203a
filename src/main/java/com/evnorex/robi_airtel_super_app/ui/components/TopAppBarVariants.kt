package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

// Top bar pieces under the names some screens call them by; each is one of TopAppBars.kt /
// TopAppBarDivider.kt.

/** The band under a top bar, shown while [isVisible] (see [TopAppBarDivider]). */
@Composable
fun TopAppBarShadow(elevation: Dp, isVisible: Boolean, color: Color) =
    TopAppBarDivider(height = elevation, visible = isVisible, color = color)

/** The same band, used in a top bar's slot that is told whether the bar scrolled under content. */
@Composable
fun topBarActionIcons(height: Dp, visible: Boolean, color: Color) =
    TopAppBarDivider(height = height, visible = visible, color = color)

/** A plain bar with a back arrow and [title]. */
@Composable
fun SimpleTopBarWithBackButton(title: String) = TopAppBarWithBack(title = title)

/** A plain bar with [title], with the back arrow when [isBackEnabled]. */
@Composable
fun TopAppBarWithIcon(title: String, isBackEnabled: Boolean = true) =
    TopAppBarWithBack(showBack = isBackEnabled, title = title)

/** A plain bar with the back arrow and an optional [title]. */
@Composable
fun SimpleTopAppBar(title: String = "") = TopAppBarWithBack(title = title)
