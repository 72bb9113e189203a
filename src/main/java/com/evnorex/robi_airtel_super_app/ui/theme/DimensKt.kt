/*
 * Holds one shared layout dimension, a default height of 64 dp.
 */
package com.evnorex.robi_airtel_super_app.ui.theme

import androidx.compose.ui.unit.dp

val DefaultHeight = 64.dp
