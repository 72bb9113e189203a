/*
 * Holds the arguments of a packSelectionItem call for one payment option of an offer. It replays
 * that call with the Composer given to invoke whenever Compose restarts the item. The $$default
 * mask travels with it, so parameters that were defaulted in the first call stay defaulted on
 * every rerun.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PackAddonPaymentOptionLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Function0 $onClick;
    public final boolean $isSelected;
    public final boolean $isEnabled;
    public final Modifier $modifier;
    public final Offer $offer;
    public final PaymentOption $paymentOption;
    /**
     * The corner radius is a plain float, copied into a local in invoke before the call.
     */
    public final float $radius;

    public PackAddonPaymentOptionLambda(Modifier modifier, Offer offer, boolean isSelected, boolean isEnabled, PaymentOption paymentOption, Function0 onClick, float radius, int changed, int defaults) {
        this.$modifier = modifier;
        this.$offer = offer;
        this.$isSelected = isSelected;
        this.$isEnabled = isEnabled;
        this.$paymentOption = paymentOption;
        this.$onClick = onClick;
        this.$radius = radius;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The cast checks only that the second argument is an Integer.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        float radius = this.$radius;
        // Setting bit 0 of $$changed forces the rerun, and $$default is passed unchanged.
        PackSelectionItemForAddonsKt.packSelectionItem(
                this.$modifier,
                this.$offer,
                this.$isSelected,
                this.$isEnabled,
                this.$paymentOption,
                this.$onClick,
                radius,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
                this.$$default);
        return Unit.INSTANCE;
    }
}
