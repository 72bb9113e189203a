/*
 * Repeats one of three offer-related composables, chosen by $variant. Variant 0 calls
 * LooksGoodRow, variant 1 calls NoOffersComposable, and any other value calls SubscriptionImages.
 * The shared fields change meaning per variant: $modifier holds a Modifier for the first two and
 * the benefits data for the third. $tagCount is an ordinary argument for the first two and the
 * defaults mask for the third.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.AdvancedPackBenefits;
import com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack.AdvancedOfferComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.NoOffersComposableKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OfferSectionLambda implements Function2 {
    public final int $changed;
    public final boolean $enabled;
    /**
     * Typed as Object because it holds either a Modifier or an AdvancedPackBenefits, depending on
     * $variant. The cast in each branch depends on that choice.
     */
    public final Object $modifier;
    public final int $variant;
    /**
     * $tagCount is passed as a plain int to LooksGoodRow and NoOffersComposable, and as the last,
     * defaults argument to SubscriptionImages.
     */
    public final int $tagCount;

    public OfferSectionLambda(Object modifier, boolean enabled, int changed, int tagCount, int variant) {
        this.$variant = variant;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$changed = changed;
        this.$tagCount = tagCount;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.$variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                int looksGoodFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                boolean looksGoodEnabled = this.$enabled;
                // These two targets take their arguments in the order flags, count, composer,
                // modifier, enabled, not with the masks at the end. For example, a $changed of 2
                // reaches LooksGoodRow as updateChangedFlags(3).
                LooksGoodComposableKt.LooksGoodRow(looksGoodFlags, this.$tagCount, composer, (Modifier) this.$modifier, looksGoodEnabled);
                return Unit.INSTANCE;
            case 1:
                int noOffersFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                boolean noOffersEnabled = this.$enabled;
                NoOffersComposableKt.NoOffersComposable(noOffersFlags, this.$tagCount, composer, (Modifier) this.$modifier, noOffersEnabled);
                return Unit.INSTANCE;
            default:
                int benefitsFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                boolean benefitsEnabled = this.$enabled;
                int benefitsDefault = this.$tagCount;
                // Here $modifier is cast to AdvancedPackBenefits. A caller that picked this
                // variant but stored a Modifier would fail with ClassCastException.
                AdvancedOfferComposableKt.SubscriptionImages((AdvancedPackBenefits) this.$modifier, benefitsEnabled, composer, benefitsFlags, benefitsDefault);
                return Unit.INSTANCE;
        }
    }
}
