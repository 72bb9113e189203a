/*
 * Holds every argument of one OffersItemComposable call so that Compose can run that call again
 * when it restarts the item's scope. The constructor only stores the values. invoke then replays
 * the call with those same values and the Composer that Compose passes in. Each rerun therefore
 * draws the same offer, view models, selection flags and click callback, until a new instance
 * replaces this one.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.RoamingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OffersItemLambda implements Function2 {
    public final Modifier $modifier;
    public final Offer $offer;
    public final String $screenSource;
    public final OffersViewModel $offersViewModel;
    public final RoamingViewModel $roamingViewModel;
    public final boolean $isSelected;
    public final boolean $isEnabled;
    public final Function1 $onItemClick;
    /**
     * $$changed is the changed-bit mask of the first call, and $$default marks parameters that
     * took their default value. Both go back into the call, and only $$changed gains the extra bit
     * set in invoke.
     */
    public final int $$changed;
    public final int $$default;

    public OffersItemLambda(Modifier modifier, Offer offer, String screenSource, OffersViewModel offersViewModel, RoamingViewModel roamingViewModel, boolean isSelected, boolean isEnabled, Function1 onItemClick, int changed, int defaults) {
        this.$modifier = modifier;
        this.$offer = offer;
        this.$screenSource = screenSource;
        this.$offersViewModel = offersViewModel;
        this.$roamingViewModel = roamingViewModel;
        this.$isSelected = isSelected;
        this.$isEnabled = isEnabled;
        this.$onItemClick = onItemClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The second argument must be an Integer, and the cast below throws for anything else. Its
        // value is not used, because the mask comes from the stored field.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // OR-ing 1 sets bit 0 of the mask, which Compose reads as a forced rerun, and
        // updateChangedFlags prepares the mask for this new call. Without that bit the composable
        // could skip its body for unchanged inputs.
        OffersItemComposableKt.OffersItemComposable(
                this.$modifier,
                this.$offer,
                this.$screenSource,
                this.$offersViewModel,
                this.$roamingViewModel,
                this.$isSelected,
                this.$isEnabled,
                this.$onItemClick,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
                this.$$default);
        return Unit.INSTANCE;
    }
}
