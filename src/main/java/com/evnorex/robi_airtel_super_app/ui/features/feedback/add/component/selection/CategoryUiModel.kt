/*
 * Holds one chip's key, its displayed label and its selection state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.add.component.selection

data class CategoryUiModel(
    val key: String,
    val category: String,
    val isSelected: Boolean
)
