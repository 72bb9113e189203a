/*
 * Serializable singleton with no arguments, so every reference denotes the same route.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object BalanceTransferGraph
