/*
 * Declares NotificationGraph, a field-less serializable singleton that implements no interface.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object NotificationGraph
