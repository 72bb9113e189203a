/*
 * Turns a tap on one of two home balance tiles into an analytics event plus a follow-up step. The
 * kind chosen at construction picks the tile. Kind 0 logs under the "Data" key and uses route
 * argument 1. Any other kind logs under "Min" and uses argument 2. Both paths read the same
 * Compose State twice: once for the event payload, and once to choose between navigating and
 * asking the view model to refresh.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance;

import android.os.Bundle;

import androidx.compose.runtime.State;
import androidx.core.os.BundleKt;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager;
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

/** Logs a balance tile tap, then opens account details or reloads when no balance is loaded yet. */
public final class BalanceAnalyticsAction implements Function0<Unit> {
    /**
     * Selects the branch in invoke: 0 is the data tile, and every other value falls to the default
     * branch.
     */
    public final int kind;
    public final AnalyticsManager analyticsManager;
    public final HomeBalanceViewModel homeBalanceViewModel;
    public final NavHostController navHostController;
    /**
     * Holds the current balance data, or null while none is loaded. It is read at invoke time
     * rather than captured when the action is built.
     */
    public final State state;

    public BalanceAnalyticsAction(AnalyticsManager analyticsManager, HomeBalanceViewModel homeBalanceViewModel, NavHostController navHostController, State state, int i) {
        this.kind = i;
        this.analyticsManager = analyticsManager;
        this.homeBalanceViewModel = homeBalanceViewModel;
        this.navHostController = navHostController;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        NavHostController navHostController = this.navHostController;
        HomeBalanceViewModel homeBalanceViewModel = this.homeBalanceViewModel;
        AnalyticsManager analyticsManager = this.analyticsManager;
        State state = this.state;
        switch (this.kind) {
            case 0:
                HomeBalanceData balanceData = (HomeBalanceData) state.getValue();
                // The "Item_Clicks" entry names the tile. The second entry carries the balance, or
                // null when the state is still empty, so the event is logged either way.
                Bundle bundleOf = BundleKt.bundleOf(TuplesKt.to("Item_Clicks", "Data"), TuplesKt.to("Data", balanceData != null ? balanceData.getBalance() : null));
                // Both tiles use the same event name and target list, so only the bundle tells
                // them apart.
                analyticsManager.trackEvent("Home_Balance", CollectionsKt.listOf(AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok), bundleOf);
                // State is read again after logging. With no data, the tap calls refresh(true)
                // instead of navigating.
                if (((HomeBalanceData) state.getValue()) == null) {
                    homeBalanceViewModel.refresh(true);
                    break;
                } else {
                    // Null options and extras give a plain navigation to the route built with
                    // argument 1.
                    navHostController.navigate((Object) new RootRoute.AccountDetailsRoute(1), (NavOptions) null, (Navigator.Extras) null);
                    break;
                }
            // Any kind other than 0, such as 1 or 5, takes this branch.
            default:
                HomeBalanceData balanceData2 = (HomeBalanceData) state.getValue();
                Bundle bundleOf2 = BundleKt.bundleOf(TuplesKt.to("Item_Clicks", "Min"), TuplesKt.to("Min", balanceData2 != null ? balanceData2.getBalance() : null));
                analyticsManager.trackEvent("Home_Balance", CollectionsKt.listOf(AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok), bundleOf2);
                if (((HomeBalanceData) state.getValue()) == null) {
                    homeBalanceViewModel.refresh(true);
                    break;
                } else {
                    // Argument 2 here, against 1 in the data branch, is the only difference in the
                    // target route.
                    navHostController.navigate((Object) new RootRoute.AccountDetailsRoute(2), (NavOptions) null, (Navigator.Extras) null);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
