/*
 * Declares an argument-free serializable object usable as a type-safe navigation key.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object ShebaLocatorGraph
