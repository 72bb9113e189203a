/*
 * Binds a PackData and a changed mask to a branch number. When invoked with a Composer, it calls
 * one of the pack sub-composables in PacksYouMayLikeKt, each taking only the pack, the composer
 * and the mask. invoke unboxes the Integer argument only to enforce its type and discards the
 * value. It then ORs bit 0 into the stored mask before updateChangedFlags. Values 0 to 10 pick
 * named calls, and anything else renders PackBadgeIcon.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.packs_you_may_like.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PacksYouMayLikeContent implements Function2 {
    /**
     * The same pack is passed as the first argument by every branch; nothing here checks it for
     * null.
     */
    public final PackData packData;
    /**
     * Never modified; each call passes changed | 1, so a stored 2 reaches updateChangedFlags as 3.
     */
    public final int changed;
    public final int switching_field;

    /**
     * The third argument selects the branch and is not validated, so an out-of-range value still
     * produces a call through the default branch.
     */
    public PacksYouMayLikeContent(PackData packData, int i, int i2) {
        this.switching_field = i2;
        this.packData = packData;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer cast and intValue run before any rendering; a non-Integer obj2 throws
        // ClassCastException and a null one throws NullPointerException.
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PacksYouMayLikeKt.PackCardRow(this.packData, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                PacksYouMayLikeKt.PackFooter(this.packData, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Cases 2 and 3 both render PackDetailTag with the same arguments, so either
                // number gives the same output.
                PacksYouMayLikeKt.PackDetailTag(this.packData, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                PacksYouMayLikeKt.PackDetailTag(this.packData, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                PacksYouMayLikeKt.PackValidityRow(this.packData, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                // RemainingTimeRow here and RemainingTimeText in case 7 are separate targets, so 5
                // and 7 are not interchangeable.
                PacksYouMayLikeKt.RemainingTimeRow(this.packData, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                PacksYouMayLikeKt.PackTitle(this.packData, composer7, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                PacksYouMayLikeKt.RemainingTimeText(this.packData, composer8, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                PacksYouMayLikeKt.PackSubtitle(this.packData, composer9, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                PacksYouMayLikeKt.PackPriceText(this.packData, composer10, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The only target here whose name starts lower-case; its call shape matches every
                // other branch.
                PacksYouMayLikeKt.renderLimitedTag(this.packData, composer11, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Covers 11 and every value not listed above, negatives included.
            default:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                PacksYouMayLikeKt.PackBadgeIcon(this.packData, composer12, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
