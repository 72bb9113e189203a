/*
 * Serializable singleton serving as the type-safe navigation key for a graph.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object EasyPlanGraph
