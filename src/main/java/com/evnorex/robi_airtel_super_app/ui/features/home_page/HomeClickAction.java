/*
 * Runs one of three zero-argument click actions for the home page, chosen by which when invoke
 * runs. The two constructor objects are untyped: each branch casts them to what it needs, so
 * whoever builds the instance must pair which with matching objects. Every branch returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page;

import android.os.Bundle;

import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager;
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.CsoViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.HomeProfileViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.rating.ReviewViewModel;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.CustomerServiceRoute;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class HomeClickAction implements Function0 {
    /**
     * 0 dismisses the alert, 1 handles the claim popup, and any other value, negative included,
     * opens help; no range check is made.
     */
    public final int which;

    /**
     * Cast per branch to CoroutineScope, ReviewViewModel or AnalyticsManager; a wrong type throws
     * ClassCastException only when invoke runs.
     */
    public final Object first;

    /**
     * Cast per branch to HomeProfileViewModel, CsoViewModel or NavHostController.
     */
    public final Object second;

    public HomeClickAction(int i, Object obj, Object obj2) {
        this.which = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.which;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                // Dismisses the auto-pay alert shown on the balance card.
                HomeProfileViewModel profileViewModel = (HomeProfileViewModel) obj;
                BuildersKt.launch((CoroutineScope) obj2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> profileViewModel.dismissCurrentAlert(continuation));
                return Unit.INSTANCE;
            case 1:
                ((ReviewViewModel) obj2).callExperienceApi();
                ((CsoViewModel) obj).onDismissClaimPopup();
                return Unit.INSTANCE;
            default:
                // The Bundle stays empty, so the help event reaches the four listed analytics
                // types with no extra parameters, and tracking happens before navigation.
                Bundle bundle = new Bundle();
                ((AnalyticsManager) obj2).trackEvent("help", CollectionsKt.listOf(new AnalyticsType[]{AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok}), bundle);
                ((NavHostController) obj).navigate((Object) CustomerServiceRoute.CustomerServiceListRoute.INSTANCE, (NavOptions) null, (Navigator.Extras) null);
                return Unit.INSTANCE;
        }
    }
}
