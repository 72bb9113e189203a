/*
 * Re-runs one of thirteen composables, each taking a single int argument, a Composer and a change
 * mask, from values captured at construction. invoke switches on variant and casts its first
 * argument to Composer. It unboxes or type-checks the second argument as an Integer without using
 * it, then passes argument and the stored mask, with bit 0 set through updateChangedFlags, to the
 * chosen target. The instance holds no mutable state, so repeated calls repeat the same call.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.components.cta;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.packs_you_may_like.components.PacksYouMayLikeKt;
import com.evnorex.robi_airtel_super_app.ui.components.otp.OtpComposable2Kt;
import com.evnorex.robi_airtel_super_app.ui.features.complain.result.ComplaintResultContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.component.EasyPlanPurchaseCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.migration.MigrationDetailsScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.component.MemberAddDeleteComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component.AccountAddDeleteComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component.AccountTypeHeaderComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.component.ListItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CtaComposeLambda implements Function2 {
    // Selects which composable is re-invoked.
    public final int variant;
    /**
     * Passed unchanged as the first parameter of every target; nothing here reads or checks it.
     */
    public final int argument;
    /**
     * Change mask from the original call; invoke never passes it raw but always ORs it with 1 and
     * runs it through updateChangedFlags, so a stored 4 reaches the target as the update of 5.
     */
    public final int changed;

    /**
     * Any int is accepted as variant: values 0 to 11 select a named branch and all others fall to
     * the default.
     */
    public CtaComposeLambda(int argument, int changed, int variant) {
        this.variant = variant;
        this.argument = argument;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            // Branches 0, 1, 6 and 11 call intValue on obj2 while the others call getClass. Both
            // calls throw if obj2 is null, a non-Integer throws ClassCastException, and the result
            // is ignored either way.
            case 0:
                ((Integer) obj2).intValue();
                SecondaryCtaKt.IconImage(this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                PacksYouMayLikeKt.PackAmountLabel(this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).getClass();
                OtpComposable2Kt.BlinkingCursor(this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).getClass();
                ComplaintResultContentKt.ResultTitleText(this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).getClass();
                ComplaintResultContentKt.ResultMessageText(this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                ((Integer) obj2).getClass();
                EasyPlanPurchaseCardKt.IconBadge(this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                ((Integer) obj2).intValue();
                MigrationDetailsScreenKt.MigrationDetailsScreen(this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                ((Integer) obj2).getClass();
                MemberAddDeleteComponentKt.ActionIcon(this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                ((Integer) obj2).getClass();
                MemberAddDeleteComponentKt.ActionLabel(this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                ((Integer) obj2).getClass();
                AccountAddDeleteComponentKt.AccountLabel(this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                ((Integer) obj2).getClass();
                AccountAddDeleteComponentKt.AccountIcon(this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                ((Integer) obj2).intValue();
                AccountTypeHeaderComponentKt.ResourceIcon(this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Covers variant 12 and every value not matched above, including negatives, drawing
            // TintedResourceIcon.
            default:
                ((Integer) obj2).getClass();
                ListItemKt.TintedResourceIcon(this.argument, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
