/*
 * Stores two arguments, a branch number and a set of Compose change flags. Each time it is invoked
 * with a Composer and an Integer, it casts the stored arguments to the types one composable
 * expects and calls that composable with them. The branch number picks among thirty calls spread
 * over customer service, discover, easy plan, e-bill, feedback, search, home page, loan, login,
 * migration, family and offers screens. The Integer passed in is only dereferenced, and the flags
 * handed on are always derived from the value stored at construction.
 */
package com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.service;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseSuccessResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.EBillLandingItem;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.NotEligibleResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.SocialLoginResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.MemberType;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.share_pack.SharePackResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.AdvancedPackBenefits;
import com.evnorex.robi_airtel_super_app.data.model.Contact;
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel;
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager;
import com.evnorex.robi_airtel_super_app.ui.features.discover.DiscoverScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.discover.DiscoverScreenScrollTo;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase_success_failed.EasyPlanPurchaseSuccessFailedScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.BillingAddressNavArg;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.BillingAddressViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.update_address.BillingAddressUpdateScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.landing.EBillLandingItemUIKt;
import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.component.selection.CategoryChipItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.component.selection.CategoryUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.global_search.SearchNavItemData;
import com.evnorex.robi_airtel_super_app.ui.features.global_search.SearchViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.global_search.components.SearchNavigationItemComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.HomePageScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.CsoSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.CsoViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.guest_view.GuestLoginCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.guest_view.GuestLoginCardUiData;
import com.evnorex.robi_airtel_super_app.ui.features.loan.LoanProfileModel;
import com.evnorex.robi_airtel_super_app.ui.features.loan.LoanScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.loan.component.LoanEligibilityCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.login.SessionWiseNavHandlerKt;
import com.evnorex.robi_airtel_super_app.ui.features.login.login_page.LoginPhoneNumberFocusScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.login.social_link_phone.link_phone.LinkPhoneScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.migration.MigrationConfirmDialogKt;
import com.evnorex.robi_airtel_super_app.ui.features.migration.MigrationDetailsScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.migration.component.MigrationOfferItemKt;
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.DialogDataUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.FeatureUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.MigrationOfferDetailsUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.UserTypeEnum;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.SelectedContactComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.ChildLandingContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.component.FamilyMemberItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.ContactItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.ContactUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.member_detail.item.MemberServiceItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.member_detail.item.MemberServiceUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase.FamilyPackPurchaseScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase.FamilyPackPurchaseViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.PackShareViewmodel;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.pack_share_success_screen.PackShareSuccessScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.share_pack_screen.SharePackScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.offers.TabSelectionData;
import com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack.AdvancedOfferComposableKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition callback that re-invokes one of several two-argument composables, selected by kind.
public final class ScreenComposableInvoker implements Function2 {
    /**
     * Change flags captured when the instance is built. Each invocation derives the flags it
     * passes on from this value rather than from the Integer argument, so repeated invocations
     * pass identical flags.
     */
    public final int changedFlags;
    /**
     * Selects the branch in invoke. Values 0 through 28 each name one composable, and every other
     * value, including negatives, reaches the default branch that draws a benefit card.
     */
    public final int kind;
    /**
     * First argument for the selected composable, kept as Object so one class can serve every
     * branch. Its runtime type must match the cast in the branch chosen by kind, or invoke throws
     * ClassCastException.
     */
    public final Object firstArg;
    /**
     * Second argument, under the same rule as firstArg: its required type depends on kind. In some
     * branches, such as 14, it shares a type with firstArg, so a swap would not be caught by the
     * casts.
     */
    public final Object secondArg;

