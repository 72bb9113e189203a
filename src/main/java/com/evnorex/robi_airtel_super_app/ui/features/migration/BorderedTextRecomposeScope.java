/*
 * Replays one of thirty composables when Compose restarts a recompose scope, choosing the target
 * by caseIndex and passing it the arguments captured at construction. The five constructors only
 * decide which argument lands in which of the four generic slots (modifier, param1, param2,
 * param3). invoke then casts each slot back to the type the chosen composable expects, so the slot
 * a caller fills must match the slot its case reads. Every branch runs the same steps: cast the
 * Composer, unbox the Integer without using its value, derive fresh changed flags from the
 * captured ones, call the composable and return Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.advancePack.AdvancePackListResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.purchased_pack.Child;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.payment_method.method_list.Item;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.rating.ExperienceRecordResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.RoamingPackListResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status.RoamingStatusResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sso.SsoResponse;
import com.evnorex.robi_airtel_super_app.data.model.Contact;
import com.evnorex.robi_airtel_super_app.domain.usecase.NewSimOfferState;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData;
import com.evnorex.robi_airtel_super_app.ui.features.migration.component.MigrationOfferItemKt;
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.MigrationOfferUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.MyFamilyPackKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.OwnerPackState;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.shared_pack_info_screen.ShareConfirmationScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack.AdvancePackContentComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack.AdvancePackPickerBottomSheetKt;
import com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack.OttPackComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.PackDetailsScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.PackDetailsViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.RoamingPackDetailsScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.RoamingPackGiftViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.otp.PackGiftOtpScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed.PackPurchaseFailedContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.popup.PopUpUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.profile.components.LabeledSeparatedDateInputKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.payment_method_landing.components.PaymentMethodCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.rating.RedeemDialogKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.components.RechargeTabBarSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.components.TabItem;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.loan.RechargeExtraInfoComposablesKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.BalanceTransferLandingKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.RoamingTransferSuccessScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.model.BalanceUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.barred_state.RoamingBarredStateScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.details.CountryDetailsScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.components.CountrySearchTextFieldKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.RoamingInactiveDashBoardKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.RoamingPackDetailsKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.RoamingPackDetailsViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.purchase_success_failed.RoamingPackPurchaseSuccessFailedKt;
import com.evnorex.robi_airtel_super_app.ui.features.sso.SSOScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.super_sunday.NewSimOfferContextualCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.update.NewSimOfferPopUpKt;
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Instances are immutable after construction, so each restart re-issues the same arguments and
 * only the Composer passed to invoke differs between calls. caseIndex values 0 to 28 select a
 * specific composable; every other value, negative ones included, falls to the default branch that
 * draws ButtonRow.
 */
public final class BorderedTextRecomposeScope implements Function2 {
    /**
     * Typed Object because several cases store non-Modifier values here: a List in case 3, an
     * Offer in cases 5 and 8, a Function0 in cases 7 and 28, a NavHostController in case 10, a
     * Function2 in case 15, a RoamingStatusResponse in case 20, a RoamingPackDetailsViewModel in
     * case 23 and a kotlinx ImmutableList in case 24.
     */
    public final Object modifier;
    /**
     * Generic slot whose meaning depends on caseIndex, for example a MigrationOfferUiModel in case
     * 1, a MutableState in case 5 and a Long in case 11.
     */
    public final Object param1;

    /**
     * Generic slot that often carries a Function0 or Function1 callback but holds plain data in
     * several cases, such as a Contact in case 2, an OwnerPackState in case 3, a view model in
     * cases 7 and 8, and a String in cases 10, 17, 19 and 23.
     */
    public final Object param2;
    /**
     * Generic slot read as a String, List, Map, callback or model depending on caseIndex; in case
     * 16 it holds the String that the fixed-index constructor receives first.
     */
    public final Object param3;
    /**
     * Changed bitmask the enclosing composable received on its original call; each branch derives
     * the restart flags from it instead of reusing it unchanged.
     */
    public final int changedFlags;
    // Selects which composable this restart lambda re-invokes
    public final int caseIndex;

