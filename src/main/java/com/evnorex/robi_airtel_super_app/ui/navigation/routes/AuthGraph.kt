/*
 * Declares a serializable singleton with no properties, usable as a parameterless route key.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object AuthGraph
