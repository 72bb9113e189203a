/*
 * Renders one of several two-string composables through the Compose runtime's two-argument lambda
 * shape, where the first argument is the Composer and the second is an int. The variant chooses
 * the composable: values 0 to 9 each call one composable, and any other value calls
 * VaasInfoUiKt.titleAndDescription. Every branch passes both stored strings in order, along with
 * the stored changed value with bit 0 set, sent through RecomposeScopeImplKt.a. Every branch
 * returns Unit.INSTANCE.
 */
package app.composeui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.feedback.success.FeedbackAddSuccessScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.component.FamilyMemberItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.member_detail.component.MemberBasicInfoComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.notification.component.NotificationItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed.PurchaseSuccessFailedScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.purchase_success_failed.RoamingPackPurchaseSuccessFailedKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.verificationfail.NidVerificationScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.update.OfferPopUpKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.components.ActiveSubscriptionCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.stopallservice.StopAppServiceSuccessScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.component.VaasInfoUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    // selects which composable this instance renders
    public final int variant;
    /**
     * Passed as the first string argument of whichever composable runs, and second as the second
     * one; their meaning depends on that composable.
     */
    public final String first;
    public final String second;
    /**
     * Flags captured when the lambda is built; each call ORs in 1 before passing them on, so for
     * example 6 becomes 7, and a value that already has bit 0 set, such as 5, is unchanged.
     */
    public final int changed;

    /**
     * The third argument is the changed flags and the fourth is the variant, the reverse of the
     * field order.
     */
    public ComposeContentLambda(String str, String str2, int i, int i2) {
        this.variant = i2;
        this.first = str;
        this.second = str2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch has the same shape, so adding a composable means adding a case before
        // default; an unknown variant silently falls through to the default composable.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int a = RecomposeScopeImplKt.a(this.changed | 1);
                MemberBasicInfoComponentKt.MemberBasicInfo(this.first, this.second, composer, a);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int a2 = RecomposeScopeImplKt.a(this.changed | 1);
                FeedbackAddSuccessScreenKt.screen(this.first, this.second, composer2, a2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int a3 = RecomposeScopeImplKt.a(this.changed | 1);
                FamilyMemberItemUiKt.NameAndNumber(this.first, this.second, composer3, a3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int a4 = RecomposeScopeImplKt.a(this.changed | 1);
                NotificationItemUiKt.LabelValue(this.first, this.second, composer4, a4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).getClass();
                int a5 = RecomposeScopeImplKt.a(this.changed | 1);
                PurchaseSuccessFailedScreenKt.PurchaseFailedContent(this.first, this.second, composer5, a5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).getClass();
                int a6 = RecomposeScopeImplKt.a(this.changed | 1);
                RoamingPackPurchaseSuccessFailedKt.PurchaseFailedContent(this.first, this.second, composer6, a6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                int a7 = RecomposeScopeImplKt.a(this.changed | 1);
                NidVerificationScreenKt.NidVerificationScreen(this.first, this.second, composer7, a7);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Number) obj2).intValue();
                int a8 = RecomposeScopeImplKt.a(this.changed | 1);
                OfferPopUpKt.LabeledValue(this.first, this.second, composer8, a8);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Number) obj2).intValue();
                int a9 = RecomposeScopeImplKt.a(this.changed | 1);
                ActiveSubscriptionCardKt.PlanAndChannelRow(this.first, this.second, composer9, a9);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Number) obj2).intValue();
                int a10 = RecomposeScopeImplKt.a(this.changed | 1);
                StopAppServiceSuccessScreenKt.StopAllServiceSuccessScreen(this.first, this.second, composer10, a10);
                return Unit.INSTANCE;
            // Reached for variant 10 and for any value outside 0 to 9.
            default:
                Composer composer11 = (Composer) obj;
                ((Number) obj2).intValue();
                int a11 = RecomposeScopeImplKt.a(this.changed | 1);
                VaasInfoUiKt.titleAndDescription(this.first, this.second, composer11, a11);
                return Unit.INSTANCE;
        }
    }
}
