/*
 * Runs one of three home-screen navigation actions, chosen by $kind. Each one first records an
 * analytics event for the same four analytics targets and then moves the NavHostController to a
 * destination. Kind 0 opens the recharge landing route and kind 1 the global search route. Every
 * other value opens the family graph through NavHelpersKt.navigateTo.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager;
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType;
import com.evnorex.robi_airtel_super_app.ui.navigation.NavHelpersKt;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyGraph;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class HomeBalanceNavAction implements Function0<Unit> {
    public final AnalyticsManager $analytics;
    public final NavHostController $navController;
    public final int $kind;

    public HomeBalanceNavAction(AnalyticsManager analyticsManager, NavHostController navHostController, int i) {
        this.$kind = i;
        this.$analytics = analyticsManager;
        this.$navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        NavHostController navHostController = this.$navController;
        AnalyticsManager analyticsManager = this.$analytics;
        // In every branch the event is sent before navigation, so it is recorded even when kind 1
        // skips navigating.
        switch (this.$kind) {
            case 0:
                // Kind 0 sends an empty bundle and calls navigate without a null check, so it
                // needs a non-null controller; it builds a new RechargeLandingRoute on each call.
                Bundle bundle = BundleKt.bundleOf();
                analyticsManager.trackEvent("recharge", CollectionsKt.listOf(new AnalyticsType[]{AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok}), bundle);
                navHostController.navigate((Object) new RechargeRoute.RechargeLandingRoute(), (NavOptions) null, (Navigator.Extras) null);
                return Unit.INSTANCE;
            case 1:
                Bundle bundle2 = BundleKt.bundleOf();
                analyticsManager.trackEvent("search", CollectionsKt.listOf(new AnalyticsType[]{AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok}), bundle2);
                // Kind 1 tolerates a null controller: the search event is still tracked, but no
                // navigation happens.
                if (navHostController != null) {
                    navHostController.navigate((Object) RootRoute.GlobalSearchRoute.INSTANCE, (NavOptions) null, (Navigator.Extras) null);
                }
                return Unit.INSTANCE;
            default:
                // Only this branch adds parameters: an item_clicks entry with a fixed label, and
                // the pair that timestampPair builds for the start_date key.
                Bundle bundle3 = BundleKt.bundleOf(TuplesKt.to("item_clicks", "Return To Home"), com.google.common.base.ThemeTextRoles.timestampPair("start_date"));
                analyticsManager.trackEvent("view", CollectionsKt.listOf(new AnalyticsType[]{AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok}), bundle3);
                NavHelpersKt.navigateTo(navHostController, MyFamilyGraph.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
