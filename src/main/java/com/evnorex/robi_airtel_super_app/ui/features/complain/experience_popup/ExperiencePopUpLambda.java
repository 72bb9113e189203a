/*
 * Shares one restart lambda among seven composables from different screens that each take just a
 * color value, so any of them can be replayed during recomposition from the same captured fields.
 * Variants 0 through 5 each name a target, and every other value replays the offer pop-up item.
 * Each branch takes the Composer from the first argument and discards the int second argument
 * after a cast. It passes the flags first, the color second and the Composer last.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.experience_popup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.ChildLandingContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.member_detail.MemberDetailContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.notification.component.NotificationItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.detail.BillDetailContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.SimDetailContentForAnotherOperatorKt;
import com.evnorex.robi_airtel_super_app.ui.features.update.OfferPopUpKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Shared recomposition lambda for composables taking a single color value; variant selects the target.
public final class ExperiencePopUpLambda implements Function2 {
    public final int variant;
    /**
     * Kept as a raw long and passed through untouched to whichever target runs, and this class
     * never interprets it.
     */
    public final long color;
    public final int changed;

    public ExperiencePopUpLambda(int changed, long color, int variant) {
        this.variant = variant;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                ((Number) p2).intValue();
                // The flags are computed inline as the first argument, from the stored mask with
                // its low bit set, exactly as in every other branch.
                ExperiencePopUpContentKt.ExperiencePopUpTitle(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.color, (Composer) p1);
                return Unit.INSTANCE;
            case 1:
                ((Number) p2).intValue();
                ChildLandingContentKt.ChildLandingColoredItem(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.color, (Composer) p1);
                return Unit.INSTANCE;
            case 2:
                ((Number) p2).intValue();
                MemberDetailContentKt.MemberDetailColoredItem(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.color, (Composer) p1);
                return Unit.INSTANCE;
            case 3:
                ((Number) p2).intValue();
                NotificationItemUiKt.NotificationColoredItem(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.color, (Composer) p1);
                return Unit.INSTANCE;
            case 4:
                // Only this branch names the Composer in a local first, and the effect is the same
                // as the inline casts in the other branches.
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                BillDetailContentKt.BillDetailColoredItem(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.color, composer);
                return Unit.INSTANCE;
            case 5:
                ((Number) p2).intValue();
                SimDetailContentForAnotherOperatorKt.SimDetailColoredItem(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.color, (Composer) p1);
                return Unit.INSTANCE;
            // Reached for variant 6 and also for any unexpected value, so an out-of-range variant
            // still renders the offer pop-up item instead of failing.
            default:
                ((Number) p2).intValue();
                OfferPopUpKt.OfferPopUpColoredItem(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.color, (Composer) p1);
                return Unit.INSTANCE;
        }
    }
}
