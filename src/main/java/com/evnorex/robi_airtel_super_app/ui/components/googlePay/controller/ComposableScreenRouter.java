/*
 * Dispatches one Compose callback to one of thirty composable functions, chosen by routeIndex.
 * Each instance stores an argument, the caller's changed flags and the index. When invoked with a
 * Composer and an Integer, invoke casts the stored argument to the type the chosen composable
 * expects. It then calls that composable with the same composer and with flags recomputed from
 * changedFlags with the low bit set. Indices 0 to 28 have their own branches, and any other value,
 * negative ones included, falls to the default branch. Every branch returns Unit.INSTANCE.
 */
package com.evnorex.robi_airtel_super_app.ui.components.googlePay.controller;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.AnnotatedString;

import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.Breakdown;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.BillDetail;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.BillingAddressUpdateResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.LoyaltyDiscountItemResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.migration.MigrationOtpSuccessResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse;
import com.evnorex.robi_airtel_super_app.data.model.Contact;
import com.evnorex.robi_airtel_super_app.data.model.NameWiseContact;
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager;
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.HomePageKt;
import com.evnorex.robi_airtel_super_app.ui.features.app_referral.ReferralFAQScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.app_referral.model.FAQUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.AutoRechargeListScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.AutoRechargeListViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.robiShopSection.RobiShopSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.robiShopSection.model.RobiShopItemUIModel;
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.components.transfer_now_bottom_section.TransferDetailsBottomSheetKt;
import com.evnorex.robi_airtel_super_app.ui.features.billing.BillDetailItemUIKt;
import com.evnorex.robi_airtel_super_app.ui.features.complain.experience_popup.ExperiencePopUpContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.complain.list.component.StatusTagItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel.ComplaintUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.contact.components.ComtactPickerItemKt;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.EBillEmailSubscriptionViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.BillingAddressScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.BillingAddressViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.success.BillingAddressUpdateSuccessScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.email_subscription.EmailSubscriptionForEBillScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.component.selection.CategoryChipItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.component.selection.CategoryUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.feedback.list.component.FeedbackInfoItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.feedback.list.component.FeedbackTypeItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.feedback.list.component.uimodel.FeedbackInfoUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.feedback.list.component.uimodel.FeedbackStatusUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.guestMode.HandleGuestUserKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.HomePageScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.CsoViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.component.EliteCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.loan.LoanScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.loan.LoanViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.migration.MigrationSuccessScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.family_detail.component.FamilyCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.component.RateCutterCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.ContactItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.ContactUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.PackShareViewmodel;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.shared_pack_info_screen.ShareConfirmationScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.notification.NotificationScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.notification.NotificationViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.OffersComposableBetweenTabAndSubTabKt;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.point_redeem_success.PointRedeemSuccessScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.components.ProfileInfoComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableScreenRouter implements Function2 {
    /**
     * This object is passed to whichever composable routeIndex selects. Its runtime type must
     * match that branch's cast, or invoke throws ClassCastException; for example, index 6 needs a
     * BillDetail.
     */
    public final Object argument;
    /**
     * This is the caller's changed bitmask, and invoke never passes it on raw. It ORs in 1 and
     * runs the result through updateChangedFlags, so a stored 0 becomes updateChangedFlags(1) and
     * a stored 6 becomes updateChangedFlags(7).
     */
    public final int changedFlags;
    // Selects which composable is recomposed with the argument
    public final int routeIndex;

    /**
     * The parameter order differs from the field order: flags first, then index, then argument.
     * Swapping the two ints still compiles but routes to the wrong composable.
     */
    public ComposableScreenRouter(int changedFlags, int routeIndex, Object argument) {
        this.routeIndex = routeIndex;
        this.argument = argument;
        this.changedFlags = changedFlags;
    }

    /**
     * o must be a Composer and o1 must be an Integer, or the casts throw ClassCastException before
     * any branch runs.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // In every branch the Integer is touched only so that a null throws NullPointerException;
        // its numeric value is never read.
        Integer idx = (Integer) o1;

        // Indices 0 through 28 each name one composable, and anything else reaches default. Each
        // branch returns directly, so none falls through to the next case.
        switch (this.routeIndex) {
            // Index 0 expects a GooglePayViewModel for GooglePlayControllerKt.GooglePayLauncher.
            // Calling intValue forces a NullPointerException if the Integer is null.
            case  0: {
                idx.intValue();
                // Every branch repeats this step; with stored flags 4, the value passed on is
                // updateChangedFlags(5).
                int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The composer received by invoke goes through unchanged, so the composable draws
                // into the composition that called this object.
                GooglePlayControllerKt.GooglePayLauncher((GooglePayViewModel) this.argument, composer, updatedChangedFlags);
                // Returning Unit.INSTANCE fills Function2's Object result; callers get nothing
                // else back.
                return Unit.INSTANCE;
            }
            // Index 1 expects an android.net.Uri, rendered by HomePageKt.homePage.
            case 1: {
                idx.intValue();
                int updatedChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HomePageKt.homePage((Uri) this.argument, composer, updatedChangedFlags1);
                return Unit.INSTANCE;
            }
            // Index 2 expects a FAQUiModel, passed to ReferralFAQScreenKt.FAQItem.
            case 2: {
                idx.intValue();
                int updatedChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ReferralFAQScreenKt.FAQItem((FAQUiModel) this.argument, composer, updatedChangedFlags2);
                return Unit.INSTANCE;
            }
            // Index 3 expects an AutoRechargeListViewModel. This branch checks the Integer with
            // getClass instead of intValue, which fails the same way on null.
            case 3: {
                idx.getClass();
                int updatedChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AutoRechargeListScreenKt.AutoRechargeListScreen((AutoRechargeListViewModel) this.argument, composer, updatedChangedFlags3);
                return Unit.INSTANCE;
            }
            // Index 4 expects a RobiShopItemUIModel, passed to RobiShopSectionKt.RobiShopItem.
            case 4: {
                idx.intValue();
                int updatedChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                RobiShopSectionKt.RobiShopItem((RobiShopItemUIModel) this.argument, composer, updatedChangedFlags4);
                return Unit.INSTANCE;
            }
            // Index 5 expects a Breakdown from the recharge initiate request package, passed to
            // the transfer bottom sheet's RecipientRow.
            case 5: {
                idx.intValue();
                int updatedChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TransferDetailsBottomSheetKt.RecipientRow((Breakdown) this.argument, composer, updatedChangedFlags5);
                return Unit.INSTANCE;
            }
            // Index 6 expects a BillDetail; any other type throws ClassCastException here.
            case 6: {
                idx.intValue();
                int updatedChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BillDetailItemUIKt.BillDetailItem((BillDetail) this.argument, composer, updatedChangedFlags6);
                return Unit.INSTANCE;
            }
            // For index 7 the argument is itself a function, handed to ExperiencePopUpButtons as a
            // raw Function1.
            case 7: {
                idx.intValue();
                int updatedChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ExperiencePopUpContentKt.ExperiencePopUpButtons((Function1) this.argument, composer, updatedChangedFlags7);
                return Unit.INSTANCE;
            }
            // Index 8 expects a ComplaintUiModel, passed to StatusTagItemUi.
            case 8: {
                idx.intValue();
                int updatedChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                StatusTagItemUiKt.StatusTagItemUi((ComplaintUiModel) this.argument, composer, updatedChangedFlags8);
                return Unit.INSTANCE;
            }
            // Index 9 expects a NameWiseContact, passed to ComtactPickerItemKt.PrimaryNumberText.
            case 9: {
                idx.intValue();
                int updatedChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComtactPickerItemKt.PrimaryNumberText((NameWiseContact) this.argument, composer, updatedChangedFlags9);
                return Unit.INSTANCE;
            }
            // Index 10 expects a BillingAddressViewModel and checks the Integer with getClass, as
            // branches 3, 12, 20, 25, 26 and 28 also do.
            case 10: {
                idx.getClass();
                int updatedChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BillingAddressScreenKt.BillingAddressScreen((BillingAddressViewModel) this.argument, composer, updatedChangedFlags10);
                return Unit.INSTANCE;
            }
            // Index 11 expects a BillingAddressUpdateResponse for the update success screen.
            case 11: {
                idx.intValue();
                int updatedChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BillingAddressUpdateSuccessScreenKt.BillingAddressUpdateSuccessScreen((BillingAddressUpdateResponse) this.argument, composer, updatedChangedFlags11);
                return Unit.INSTANCE;
            }
            // Index 12 expects an EBillEmailSubscriptionViewModel for
            // EmailSubscriptionForEBillScreen.
            case 12: {
                idx.getClass();
                int updatedChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                EmailSubscriptionForEBillScreenKt.EmailSubscriptionForEBillScreen((EBillEmailSubscriptionViewModel) this.argument, composer, updatedChangedFlags12);
                return Unit.INSTANCE;
            }
            // Index 13 expects a CategoryUiModel, passed to CategoryChipItemUiKt.CategoryLabel.
            case 13: {
                idx.intValue();
                int updatedChangedFlags13 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CategoryChipItemUiKt.CategoryLabel((CategoryUiModel) this.argument, composer, updatedChangedFlags13);
                return Unit.INSTANCE;
            }
            // Index 14 expects a FeedbackInfoUiModel, passed to FeedbackInfoItemUi.
            case 14: {
                idx.intValue();
                int updatedChangedFlags14 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FeedbackInfoItemUiKt.FeedbackInfoItemUi((FeedbackInfoUiModel) this.argument, composer, updatedChangedFlags14);
                return Unit.INSTANCE;
            }
            // Index 15 expects a FeedbackStatusUiModel, not the FeedbackInfoUiModel that the
            // neighbouring index 14 takes.
            case 15: {
                idx.intValue();
                int updatedChangedFlags15 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FeedbackTypeItemUiKt.FeedbackTypeItemUi((FeedbackStatusUiModel) this.argument, composer, updatedChangedFlags15);
                return Unit.INSTANCE;
            }
            // Index 16 expects the nested type CommonError.Error, handed to HandleGuestUser.
            case 16: {
                idx.intValue();
                int updatedChangedFlags16 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HandleGuestUserKt.HandleGuestUser((CommonError.Error) this.argument, composer, updatedChangedFlags16);
                return Unit.INSTANCE;
            }
            // Index 17 expects an AppGuideStateManager, passed to HomePageScreenKt.offerPopUp.
            case 17: {
                idx.intValue();
                int updatedChangedFlags17 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HomePageScreenKt.offerPopUp((AppGuideStateManager) this.argument, composer, updatedChangedFlags17);
                return Unit.INSTANCE;
            }
            // Index 18 expects a CsoViewModel for giftClaimPopup. Unlike most view model branches,
            // it checks the Integer with intValue.
            case 18: {
                idx.intValue();
                int updatedChangedFlags18 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HomePageScreenKt.giftClaimPopup((CsoViewModel) this.argument, composer, updatedChangedFlags18);
                return Unit.INSTANCE;
            }
            // Index 19 expects the nested LoyaltyDiscountItemResponse.DiscountResponse, passed to
            // EliteCardKt.DiscountValueText.
            case 19: {
                idx.intValue();
                int updatedChangedFlags19 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                EliteCardKt.DiscountValueText((LoyaltyDiscountItemResponse.DiscountResponse) this.argument, composer, updatedChangedFlags19);
                return Unit.INSTANCE;
            }
            // Index 20 expects a LoanViewModel for LoanLandingScreen.
            case 20: {
                idx.getClass();
                int updatedChangedFlags20 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LoanScreenKt.LoanLandingScreen((LoanViewModel) this.argument, composer, updatedChangedFlags20);
                return Unit.INSTANCE;
            }
            // Index 21 expects a MigrationOtpSuccessResponse for MigrationSuccessScreen.
            case 21: {
                idx.intValue();
                int updatedChangedFlags21 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MigrationSuccessScreenKt.MigrationSuccessScreen((MigrationOtpSuccessResponse) this.argument, composer, updatedChangedFlags21);
                return Unit.INSTANCE;
            }
            // Index 22 expects a data.model Contact, not the ContactUiModel that index 24 uses.
            case 22: {
                idx.intValue();
                int updatedChangedFlags22 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FamilyCardKt.ContactRow((Contact) this.argument, composer, updatedChangedFlags22);
                return Unit.INSTANCE;
            }
            // Index 23 expects a Compose AnnotatedString rather than a plain String; passing a
            // String throws ClassCastException.
            case 23: {
                idx.intValue();
                int updatedChangedFlags23 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                RateCutterCardKt.BulletText((AnnotatedString) this.argument, composer, updatedChangedFlags23);
                return Unit.INSTANCE;
            }
            // Index 24 expects a ContactUiModel, passed to ContactItemUiKt.ContactAvatar.
            case 24: {
                idx.intValue();
                int updatedChangedFlags24 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ContactItemUiKt.ContactAvatar((ContactUiModel) this.argument, composer, updatedChangedFlags24);
                return Unit.INSTANCE;
            }
            // Index 25 expects a PackShareViewmodel for ShareConfirmationScreen.
            case 25: {
                idx.getClass();
                int updatedChangedFlags25 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ShareConfirmationScreenKt.ShareConfirmationScreen((PackShareViewmodel) this.argument, composer, updatedChangedFlags25);
                return Unit.INSTANCE;
            }
            // Index 26 expects a NotificationViewModel for NotificationScreen.
            case 26: {
                idx.getClass();
                int updatedChangedFlags26 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                NotificationScreenKt.NotificationScreen((NotificationViewModel) this.argument, composer, updatedChangedFlags26);
                return Unit.INSTANCE;
            }
            // Index 27 expects a TabItem, passed to OffersComposableBetweenTabAndSubTab.
            case 27: {
                idx.intValue();
                int updatedChangedFlags27 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                OffersComposableBetweenTabAndSubTabKt.OffersComposableBetweenTabAndSubTab((TabItem) this.argument, composer, updatedChangedFlags27);
                return Unit.INSTANCE;
            }
            // Index 28 expects a PackagePurchaseSuccessResponse for PointRedeemSuccessScreen. Of
            // the branches whose argument is not a view model, this is the only one that uses
            // getClass.
            case 28: {
                idx.getClass();
                int updatedChangedFlags28 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PointRedeemSuccessScreenKt.PointRedeemSuccessScreen((PackagePurchaseSuccessResponse) this.argument, composer, updatedChangedFlags28);
                return Unit.INSTANCE;
            }
            // Every other index, 29 and -1 alike, lands here and expects a ProfileResponse for
            // MsisdnText. An out-of-range index paired with another argument type therefore shows
            // up as ClassCastException rather than as a missing branch.
            default: {
                idx.intValue();
                int updatedChangedFlags29 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ProfileInfoComponentKt.MsisdnText((ProfileResponse) this.argument, composer, updatedChangedFlags29);
                return Unit.INSTANCE;
            }
        }

    }
}
