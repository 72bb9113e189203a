/*
 * Argument-free serializable singleton that keys the root navigation graph.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
object RootGraph