    /**
     * General constructor whose Modifier-typed third parameter fits only cases that read the
     * modifier slot as a Modifier. Its two int parameters come first, which keeps its signature
     * distinct from the all-Object constructor, whose ints come last.
     */
    public BorderedTextRecomposeScope(int changedFlags, int caseIndex, Modifier modifier, Object param1, Object param2, Object param3) {

        this.caseIndex = caseIndex;
        this.modifier = modifier;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.changedFlags = changedFlags;
    }
    /**
     * Dedicated constructor for RoamingBalanceTransferContent that hard-codes caseIndex 16. Its
     * parameter order (String, list, callback, Modifier) mirrors that composable, so the String
     * lands in param3 and the list in param1, exactly where case 16 reads them.
     */
    public BorderedTextRecomposeScope(String param3, ImmutableList param1, Function1 param2, Modifier modifier, int changedFlags) {
        this.caseIndex = 16;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }
    /**
     * Accepts any object for the modifier slot and stores the Function1 in param2. param3 is
     * supplied before the modifier, so callers must pass arguments in this order for them to reach
     * the slots their case reads.
     */
    public BorderedTextRecomposeScope(Object param1, Object param3, Object modifier, Function1 param2, int changedFlags, int caseIndex) {
        this.param1 = param1;
        this.param3 = param3;
        this.modifier = modifier;
        this.param2 = param2;
        this.changedFlags = changedFlags;
        this.caseIndex = caseIndex;
    }
    /**
     * Fully untyped constructor that stores each argument in the slot of the same name. Nothing is
     * checked here, so matching the slots to the chosen case is left to the caller.
     */
    public BorderedTextRecomposeScope(Object param1, Object param2, Object param3, Object modifier, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }
    /**
     * Modifier-first constructor whose third parameter, a Function1, is stored in param2. This
     * fits cases such as 4, 6, 11, 14 and 21, which take a Modifier, a data value, a third value
     * and a Function1.
     */
    public BorderedTextRecomposeScope(Modifier modifier, Object param1, Object param3, Function1 param2, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.modifier = modifier;
        this.param1 = param1;
        this.param3 = param3;
        this.param2 = param2;
        this.changedFlags = changedFlags;
    }


