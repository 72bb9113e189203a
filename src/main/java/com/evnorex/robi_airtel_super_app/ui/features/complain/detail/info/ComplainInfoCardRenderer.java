/*
 * Calls one of thirty single-text composables again, with the same text and adjusted change flags,
 * when Compose invokes it with a Composer and an Integer. The int kind, fixed at construction,
 * picks the composable: kinds 0 to 28 each map to one case, and any other value falls to
 * ContactItemNumber. Every branch takes the same three steps. It touches the Integer, derives
 * flags from the stored changed value, and passes text, composer and flags on. invoke() then
 * returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.detail.info;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.complain.list.component.ComplainItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.discover.namaz.NamazTimeCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.email_subscription.success.EmailSubscriptionSuccessForEBillKt;
import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.FeedbackContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.feedback.list.component.FeedbackInfoItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.feedback.success.FeedbackAddSuccessContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.migration.MigrationConfirmDialogKt;
import com.evnorex.robi_airtel_super_app.ui.features.migration.component.MigrationOfferItemKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.SelectedContactComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.family_detail.MyFamilyDetailContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.family_detail.component.FamilyCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.MyFamilyLandingScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.ChildLandingContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.component.FamilyMemberItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.component.AccountTypeHeaderComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.ContactItemUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Recompose lambda for text composables; kind selects which composable is called again. */
public final class ComplainInfoCardRenderer implements Function2 {

    /**
     * Only the number tells the targets apart, so renumbering the cases would send existing
     * callers' kinds to different composables.
     */
    public final int kind;

    /**
     * Passed unchanged to whichever composable kind selects; nothing else here uses it.
     */
    public final String text;

    /**
     * These are the change flags captured when this object was built. Each branch ORs in bit 0
     * before passing them on, so a stored 6 becomes 7 and a stored 7 stays 7.
     */
    public final int changed;

    /**
     * obj must be a Composer and obj2 an Integer, or the casts below throw ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        switch (this.kind) {
            case 0: {
                // Only dereferences the Integer. Its value is unused, but a null argument throws
                // NullPointerException here.
                integer.intValue();
                // Bit 0 is set whatever the caller passed, so changed 4 gives 5. That result goes
                // through RecomposeScopeImplKt.a before it reaches the composable.
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                // Kinds 0 to 2 call composables in this same package, which is why they need no
                // import.
                ComplaintCardKt.ComplaintCardLabel(this.text, composer, flags);
                break;
            }
            case 1: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                ComplaintCardKt.ComplaintCardBody(this.text, composer, flags);
                break;
            }
            case 2: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                ComplaintInfoItemUiKt.ComplaintInfoItemText(this.text, composer, flags);
                break;
            }
            case 3: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                // Kinds 3 and 4 share ComplainItemUiKt and differ only in which of its two text
                // composables they reach.
                ComplainItemUiKt.ComplainItemTitle(this.text, composer, flags);
                break;
            }
            case 4: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                ComplainItemUiKt.ComplainItemSubtitle(this.text, composer, flags);
                break;
            }
            case 5: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                // Kinds 5 and 6 each reach a composable from another feature with the same text,
                // composer and flags call shape.
                NamazTimeCardKt.NamazTimeText(this.text, composer, flags);
                break;
            }
            case 6: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                EmailSubscriptionSuccessForEBillKt.EmailSubscriptionSuccessMessage(this.text, composer, flags);
                break;
            }
            case 7: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                // Kinds 7 to 13 cover the feedback screens: two content texts, three info-item
                // texts and two success texts.
                FeedbackContentKt.FeedbackContentTitle(this.text, composer, flags);
                break;
            }
            case 8: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                FeedbackContentKt.FeedbackContentLabel(this.text, composer, flags);
                break;
            }
            case 9: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                FeedbackInfoItemUiKt.FeedbackInfoLabel(this.text, composer, flags);
                break;
            }
            case 10: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                FeedbackInfoItemUiKt.FeedbackInfoValue(this.text, composer, flags);
                break;
            }
            case 11: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                FeedbackInfoItemUiKt.FeedbackInfoDescription(this.text, composer, flags);
                break;
            }
            case 12: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                FeedbackAddSuccessContentKt.FeedbackSuccessTitle(this.text, composer, flags);
                break;
            }
            case 13: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                FeedbackAddSuccessContentKt.FeedbackSuccessMessage(this.text, composer, flags);
                break;
            }
            case 14: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                // Kinds 14 and 15 reach the two migration composables, one from the confirm dialog
                // and one from the offer item.
                MigrationConfirmDialogKt.MigrationConfirmDialogText(this.text, composer, flags);
                break;
            }
            case 15: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                MigrationOfferItemKt.MigrationOfferItemText(this.text, composer, flags);
                break;
            }
            case 16: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                // Kinds 16 and 17 reach family composables from two different screens.
                SelectedContactComponentKt.SelectedContactText(this.text, composer, flags);
                break;
            }
            case 17: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                MyFamilyDetailContentKt.MyFamilyDetailText(this.text, composer, flags);
                break;
            }
            case 18: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                // Kinds 18 to 21 all come from FamilyCardKt, each reaching a different composable
                // of the card.
                FamilyCardKt.FamilyCardTitle(this.text, composer, flags);
                break;
            }
            case 19: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                FamilyCardKt.FamilyCardSubtitle(this.text, composer, flags);
                break;
            }
            case 20: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                FamilyCardKt.FamilyCardLabel(this.text, composer, flags);
                break;
            }
            case 21: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                FamilyCardKt.FamilyCardValue(this.text, composer, flags);
                break;
            }
            case 22: {
                // Uses getClass() rather than intValue() but has the same effect here: a null
                // argument throws NullPointerException, and the value is otherwise ignored.
                integer.getClass();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                // Unlike its neighbours, this calls a whole landing screen, still with only text,
                // composer and flags.
                MyFamilyLandingScreenKt.MyFamilyLandingScreen(this.text, composer, flags);
                break;
            }
            case 23: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                ChildLandingContentKt.ChildLandingText(this.text, composer, flags);
                break;
            }
            case 24: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                // Kinds 24 to 26 share FamilyMemberItemUiKt, one case per composable.
                FamilyMemberItemUiKt.FamilyMemberName(this.text, composer, flags);
                break;
            }
            case 25: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                FamilyMemberItemUiKt.FamilyMemberNumber(this.text, composer, flags);
                break;
            }
            case 26: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                FamilyMemberItemUiKt.FamilyMemberLabel(this.text, composer, flags);
                break;
            }
            case 27: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                // Kinds 27 to 29 come from the manage-family components, and kind 29 is reached
                // only through the default branch.
                AccountTypeHeaderComponentKt.AccountTypeHeader(this.text, composer, flags);
                break;
            }
            case 28: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                ContactItemUiKt.ContactItemName(this.text, composer, flags);
                break;
            }
            // Any kind outside 0 to 28, negative values included, ends here and renders
            // ContactItemNumber.
            default: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                ContactItemUiKt.ContactItemNumber(this.text, composer, flags);
                break;
            }
        }
        // Every branch returns Unit, so the caller cannot tell from the result which composable
        // ran.
        return Unit.INSTANCE;
    }

    /**
     * The parameter order is text, changed, kind, while ComplainInfoSectionRenderer takes changed,
     * kind, items.
     */
    public ComplainInfoCardRenderer(String text, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.changed = changed;
    }
}
