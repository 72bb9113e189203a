/*
 * Fans one analytics event out to any of six tracking back ends, chosen per call. Each back end is
 * a separate AnalyticsService given to the constructor, and Adjust has its own type. trackEvent
 * sends at once, while trackLandingEvent is a composable that sends when it enters composition. In
 * both, an empty platform list means Firebase plus Adjust.
 */
package com.evnorex.robi_airtel_super_app.domain

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.evnorex.robi_airtel_super_app.domain.analytics.AdjustAnalyticsService
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsService
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType

import javax.inject.Singleton

@Singleton
class AnalyticsManager(
    private val firebaseAnalytics: AnalyticsService,
    private val adjustAnalytics: AdjustAnalyticsService,
    private val cleverTapAnalytics: AnalyticsService,
    private val moEngageAnalytics: AnalyticsService,
    private val facebookAnalytics: AnalyticsService,
    private val tikTokAnalytics: AnalyticsService
) : AnalyticsService {

    /**
     * Each platform is tested with contains, so list order does not matter and a repeated entry
     * sends only once. For example, [TikTok, Firebase, TikTok] sends to Firebase and then to
     * TikTok.
     */
    override fun trackEvent(
        event: String,
        analytics: List<AnalyticsType>,
        data: Bundle
    ) {
        if (analytics.contains(AnalyticsType.Firebase)) {
            firebaseAnalytics.trackEvent(event, data)
        }
        if (analytics.contains(AnalyticsType.Adjust)) {
            adjustAnalytics.trackEvent(event, data)
        }
        if (analytics.contains(AnalyticsType.CleverTap)) {
            cleverTapAnalytics.trackEvent(event, data)
        }
        if (analytics.contains(AnalyticsType.MoEngage)) {
            moEngageAnalytics.trackEvent(event, data)
        }
        if (analytics.contains(AnalyticsType.Facebook)) {
            facebookAnalytics.trackEvent(event, data)
        }
        if (analytics.contains(AnalyticsType.TikTok)) {
            tikTokAnalytics.trackEvent(event, data)
        }
        // Default behavior if analytics list is empty
        if (analytics.isEmpty()) {
            // With no platforms given, the event still reaches Firebase first and then Adjust, and
            // nothing else.
            firebaseAnalytics.trackEvent(event, data)
            adjustAnalytics.trackEvent(event, data)
        }

    }

    /** An Adjust event, which Adjust names by its event token. */
    fun trackAdjustEvent(eventToken: String, eventData: Bundle) {
        adjustAnalytics.trackEvent(eventToken, eventData)
    }

    /**
     * Because LaunchedEffect is keyed on Unit, this sends once each time the call enters
     * composition. Recomposing with new arguments sends nothing, and leaving then re-entering
     * sends again. The sends run in a coroutine that is cancelled if the call leaves composition
     * first.
     */
    @Composable
    fun trackLandingEvent(
        event: String,
        data: Bundle,
        analytics: List<AnalyticsType>
    ) {
        LaunchedEffect(Unit) {
            // The default list names Adjust before Firebase, but the checks below still send to
            // Firebase first.
            val platforms = analytics.ifEmpty {
                listOf(AnalyticsType.Adjust, AnalyticsType.Firebase)
            }

            if (platforms.contains(AnalyticsType.Firebase)) {
                firebaseAnalytics.trackEvent(event, data)
            }

            if (platforms.contains(AnalyticsType.Adjust)) {
                adjustAnalytics.trackEvent(event, data)
            }

            if (platforms.contains(AnalyticsType.CleverTap)) {
                cleverTapAnalytics.trackEvent(event, data)
            }

            if (platforms.contains(AnalyticsType.MoEngage)) {
                moEngageAnalytics.trackEvent(event, data)
            }

            if (platforms.contains(AnalyticsType.Facebook)) {
                facebookAnalytics.trackEvent(event, data)
            }

            if (platforms.contains(AnalyticsType.TikTok)) {
                tikTokAnalytics.trackEvent(event, data)
            }
        }
    }

}
