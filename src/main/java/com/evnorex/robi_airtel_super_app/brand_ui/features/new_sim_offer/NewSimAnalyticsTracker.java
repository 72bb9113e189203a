/*
 * Builds one of three no-argument analytics actions. Invoking it sends an event to four
 * destinations listed by AnalyticsType through the AnalyticsManager, then runs the onComplete
 * callback. The variant picks the event: 0 sends new_sim_bonus with a claimed flag and a
 * start_date entry, 1 sends notification, and any other value sends menu. The last two send the
 * bundle from BundleKt.a().
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager;
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class NewSimAnalyticsTracker implements Function0 {
    public final int variant;
    public final AnalyticsManager analyticsManager;
    /**
     * Runs after trackEvent returns in every variant, so the event is handed to the manager before
     * the caller's follow-up starts.
     */
    public final Function0 onComplete;

    public NewSimAnalyticsTracker(AnalyticsManager analyticsManager, Function0 onComplete, int variant) {
        this.variant = variant;
        this.analyticsManager = analyticsManager;
        this.onComplete = onComplete;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0 function0 = this.onComplete;
        AnalyticsManager analyticsManager = this.analyticsManager;
        switch (this.variant) {
            case 0: {
                // The bundle pairs claimed with the fixed string no and adds the pair that
                // timestampPair returns for the start_date key.
                Bundle bundle = BundleKt.b(TuplesKt.to("claimed", "no"), com.google.common.base.ThemeTextRoles.timestampPair("start_date"));
                analyticsManager.trackEvent(
                    "new_sim_bonus",
                    CollectionsKt.listOf((Object[]) new AnalyticsType[]{AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok}),
                    bundle
                );
                function0.invoke();
                break;
            }
            case 1: {
                Bundle bundle = BundleKt.a();
                analyticsManager.trackEvent(
                    "notification",
                    CollectionsKt.listOf((Object[]) new AnalyticsType[]{AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok}),
                    bundle
                );
                function0.invoke();
                break;
            }
            // Reached for any variant other than 0 or 1, negative values included, so such values
            // are recorded as menu events.
            default: {
                Bundle bundle = BundleKt.a();
                analyticsManager.trackEvent(
                    "menu",
                    CollectionsKt.listOf((Object[]) new AnalyticsType[]{AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok}),
                    bundle
                );
                function0.invoke();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