    /**
     * Called by the Compose runtime with the current Composer and an Integer. The first argument
     * must be a Composer and the second a non-null Integer; otherwise the cast or unboxing throws
     * before any composable runs. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerObj, Object i1) {
        // The switch only selects a target and never re-validates the slots, so a slot holding the
        // wrong type for its case shows up as a ClassCastException at the matching cast inside
        // that branch.
        switch (caseIndex) {
            case 0 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) i1).intValue();
                // ORing in 1 sets the lowest bit of the changed mask, which Compose uses to force
                // the restarted call to run instead of skipping; updateChangedFlags then adjusts
                // the remaining bits. For example, a captured mask of 6 becomes 7 before the
                // update.
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Reads the slots in their natural order (param1, param2, param3, then the
                // Modifier), with both callbacks typed as Function1.
                MigrationLandingScreenKt.MigrationLandingScreenContent((ImmutableList) param1,
                        (Function1) param2,
                        (Function1)param3,
                        (Modifier)modifier, composer, i2);
                return Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) i1).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Same layout as case 0, but the first argument is a single MigrationOfferUiModel
                // and both callbacks are Function0.
                MigrationOfferItemKt.MigrationOfferCard((MigrationOfferUiModel) param1,
                        (Function0) param2,
                        (Function0)param3,
                        (Modifier)modifier, composer, i2);
                return Unit.INSTANCE;
            }
            case 2 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) i1).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The Modifier comes first here and param2 holds a Contact instead of a callback;
                // the only callback is the Function0 in param3.
                MyFamilyPackKt.MemberPackageUsage((Modifier)modifier,
                        (Child) param1,
                        (Contact) param2,
                        (Function0)param3,
                        composer,
                        i2);
                return Unit.INSTANCE;
            }

            case 3 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) i1).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // ReusableInfoSection takes no Modifier, so the modifier slot supplies its fourth
                // argument, a List.
                ShareConfirmationScreenKt.ReusableInfoSection(
                        (Contact) param1,
                        (OwnerPackState) param2,
                        (Offer) param3,
                        (List)modifier,
                        composer,
                        i2
                );
                return Unit.INSTANCE;
            }

            case 4 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) i1).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The String from param3 comes before the Function1 from param2, so the slots are
                // read out of numeric order.
                AdvancePackContentComposableKt.AdvancePackContentComposable((Modifier)modifier,
                        (AdvancePackListResponse) param1,

                        (String)param3,
                        (Function1)param2,
                        composer,
                        i2);
                return Unit.INSTANCE;
            }

            case 5 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) i1).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Reads param1, then param3, then the modifier slot as an Offer, and ends with the
                // Function1 from param2.
                AdvancePackPickerBottomSheetKt.AdvancePackPickerBottomSheet(
                        (MutableState) param1,
                        (AdvancePackListResponse) param3,
                        (Offer) modifier,
                        (Function1)param2,
                        composer,
                        i2);
                return Unit.INSTANCE;
            }
            case 6 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) i1).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                OttPackComposableKt.OttPackComposable((Modifier)modifier,
                        (PackData) param1,
                        (Function1)param2,
                        (String)param3,
                        composer,
                        i2);
                return Unit.INSTANCE;
            }
            case 7 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) i1).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // param1 and param3 are both Lists, the view model sits in param2, and the
                // modifier slot supplies the trailing Function0.
                PackDetailsScreenKt.SelectedAddonsCard(
                        (List) param1,
                        (PackDetailsViewModel)param2,
                        (List)param3,
                        (Function0)modifier,
                        composer,
                        i2
                );
                return Unit.INSTANCE;
            }

            case 8 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) i1).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The first argument must be this specific consumer lambda type, and the modifier
                // slot holds the Offer; no Modifier is passed.
                RoamingPackDetailsScreenKt.GiftPassportInput(
                        (AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1) param1,
                        (RoamingPackGiftViewModel)param2,
                        (String)param3,
                        (Offer)modifier,
                        composer,
                        i2
                );
                return Unit.INSTANCE;
            }
            case 9 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) i1).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Modifier first, then the OTP response from param1, the Offer from param2 and the
                // ProvisioningRequest from param3.
                PackGiftOtpScreenKt.PackGiftOtp((Modifier)modifier,
                        (SendOtpResponse) param1,
                        (Offer)param2,
                        (ProvisioningRequest)param3,
                        composer,
                        i2);
                return Unit.INSTANCE;
            }

            case 10 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) i1).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Two Strings come from param1 and param2, and the NavHostController is read from
                // the modifier slot as the last argument before the Composer.
                PackPurchaseFailedContentKt.PackPurchaseFailedContent((String)param1,
                        (String)param2,
                        (Function0)param3,
                        (NavHostController)modifier,composer,i2);
                return Unit.INSTANCE;
            }
            case 11 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) i1).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The String in param3 is passed before the Function1 in param2, the same ordering
                // used by cases 4 and 21.
                LabeledSeparatedDateInputKt.LabeledSeparatedDateInput(
                        (Modifier)modifier,
                        (Long) param1,
                        (String)param3,
                        (Function1)param2,
                        composer,
                        i2);
                return Unit.INSTANCE;
            }
            case 12 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) i1).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Both callbacks are Function1 and follow the Item taken from param1.
                PaymentMethodCardKt.PaymentMethodCard((Modifier)modifier,
                        (Item) param1,
                        (Function1) param2,
                        (Function1)param3,
                        composer,
                        i2);
                return Unit.INSTANCE;
            }
            case 13 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) i1).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The Modifier is last here, after the response and the two Function1 callbacks.
                RedeemDialogKt.RedeemDialogContent(
                        (ExperienceRecordResponse) param1,
                        (Function1) param2,
                        (Function1) param3,
                        (Modifier)modifier,
                        composer,
                        i2);
                return Unit.INSTANCE;
            }

            case 14 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) i1).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The selected TabItem comes from param1 and the full tab list from param3; the
                // callback from param2 is last.
                RechargeTabBarSectionKt.RechargeTabBarSection(
                        (Modifier) modifier,
                        (TabItem)param1,
                        (List<TabItem>)param3,
                        (Function1) param2,
                        composer,
                        i2);
                return Unit.INSTANCE;
            }
            case 15 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) i1).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // No Modifier is passed. The modifier slot holds a Function2 passed as the third
                // argument, between the Function0 from param3 and the Function1 from param2.
                RechargeExtraInfoComposablesKt.ToComposable(
                        (List) param1,
                        (Function0)param3,
                        (Function2)modifier,
                        (Function1)param2,
                        composer,
                        i2);
                return Unit.INSTANCE;
            }
            case 16 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) i1).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Reads the slots exactly as the caseIndex-16 constructor fills them, so an
                // instance built through that constructor needs no further setup for this branch.
                BalanceTransferLandingKt.RoamingBalanceTransferContent(
                        (String) param3,
                        (ImmutableList) param1,
                        (Function1<BalanceUiModel, Unit>) param2,
                        (Modifier) modifier,
                        composer,
                        i2);
                return Unit.INSTANCE;
            }
            case 17 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) i1).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Three Strings are taken from param1, param2 and param3 in that order, followed
                // by the Modifier.
                RoamingTransferSuccessScreenKt.BalanceItem((String) param1,
                        (String) param2,
                        (String)param3,
                        (Modifier)modifier,
                        composer,
                        i2);
                return Unit.INSTANCE;
            }
            case 18 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) i1).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The two BalanceUiModel values come from param2 and param3, in that order, after
                // the String in param1.
                RoamingTransferSuccessScreenKt.TransferSuccessContent((String) param1,
                        (BalanceUiModel)param2,
                        (BalanceUiModel)param3,
                        (Modifier)modifier,
                        composer,
                        i2);
                return Unit.INSTANCE;
            }
            case 19 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) i1).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Modifier first, then two Strings, then the List from param3.
                RoamingBarredStateScreenKt.RoamingBarredStateContent(
                        (Modifier)modifier,
                        (String)param1,
                        (String)param2,
                        (List)param3,
                        composer,
                        i2);
                return Unit.INSTANCE;
            }

            case 20 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) i1).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Passes the country item, then the List from param3, then the roaming status read
                // from the modifier slot, then the callback from param2.
                CountryDetailsScreenKt.CountryDetailsContent(
                        (RoamingCountryResponse.ItemResponse) param1,
                        (List) param3,
                        (RoamingStatusResponse)modifier,
                        (Function1)param2,
                        composer,
                        i2);
                return Unit.INSTANCE;
            }

            case 21 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) i1).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The cast to Function1<TextFieldValue, Unit> is unchecked at run time, so only
                // the raw Function1 type is verified here.
                CountrySearchTextFieldKt.CountrySearchTextField(
                        (Modifier)modifier,
                        (TextFieldValue) param1,
                        (String)param3,
                        (Function1<TextFieldValue,Unit>)param2,
                        composer,
                        i2);
                return Unit.INSTANCE;
            }
            case 22 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) i1).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The pack list response comes last, from param3, after the Function0 in param2.
                RoamingInactiveDashBoardKt.RoamingInactiveDashBoard(
                        (Modifier)modifier,
                        (List) param1,
                        (Function0)param2,
                        (RoamingPackListResponse) param3,
                        composer,
                        i2
                );
                return Unit.INSTANCE;
            }

            case 23 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) i1).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The view model is read from the modifier slot and the Map from param3; no
                // Modifier is passed.
                RoamingPackDetailsKt.RoamingPackDetailsContent(
                        (Offer) param1,
                        (String) param2,
                        (Map) param3,
                        (RoamingPackDetailsViewModel) modifier,
                        composer,
                        i2
                );
                return Unit.INSTANCE;
            }

            case 24 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) i1).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The modifier slot here holds a kotlinx.collections.immutable ImmutableList, a
                // different type from the project's own ImmutableList read in cases 0 and 16.
                RoamingPackPurchaseSuccessFailedKt.PurchaseSuccessContent(
                        (PackagePurchaseSuccessResponse) param1,
                        (Offer) param3,
                        (kotlinx.collections.immutable.ImmutableList) modifier,
                        (Function1) param2,
                        composer,
                        i2
                );
                return Unit.INSTANCE;
            }
            case 25 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) i1).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Modifier first, then the SSO response, then two Function0 callbacks from param2
                // and param3.
                SSOScreenKt.SSOShowConsentComposable(
                        (Modifier)modifier,
                        (SsoResponse)param1,
                        (Function0)param2, (Function0) param3,
                        composer,
                        i2
                );
                return Unit.INSTANCE;
            }
            case 26 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) i1).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // param1 must be the Eligible variant of NewSimOfferState; any other state object
                // fails this cast.
                NewSimOfferContextualCardKt.NewSimOfferContextualCard(
                        (Modifier)modifier,
                        (NewSimOfferState.Eligible)param1,
                        (Function0)param2,
                        (Function0)param3,
                        composer,
                        i2
                );
                return Unit.INSTANCE;
            }
            case 27 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) i1).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Modifier first, then the pop-up model and two Function1 callbacks.
                NewSimOfferPopUpKt.PopUpContent(
                        (Modifier)modifier,
                        (PopUpUiModel)param1,
                        (Function1)param2,
                        (Function1)param3,
                        composer,
                        i2
                );
                return Unit.INSTANCE;
            }
            case 28 -> {
                Composer composer = (Composer) composerObj;
                ((Integer) i1).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Unlike case 27, no Modifier is passed and the modifier slot holds the trailing
                // Function0.
                NewSimOfferPopUpKt.NewSimOfferPopUp(
                        (PopUpUiModel)param1,
                        (Function1)param2,
                        (Function1)param3,
                        (Function0)modifier,
                        composer,
                        i2
                );
                return Unit.INSTANCE;
            }

            default -> {
                Composer composer = (Composer) composerObj;
                ((Integer) i1).intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Reached by every caseIndex outside 0 to 28. The cast to Function1<String, Unit>
                // checks only the raw Function1 type.
                NewSimOfferPopUpKt.ButtonRow(
                        (Modifier)modifier,
                        (List)param1,
                        (Function1<String,Unit>)param2,
                        (Function1)param3,
                        composer,
                        i2
                );
                return Unit.INSTANCE;
            }
        }
    }



}
