/*
 * Replays PackSubscriptionSelectionBottomSheet with the captured offer, plan details, pack items,
 * purchase callback and selection callback. The int $variant picks a switch branch, but both
 * branches make the same call with the same arguments, so every variant value gives the same
 * sheet. Each rerun passes the stored mask with the force bit set.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PackOttSelectionVariantLambda implements Function2 {
    public final int $$changed;
    public final Offer $offer;
    public final List $planDetail;
    /**
     * $onPurchase takes no arguments and $onSelect takes two. Both go to the sheet unchanged.
     */
    public final Function0 $onPurchase;
    public final Function2 $onSelect;
    public final List $packItems;
    public final int $variant;

    public PackOttSelectionVariantLambda(Offer offer, List planDetail, List packItems, Function0 onPurchase, Function2 onSelect, int changed, int variant) {
        this.$variant = variant;
        this.$offer = offer;
        this.$planDetail = planDetail;
        this.$packItems = packItems;
        this.$onPurchase = onPurchase;
        this.$onSelect = onSelect;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // For example, variant 0 and variant 5 both reach PackSubscriptionSelectionBottomSheet
        // with identical arguments, and only the branch taken differs.
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // The stored mask gets bit 0 set so that the sheet reruns instead of skipping.
                PackOttSelectionBottomSheetKt.PackSubscriptionSelectionBottomSheet(
                        this.$offer,
                        this.$planDetail,
                        this.$packItems,
                        this.$onPurchase,
                        this.$onSelect,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            default:
                Composer composer3 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                PackOttSelectionBottomSheetKt.PackSubscriptionSelectionBottomSheet(
                        this.$offer,
                        this.$planDetail,
                        this.$packItems,
                        this.$onPurchase,
                        this.$onSelect,
                        composer3,
                        RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
