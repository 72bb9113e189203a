/*
 * Holds one benefit's title, availability flag and value text, serializable with kotlinx.
 */
package com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model

import kotlinx.serialization.Serializable

@Serializable
data class BenefitUiModel(
    val title: String,
    val available: Boolean,
    val value: String,
)
