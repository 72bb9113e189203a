/*
 * Pairs a display text with an optional colour; null means no colour was given.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components

import androidx.compose.ui.graphics.Color

data class TextUIModel(val text: String, val color: Color? = null)
