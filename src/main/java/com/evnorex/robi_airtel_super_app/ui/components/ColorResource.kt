package com.evnorex.robi_airtel_super_app.ui.components

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.graphics.Color

/**
 * The resource's colour for the current configuration.
 */
@Composable
fun colorResource(@ColorRes id: Int): Color = androidx.compose.ui.res.colorResource(id)

/**
 * The same colour read in a group keyed on the id, so call sites that switch ids between
 * compositions keep their own slot.
 */
@Composable
fun colorResourceWithKey(@ColorRes id: Int): Color = key(id) { colorResource(id) }
