/*
 * A single Function2 serves many unrelated composables across the app, each selected by an integer
 * variant, so the Compose runtime can rerun any of them with a new Composer. Every instance stores
 * two objects and two ints. invoke casts the objects to the types the chosen composable needs,
 * folds one int into the changed flags and passes the other as a plain argument. Which int plays
 * which role differs by case. A variant that does not match the stored types fails with a
 * ClassCastException when invoked, and any variant outside 0 to 19 lands in the RegisterReceiver
 * branch.
 */
package com.evnorex.robi_airtel_super_app.ui.components.carry_forward;

import android.content.IntentFilter;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasPack;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.AccountDetailsScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.AccountDetailsViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.BalanceTransferLandingScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.landing.uimodel.BalanceTransferLandingModel;
import com.evnorex.robi_airtel_super_app.ui.features.complain.detail.info.ComplaintInfoItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.complain.detail.info.uimodel.ComplaintInfoUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.do_not_disturb.DoNotDisturbLandingScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.component.EasyPlanPurchaseCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase.PurchaseDetailsScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase.PurchaseDetailsViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.SelectedContactComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.purchaseSuccess.PurchaseSuccessGiftSectionComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.rating.RatingDialogKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.RoamingActivationViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.email.EmailForRoamingActivationScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.passport.PassportInputBottomSheetKt;
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.component.EasyScoreSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.component.QuickLinkSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.SimItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.uimodel.SimUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.numberchecker.NidPinViewKt;
import com.evnorex.robi_airtel_super_app.ui.features.super_sunday.ClaimUIKt;
import com.evnorex.robi_airtel_super_app.ui.features.super_sunday.RewardClaimStatus;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.AutoRenewPlanCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.VasPackagePriceBreakDownCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.uimodel.VasPackageInvoiceUIModel;
import com.evnorex.robi_airtel_super_app.ui.navigation.graphs.AutoPayNavGraphKt;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute;
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList;
import com.evnorex.robi_airtel_super_app.ui.ui_utils.Compose_utilsKt;
import com.evnorex.robi_airtel_super_app.ui.ui_utils.location.IsLocationServiceEnabledKt$isLocationServiceEnabled$receiver$1$1;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CarryForwardSectionLambda implements Function2 {
    /**
     * Generic slot: firstArg and secondArg hold whatever objects the chosen case casts them to,
     * such as a Modifier, a view model, a list or a callback.
     */
    public final Object firstArg;
    /**
     * firstInt is the changed word in cases 0, 2, 3, 6, 8, 11, 13, 14, 16, 17, 18 and 19. In cases
     * 1, 4, 5, 7, 9, 10, 12, 15 and the default it is passed straight through as an ordinary
     * argument.
     */
    public final int firstInt;
    public final Object secondArg;
    /**
     * secondInt plays the opposite role: it is the changed word where firstInt is a plain
     * argument, and otherwise the trailing int handed to the composable.
     */
    public final int secondInt;
    public final int variant;

    /**
     * The four constructors differ only in parameter order. All of them take the variant last and
     * fill the same five fields.
     */
    public CarryForwardSectionLambda(Object obj, Object obj2, int i, int i2, int i3) {
        this.variant = i3;
        this.firstArg = obj;
        this.firstInt = i;
        this.secondArg = obj2;
        this.secondInt = i2;
    }

    public CarryForwardSectionLambda(int i, Object obj, Object obj2, int i2, int i3) {
        this.variant = i3;
        this.firstInt = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.secondInt = i2;
    }

    /**
     * This overload routes the Modifier into secondArg, matching cases such as 0, 2 and 3 that
     * read secondArg as a Modifier.
     */
    public CarryForwardSectionLambda(Modifier modifier, Object obj, int i, int i2, int i3) {
        this.variant = i3;
        this.secondArg = modifier;
        this.firstArg = obj;
        this.firstInt = i;
        this.secondInt = i2;
    }

    public CarryForwardSectionLambda(Object obj, int i, Object obj2, int i2, int i3) {
        this.variant = i3;
        this.firstArg = obj;
        this.firstInt = i;
        this.secondArg = obj2;
        this.secondInt = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The variant fixed at construction picks exactly one composable. Each branch returns
        // Unit.INSTANCE to satisfy the Function2 result.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Case 0: firstInt is the changed word, with bit 0 ORed in before
                // updateChangedFlags. firstArg is the pack, secondArg is the modifier, and
                // secondInt goes last to BuyingAgainstCard.
                int a = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                BuyingAgainstPack buyingAgainstPack = (BuyingAgainstPack) this.firstArg;
                Modifier modifier = (Modifier) this.secondArg;
                int i = this.secondInt;
                BuyingAgainstCardKt.BuyingAgainstCard(buyingAgainstPack, modifier, composer, a, i);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a2 = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                // Case 1 swaps the int roles: secondInt becomes the flags, and firstInt is passed
                // to AccountDetailsScreen as the third argument, after the modifier and the view
                // model.
                AccountDetailsScreenKt.AccountDetailsScreen((Modifier) this.secondArg, (AccountDetailsViewModel) this.firstArg, this.firstInt, composer2, a2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a3 = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                // The modifier is passed before the model even though firstArg holds the model;
                // secondInt is the trailing int.
                BalanceTransferLandingScreenKt.BalanceTransferLandingScreen((Modifier) this.secondArg, (BalanceTransferLandingModel) this.firstArg, composer3, a3, this.secondInt);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a4 = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                ComplaintInfoItemUiKt.ComplaintInfoItemUi((ComplaintInfoUiModel) this.firstArg, (Modifier) this.secondArg, composer4, a4, this.secondInt);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int a5 = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                // firstInt goes first as an ordinary argument, followed by a String and a
                // Function0 taken from the two object slots.
                DoNotDisturbLandingScreenKt.DoNotDisturbActionBar(this.firstInt, (String) this.firstArg, (Function0) this.secondArg, composer5, a5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int a6 = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                // firstArg is cast to FlowRowScope and passed first, then firstInt and the String
                // from secondArg.
                EasyPlanPurchaseCardKt.FlowChip((FlowRowScope) this.firstArg, this.firstInt, (String) this.secondArg, composer6, a6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a7 = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                // Both object slots hold non-Modifier values here: a PurchaseDetailsViewModel and
                // an Offer.
                PurchaseDetailsScreenKt.PurchaseDetailsScreen((PurchaseDetailsViewModel) this.firstArg, (Offer) this.secondArg, composer7, a7, this.secondInt);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                int a8 = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                // A List and a Function1 come before and after firstInt, and secondInt supplies
                // the flags.
                SelectedContactComponentKt.selectedContactsSection((List) this.firstArg, this.firstInt, (Function1) this.secondArg, composer8, a8);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a9 = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                // As in case 2, the Modifier is passed before the response even though the
                // response sits in firstArg.
                PurchaseSuccessGiftSectionComposableKt.renderGiftSection((Modifier) this.secondArg, (PackagePurchaseSuccessResponse) this.firstArg, composer9, a9, this.secondInt);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a10 = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                // firstArg is cast to Integer and passed first, ahead of firstInt and the
                // modifier.
                RatingDialogKt.StarIcon((Integer) this.firstArg, this.firstInt, (Modifier) this.secondArg, composer10, a10);
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a11 = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                // firstInt comes first, then a String and the roaming view model; secondInt is the
                // flags.
                EmailForRoamingActivationScreenKt.EmailForRoamingActivationScreen(this.firstInt, (String) this.firstArg, (RoamingActivationViewModel) this.secondArg, composer11, a11);
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a12 = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                // Two callbacks fill the object slots: a Function1 from firstArg and a Function0
                // from secondArg.
                PassportInputBottomSheetKt.PassportNumberContent((Function1) this.firstArg, (Function0) this.secondArg, composer12, a12, this.secondInt);
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a13 = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                // The Date in firstArg is passed between firstInt and the modifier.
                EasyScoreSectionKt.ValidityDateRow(this.firstInt, (Date) this.firstArg, (Modifier) this.secondArg, composer13, a13);
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a14 = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                // QuickLinkSection takes the app's own ImmutableList type, not java.util.List, so
                // firstArg must hold that type.
                QuickLinkSectionKt.QuickLinkSection((ImmutableList) this.firstArg, (Modifier) this.secondArg, composer14, a14, this.secondInt);
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a15 = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                // A SimUiModel and a Function1 come from the object slots, with secondInt as the
                // trailing int.
                SimItemUiKt.SimItemUi((SimUiModel) this.firstArg, (Function1) this.secondArg, composer15, a15, this.secondInt);
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a16 = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                // NidPinView takes its ints before the composer and the object values after it:
                // firstInt, then the flags built from secondInt, then the String and the
                // Function1.
                NidPinViewKt.NidPinView(this.firstInt, a16, composer16, (String) this.firstArg, (Function1) this.secondArg);
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a17 = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                // A RewardClaimStatus and a Function0 are forwarded, with secondInt as the
                // trailing int.
                ClaimUIKt.ClaimStatusRow((RewardClaimStatus) this.firstArg, (Function0) this.secondArg, composer17, a17, this.secondInt);
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a18 = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                // The Modifier in secondArg comes before the VasPack from firstArg.
                AutoRenewPlanCardKt.AutoRenewPlanCard((Modifier) this.secondArg, (VasPack) this.firstArg, composer18, a18, this.secondInt);
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a19 = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                // Same Modifier-first order, with a VasPackageInvoiceUIModel taken from firstArg.
                VasPackagePriceBreakDownCardKt.VasPackagePriceBreakDownCard(
                        (Modifier) this.secondArg, (VasPackageInvoiceUIModel) this.firstArg, composer19, a19, this.secondInt);
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).getClass();

                int a20 = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                // firstArg must be an AutoPayCompleteRoute and secondArg a String; firstInt
                // carries the flags and secondInt goes last.
                AutoPayNavGraphKt.AutoPayCompleteContent(
                        (AutoPayRoute.AutoPayCompleteRoute) this.firstArg,
                        (String) this.secondArg,
                        composer20,
                        a20,
                        this.secondInt);
                return Unit.INSTANCE;
            default:
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Default branch: secondInt is the flags word, and firstInt is passed to
                // RegisterReceiver after the receiver object and the IntentFilter.
                int a21 = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);

                Compose_utilsKt.RegisterReceiver(
                    (IsLocationServiceEnabledKt$isLocationServiceEnabled$receiver$1$1) this.firstArg, (IntentFilter) this.secondArg, this.firstInt, composer21, a21);
                return Unit.INSTANCE;
        }
    }
}
