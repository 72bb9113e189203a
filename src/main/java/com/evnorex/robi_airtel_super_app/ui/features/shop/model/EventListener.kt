package com.evnorex.robi_airtel_super_app.ui.features.shop.model

/**
 * Every callback defaults to a no-op, so callers pass only the events they need.
 */
data class EventListener(
    val onFilterCheckChanged: (String, Boolean) -> Unit = { _, _ -> Unit },
    val onSelectAll: () -> Unit = {},
    val onFilterConfirm: () -> Unit = {}
)
