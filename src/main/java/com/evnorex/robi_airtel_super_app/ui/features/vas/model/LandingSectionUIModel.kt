/*
 * Pairs a section title with the subscription cards listed under it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.model

data class LandingSectionUIModel(
    val title: String,
    val items: List<SubscriptionUiModel>,
)
