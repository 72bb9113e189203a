/*
 * Holds one FAQ entry: the question as title and the answer as description.
 */
package com.evnorex.robi_airtel_super_app.ui.features.app_referral.model

data class FAQUiModel(
    val title: String, val description: String
)
