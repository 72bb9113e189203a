/*
 * Declares a stateless singleton that kotlinx.serialization can encode and decode.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import kotlinx.serialization.Serializable

/**
 * Having no properties, it encodes with no fields.
 */
@Serializable
object BkashOnboardingGraph
