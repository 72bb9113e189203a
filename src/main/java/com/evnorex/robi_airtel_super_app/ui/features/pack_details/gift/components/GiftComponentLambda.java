/*
 * Stores up to three arguments for one of thirty composable calls, spread over gift, profile,
 * payment, rating, roaming, SIM info, usage and VAS screens, and makes that call when invoked with
 * a Composer. The kind field picks the target in invoke. firstArg, secondArg and thirdArg are
 * stored as Object and cast back to the target's parameter types there, so each argument must sit
 * in the slot its case reads. The constructors fill the slots in different orders, and the casts
 * in each case decide which slot reaches which target parameter, whatever the slot's name.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components;

import android.app.Activity;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.input.TextFieldValue;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.CsoResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.payment_method.method_list.Item;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.rating.ExperienceRecordResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasPack;
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization.PackGiftCardListComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization.PackageGiftUiState;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.purchaseSuccess.PurchaseSuccessGiftButtonSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed.PackDetailsPurchaseSuccessViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed.PurchaseSuccessFailedScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.components.BasicInfoKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.components.ProfilePicComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.AccountViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.select_payment_method_screen.components.MethodItemKt;
import com.evnorex.robi_airtel_super_app.ui.features.rating.RatingDialogKt;
import com.evnorex.robi_airtel_super_app.ui.features.rating.RedeemDialogKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.DialogSaveMethodPromoKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.RoamingViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.RoamingBillViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.bill_detail.RoamingBillDetailScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.component.SelectedCountryKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.details.CountryDetailsScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.CountryUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.CountryPickerV2Kt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.component.balance.PayOrRechargeButtonUIKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.offer.RoamingOfferScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.passport.PassportInfoSubmissionScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.passport.PassportSubmissionTnCUIKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.passport.PassportSubmissionUIState;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.passport.PassportSubmissionViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.RoamingPackDetailsKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.RoamingPackDetailsViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.components.locator_map_view.components.MapItemPopupKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.SimInfoViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.MsisdnCardComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.SimDetailScreenForOtherOperatorKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.uimodel.SimInfoUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.uimodel.SimUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.sso.SSOTnCKt;
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.SummaryUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.sub_pages.SummaryTabKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.components.SearchTextFieldKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.component.VaasInfoUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.PackBenefitsCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.voLTE.component.VoLTEPackageKt;
import com.skydoves.landscapist.ImageOptions;
import com.skydoves.landscapist.LandscapistImageKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class GiftComponentLambda implements Function2 {
    /**
     * These are the recorded change flags. invoke sets bit 0 before using them, so a stored 0
     * still becomes 1 before it goes into RecomposeScopeImplKt.a.
     */
    public final int changedFlags;
    /**
     * Selects the switch branch in invoke. Each value from 0 through 28 names one target, and any
     * other value, negatives included, goes to the default branch.
     */
    public final int kind;
    /**
     * More than half of the cases, and the default, read a Modifier from this slot. For that
     * reason the constructors that take a modifier parameter route it here.
     */
    public final Object secondArg;
    public final Object firstArg;
    public final Object thirdArg;

    /**
     * Stores the arguments slot for slot. When the first argument is statically typed as Modifier,
     * Java picks the more specific Modifier overload instead, and that overload puts the modifier
     * into secondArg.
     */
    public GiftComponentLambda(Object first, Object second, Object third, int changedFlags, int kind) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        // The fields are copied into locals before the casts. The Composer cast and the Integer
        // unboxing throw ClassCastException on other types, and a null second argument throws
        // NullPointerException.
        int i = this.kind;
        Object first = this.firstArg;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).intValue();
        // One flags value serves every branch: the stored changedFlags with bit 0 set, passed
        // through RecomposeScopeImplKt.a.
        int flags = RecomposeScopeImplKt.a(this.changedFlags | 1);
        switch (i) {
            case 0:
                // Cases 0 and 1 are the only ones that take a layout scope receiver from firstArg:
                // a BoxScopeInstance here and a ColumnScopeInstance in case 1.
                GiftCardKt.GiftCardActionButton((BoxScopeInstance) first, (Modifier) second, (Function0) third, composer, flags);
                return Unit.INSTANCE;
            case 1:
                PackGiftCardListComponentKt.PackGiftCardList((ColumnScopeInstance) first, (PackageGiftUiState) second, (Function1) third, composer, flags);
                return Unit.INSTANCE;
            case 2:
                // Here firstArg holds the Offer and secondArg the Modifier, even though the target
                // takes the Modifier as its first argument.
                PurchaseSuccessGiftButtonSectionKt.PurchaseSuccessGiftButtonSection((Modifier) second, (Offer) first, (PackDetailsPurchaseSuccessViewModel) third, composer, flags);
                return Unit.INSTANCE;
            case 3:
                PurchaseSuccessFailedScreenKt.PurchaseSuccessContent((PackagePurchaseSuccessResponse) first, (Offer) second, (Function1) third, composer, flags);
                return Unit.INSTANCE;
            case 4:
                BasicInfoKt.BasicInfo((ProfileResponse) first, (AccountViewModel) second, (Function0) third, composer, flags);
                return Unit.INSTANCE;
            case 5:
                ProfilePicComponentKt.ProfilePicComponent((Modifier) second, (Activity) first, (Function1) third, composer, flags);
                return Unit.INSTANCE;
            case 6:
                MethodItemKt.MethodItem((Modifier) second, (Item) first, (Function1) third, composer, flags);
                return Unit.INSTANCE;
            case 7:
                // Both callbacks are Function0, so the casts cannot catch a swap of secondArg and
                // thirdArg; the two callbacks would simply trade places. Case 18 reads its two
                // Function0 values the same way.
                RatingDialogKt.RatingDialog((AppGuideStateManager) first, (Function0) third, (Function0) second, composer, flags);
                return Unit.INSTANCE;
            case 8:
                RedeemDialogKt.RedeemDialog((Function0) third, (ExperienceRecordResponse) first, (Modifier) second, composer, flags);
                return Unit.INSTANCE;
            case 9:
                // With two String slots, a swapped pair passes the casts without error. The same
                // holds for cases 11, 23 and 26.
                DialogSaveMethodPromoKt.PromoItemRow((Painter) first, (String) second, (String) third, composer, flags);
                return Unit.INSTANCE;
            case 10:
                // This MethodItemKt belongs to the recharge payment-methods components. It is a
                // different class from the imported MethodItemKt used in case 6.
                com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.components.MethodItemKt.IconChip((Modifier) second, (Painter) first, (String) third, composer, flags);
                return Unit.INSTANCE;
            case 11:
                RoamingBillDetailScreenKt.RoamingBillDetailScreen((String) first, (String) second, (RoamingBillViewModel) third, composer, flags);
                return Unit.INSTANCE;
            case 12:
                SelectedCountryKt.SelectedCountry((CountryUiModel) first, (Function0) third, (Modifier) second, composer, flags);
                return Unit.INSTANCE;
            case 13:
                // The list arrives as a raw ArrayList, so its element types are checked neither
                // when the slot is filled nor at this cast.
                CountryDetailsScreenKt.CountryDetailsList((Modifier) second, (ArrayList) first, (String) third, composer, flags);
                return Unit.INSTANCE;
            case 14:
                // thirdArg must be a ComposableLambdaImpl itself; any other Function2 fails the
                // cast.
                CountryPickerV2Kt.TitledSection((Modifier) second, (String) first, (ComposableLambdaImpl) third, composer, flags);
                return Unit.INSTANCE;
            case 15:
                PayOrRechargeButtonUIKt.PayOrRechargeButtonUI((PayType) first, (String) second, (Function0) third, composer, flags);
                return Unit.INSTANCE;
            case 16:
                RoamingOfferScreenKt.RoamingOfferScreen((Modifier) second, (List) first, (RoamingViewModel) third, composer, flags);
                return Unit.INSTANCE;
            case 17:
                PassportInfoSubmissionScreenKt.PassportInfoSubmissionScreen((String) first, (PassportSubmissionViewModel) second, (Function0) third, composer, flags);
                return Unit.INSTANCE;
            case 18:
                PassportSubmissionTnCUIKt.PassportSubmissionTnCUI((PassportSubmissionUIState) first, (Function0) third, (Function0) second, composer, flags);
                return Unit.INSTANCE;
            case 19:
                RoamingPackDetailsKt.RoamingPackDetails((Offer) first, (String) second, (RoamingPackDetailsViewModel) third, composer, flags);
                return Unit.INSTANCE;
            case 20:
                // firstArg is the sheba locator Item, a different class from the payment-method
                // Item used in case 6. Passing one where the other is expected throws
                // ClassCastException.
                MapItemPopupKt.MapItemPopup((Modifier) second, (Function0) third, (com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator.Item) first, composer, flags);
                return Unit.INSTANCE;
            case 21:
                MsisdnCardComponentKt.MsisdnCardComponent((Modifier) second, (SimInfoUiModel) first, (Images) third, composer, flags);
                return Unit.INSTANCE;
            case 22:
                SimDetailScreenForOtherOperatorKt.SimDetailScreenForOtherOperator((SimUiModel) first, (Link) second, (SimInfoViewModel) third, composer, flags);
                return Unit.INSTANCE;
            case 23:
                // firstArg must be the Modifier.Companion object itself. A modifier chain built
                // from it has another runtime type and fails this cast.
                SSOTnCKt.SSOTnCCard((Modifier.Companion) first, (String) second, (String) third, composer, flags);
                return Unit.INSTANCE;
            case 24:
                SummaryTabKt.SummaryTabContent((SummaryUiModel) first, (CoroutineScope) third, (Modifier) second, composer, flags);
                return Unit.INSTANCE;
            case 25:
                SearchTextFieldKt.SearchTextField((Modifier) second, (TextFieldValue) first, (Function1) third, composer, flags);
                return Unit.INSTANCE;
            case 26:
                VaasInfoUiKt.VaasInfoWithImage((String) first, (String) second, (Images) third, composer, flags);
                return Unit.INSTANCE;
            case 27:
                PackBenefitsCardKt.PackBenefitsCard((Modifier) second, (VasPack) first, (Function0) third, composer, flags);
                return Unit.INSTANCE;
            case 28:
                // Both Modifier slots are read here, secondArg first. Swapping them passes the
                // casts but changes which modifier goes to which parameter.
                VoLTEPackageKt.VoLTEPackage((Modifier) second, (Modifier) first, (CsoResponse.ItemResponse) third, composer, flags);
                return Unit.INSTANCE;
            default:
                // Reached by every kind outside 0 to 28. firstArg must hold ImageOptions,
                // secondArg a Modifier and thirdArg a Painter.
                LandscapistImageKt.a((ImageOptions) first, (Modifier) second, (Painter) third, composer, flags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind at 8 and places each argument where case 8 reads it: onClick in thirdArg, the
     * record in firstArg and the modifier in secondArg.
     */
    public GiftComponentLambda(Function0 onClick, ExperienceRecordResponse experienceRecord, Modifier modifier, int changedFlags) {
        this.kind = 8;
        this.thirdArg = onClick;
        this.firstArg = experienceRecord;
        this.secondArg = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * The boolean is not stored; it only gives this overload a distinct signature. Its parameters
     * come in the order first, third, second, so callers pass the third-slot value in second
     * position.
     */
    public GiftComponentLambda(Object first, Object third, Object second, boolean argOrderMarker, int changedFlags, int kind) {
        this.kind = kind;
        this.firstArg = first;
        this.thirdArg = third;
        this.secondArg = second;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind at 20, with the slots matching the MapItemPopup call in that case.
     */
    public GiftComponentLambda(Modifier modifier, Function0 onClick, com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator.Item item, int changedFlags) {
        this.kind = 20;
        this.secondArg = modifier;
        this.thirdArg = onClick;
        this.firstArg = item;
        this.changedFlags = changedFlags;
    }

    /**
     * Java chooses this overload over the all-Object one whenever the first argument is statically
     * a Modifier. Example: new GiftComponentLambda(modifier, item, onSelect, flags, 6) stores the
     * modifier in secondArg and the item in firstArg, which case 6 casts to Modifier and Item. If
     * modifier were typed as Object, the other constructor would put it in firstArg and the Item
     * cast would throw.
     */
    public GiftComponentLambda(Modifier modifier, Object first, Object third, int changedFlags, int kind) {
        this.kind = kind;
        this.secondArg = modifier;
        this.firstArg = first;
        this.thirdArg = third;
        this.changedFlags = changedFlags;
    }
}
