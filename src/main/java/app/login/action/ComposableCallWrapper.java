/*
 * Keeps the arguments of one composable call so that a single Function2 object can run that call
 * again later, choosing one of thirty call targets by callIndex. A constructor fills four untyped
 * slots (arg1 to arg4), the slot named modifier, changedFlags and callIndex once, and the fields
 * never change afterwards. Compose's runtime calls invoke with a Composer and an Int. invoke then
 * switches on callIndex, casts each slot back to the type the chosen target expects, and makes the
 * call with that Composer and flags built from the stored changedFlags. Each constructor places
 * its parameters into slots in the order that its matching switch branches read them back.
 */
package app.login.action;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayItem;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.Bill;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family.FamilyResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.WhatNextItem;
import com.evnorex.robi_airtel_super_app.data.utils.GlobalUiDependencies;
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager;
import com.evnorex.robi_airtel_super_app.domain.downloader.FileDownloadInfo;
import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates;
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForCardKt;
import com.evnorex.robi_airtel_super_app.ui.components.LoanAlertCardKt;
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager;
import com.evnorex.robi_airtel_super_app.ui.features.RobiAirtelSuperAppKt;
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components.AutoPayCalenderBottomSheetKt;
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection.AutoPayPaymentContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.modifyExisting.AutoPayModifyExistingComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.billing.BillDetailsContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.customer_service.CustomerServiceContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.discover.goongoon.GoonGoonSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.component.MyPackSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.feedback.FeedbackViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.FeedbackPopUp2Kt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider.HomeAppGuideComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider.HomeAppGuiderViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.migration.MigrationConfirmDialogKt;
import com.evnorex.robi_airtel_super_app.ui.features.migration.MigrationRechargeCompleteScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.migration.MigrationSuccessScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.DialogDataUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.newuser.NewUserLandingContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.packdetails.PurchasedPackDetailsKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.packdetails.PurchasedPackDetailsViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase.FamilyPackPurchaseScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.PackShareViewmodel;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.select_member_screen.SelectMemberScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.notification.NotificationContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.OfferTabPagerSyncerKt;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization.PackageGiftScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization.PackageGiftViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.reconsider_deletion.components.OfferCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.component.RechargeAmountTextFieldKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.payment.PaymentInitiatorContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.payment.RoamingPaymentUIState;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.SimDetailContentForAnotherOperatorKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.uimodel.SimUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.numberchecker.RegisteredNumberCheckerContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.verificationfail.NidVerificationFailedContentKt;
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList;
import com.skydoves.landscapist.ImageOptions;
import com.skydoves.landscapist.components.ImageComponent;
import com.skydoves.landscapist.components.ImageComponentExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

/**
 * Restart lambda that re-invokes a composable with its captured arguments;
 * callIndex selects which composable is called.
 */
public final class ComposableCallWrapper implements Function2 {
    /**
     * Selects the switch branch in invoke. The values 0 through 28 each name one call. Any other
     * value, whether negative or above 28, falls through to the default branch and runs
     * NidVerificationFailedContent.
     */
    public final int callIndex;
    /**
     * Typed Object because it does not always hold a Modifier. In cases 5, 7, 13, 19, 20, 21 and
     * 23 it carries an AnalyticsManager, a String, an Integer, a view model, a List or an
     * OffersViewModel. Only the cast in the selected branch decides what it means.
     */
    public final Object modifier;
    /**
     * The four arg slots are generic, and which parameter each one feeds depends on the case. For
     * example, case 4 passes arg2 as the first argument and arg1 as the second, so a slot's number
     * is not a parameter position.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    /**
     * Holds the changed-bit word captured at construction. Every branch uses this stored value,
     * never the Int passed to invoke. For example, a stored 6 is ORed to 7 and then passed through
     * updateChangedFlags, except in case 2.
     */
    public final int changedFlags;

