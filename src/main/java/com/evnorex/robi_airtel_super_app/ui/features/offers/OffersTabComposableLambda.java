/*
 * Re-runs one of two offer-list composables with the same captured arguments once Compose calls
 * back with a Composer. classId 0 picks SpecialOfferListComposable; any other value picks
 * RoamingTabOfferListComposable. Both targets take the same modifier, tab item, two view models
 * and selected index, so one object serves either screen.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.RoamingTabOfferListComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.RoamingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OffersTabComposableLambda implements Function2 {
    public final int $$changed;
    public final int classId;
    public final Modifier $modifier;
    public final OffersViewModel $offersViewModel;
    public final RoamingViewModel $roamingViewModel;
    public final int $selectedIndex;
    public final TabItem $tabItem;

    /**
     * i is the selected index, i2 the changed mask and i3 the branch selector. For example (m,
     * tab, ovm, rvm, 2, 0, 0) later draws the special offer list for index 2.
     */
    public OffersTabComposableLambda(Modifier modifier, TabItem tabItem, OffersViewModel offersViewModel, RoamingViewModel roamingViewModel, int i, int i2, int i3) {
        this.classId = i3;
        this.$modifier = modifier;
        this.$tabItem = tabItem;
        this.$offersViewModel = offersViewModel;
        this.$roamingViewModel = roamingViewModel;
        this.$selectedIndex = i;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // OR-ing 1 sets the lowest bit of the mask, which Compose reads as a forced run of
                // the restarted call instead of a skip.
                SpecialOfferListComposableKt.SpecialOfferListComposable(this.$modifier, this.$tabItem, this.$offersViewModel, this.$roamingViewModel, this.$selectedIndex, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Every classId other than 0, including negative values, lands here.
            default:
                RoamingTabOfferListComposableKt.RoamingTabOfferListComposable(this.$modifier, this.$tabItem, this.$offersViewModel, this.$roamingViewModel, this.$selectedIndex, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
