/*
 * Reads the selection MutableState twice in one call: once to build the analytics bundle and once
 * to save. The analytics event is sent before the save, and the save comes before any navigation.
 * Each invoke logs and saves again, so repeated clicks produce repeated events.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2;

import android.os.Bundle;

import androidx.compose.runtime.MutableState;
import androidx.core.os.BundleKt;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager;
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.RoamingViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.success.RoamingSuccessNavLambda;
import com.evnorex.robi_airtel_super_app.ui.navigation.NavHelpersKt;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Confirms the chosen countries. It logs an analytics event and saves the selection in the view
 * model. Then, only if shouldNavigate, it records the change in saved state and goes back.
 */
public final class RoamingCountrySelectionTrackingAction implements Function0 {
    public final AnalyticsManager analytics;
    public final RoamingViewModel viewModel;
    /**
     * When false, invoke ends after the save, with no saved-state flag and no navigation.
     */
    public final boolean shouldNavigate;
    public final NavHostController navController;
    public final MutableState selectedCountries;

    public RoamingCountrySelectionTrackingAction(AnalyticsManager analyticsManager, RoamingViewModel roamingViewModel, boolean shouldNavigate, NavHostController navHostController, MutableState mutableState) {
        this.analytics = analyticsManager;
        this.viewModel = roamingViewModel;
        this.shouldNavigate = shouldNavigate;
        this.navController = navHostController;
        this.selectedCountries = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Pair pair = TuplesKt.to("item_clicks", "roaming_destination_input");
        List selected = (List) this.selectedCountries.getValue();
        // Each Pair becomes one bundle entry. The selection is joined with ",", no prefix or
        // suffix, no limit (-1) and "..." as truncation, after each country is mapped by
        // RoamingSuccessNavLambda(8); two countries mapped to A and B give "A,B". A null selection
        // still writes the key, with a null value.
        Bundle bundleOf = BundleKt.bundleOf(pair, TuplesKt.to("roaming_selected_countries", selected != null ? CollectionsKt.joinToString((Iterable) selected, ",", "", "", -1, "...", (Function1) new RoamingSuccessNavLambda(8)) : null), com.google.common.base.ThemeTextRoles.timestampPair("start_date"));
        AnalyticsType analyticsType = AnalyticsType.CleverTap;
        // One trackEvent call, with event name view, sends the same bundle to CleverTap, MoEngage,
        // Facebook and TikTok.
        List listOf = CollectionsKt.listOf((Object[]) new AnalyticsType[]{analyticsType, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok});
        AnalyticsManager analyticsManager = this.analytics;
        analyticsManager.trackEvent("view", listOf, bundleOf);
        // The value goes to saveSelectedCountries as is, null included.
        this.viewModel.saveSelectedCountries((List) this.selectedCountries.getValue());
        if (this.shouldNavigate) {
            // The flag is set before going back, so it is already stored when that call runs.
            NavHelpersKt.setSavedStateValue(this.navController, "isCountryChanged", Boolean.TRUE);
            this.navController.popBackStack();
        }
        return Unit.INSTANCE;
    }
}
