package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport

/**
 * Ignores its string, for places needing a (String) -> Unit.
 */
class NoOpStringCallback : (String) -> Unit {
    override fun invoke(p1: String) {
        // No-op callback doesn't do anything
    }
}
