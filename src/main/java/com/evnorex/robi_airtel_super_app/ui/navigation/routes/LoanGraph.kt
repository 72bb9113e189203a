/*
 * Serializable singleton naming the loan navigation graph as a type-safe route.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object LoanGraph
