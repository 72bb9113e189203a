/*
 * Runs a home-page refresh from a single invoke call, first setting refreshingState to true. If
 * the current time minus lastRefreshTime.a() is under 10000 ms, it hands only a task holding
 * refreshingState to BuildersKt.c on the screen scope and returns that result. Otherwise it passes
 * the current time to lastRefreshTime and hands HomeViewModel's refresh task to BuildersKt.c on
 * the view model's own scope. It then attaches RefreshFailureHandler to the returned job and asks
 * the profile, balance, CSO, packs, trending, elite and easy-plan parts to reload.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page;

import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet.BottomSheetStateHandler;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.HomeBalanceViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.CsoViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.EliteViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.PYMLViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.HomeProfileViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.trending_offers.TrendingOfferViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobSupport;

public final class HomePageRefreshAction implements Function0 {
    public final CoroutineScope scope;

    public final HomeViewModel homeViewModel;

    public final HomeProfileViewModel profileViewModel;

    public final HomeBalanceViewModel balanceViewModel;

    public final CsoViewModel csoViewModel;

    public final BottomSheetStateHandler bottomSheetStateHandler;

    public final PYMLViewModel pymlViewModel;

    public final TrendingOfferViewModel trendingOfferViewModel;

    public final EliteViewModel eliteViewModel;

    /**
     * Set to true at the start of every invoke; RefreshFailureHandler sets it back to false.
     */
    public final MutableState refreshingState;

    /**
     * Written only on the full-refresh path, so a burst of pulls inside the window does not push
     * the window forward.
     */
    public final MutableLongState lastRefreshTime;

    public final PullToRefreshStateImpl pullToRefreshState;

    public final EasyPlanViewModel easyPlanViewModel;

    public HomePageRefreshAction(CoroutineScope coroutineScope, HomeViewModel homeViewModel, HomeProfileViewModel homeProfileViewModel, HomeBalanceViewModel homeBalanceViewModel, CsoViewModel csoViewModel, BottomSheetStateHandler bottomSheetStateHandler, PYMLViewModel pYMLViewModel, TrendingOfferViewModel trendingOfferViewModel, EliteViewModel eliteViewModel, MutableState mutableState, MutableLongState mutableLongState, PullToRefreshStateImpl pullToRefreshStateImpl, EasyPlanViewModel easyPlanViewModel) {
        this.scope = coroutineScope;
        this.homeViewModel = homeViewModel;
        this.profileViewModel = homeProfileViewModel;
        this.balanceViewModel = homeBalanceViewModel;
        this.csoViewModel = csoViewModel;
        this.bottomSheetStateHandler = bottomSheetStateHandler;
        this.pymlViewModel = pYMLViewModel;
        this.trendingOfferViewModel = trendingOfferViewModel;
        this.eliteViewModel = eliteViewModel;
        this.refreshingState = mutableState;
        this.lastRefreshTime = mutableLongState;
        this.pullToRefreshState = pullToRefreshStateImpl;
        this.easyPlanViewModel = easyPlanViewModel;
    }

    @Override
    public final Object invoke() {
        Boolean valueOf = Boolean.TRUE;
        MutableState mutableState = this.refreshingState;
        mutableState.setValue(valueOf);
        long currentTimeMillis = System.currentTimeMillis();
        MutableLongState mutableLongState = this.lastRefreshTime;
        // Example: with 1,000,000 held and a current time of 1,006,000, the difference is 6,000,
        // which is under 10,000, so the early branch runs and 1,000,000 is kept. At 1,012,000 the
        // difference is 12,000 and a full refresh starts.
        long longValue = currentTimeMillis - mutableLongState.a();
        CoroutineScope coroutineScope = this.scope;
        // A refresh within 10 seconds of the previous one only resets the indicator
        if (longValue < 10000) {
            // This branch returns what BuildersKt.c returns, not Unit.
            return BuildersKt.c(coroutineScope, null, null, new HomePageScreenKt$HomePageScreen$refreshHomePage$1$1$1(mutableState, null), 3);
        }
        // A second clock read is stored, so the recorded time can be slightly later than the one
        // used in the check above.
        mutableLongState.r(System.currentTimeMillis());
        HomeViewModel homeViewModel = this.homeViewModel;
        // The view model's own scope is used here, not the screen scope; the cast to JobSupport is
        // what lets A receive the handler next.
        JobSupport jobSupport = (JobSupport) BuildersKt.c(ViewModelKt.getViewModelScope(homeViewModel), null, null, new HomeViewModel$refresh$1(homeViewModel, null), 3);
        RefreshFailureHandler refreshFailureHandler = new RefreshFailureHandler(coroutineScope, mutableState, this.pullToRefreshState);
        // The handler carries this screen's scope, refreshingState and pullToRefreshState, so its
        // reset acts on the same state this method set.
        jobSupport.A(refreshFailureHandler);
        BuildersKt.c(coroutineScope, null, null, new HomePageScreenKt$HomePageScreen$refreshHomePage$1$1$3(null, null), 3);
        HomeProfileViewModel homeProfileViewModel = this.profileViewModel;
        homeProfileViewModel.refresh(true);
        this.balanceViewModel.refresh(true);
        this.csoViewModel.refresh();
        BottomSheetStateHandler bottomSheetStateHandler = this.bottomSheetStateHandler;
        // The bottom sheet handler is optional; when present, the sheet is dismissed with true
        // before the offer pop-up is shown.
        if (bottomSheetStateHandler != null) {
            bottomSheetStateHandler.dismissBottomSheet(true);
        }
        if (bottomSheetStateHandler != null) {
            bottomSheetStateHandler.showOfferPopUp();
        }
        this.pymlViewModel.refresh();
        this.trendingOfferViewModel.fetchTrendingOffers();
        this.eliteViewModel.refresh();
        BuildersKt.c(coroutineScope, null, null, new HomePageScreenKt$HomePageScreen$refreshHomePage$1$1$4(this.easyPlanViewModel, null), 3);
        // Auto-pay alerts are loaded last, after profileViewModel.refresh(true) has already been
        // called.
        homeProfileViewModel.loadAutoPayAlerts();
        return Unit.INSTANCE;
    }
}
