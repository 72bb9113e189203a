/*
 * Declares a serializable, argument-free singleton that serves as a single fixed key.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object CustomerServiceGraph
