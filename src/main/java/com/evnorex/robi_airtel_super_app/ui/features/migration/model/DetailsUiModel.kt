/*
 * Pairs a title with its summary text; data class equality compares both fields.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration.model

data class DetailsUiModel(
    val title: String,
    val summary: String,
)
