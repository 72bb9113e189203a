/*
 * Wraps a list in a serializable class marked @Immutable, so Compose treats it as stable.
 */
package com.evnorex.robi_airtel_super_app.ui.ui_model

import androidx.compose.runtime.Immutable
import kotlinx.serialization.Serializable

@Serializable
@Immutable
data class ImmutableList<T>(val value: List<T>)
