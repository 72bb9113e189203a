/*
 * Calls one of ten list-taking composables again, with the stored list and adjusted change flags,
 * when Compose invokes it with a Composer and an Integer. The int kind picks the target: 0 to 8
 * each map to one case, and every other value falls to SubscriptionList. Unlike the text variant,
 * this one unboxes the Integer once before the switch rather than in each branch.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.detail.info;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.easyplan.termsandcondition.TermsAndConditionScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.family_detail.component.FamilyCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.loan.RechargeExtraInfoComposablesKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.component.RoamingSliderKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.SimDetailContentForAnotherOperatorKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.SimDetailContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription_list_page.SubscriptionListScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Recompose lambda for list composables; kind selects which composable is called again. */
public final class ComplainInfoSectionRenderer implements Function2 {

    /**
     * Any value outside 0 to 8 selects SubscriptionList, so an unknown kind still renders rather
     * than failing.
     */
    public final int kind;

    /**
     * A raw List passed as is to the chosen composable; its element type must be whatever that
     * composable expects, and nothing here checks it.
     */
    public final List items;

    /**
     * ORed with 1 in every branch, so bit 0 always reaches the callee set: a stored 2 becomes 3.
     */
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0: {
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                // Kinds 0 to 2 use composables from this same package, hence no import for
                // ComplaintInfoComponentKt.
                ComplaintInfoComponentKt.ComplaintInfoSection(this.items, composer, flags);
                break;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                ComplaintInfoComponentKt.ComplaintInfoGrid(this.items, composer, flags);
                break;
            }
            case 2: {
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                ComplaintInfoComponentKt.ComplaintInfoRow(this.items, composer, flags);
                break;
            }
            case 3: {
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                TermsAndConditionScreenKt.TermsAndConditionList(this.items, composer, flags);
                break;
            }
            case 4: {
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                FamilyCardKt.FamilyCardItems(this.items, composer, flags);
                break;
            }
            case 5: {
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                RechargeExtraInfoComposablesKt.RechargeExtraInfoList(this.items, composer, flags);
                break;
            }
            case 6: {
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                RoamingSliderKt.RoamingSlider(this.items, composer, flags);
                break;
            }
            case 7: {
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                // Kinds 7 and 8 pick between the two SIM detail lists, the first for another
                // operator's SIM.
                SimDetailContentForAnotherOperatorKt.SimDetailInfoListForAnotherOperator(this.items, composer, flags);
                break;
            }
            case 8: {
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                SimDetailContentKt.SimDetailInfoList(this.items, composer, flags);
                break;
            }
            // Reached for kind 9 and for every value outside 0 to 8.
            default: {
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                SubscriptionListScreenKt.SubscriptionList(this.items, composer, flags);
                break;
            }
        }
        // Returns Unit whichever branch ran.
        return Unit.INSTANCE;
    }

    /**
     * The first two parameters are both int, so swapping changed and kind still compiles but
     * selects a different composable.
     */
    public ComplainInfoSectionRenderer(int changed, int kind, List items) {
        this.kind = kind;
        this.items = items;
        this.changed = changed;
    }
}
