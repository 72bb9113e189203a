package com.evnorex.robi_airtel_super_app.ui.features.home_page

/**
 * Callback type for brand refresh events.
 */
interface BrandRefreshCallback {
    /**
     * Returns an untyped, nullable value, so callers cannot depend on any result.
     */
    fun invoke(): Any?
}
