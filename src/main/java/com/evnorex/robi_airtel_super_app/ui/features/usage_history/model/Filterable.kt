package com.evnorex.robi_airtel_super_app.ui.features.usage_history.model

/**
 * Null filters means the entry offers none.
 */
sealed interface Filterable {
    val filters: List<String>?
}
