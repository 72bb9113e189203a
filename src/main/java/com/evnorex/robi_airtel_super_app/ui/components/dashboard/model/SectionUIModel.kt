package com.evnorex.robi_airtel_super_app.ui.components.dashboard.model

/**
 * UI model pairing a section response with its items.
 */
data class SectionUIModel<T>(
    val section: T,
    val items: List<*>?,
)
