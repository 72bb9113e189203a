/*
 * Dispatches one composable call chosen by an integer variant. Invoke casts the first argument to
 * the Compose Composer, sets the lowest bit of the saved changed flags, normalizes them with
 * updateChangedFlags, and calls one of thirty parameterless composables from across the app with
 * that composer and those flags. Cases 0 through 28 each name one target, and every other variant
 * value, negative or 29 and up, falls through to UserDetailList. An instance holds only two ints,
 * so one class serves all these call sites, and nothing is shared between instances or
 * invocations.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.add.component.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.home_page.HomePageScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.EliteSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.components.MenuLogoutButtonKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.NewsSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.ProfileSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.loan.LoanSuccessScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.loan.component.ProfileViewKt;
import com.evnorex.robi_airtel_super_app.ui.features.login.login_page.LoginScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.migration.MigrationLandingScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.migration.component.TncSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.FamilyPackSelectionItemKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.SelectedContactComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.family_detail.component.FamilyCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.component.NoRateCutterCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.ManageContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.component.AccountTypeHeaderComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.member_detail.item.MemberServiceItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase.FamilyPackPurchaseSuccessFailedScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.notification.component.NotificationItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.GiftCardShimmerKt;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.GiftCardShimmerUIKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.components.ProfileInfoComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.addaccount.AddAccountSuccessScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.profile_tab.component.LoyaltyCardComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.profile_tab.component.LoyaltyCategoryComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.profile_tab.component.ProfileCompletionCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.profile_tab.component.UserDetailHeaderComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.profile_tab.component.UserDetailListComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements the two-argument Kotlin function type, so a caller invokes it with a composer and a
 * boxed Int; every branch returns Unit.INSTANCE.
 */
public final class ComposableRouteLambda implements Function2 {
    // Selects which composable this lambda calls.
    public final int variant;

    /**
     * Compose change flags captured at construction. Invoke ORs in 1 before updateChangedFlags, so
     * a stored 0 or 1 both become 1 first, and a stored 6 becomes 7.
     */
    public final int changed;

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        // The variant is compared on each invoke but never changes, so a single instance always
        // calls the same target; for example, variant 3 reaches MenuLogoutButton every time.
        switch (this.variant) {
            case 0: {
                // Throws ClassCastException if the caller passes anything but a Composer; every
                // branch repeats this cast, so the precondition holds for all variants.
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                // The second argument must still unbox as a non-null Integer, but the flags handed
                // on come from the saved changed value, not from that argument.
                FeedbackSelectionComponentKt.FeedbackSectionTitle(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                // Variant 1. Each branch passes the composer first and the flags second, the
                // reverse of the flags-first order used by the calls in FeedbackComposeLambda.
                HomePageScreenKt.acknowledgeAppReferral(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                // Variants 2, 4, 5 and 11 reach functions named with a Preview suffix; the
                // dispatch treats them exactly like every other target.
                EliteSectionKt.EliteSectionPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                // Variant 3. Because only changed and variant are stored, the target can receive
                // no other arguments; anything it shows it has to obtain by itself.
                MenuLogoutButtonKt.MenuLogoutButton(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                NewsSectionKt.NewsSectionPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                ProfileSectionKt.ProfileSectionPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                // Variant 6. With a stored changed of 8, the OR gives 9 before normalizing; only
                // the lowest bit is forced, and the higher bits pass through to updateChangedFlags
                // unchanged.
                LoanSuccessScreenKt.LoanSuccessScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                ProfileViewKt.ProfileSkeleton(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                LoginScreenKt.NoticeAndUpdatePopUp(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                // Variant 9. The flags are recomputed on every invoke rather than cached, so
                // repeated calls on one instance pass identical flags each time.
                MigrationLandingScreenKt.MigrationLandingScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                TncSectionKt.TncSectionShimmer(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                FamilyPackSelectionItemKt.FamilyPackSelectionItemPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                // Variant 12. Targets from different feature packages share this one class, and
                // the variant number fixed by whoever built the instance is the only link between
                // a call site and its target.
                SelectedContactComponentKt.defaultAvatar(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                FamilyCardKt.Icon(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                NoRateCutterCardKt.NoRateCutterCard(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                ManageContentKt.ManageTitle(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                AccountTypeHeaderComponentKt.AccountTypeIcon(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                // Variant 17. Each branch ends by returning Unit.INSTANCE, so the return value
                // tells the caller nothing about which target ran.
                MemberServiceItemUiKt.TrailingIcon(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                FamilyPackPurchaseSuccessFailedScreenKt.PurchaseFailedContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                NotificationItemUiKt.TimeSeparator(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                // Variants 20 and 21 call functions from two different shimmer classes, so
                // swapping their numbers would silently swap which one runs.
                GiftCardShimmerKt.GiftCardShimmerCard(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                GiftCardShimmerUIKt.GiftCardShimmerUI(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                ProfileInfoComponentKt.ProfileIcon(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                AddAccountSuccessScreenKt.successTitle(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                // Variant 24. Any exception from the target propagates straight out of invoke,
                // since no branch catches anything.
                LoyaltyCardComponentKt.LoyaltyCardComponent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                // Variants 25 and 26 call two different functions in LoyaltyCategoryComponentKt,
                // so the number, not the class, decides which of them runs.
                LoyaltyCategoryComponentKt.LoyaltyCategoryRow(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                LoyaltyCategoryComponentKt.LoyaltyCategoryPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                ProfileCompletionCardKt.ProfileCompletionTitle(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                // Variant 28 is the last explicit case; a new target needs its own case here,
                // because 29 and above already fall to the default branch.
                UserDetailHeaderComponentKt.UserDetailTitle(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                // Reached by every variant not matched above, for example 29, 40 or -1, so an
                // unexpected variant still calls UserDetailList instead of failing.
                UserDetailListComponentKt.UserDetailList(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Changed comes first and variant second; passing them swapped would make the flags value pick
     * the target.
     */
    public ComposableRouteLambda(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }
}
