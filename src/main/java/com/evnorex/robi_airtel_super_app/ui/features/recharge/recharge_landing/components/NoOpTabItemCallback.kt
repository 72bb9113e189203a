package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.components

// Tab change callback that ignores the selected tab.
class NoOpTabItemCallback : (TabItem) -> Unit {
    /**
     * Ignores the argument, so it can fill any required tab callback.
     */
    override fun invoke(it: TabItem) = Unit
}
