/*
 * Draws one of thirty Compose functions from the e-bill, home page, family, offers and roaming
 * screens, picked by a case number fixed at construction. Each instance holds three positional
 * arguments and a changed-flags int. invoke takes a Composer and an int, casts the three stored
 * values to the types the chosen case needs, and calls that function with the composer and the
 * flags run through updateChangedFlags with the lowest bit set. The slot each argument sits in
 * differs from case to case, so a constructor call and the case it names must agree on order and
 * types, or the casts throw ClassCastException.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.detail;

import android.net.Uri;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.CommonSettings;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.HomeMoreMenuResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.GiftClaimResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.MemberType;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family.FamilyResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse;
import com.evnorex.robi_airtel_super_app.data.model.Contact;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.EBillEmailSubscriptionViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.EBillViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.email_subscription.otp.OtpVerificationForEBillEmailSubscriptionScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.view_bills.ViewEBillsContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.feedback.list.FeedbackListContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.OtherBalanceCardSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.GiftClaimDialogKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.EliteSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.EliteViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.component.EliteCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.ui_model.EliteData;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.guest_view.SwitchToOperatorDialogKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.MoreMenuShimmerComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.components.MenuAppInfoComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.components.MenuSectionItemsKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links.QuickLinksKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links.UiQuickLink;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.trending_offers.TrendingOfferSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.trending_offers.TrendingOfferViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.login.guest_home.GuestHomeScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.migration.component.BenefitSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.MyFamilyViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.UserTypeEnum;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.MyFamilyPackKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.edit.MyFamilyEditContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.edit.MyFamilyEditScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.component.FamilyMemberItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.DeleteMemberPopUpContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.ContactItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.ContactUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.share.ShareContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.member_detail.MemberDetailContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase.FamilyPackPurchaseSuccessFailedScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.PackShareViewmodel;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.pack_share_success_screen.PackShareSuccessScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel.SharedPackUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel.UsageInfoUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.SingleAddOnBannerKt;
import com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack.PackItemUIModel;
import com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack.PackOttSelectionBottomSheetKt;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.component.RoamingSupportedCountriesKt;
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EBillDetailContentLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 each name their own case, and any other value,
     * including negatives, falls to the default branch that draws the roaming country list.
     */
    public final int caseId;
    /**
     * Fills the first, second or third parameter of the chosen function depending on the case, and
     * the same holds for secondArg and thirdArg. The mapping for each case is in invoke.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * The changed bits recorded by the caller. invoke never forwards them as they are but always
     * through updateChangedFlags with bit 1 set, which Compose reads as forcing the call to run.
     */
    public final int changedFlags;

    /**
     * Always builds case 10. The modifier goes to secondArg and the string to firstArg because
     * case 10 reads the Modifier from the second slot and the String from the first, and the
     * settings sit in the third slot.
     */
    public EBillDetailContentLambda(Modifier modifier, String str, CommonSettings commonSettings, int i) {
        this.caseId = 10;
        this.secondArg = modifier;
        this.firstArg = str;
        this.thirdArg = commonSettings;
        this.changedFlags = i;
    }

    /**
     * General form, where the last int picks the case, the first int is the changed flags, and
     * obj, obj2 and obj3 fill the three slots in order. Nothing here checks that caseId matches
     * the argument types.
     */
    public EBillDetailContentLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.caseId = i2;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Fields are copied to locals once so every branch reads the same values. obj5, obj4 and
        // obj3 are the first, second and third slots.
        int i = this.caseId;
        int i2 = this.changedFlags;
        Object obj3 = this.thirdArg;
        Object obj4 = this.secondArg;
        Object obj5 = this.firstArg;
        // The first argument must be a Composer, or this cast throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            // E-bill detail screen, taking two strings and then its view model, in slot order.
            case 0:
                int a2 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                String str = (String) obj4;
                EBillViewModel eBillViewModel = (EBillViewModel) obj3;
                EBillDetailScreenKt.EBillDetailScreen((String) obj5, str, eBillViewModel, composer, a2);
                return Unit.INSTANCE;
            // OTP step for the e-bill email subscription, taking a string, the SendOtpResponse and
            // then the subscription view model.
            case 1:
                int a3 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                String str2 = (String) obj5;
                SendOtpResponse sendOtpResponse = (SendOtpResponse) obj4;
                OtpVerificationForEBillEmailSubscriptionScreenKt.OtpVerificationForEBillEmailSubscriptionScreen(str2, sendOtpResponse, (EBillEmailSubscriptionViewModel) obj3, composer, a3);
                return Unit.INSTANCE;
            // Bill list, taking a Modifier, a List and then a one-argument callback.
            case 2:
                int a4 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ViewEBillsContentKt.ViewEBillsContent((Modifier) obj5, (List) obj4, (Function1) obj3, composer, a4);
                return Unit.INSTANCE;
            // Feedback list, with a no-argument callback in the third slot.
            case 3:
                int a5 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                FeedbackListContentKt.FeedbackListContent((Modifier) obj5, (List) obj4, (Function0) obj3, composer, a5);
                return Unit.INSTANCE;
            // Balance retry item, where the second slot must be a BiasAlignment and not just any
            // alignment.
            case 4:
                int a6 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                OtherBalanceCardSectionKt.RetryBalanceItem((Modifier) obj5, (BiasAlignment) obj4, (Function0) obj3, composer, a6);
                return Unit.INSTANCE;
            // Gift-claimed dialog, with the callback first and the Modifier last, unlike most
            // cases where the Modifier comes first.
            case 5:
                int a7 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                Modifier modifier = (Modifier) obj3;
                GiftClaimDialogKt.GiftClaimedDialog((Function0) obj5, (GiftClaimResponse) obj4, modifier, composer, a7);
                return Unit.INSTANCE;
            // Elite section, where SectionResponse sits in the third slot here but in the second
            // slot in case 13.
            case 6:
                int a8 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                SectionResponse sectionResponse = (SectionResponse) obj3;
                EliteSectionKt.EliteSection((Modifier) obj5, (EliteViewModel) obj4, sectionResponse, composer, a8);
                return Unit.INSTANCE;
            // Elite card, taking a Modifier, the EliteData and a one-argument callback in the
            // third slot.
            case 7:
                int a9 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                Function1 function1 = (Function1) obj3;
                EliteCardKt.EliteCard((Modifier) obj5, (EliteData) obj4, function1, composer, a9);
                return Unit.INSTANCE;
            // Dialog with two no-argument callbacks in the second and third slots. Their order
            // alone decides which callee parameter each one fills.
            case 8:
                int a10 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                Function0 function0 = (Function0) obj4;
                SwitchToOperatorDialogKt.SwitchToOperatorDialog((Modifier) obj5, function0, (Function0) obj3, composer, a10);
                return Unit.INSTANCE;
            // More-menu shimmer, taking the LazyListState in the second slot.
            case 9:
                int a11 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                LazyListState lazyListState = (LazyListState) obj4;
                MoreMenuShimmerComposableKt.MoreMenuShimmer((Modifier) obj5, lazyListState, (Function0) obj3, composer, a11);
                return Unit.INSTANCE;
            // Reached by the four-argument constructor, whose slot layout this branch matches.
            case 10:
                int a12 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                Modifier modifier2 = (Modifier) obj4;
                MenuAppInfoComposableKt.MenuAppInfo(modifier2, (String) obj5, (CommonSettings) obj3, composer, a12);
                return Unit.INSTANCE;
            // A single menu item, whose second slot must be a HomeMoreMenuResponse.Item.Item_2.
            case 11:
                int a13 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                HomeMoreMenuResponse.Item.Item_2 item_2 = (HomeMoreMenuResponse.Item.Item_2) obj4;
                MenuSectionItemsKt.MenuSectionItem((Modifier) obj5, item_2, (Function0) obj3, composer, a13);
                return Unit.INSTANCE;
            // Quick links, with the UiQuickLink first and the Modifier second.
            case 12:
                int a14 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                Modifier modifier3 = (Modifier) obj4;
                QuickLinksKt.QuickLinks((UiQuickLink) obj5, modifier3, (Function0) obj3, composer, a14);
                return Unit.INSTANCE;
            // Trending offers, with the view model in the third slot, the reverse of case 6 where
            // the view model is second.
            case 13:
                int a15 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                SectionResponse sectionResponse2 = (SectionResponse) obj4;
                TrendingOfferSectionKt.TrendingOfferSection((Modifier) obj5, sectionResponse2, (TrendingOfferViewModel) obj3, composer, a15);
                return Unit.INSTANCE;
            // Guest home, taking two Modifiers in the first and second slots, then a callback.
            case 14:
                int a16 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                Modifier modifier4 = (Modifier) obj4;
                GuestHomeScreenKt.GuestHomeScreen((Modifier) obj5, modifier4, (Function0) obj3, composer, a16);
                return Unit.INSTANCE;
            // Benefit section, where the list is the app's own ui_model.ImmutableList and not the
            // kotlinx one used by the default branch.
            case 15:
                int a17 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                BenefitSectionKt.BenefitSection((String) obj5, (ImmutableList) obj4, (Modifier) obj3, composer, a17);
                return Unit.INSTANCE;
            // Three usage models of one type. A mix-up of the slots is not caught by the casts,
            // since all three pass.
            case 16:
                int a18 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                MyFamilyPackKt.UsageSummary((UsageInfoUiModel) obj5, (UsageInfoUiModel) obj4, (UsageInfoUiModel) obj3, composer, a18);
                return Unit.INSTANCE;
            // Profile image, taking a String, an android.net.Uri and a callback.
            case 17:
                int a19 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                MyFamilyEditContentKt.ProfileImage((String) obj5, (Uri) obj4, (Function0) obj3, composer, a19);
                return Unit.INSTANCE;
            // Family edit screen, taking two strings and then MyFamilyViewModel, the same shape as
            // case 0 with another view model.
            case 18:
                int a20 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                String str3 = (String) obj4;
                MyFamilyEditScreenKt.MyFamilyEditScreen((String) obj5, str3, (MyFamilyViewModel) obj3, composer, a20);
                return Unit.INSTANCE;
            // Family member row, taking a Contact, a UserTypeEnum and then a callback.
            case 19:
                int a21 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                Function0 function02 = (Function0) obj3;
                FamilyMemberItemUiKt.FamilyMemberItemUi((Contact) obj5, (UserTypeEnum) obj4, function02, composer, a21);
                return Unit.INSTANCE;
            // Delete pop-up, taking a List first and then two no-argument callbacks.
            case 20:
                int a22 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                Function0 function03 = (Function0) obj4;
                DeleteMemberPopUpContentKt.DeleteMemberPopUpContent((List) obj5, function03, (Function0) obj3, composer, a22);
                return Unit.INSTANCE;
            // Contact row, taking a ContactUiModel followed by two one-argument callbacks.
            case 21:
                int a23 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ContactUiModel contactUiModel = (ContactUiModel) obj5;
                Function1 function12 = (Function1) obj4;
                ContactItemUiKt.ContactRow(contactUiModel, function12, (Function1) obj3, composer, a23);
                return Unit.INSTANCE;
            // Share content, taking a List, a FamilyResponse and then a callback.
            case 22:
                int a24 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ShareContentKt.ShareContent((List) obj5, (FamilyResponse) obj4, (Function0) obj3, composer, a24);
                return Unit.INSTANCE;
            // Member service items, where all three slots are no-argument callbacks, so their
            // order is never checked by the casts.
            case 23:
                int a25 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                Function0 function04 = (Function0) obj5;
                MemberDetailContentKt.MemberServiceItems(function04, (Function0) obj4, (Function0) obj3, composer, a25);
                return Unit.INSTANCE;
            // Purchase result content, taking a MemberType, a PackagePurchaseSuccessResponse and
            // an Offer.
            case 24:
                int a26 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                PackagePurchaseSuccessResponse packagePurchaseSuccessResponse = (PackagePurchaseSuccessResponse) obj4;
                FamilyPackPurchaseSuccessFailedScreenKt.PurchaseSuccessContent((MemberType) obj5, packagePurchaseSuccessResponse, (Offer) obj3, composer, a26);
                return Unit.INSTANCE;
            // Shared pack card, taking a Modifier, a SharedPackUiModel and the PackShareViewmodel
            // in the third slot.
            case 25:
                int a27 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                SharedPackUiModel sharedPackUiModel = (SharedPackUiModel) obj4;
                PackShareSuccessScreenKt.SharedPackCard((Modifier) obj5, sharedPackUiModel, (PackShareViewmodel) obj3, composer, a27);
                return Unit.INSTANCE;
            // Add-on card, taking a Modifier, a PackItemUIModel and then a one-argument callback.
            case 26:
                int a28 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                PackItemUIModel packItemUIModel = (PackItemUIModel) obj4;
                SingleAddOnBannerKt.addOnCard((Modifier) obj5, packItemUIModel, (Function1) obj3, composer, a28);
                return Unit.INSTANCE;
            // Add-ons section of the OTT bottom sheet, taking a Modifier, a MutableState and then
            // a List.
            case 27:
                int a29 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                MutableState mutableState = (MutableState) obj4;
                Modifier modifier5 = (Modifier) obj5;
                PackOttSelectionBottomSheetKt.AddOnsSection(modifier5, mutableState, (List) obj3, composer, a29);
                return Unit.INSTANCE;
            // Same bottom sheet as case 27, but the third slot is an Integer, and a null there
            // passes the cast.
            case 28:
                int a30 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                MutableState mutableState2 = (MutableState) obj4;
                PackOttSelectionBottomSheetKt.SelectionSection((Modifier) obj5, mutableState2, (Integer) obj3, composer, a30);
                return Unit.INSTANCE;
            // Catches 29 and every other caseId. Here the Modifier sits last, and the list must be
            // kotlinx.collections.immutable.ImmutableList.
            default:
                int a31 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                Modifier modifier6 = (Modifier) obj3;
                RoamingSupportedCountriesKt.CountryListSection((kotlinx.collections.immutable.ImmutableList) obj5, (Function0) obj4, modifier6, composer, a31);
                return Unit.INSTANCE;
        }
    }
}
