/*
 * Marker object whose serializable type identifies the home tab navigation graph.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object HomeTabGraph
