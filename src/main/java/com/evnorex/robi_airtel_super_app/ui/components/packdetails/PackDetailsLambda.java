/*
 * Acts as one shared restart lambda for twenty composables: the ids 0 to 18 each have a case, and
 * the default branch handles the rest. Each instance stores three Object values, a boolean and a
 * changed mask. invoke casts the Object values back according to classId before calling that id's
 * composable. Despite their names, $modifier, $item and $data hold lists, strings, callbacks, view
 * models and UI models depending on the case, and $enableMarquee is whatever boolean the target
 * takes. Two of the seven constructors fix classId; the other five take it as an argument and
 * differ only in parameter order.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packdetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackageGiftCard;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.RechargeInfoResponse;
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.modifyExisting.AutoPayModifyDeleteBottomSheetKt;
import com.evnorex.robi_airtel_super_app.ui.features.easyScore.EasyScoreSuccessFailScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanOfferUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.easyplanScreen.components.EasyPlanBuyingForSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.easyplanScreen.components.EasyPlanHorizontalPagerSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.MainBalanceCardSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.OptOutFromFamilyPopUpKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.component.FamilyMembersEditableCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack.AdvancedOfferComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.RedeemPointItemComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.SingleAddOnBannerKt;
import com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack.PackItemUIModel;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization.PackGiftCardListComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.itemui.AccountInfoItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountInfoUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.AmountPickerCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.success.RechargeSuccessContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.RoamingBillViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.email_subscription.otp.OtpVerificationForRoamingBillEmailSubscriptionScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.component.more_option.MoreOptionListUIKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.RegisteredSimListScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.payment.bottom_sheet.PinlessPaymentConfirmationBottomSheetKt;

import java.util.List;

import kotlin.Function;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PackDetailsLambda implements Function2 {
    // Selects which composable this shared restart lambda calls
    public final int classId;
    /**
     * These three fields are typed Object, so nothing checks them at construction. If an
     * instance's classId does not match the types of its stored values, it fails with
     * ClassCastException only when Compose restarts it.
     */
    public final Object $modifier;
    public final Object $data;
    /**
     * This boolean is passed to every target, but its position in the argument list varies by
     * case.
     */
    public final boolean $enableMarquee;
    public final Object $item;
    public final int changed;

    /**
     * Fixed to classId 8, the advanced offer item. The Offer is stored in $data and the Function1
     * in $item, which are the slots case 8 reads.
     */
    public PackDetailsLambda(Modifier modifier, Offer offer, boolean enableMarquee, Function1 item, int changed) {
        this.classId = 8;
        this.$modifier = modifier;
        this.$data = offer;
        this.$enableMarquee = enableMarquee;
        this.$item = item;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every branch follows the same steps. It checks that the second argument is an Integer,
        // builds the mask with updateChangedFlags(changed | 1), calls its composable with the
        // Composer and that mask last, and returns Unit.INSTANCE.
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean enableMarquee = this.$enableMarquee;
                Offer offer = (Offer) this.$data;
                // $item is read as the badge String and $data as the Offer, which follows the
                // marquee flag.
                DiscountMultiplierComposableKt.DiscountMultiplierBadge((Modifier) this.$modifier, (String) this.$item, enableMarquee, offer, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Two Function0 callbacks come after the boolean: $item first, then $data.
                AutoPayModifyDeleteBottomSheetKt.AutoPayModifyDeleteBottomSheet((Modifier) this.$modifier, this.$enableMarquee, (Function0) this.$item, (Function0) this.$data, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The two String arguments come from $item and then $data, after the boolean.
                EasyScoreSuccessFailScreenKt.EasyScoreSuccessFailScreen((Modifier) this.$modifier, this.$enableMarquee, (String) this.$item, (String) this.$data, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // $item holds the EasyPlanViewModel and $data a Function1 callback.
                EasyPlanBuyingForSectionKt.EasyPlanBuyingForSection((Modifier) this.$modifier, this.$enableMarquee, (EasyPlanViewModel) this.$item, (Function1) this.$data, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Here $modifier holds an EasyPlanOfferUiModel, not a Modifier. The boolean goes
                // fourth, after two Function1 callbacks taken from $item and $data.
                EasyPlanHorizontalPagerSectionKt.OfferCard((EasyPlanOfferUiModel) this.$modifier, (Function1) this.$item, (Function1) this.$data, this.$enableMarquee, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // $item and $data are ComposableLambdaImpl contents, passed after the Modifier and
                // the boolean.
                MainBalanceCardSectionKt.BalanceCardContainer((Modifier) this.$modifier, this.$enableMarquee, (ComposableLambdaImpl) this.$item, (ComposableLambdaImpl) this.$data, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The boolean comes first, then three Function0 callbacks in field order:
                // $modifier, $item, $data.
                OptOutFromFamilyPopUpKt.ShowOptOutSheet(this.$enableMarquee, (Function0) this.$modifier, (Function0) this.$item, (Function0) this.$data, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The boolean comes first; $modifier holds the List, and $item and $data are
                // Function1 callbacks.
                FamilyMembersEditableCardKt.ContactItemList(this.$enableMarquee, (List) this.$modifier, (Function1) this.$item, (Function1) this.$data, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Reads values where the classId-8 constructor stored them: the Modifier, then the
                // Offer from $data, the boolean, and the Function1 from $item.
                AdvancedOfferComposableKt.AdvancedOfferItemComponent((Modifier) this.$modifier, (Offer) this.$data, this.$enableMarquee, (Function1) this.$item, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // $item holds the PackData and $data the OffersViewModel, which is placed after
                // the boolean.
                RedeemPointItemComposableKt.RedeemPointItemComposable((Modifier) this.$modifier, (PackData) this.$item, this.$enableMarquee, (OffersViewModel) this.$data, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // $item holds the PackItemUIModel and $data a Function1 callback.
                SingleAddOnBannerKt.singleAddOnBanner((Modifier) this.$modifier, (PackItemUIModel) this.$item, this.$enableMarquee, (Function1) this.$data, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The PackageGiftCard from $item comes first and the Modifier third, with a
                // Function0 from $data last.
                PackGiftCardListComponentKt.PackGiftCard((PackageGiftCard) this.$item, this.$enableMarquee, (Modifier) this.$modifier, (Function0) this.$data, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // $item and $modifier are both Strings, passed on either side of the boolean,
                // followed by a Function1 from $data.
                ProfileScreenKt.SimInfoRow((String) this.$item, this.$enableMarquee, (String) this.$modifier, (Function1) this.$data, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // $modifier holds the AccountInfoUiModel, $item a Function2 and $data a Function1.
                AccountInfoItemUiKt.AccountInfoItem(this.$enableMarquee, (AccountInfoUiModel) this.$modifier, (Function2) this.$item, (Function1) this.$data, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // $item is a Pair and $data the Rechargetype; the boolean comes after them.
                AmountPickerCardKt.AmountPickerCard((Modifier) this.$modifier, (Pair) this.$item, (Rechargetype) this.$data, this.$enableMarquee, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // $modifier holds the List, and two Function0 callbacks come from $item and then
                // $data, before the boolean.
                RechargeSuccessContentKt.RechargeSuccessList((List) this.$modifier, (Function0) this.$item, (Function0) this.$data, this.$enableMarquee, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Reads values where the classId-16 constructor stored them: the SendOtpResponse
                // in $modifier, the String in $item and the RoamingBillViewModel in $data.
                OtpVerificationForRoamingBillEmailSubscriptionScreenKt.OtpVerificationForRoamingBillEmailSubscriptionScreen(this.$enableMarquee, (String) this.$item, (SendOtpResponse) this.$modifier, (RoamingBillViewModel) this.$data, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // $item holds the List and $data a Function1 callback.
                MoreOptionListUIKt.MoreOptionList((Modifier) this.$modifier, this.$enableMarquee, (List) this.$item, (Function1) this.$data, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // $modifier holds the List; $item and $data are two Link values passed in that
                // order.
                RegisteredSimListScreenKt.RegisteredSimListScreen(this.$enableMarquee, (List) this.$modifier, (Link) this.$item, (Link) this.$data, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                // Any classId below 0 or above 18 lands here and calls the pinless payment sheet.
                // The casts below then throw if the stored values are of other types.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // $modifier holds the RechargeInfoResponse, $item a Function0 and $data a
                // Function1.
                PinlessPaymentConfirmationBottomSheetKt.PinlessPaymentConfirmationBottomSheet((RechargeInfoResponse) this.$modifier, this.$enableMarquee, (Function0) this.$item, (Function1) this.$data, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes modifier, item, boolean, data. This order matches the argument order of cases 0, 9 and
     * 10.
     */
    public PackDetailsLambda(Modifier modifier, Object item, boolean enableMarquee, Object data, int changed, int classId) {
        this.classId = classId;
        this.$modifier = modifier;
        this.$item = item;
        this.$enableMarquee = enableMarquee;
        this.$data = data;
        this.changed = changed;
    }

    /**
     * Takes modifier, item, data, boolean. This matches cases 4, 14 and 15, where the boolean
     * follows the three object values.
     */
    public PackDetailsLambda(Object modifier, Object item, Object data, boolean enableMarquee, int changed, int classId) {
        this.classId = classId;
        this.$modifier = modifier;
        this.$item = item;
        this.$data = data;
        this.$enableMarquee = enableMarquee;
        this.changed = changed;
    }

    /**
     * Takes modifier, boolean, item, data. This matches cases 1, 2, 3, 5, 17 and the default
     * branch.
     */
    public PackDetailsLambda(Object modifier, boolean enableMarquee, Object item, Object data, int changed, int classId) {
        this.classId = classId;
        this.$modifier = modifier;
        this.$enableMarquee = enableMarquee;
        this.$item = item;
        this.$data = data;
        this.changed = changed;
    }

    /**
     * Takes item, boolean, modifier, data. This matches cases 11 and 12; data is typed Function,
     * and those cases cast it to Function0 or Function1.
     */
    public PackDetailsLambda(Object item, boolean enableMarquee, Object modifier, Function data, int changed, int classId) {
        this.classId = classId;
        this.$item = item;
        this.$enableMarquee = enableMarquee;
        this.$modifier = modifier;
        this.$data = data;
        this.changed = changed;
    }

    /**
     * Takes boolean, modifier, item, data. This matches cases 6, 7, 13 and 18.
     */
    public PackDetailsLambda(boolean enableMarquee, Object modifier, Object item, Object data, int changed, int classId) {
        this.classId = classId;
        this.$enableMarquee = enableMarquee;
        this.$modifier = modifier;
        this.$item = item;
        this.$data = data;
        this.changed = changed;
    }

    /**
     * Fixes classId 16 and stores each value in the slot case 16 casts it from, so the OTP screen
     * receives them in its declared order.
     */
    public PackDetailsLambda(boolean enableMarquee, String text, SendOtpResponse sendOtpResponse, RoamingBillViewModel viewModel, int changed) {
        this.classId = 16;
        this.$enableMarquee = enableMarquee;
        this.$item = text;
        this.$modifier = sendOtpResponse;
        this.$data = viewModel;
        this.changed = changed;
    }
}
