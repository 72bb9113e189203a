/*
 * Replays one of two detail-row composables with the same offer, prices and label, chosen by the
 * variant number given at construction: 0 selects the cashback row and any other value selects the
 * regular row. Both calls take the same arguments, so one class serves both rows and only $variant
 * tells them apart.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PackAddonSelectionVariantLambda implements Function2 {
    public final int $$changed;
    public final Float $discountedPrice;
    public final String $label;
    public final Offer $offer;
    public final Float $price;
    /**
     * $variant is fixed for each instance, so one instance always reruns the same type of row.
     */
    public final int $variant;

    public PackAddonSelectionVariantLambda(Offer offer, Float price, Float discountedPrice, String label, int changed, int variant) {
        this.$variant = variant;
        this.$offer = offer;
        this.$price = price;
        this.$discountedPrice = discountedPrice;
        this.$label = label;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // For example, variant 0 goes to cashbackPackDetailRow. Variant 1, or any other int
        // including negatives, falls to default and draws regularPackDetailRow.
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Each branch casts the Composer and unboxes the Integer itself, then passes the
                // stored mask with bit 0 set.
                PackSelectionItemForAddonsKt.cashbackPackDetailRow(
                        this.$offer,
                        this.$price,
                        this.$discountedPrice,
                        this.$label,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            default:
                Composer composer3 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                PackSelectionItemForAddonsKt.regularPackDetailRow(
                        this.$offer,
                        this.$price,
                        this.$discountedPrice,
                        this.$label,
                        composer3,
                        RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
