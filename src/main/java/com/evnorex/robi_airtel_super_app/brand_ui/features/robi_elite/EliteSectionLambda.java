/*
 * Saves a modifier, two strings and recomposition flags so that Compose can replay one of eight
 * small composables on recomposition. The variant field picks the target: 0 to 6 each name one,
 * and any other value goes to the elite landing screen. Every target takes the same argument
 * order: flags first, then the composer, the modifier and the two strings. Each branch differs
 * only in the function it calls.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.landing.EliteLandingScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.main.rate_cutter.BaseRatesKt;
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.components.transfer_now_bottom_section.TransferDetailsBottomSheetKt;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.InfoListCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.loan.component.LoanEligibilityCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.sub_pages.VoiceCallTabKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.AutoRenewPlanCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for composables taking a modifier and two strings; {@link #variant} selects the target.
 */
public final class EliteSectionLambda implements Function2 {
    /**
     * Set once, by either constructor, from its last argument.
     */
    public final int variant;
    public final Modifier modifier;


    /**
     * title is always passed as the first String and subtitle as the second, whichever constructor
     * filled them.
     */
    public final String title;
    public final String subtitle;


    /**
     * Flags from the original call. Each branch ORs in 1 before updateChangedFlags, so saved flags
     * of 4 become 5.
     */
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Variant 0 calls the landing composable from the same package. The default branch
                // calls the screen composable from the landing subpackage.
                EliteLandingKt.EliteLanding(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, title, subtitle);
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                BaseRatesKt.BaseRates(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (androidx.compose.runtime.Composer) composer, (androidx.compose.ui.Modifier) this.modifier, (java.lang.String)title, (java.lang.String) subtitle);
                return kotlin.Unit.INSTANCE;
            case 2:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                TransferDetailsBottomSheetKt.DetailRow(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, (Modifier)this.modifier,(String)title,(String)subtitle);

                return kotlin.Unit.INSTANCE;
            case 3:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                InfoListCardKt.InfoRow(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (androidx.compose.runtime.Composer) composer, (androidx.compose.ui.Modifier) this.modifier, (java.lang.String)title, (java.lang.String) subtitle);
                return kotlin.Unit.INSTANCE;

            case 4:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                LoanEligibilityCardKt.LoanAmountRow(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),composer,(Modifier) this.modifier,(String) title,(String) subtitle);
                return kotlin.Unit.INSTANCE;
            case 5:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                VoiceCallTabKt.LastUpdateCard(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),composer,(Modifier) this.modifier,(String) title,(String) subtitle);
                return kotlin.Unit.INSTANCE;

        case 6:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
            AutoRenewPlanCardKt.PlanSummaryText(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),composer,(Modifier) this.modifier,(String) title,(String) subtitle);
                return kotlin.Unit.INSTANCE;
            // Reached for 7 and for any other value, including negatives. An unexpected selector
            // therefore still renders the landing screen instead of throwing.
            default:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                EliteLandingScreenKt.EliteLandingScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),composer,(Modifier) this.modifier,(String) title,(String) subtitle);
                return kotlin.Unit.INSTANCE;
        }

    }

    /**
     * Modifier-first form: text becomes title, refreshed becomes subtitle, view becomes the flags
     * and id becomes the variant.
     */
    public EliteSectionLambda(Modifier modifier, java.lang.String text,java.lang.String refreshed,int view,int id) {
        this.variant = id;
        this.modifier = modifier;
        this.title = text;
        this.subtitle = refreshed;
        this.changed = view;


    }

    /**
     * Strings-first form that fills the same fields. Only the parameter order differs from the
     * other constructor, so either one can serve any variant.
     */
    public EliteSectionLambda(java.lang.String title,java.lang.String subtitle,Modifier modifier,int view,int id) {
        this.variant = id;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changed = view;


    }

}
