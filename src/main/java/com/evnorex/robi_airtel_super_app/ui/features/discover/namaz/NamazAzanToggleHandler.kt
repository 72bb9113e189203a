/*
 * Handles an azan being switched on or off. It first sends an analytics event, then asks the view
 * model to schedule or cancel that azan.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.namaz

import androidx.core.os.bundleOf
import com.evnorex.robi_airtel_super_app.data.utils.AuthUtils
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.alarm.Azan
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType

class NamazAzanToggleHandler(val analyticsManager: AnalyticsManager, val authUtils: AuthUtils?, val viewModel: NamazTimeViewModel?, val kind: Int) : (Azan) -> Unit {
    override fun invoke(p1: Azan) {
        // A null authUtils counts as not a guest, so the event is named namaz_time.
        val isGuest = authUtils?.isGuestUser() == true
        val eventName = if (isGuest) "guest_namaz_time" else "namaz_time"
        // kind 0 means enabling: it is reported as Enabled and calls setAzan. Any other kind
        // reports Disabled and calls cancelAzan.
        val newStatus = if (kind == 0) "Enabled" else "Disabled"
        val bundle = bundleOf(
            "item_clicks" to p1.id.displayName(),
            "azan_time" to p1.time,
            "new_status" to newStatus,
            "start_date" to System.currentTimeMillis(),
        )
        analyticsManager.trackEvent(
            eventName,
            listOf(AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok),
            bundle,
        )
        // With a null viewModel, only the analytics event is sent.
        val vm = viewModel
        if (vm != null) {
            val azan = p1
            if (kind == 0) vm.setAzan(azan) else vm.cancelAzan(azan)
        }
    }
}