    /**
     * Parameter order is modifier, then arg1 to arg4. This matches the argument order read by
     * cases 3, 10, 14, 22, 25, 26 and 28, so each value reaches the parameter position it was
     * given in.
     */
    public ComposableCallWrapper(Modifier modifier, Object arg1, Object arg2, Object arg3, Object arg4, int changedFlags, int callIndex) {
        this.callIndex = callIndex;
        this.modifier = modifier;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.changedFlags = changedFlags;
    }

    /**
     * Stores function0 into arg4 and function02 into arg3, which crosses their order. Case 27 and
     * the default branch read arg4 before arg3, so function0 becomes the target's fourth argument
     * and function02 its fifth.
     */
    public ComposableCallWrapper(Modifier modifier, Object arg1, Object arg2, Function0 function0, Function0 function02, int changedFlags, int callIndex) {
        this.callIndex = callIndex;
        this.modifier = modifier;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg4 = function0;
        this.arg3 = function02;
        this.changedFlags = changedFlags;
    }

    /**
     * The Function0 given third goes into arg4, and the two later parameters go into arg2 and
     * arg3. Cases 8, 9, 16 and 18 read modifier, arg1, arg4, arg2, arg3, which gives back exactly
     * this constructor's parameter order.
     */
    public ComposableCallWrapper(Modifier modifier, Object arg1, Function0 function0, Object arg2, Object arg3, int changedFlags, int callIndex) {
        this.callIndex = callIndex;
        this.modifier = modifier;
        this.arg1 = arg1;
        this.arg4 = function0;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes callIndex at 6. Items is stored in arg3 and selected in arg2. Case 6 reads arg3 before
     * arg2, so AutoPayCalenderBottomSheetContent receives modifier, title, items, selected,
     * onSelect in declared order.
     */
    public ComposableCallWrapper(Modifier modifier, String title, List items, String selected, Function1 onSelect, int changedFlags) {
        this.callIndex = 6;
        this.modifier = modifier;
        this.arg1 = title;
        this.arg3 = items;
        this.arg2 = selected;
        this.arg4 = onSelect;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes callIndex at 4. The AnnotatedString goes into arg2 and str into arg1. Case 4 reads
     * arg2 first and arg1 second, so the text stays the first argument and str the second.
     */
    public ComposableCallWrapper(AnnotatedString text, String str, Modifier modifier, TextStyle style, Function0 onClick, int changedFlags) {
        this.callIndex = 4;
        this.arg2 = text;
        this.arg1 = str;
        this.modifier = modifier;
        this.arg3 = style;
        this.arg4 = onClick;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes callIndex at 15. onDismiss goes into arg4 and the other two callbacks into arg2 and
     * arg3. Case 15 reads arg1, arg4, arg2, arg3, modifier, so onDismiss arrives as the second
     * argument and the Modifier last.
     */
    public ComposableCallWrapper(DialogDataUiModel uiState, Function0 onDismiss, Function0 function0, Function0 function02, Modifier modifier, int changedFlags) {
        this.callIndex = 15;
        this.arg1 = uiState;
        this.arg4 = onDismiss;
        this.arg2 = function0;
        this.arg3 = function02;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes callIndex at 1. imageModel is kept as a plain Object because case 1 passes arg2 to
     * ComposeSuccessStateContent without any cast.
     */
    public ComposableCallWrapper(ImageComponent imageComponent, Modifier modifier, Object imageModel, ImageOptions imageOptions, AndroidImageBitmap imageBitmap, int changedFlags) {
        this.callIndex = 1;
        this.arg1 = imageComponent;
        this.modifier = modifier;
        this.arg2 = imageModel;
        this.arg3 = imageOptions;
        this.arg4 = imageBitmap;
        this.changedFlags = changedFlags;
    }

    /**
     * Parameter order is arg1, arg2, modifier, arg3, arg4. This matches cases 12 and 24, where the
     * Modifier is the target's third argument.
     */
    public ComposableCallWrapper(Object arg1, Object arg2, Modifier modifier, Object arg3, Object arg4, int changedFlags, int callIndex) {
        this.callIndex = callIndex;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.modifier = modifier;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.changedFlags = changedFlags;
    }

    /**
     * The fifth parameter, named last, is stored in the modifier field. Cases 0, 2, 5, 11, 17, 19,
     * 20, 21 and 23 read that field as their final argument. It can therefore hold any type those
     * targets need, such as an AnalyticsManager or a view model.
     */
    public ComposableCallWrapper(Object arg1, Object arg2, Object arg3, Object arg4, Object last, int changedFlags, int callIndex) {
        this.callIndex = callIndex;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.modifier = last;
        this.changedFlags = changedFlags;
    }

    /**
     * The fourth parameter is stored in the modifier field and function0 in arg4. Cases 7 and 13
     * read arg1, arg2, arg3, modifier, arg4, which restores this order. Case 7 casts that field to
     * String and case 13 casts it to Integer.
     */
    public ComposableCallWrapper(String str, Object arg2, Object arg3, Object fourth, Function0 function0, int changedFlags, int callIndex) {
        this.callIndex = callIndex;
        this.arg1 = str;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.modifier = fourth;
        this.arg4 = function0;
        this.changedFlags = changedFlags;
    }

    /**
     * The Composer is taken from composerObj, and changedObj is unboxed but does not feed the
     * call. A slot whose runtime type differs from the cast in the chosen branch throws
     * ClassCastException, while a null slot passes any cast. Each branch returns Unit.INSTANCE as
     * the Function2 result.
     */
    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        // Every branch follows the same three steps: cast the Composer, cast the slots in the
        // target's parameter order, and append updateChangedFlags of the stored flags. Only the
        // slot order and the casts differ between branches.
        switch (this.callIndex) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                // Reads the slots in natural order, arg1 to arg4 and then modifier, so the
                // Modifier is OfferCard's last argument. The first two slots must be Strings and
                // the third a Painter.
                OfferCardKt.OfferCard(
                        (String) this.arg1,
                        (String) this.arg2,
                        (Painter) this.arg3,
                        (Function0) this.arg4,
                        (Modifier) this.modifier,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                ImageComponentExtensionsKt.ComposeSuccessStateContent(
                        (ImageComponent) this.arg1,
                        (Modifier) this.modifier,
                        this.arg2,
                        (ImageOptions) this.arg3,
                        (AndroidImageBitmap) this.arg4,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // arg1 must be a ComposableLambdaImpl, and it receives the other four slots. Unlike
            // every other branch, 1 is ORed after updateChangedFlags rather than before. A stored
            // 6 is sent as updateChangedFlags(6) | 1, while other branches send
            // updateChangedFlags(7).
            case 2:
                Composer composer3 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                ((ComposableLambdaImpl) this.arg1).invoke(
                        this.arg2,
                        this.arg3,
                        this.arg4,
                        this.modifier,
                        composer3,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags) | 1);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                BuyingForCardKt.BuyingForCard(
                        (Modifier) this.modifier,
                        (String) this.arg1,
                        (String) this.arg2,
                        (String) this.arg3,
                        (String) this.arg4,
                        composer4,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                LoanAlertCardKt.LoanAlertCardText(
                        (AnnotatedString) this.arg2,
                        (String) this.arg1,
                        (Modifier) this.modifier,
                        (TextStyle) this.arg3,
                        (Function0) this.arg4,
                        composer5,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                // The modifier field here holds the AnalyticsManager passed last to
                // LoggedInContent. The NavHostController sits in arg4 and the LoggedIn session
                // state in arg2.
                RobiAirtelSuperAppKt.LoggedInContent(
                        (GlobalUiDependencies) this.arg1,
                        (LoginSessionStates.LoggedIn) this.arg2,
                        (Link) this.arg3,
                        (NavHostController) this.arg4,
                        (AnalyticsManager) this.modifier,
                        composer6,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                AutoPayCalenderBottomSheetKt.AutoPayCalenderBottomSheetContent(
                        (Modifier) this.modifier,
                        (String) this.arg1,
                        (List) this.arg3,
                        (String) this.arg2,
                        (Function1) this.arg4,
                        composer7,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                // All four text arguments are Strings, and the fourth comes from the modifier
                // field. The Function0 in arg4 is passed last.
                AutoPayPaymentContentKt.AutoPayPaymentInfo(
                        (String) this.arg1,
                        (String) this.arg2,
                        (String) this.arg3,
                        (String) this.modifier,
                        (Function0) this.arg4,
                        composer8,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                // Reads modifier, arg1, arg4, arg2, arg3, so the AutoPayItem is second and the
                // three callbacks follow in the order arg4, arg2, arg3.
                AutoPayModifyExistingComposableKt.AutoPayModifyExistingComposable(
                        (Modifier) this.modifier,
                        (AutoPayItem) this.arg1,
                        (Function0) this.arg4,
                        (Function0) this.arg2,
                        (Function0) this.arg3,
                        composer9,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                // Same slot order as case 8, but arg3 must be a FileDownloadInfo rather than a
                // callback. Only arg4 and arg2 are cast to Function0.
                BillDetailsContentKt.BillDetailsContent(
                        (Modifier) this.modifier,
                        (Bill) this.arg1,
                        (Function0) this.arg4,
                        (Function0) this.arg2,
                        (FileDownloadInfo) this.arg3,
                        composer10,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                CustomerServiceContentKt.CustomerServiceContent(
                        (Modifier) this.modifier,
                        (List) this.arg1,
                        (Function1) this.arg2,
                        (List) this.arg3,
                        (Function1) this.arg4,
                        composer11,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                // The Modifier is read last, after the Link in arg2, the List in arg3 and the
                // Function1 in arg4.
                GoonGoonSectionKt.GoonGoonSection(
                        (String) this.arg1,
                        (Link) this.arg2,
                        (List) this.arg3,
                        (Function1) this.arg4,
                        (Modifier) this.modifier,
                        composer12,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                // arg3 is cast to ArrayList, not just List, so a List of any other class in that
                // slot throws. arg4 must be a ClosedFloatingPointRange and arg1 a State.
                MyPackSectionKt.MyPackSection(
                        (State) this.arg1,
                        (Function1) this.arg2,
                        (Modifier) this.modifier,
                        (ArrayList) this.arg3,
                        (ClosedFloatingPointRange) this.arg4,
                        composer13,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                // The modifier field is cast to Integer and passed fourth. arg3 holds a Function2
                // and arg2 the FeedbackViewModel.
                FeedbackPopUp2Kt.FeedbackPopUp2(
                        (String) this.arg1,
                        (FeedbackViewModel) this.arg2,
                        (Function2) this.arg3,
                        (Integer) this.modifier,
                        (Function0) this.arg4,
                        composer14,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                HomeAppGuideComposableKt.HomeAppGuideComposable(
                        (Modifier) this.modifier,
                        (String) this.arg1,
                        (HomeAppGuiderViewModel) this.arg2,
                        (AppGuideStateManager) this.arg3,
                        (Function0) this.arg4,
                        composer15,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                MigrationConfirmDialogKt.MigrationConfirmContent(
                        (DialogDataUiModel) this.arg1,
                        (Function0) this.arg4,
                        (Function0) this.arg2,
                        (Function0) this.arg3,
                        (Modifier) this.modifier,
                        composer16,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                // Shares case 8's slot order. arg1 must be an ImmutableList, and three Function0
                // values come from arg4, arg2 and arg3.
                MigrationRechargeCompleteScreenKt.MigrationRechargeSuccessContent(
                        (Modifier) this.modifier,
                        (ImmutableList) this.arg1,
                        (Function0) this.arg4,
                        (Function0) this.arg2,
                        (Function0) this.arg3,
                        composer17,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                MigrationSuccessScreenKt.MigrationSuccessScreenContent(
                        (String) this.arg1,
                        (String) this.arg2,
                        (WhatNextItem) this.arg3,
                        (Function0) this.arg4,
                        (Modifier) this.modifier,
                        composer18,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                // arg1 is an Integer, and the two Lists come from arg2 and arg3 after the callback
                // in arg4.
                NewUserLandingContentKt.NewUserLandingContent(
                        (Modifier) this.modifier,
                        (Integer) this.arg1,
                        (Function0) this.arg4,
                        (List) this.arg2,
                        (List) this.arg3,
                        composer19,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                // The view model is read from the modifier field. Case 21 uses the same layout:
                // two Strings, an Offer, a FamilyResponse and then the view model.
                PurchasedPackDetailsKt.PurchasedPackDetails(
                        (String) this.arg1,
                        (String) this.arg2,
                        (Offer) this.arg3,
                        (FamilyResponse) this.arg4,
                        (PurchasedPackDetailsViewModel) this.modifier,
                        composer20,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                // All five slots carry data and none is a Modifier. Three Integers come from arg1
                // to arg3, and two Lists come from arg4 and the modifier field.
                FamilyPackPurchaseScreenKt.FamilyPackPurchaseContent(
                        (Integer) this.arg1,
                        (Integer) this.arg2,
                        (Integer) this.arg3,
                        (List) this.arg4,
                        (List) this.modifier,
                        composer21,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                SelectMemberScreenKt.SelectMemberScreen(
                        (String) this.arg1,
                        (String) this.arg2,
                        (Offer) this.arg3,
                        (FamilyResponse) this.arg4,
                        (PackShareViewmodel) this.modifier,
                        composer22,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                NotificationContentKt.NotificationContent(
                        (Modifier) this.modifier,
                        (List) this.arg1,
                        (Function1) this.arg2,
                        (Function1) this.arg3,
                        (Function1) this.arg4,
                        composer23,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                // Passes two MutableState objects from arg3 and arg4, and the OffersViewModel from
                // the modifier field.
                OfferTabPagerSyncerKt.OfferTabPagerSyncer(
                        (PagerState) this.arg1,
                        (LazyListState) this.arg2,
                        (MutableState) this.arg3,
                        (MutableState) this.arg4,
                        (OffersViewModel) this.modifier,
                        composer24,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                // The Modifier is third, between the ProvisioningRequest in arg2 and the
                // PackageGiftViewModel in arg3. The NavController is read from arg4.
                PackageGiftScreenKt.PackageGiftScreen(
                        (Offer) this.arg1,
                        (ProvisioningRequest) this.arg2,
                        (Modifier) this.modifier,
                        (PackageGiftViewModel) this.arg3,
                        (NavController) this.arg4,
                        composer25,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                RechargeAmountTextFieldKt.RechargeAmountTextField(
                        (Modifier) this.modifier,
                        (String) this.arg1,
                        (String) this.arg2,
                        (Function1) this.arg3,
                        (Function1) this.arg4,
                        composer26,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                // The RoamingPaymentUIState comes from arg1, two Function1 callbacks from arg2 and
                // arg3, and a Function0 from arg4.
                PaymentInitiatorContentKt.PaymentInitiatorContent(
                        (Modifier) this.modifier,
                        (RoamingPaymentUIState) this.arg1,
                        (Function1) this.arg2,
                        (Function1) this.arg3,
                        (Function0) this.arg4,
                        composer27,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                // arg4 is read before arg3, so the Function0 stored in arg4 is the fourth
                // argument.
                SimDetailContentForAnotherOperatorKt.SimDetailContentForAnotherOperator(
                        (Modifier) this.modifier,
                        (SimUiModel) this.arg1,
                        (List) this.arg2,
                        (Function0) this.arg4,
                        (Function0) this.arg3,
                        composer28,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 28:
                Composer composer29 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                RegisteredNumberCheckerContentKt.RegisteredNumberCheckerContent(
                        (Modifier) this.modifier,
                        (String) this.arg1,
                        (String) this.arg2,
                        (Function1) this.arg3,
                        (Function0) this.arg4,
                        composer29,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Catches every callIndex outside 0 to 28, not only 29. It reads arg4 before arg3,
            // matching the constructor that stores its first Function0 in arg4.
            default:
                Composer composer30 = (Composer) composerObj;
                ((Number) changedObj).intValue();
                NidVerificationFailedContentKt.NidVerificationFailedContent(
                        (Modifier) this.modifier,
                        (String) this.arg1,
                        (String) this.arg2,
                        (Function0) this.arg4,
                        (Function0) this.arg3,
                        composer30,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
