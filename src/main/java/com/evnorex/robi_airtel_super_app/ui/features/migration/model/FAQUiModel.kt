/*
 * Holds one FAQ entry as a title with its description text.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration.model

data class FAQUiModel(
    val title: String,
    val description: String,
)