    /**
     * Parameter order differs from field order: the flags come first, then kind, then the two
     * arguments. Nothing is checked here, so an unknown kind or a mismatched argument only shows
     * up when invoke runs.
     */
    public ScreenComposableInvoker(int changedFlags, int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        Integer changed = (Integer) changedObject;
        // Branches differ only in their casts and target. Every branch follows the same three
        // steps: dereference the Integer, update the stored flags, then call one composable.
        switch (kind) {
            case 0: {
                // Dereferences the Integer so that a null argument fails with NullPointerException
                // before anything is called; its value is not otherwise read. Some branches use
                // intValue and others getClass, with the same effect.
                changed.getClass();
                // Sets the lowest bit of the stored flags, which the Compose runtime treats as a
                // forced call, before passing them through updateChangedFlags. For example, stored
                // flags 6 become 7 and 0 becomes 1. The field itself is never modified.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                CustomerServiceUiModel item = (CustomerServiceUiModel) firstArg;
                Function1 onClick = (Function1) secondArg;
                CustomerServiceItemUiKt.customerServiceItemUi(item, onClick, composer, updatedChanged);
                // Every branch returns Unit.INSTANCE, the object result Function2 needs for a
                // Kotlin function that returns Unit.
                return Unit.INSTANCE;
            }
            case 1: {
                changed.getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Link data comes first and the modifier second. Case 2 pairs a modifier with
                // another discover composable in the opposite order, so kind and argument order
                // have to be chosen together when building an instance.
                Link fbData = (Link) firstArg;
                Modifier modifier = (Modifier) secondArg;
                DiscoverScreenKt.FbCommunity(fbData, modifier, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 2: {
                changed.getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Modifier modifier = (Modifier) firstArg;
                DiscoverScreenScrollTo scrollTo = (DiscoverScreenScrollTo) secondArg;
                DiscoverScreenKt.DiscoverScreen(modifier, scrollTo, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 3: {
                changed.getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                EasyPlanPurchaseSuccessResponse successResponse = (EasyPlanPurchaseSuccessResponse) firstArg;
                // The second argument must be a String. It is forwarded as the error message next
                // to the success response.
                String availOfferErrMsg = (String) secondArg;
                EasyPlanPurchaseSuccessFailedScreenKt.purchaseSuccessContent(successResponse, availOfferErrMsg, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 4: {
                changed.getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The two arguments share no type but Object, so if they were swapped at
                // construction, the first cast would fail at once with ClassCastException.
                BillingAddressNavArg billingAddressNavArg = (BillingAddressNavArg) firstArg;
                BillingAddressViewModel viewModel = (BillingAddressViewModel) secondArg;
                BillingAddressUpdateScreenKt.BillingAddressUpdateScreen(billingAddressNavArg, viewModel, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 5: {
                changed.getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                EBillLandingItem model = (EBillLandingItem) firstArg;
                Function1 onNavigate = (Function1) secondArg;
                EBillLandingItemUIKt.EBillLandingItemUI(model, onNavigate, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 6: {
                changed.intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                CategoryUiModel item = (CategoryUiModel) firstArg;
                // Function1 is a raw type, so the cast checks only that the object is a
                // one-argument function. A mismatch in its parameter type surfaces later, when the
                // composable calls it, not here.
                Function1 onClick = (Function1) secondArg;
                CategoryChipItemUiKt.CategoryChipItemUi(item, onClick, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 7: {
                changed.getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SearchNavItemData item = (SearchNavItemData) firstArg;
                SearchViewModel viewModel = (SearchViewModel) secondArg;
                SearchNavigationItemComposableKt.SearchNavigationItemRow(item, viewModel, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 8: {
                changed.intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AppGuideStateManager stateManager = (AppGuideStateManager) firstArg;
                // Function0 here is the dismiss callback. Like every callback in these branches,
                // it is forwarded to the composable and never called by invoke itself.
                Function0 onDismissRequest = (Function0) secondArg;
                HomePageScreenKt.ratingDialog(stateManager, onDismissRequest, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 9: {
                changed.getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Cases 9 and 28 both take a CsoViewModel first. If kind is set wrongly between
                // them, only the second argument's type, Modifier versus TabSelectionData, makes
                // the cast fail.
                CsoViewModel viewModel = (CsoViewModel) firstArg;
                Modifier modifier = (Modifier) secondArg;
                CsoSectionKt.CsoSection(viewModel, modifier, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 10: {
                changed.intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Modifier comes first here, as in cases 2, 12, 14 and 15, with the UI data object
                // second.
                Modifier modifier = (Modifier) firstArg;
                GuestLoginCardUiData uiData = (GuestLoginCardUiData) secondArg;
                GuestLoginCardKt.GuestLoginCard(modifier, uiData, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 11: {
                changed.intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                NotEligibleResponse notEligibleResponse = (NotEligibleResponse) firstArg;
                Function1 onCtaClicked = (Function1) secondArg;
                LoanScreenKt.LoanNotEligibleScreen(notEligibleResponse, onCtaClicked, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 12: {
                changed.getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Modifier modifier = (Modifier) firstArg;
                LoanProfileModel model = (LoanProfileModel) secondArg;
                LoanEligibilityCardKt.LoanEligibilityCard(modifier, model, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 13: {
                changed.intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Both arguments are long-lived objects, a navigation controller and a login view
                // model. The invoker holds references to them for as long as the invoker itself is
                // held.
                NavHostController navHostController = (NavHostController) firstArg;
                LoginViewModel loginViewModel = (LoginViewModel) secondArg;
                SessionWiseNavHandlerKt.SessionWiseNavHandler(navHostController, loginViewModel, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 14: {
                changed.intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Modifier modifier = (Modifier) firstArg;
                // Both arguments are Modifier, so the casts cannot tell them apart. The first is
                // passed in the screen modifier position and the second in the position named logo
                // here, so a swap at construction goes undetected.
                Modifier logo = (Modifier) secondArg;
                LoginPhoneNumberFocusScreenKt.LoginPhoneNumberFocusScreen(modifier, logo, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 15: {
                changed.getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Modifier modifier = (Modifier) firstArg;
                SocialLoginResponse response = (SocialLoginResponse) secondArg;
                LinkPhoneScreenKt.LinkPhoneScreen(modifier, response, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 16: {
                changed.intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The callback comes first and the data second here, the reverse of case 17, where
                // the offer model precedes its callback.
                Function0 onConfirm = (Function0) firstArg;
                DialogDataUiModel data = (DialogDataUiModel) secondArg;
                MigrationConfirmDialogKt.MigrationConfirmDialog(onConfirm, data, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 17: {
                changed.intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                MigrationOfferDetailsUiModel offer = (MigrationOfferDetailsUiModel) firstArg;
                Function0 onMigrateClick = (Function0) secondArg;
                MigrationDetailsScreenKt.MigrationDetailsScreenContent(offer, onMigrateClick, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 18: {
                changed.getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The feature model precedes its modifier, the reverse of the modifier-first
                // branches such as 10 and 12.
                FeatureUiModel feature = (FeatureUiModel) firstArg;
                Modifier modifier = (Modifier) secondArg;
                MigrationOfferItemKt.FeatureRow(feature, modifier, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 19: {
                changed.intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Contact contact = (Contact) firstArg;
                Function1 onRemoveClick = (Function1) secondArg;
                SelectedContactComponentKt.selectedContactItemUi(contact, onRemoveClick, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 20: {
                changed.getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The list is cast to the raw ArrayList class, so its element type is not checked
                // here. Any other List implementation throws ClassCastException, even one holding
                // the right elements.
                ArrayList purchasedPackList = (ArrayList) firstArg;
                Function0 onRefreshRequest = (Function0) secondArg;
                ChildLandingContentKt.PurchasedPackList(purchasedPackList, onRefreshRequest, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 21: {
                changed.intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                UserTypeEnum userType = (UserTypeEnum) firstArg;
                Function0 onDeleteOrEditClicked = (Function0) secondArg;
                FamilyMemberItemUiKt.DeleteOrEditImage(userType, onDeleteOrEditClicked, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 22: {
                changed.intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Cases 22 and 23 take the same ContactUiModel as the first argument. Only kind
                // chooses between drawing the contact details and the status icon, and the second
                // argument must then be a Modifier or a Function1 to match.
                ContactUiModel item = (ContactUiModel) firstArg;
                Modifier modifier = (Modifier) secondArg;
                ContactItemUiKt.ContactDetails(item, modifier, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 23: {
                changed.intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ContactUiModel contact = (ContactUiModel) firstArg;
                Function1 onClick = (Function1) secondArg;
                ContactItemUiKt.StatusIcon(contact, onClick, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 24: {
                changed.getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                MemberServiceUiModel item = (MemberServiceUiModel) firstArg;
                // Unlike cases 0, 5 and 6, the click callback here must be a Function0. A
                // one-argument function object fails this cast with ClassCastException.
                Function0 onClick = (Function0) secondArg;
                MemberServiceItemUiKt.MemberServiceCard(item, onClick, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 25: {
                changed.getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                MemberType memberType = (MemberType) firstArg;
                FamilyPackPurchaseViewModel purchaseViewModel = (FamilyPackPurchaseViewModel) secondArg;
                FamilyPackPurchaseScreenKt.FamilyPackPurchaseScreen(memberType, purchaseViewModel, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 26: {
                changed.getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Cases 26 and 27 both carry a PackShareViewmodel: second here and first in case
                // 27. Which slot holds the view model therefore depends on the screen that kind
                // selects.
                SharePackResponse response = (SharePackResponse) firstArg;
                PackShareViewmodel viewModel = (PackShareViewmodel) secondArg;
                PackShareSuccessScreenKt.PackShareSuccessScreen(response, viewModel, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 27: {
                changed.getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PackShareViewmodel viewModel = (PackShareViewmodel) firstArg;
                String msisdn = (String) secondArg;
                SharePackScreenKt.SharePackScreen(viewModel, msisdn, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 28: {
                changed.getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The same CsoViewModel type as in case 9, here paired with tab selection data for
                // the offers gate instead of a modifier.
                CsoViewModel csoViewModel = (CsoViewModel) firstArg;
                TabSelectionData tabSelectionData = (TabSelectionData) secondArg;
                OffersComposableKt.NewSimOfferGate(csoViewModel, tabSelectionData, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            // Catches every kind outside 0 to 28, so an unknown kind is not rejected. It is
            // treated as a benefit card and fails only if the arguments do not cast to Modifier
            // and AdvancedPackBenefits.
            default: {
                changed.getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The second argument is cast before the first, but the call still takes the
                // modifier first. The order of the casts only decides which ClassCastException is
                // thrown when both arguments have the wrong type.
                AdvancedPackBenefits benefit = (AdvancedPackBenefits) secondArg;
                Modifier modifier = (Modifier) firstArg;
                AdvancedOfferComposableKt.BenefitCard(modifier, benefit, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
