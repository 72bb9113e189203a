/*
 * Captures the modifier, offer, marquee flag and changed mask of an offer-item composable call,
 * and replays that call when Compose invokes it with a Composer. The classId given to the
 * constructor picks which of two offer composables runs. Both targets take the same argument
 * order, so the branches differ only in the function called.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packdetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.offerItem.RedeemOfferItemComposableKt;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EliteOfferItemLambda implements Function2 {
    // Selects the composable to restart: 0 = elite upgrade message, otherwise the redeem offer item
    public final int classId;
    public final Modifier $parentModifier;
    public final Offer $offer;
    public final boolean $enableMarquee;
    public final int changed;

    /**
     * classId is not validated here; any value other than 0 reaches the redeem-offer branch in
     * invoke.
     */
    public EliteOfferItemLambda(Modifier modifier, Offer offer, boolean enableMarquee, int changed, int classId) {
        this.classId = classId;
        this.$parentModifier = modifier;
        this.$offer = offer;
        this.$enableMarquee = enableMarquee;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (this.classId) {
            case 0: {
                // The | 1 sets bit 0 of the captured mask before updateChangedFlags adjusts it, so
                // the restarted call is driven by the mask stored at construction rather than by
                // the argument.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Offer offer = this.$offer;
                boolean enableMarquee = this.$enableMarquee;
                EliteUpgradeMessageKt.EliteUpgradeMessage(this.$parentModifier, offer, enableMarquee, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Offer offer = this.$offer;
                boolean enableMarquee = this.$enableMarquee;
                RedeemOfferItemComposableKt.RedeemOfferItem(this.$parentModifier, offer, enableMarquee, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
