/*
 * Defers one of many composable calls behind a single Function2 so it can be rerun later with a
 * Composer. A constructor captures up to four arguments, a changed mask and a case number, and
 * invoke switches on that number to cast the stored objects and forward them to one target
 * composable. The six constructors differ only in which parameter lands in which field, so where
 * an argument ends up depends on the overload chosen, not on its position. Every branch derives a
 * fresh changed mask from the stored one, passes the Composer through and returns Unit.INSTANCE.
 */
package app.compose.lambdas;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.NewSimClaimRewardsScreenKt;
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.NewSimOfferDashBoardCardKt;
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.RewardsUiModel;
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest;
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ebill.BillingAddressUpdatePayload;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.AppGuiderResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.HomeMoreMenuResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.NewSimOfferDetails;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyScore.EasyScoreResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.homescreenpopup.HomePopUpResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.SocialLoginResponse;
import com.evnorex.robi_airtel_super_app.domain.alarm.AzanType;
import com.evnorex.robi_airtel_super_app.domain.usecase.ClevertapInAppCallbackListenerUseCase;
import com.evnorex.robi_airtel_super_app.ui.components.FeatureTitleKt;
import com.evnorex.robi_airtel_super_app.ui.components.NoInternetDialogKt;
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager;
import com.evnorex.robi_airtel_super_app.ui.components.appTour.LastCommonAppGuidedTourCardKt;
import com.evnorex.robi_airtel_super_app.ui.components.carry_forward.BuyingAgainstPack;
import com.evnorex.robi_airtel_super_app.ui.components.carry_forward.CarryForwardPacksBottomSheetKt;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.components.lottie.NetworkLottieComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.minute.MinutePackItemKt;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PackItemUiData;
import com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet.UpdateCompleteBottomSheetKt;
import com.evnorex.robi_airtel_super_app.ui.features.campaign.CampaignPopupKt;
import com.evnorex.robi_airtel_super_app.ui.features.complain.not_resolved.IssueNotResolvedYetContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.deeplink.DeeplinkInitiatorKt;
import com.evnorex.robi_airtel_super_app.ui.features.discover.namaz.AzanSetDialogKt;
import com.evnorex.robi_airtel_super_app.ui.features.discover.namaz.WaqtData;
import com.evnorex.robi_airtel_super_app.ui.features.discover.namaz.WaqtTimeComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.easyScore.EasyScoreContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.easyScore.EasyScoreScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.component.EasyPlanSendToInputKt;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.giftotp.GiftOtpScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.InfoListCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.BillingAddressViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.otp.OtpVerificationForBillingAddressScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.feedback.success.FeedbackAddSuccessContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.HomePoints;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.OtherBalanceCardSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.CsoSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.model.CsoUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.MoreMenuComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.NewsCardConfig;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.component.NewsCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.ui_model.NewsItemUiData;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.PYMLViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.PacksYouMayLikeHomeSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.login.social_link_phone.verify_otp_screen.VerifyOtpToLinkPhoneKt;
import com.evnorex.robi_airtel_super_app.ui.features.popup.PopUpUiModel;
import com.skydoves.landscapist.ImageOptions;
import com.skydoves.landscapist.components.ImageComponent;
import com.skydoves.landscapist.components.ImageComponentExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Each instance is bound to one target by caseIndex; the four Object fields have no fixed meaning
 * and are read back under the casts of the matching case, so a type mismatch shows up as a
 * ClassCastException only when invoke runs.
 */
public final class ComposableDispatchLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 through 28 pick named cases, and any other value, negatives
     * included, falls through to the default branch.
     */
    public final int caseIndex;
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Holds the Modifier in most cases; cases 3, 7, 9, 12, 14, 15 and 22 store a different type in
     * secondArg instead.
     */
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * Mask from the original call; invoke never passes it on as is, only after updateChangedFlags,
     * with bit 0 set before that call (or, in case 3, after it).
     */
    public final int changedFlags;

    /**
     * Generic overload: the first Object goes to secondArg and the second to firstArg, so those
     * two are swapped relative to the field names; the last two ints are the changed mask and then
     * the case number.
     */
    public ComposableDispatchLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.caseIndex = i2;
        this.secondArg = obj;
        this.firstArg = obj2;
        this.thirdArg = obj3;
        this.fourthArg = obj4;
        this.changedFlags = i;
    }

    /**
     * Picked when the second and third arguments are Function1 values and the fourth a Modifier;
     * the Modifier is stored in secondArg so branches can read it from the same field as with
     * other overloads.
     */
    public ComposableDispatchLambda(Object obj, Function1 function1, Function1 function12, Modifier modifier, int i, int i2) {
        this.caseIndex = i2;
        this.firstArg = obj;
        this.thirdArg = function1;
        this.fourthArg = function12;
        this.secondArg = modifier;
        this.changedFlags = i;
    }

    /**
     * Function0 is stored in thirdArg and the Modifier in secondArg, while the first and fourth
     * Objects keep matching slots.
     */
    public ComposableDispatchLambda(Object obj, Function0 function0, Modifier modifier, Object obj2, int i, int i2) {
        this.caseIndex = i2;
        this.firstArg = obj;
        this.thirdArg = function0;
        this.secondArg = modifier;
        this.fourthArg = obj2;
        this.changedFlags = i;
    }

    /**
     * Java prefers this overload over the generic one whenever the first argument is statically a
     * String, and the String then lands in fourthArg, e.g. new ComposableDispatchLambda("x", a, b,
     * c, 0, 7) gives fourthArg "x", secondArg a, firstArg b, thirdArg c.
     */
    public ComposableDispatchLambda(String str, Object obj, Object obj2, Object obj3, int i, int i2) {
        this.caseIndex = i2;
        this.fourthArg = str;
        this.secondArg = obj;
        this.firstArg = obj2;
        this.thirdArg = obj3;
        this.changedFlags = i;
    }

    /**
     * Both ints come first here, the changed mask and then the case number, followed by the
     * Modifier and three Objects stored in firstArg, thirdArg and fourthArg in that order.
     */
    public ComposableDispatchLambda(int i, int i2, Modifier modifier, Object obj, Object obj2, Object obj3) {
        this.caseIndex = i2;
        this.firstArg = obj;
        this.secondArg = modifier;
        this.thirdArg = obj2;
        this.fourthArg = obj3;
        this.changedFlags = i;
    }

    /**
     * Matches the layout read by branches such as 6, 13, 19, 20, 21 and 23, which take the
     * Modifier from secondArg and a String from fourthArg.
     */
    public ComposableDispatchLambda(Modifier modifier, String str, Object obj, Object obj2, int i, int i2) {
        this.caseIndex = i2;
        this.secondArg = modifier;
        this.fourthArg = str;
        this.firstArg = obj;
        this.thirdArg = obj2;
        this.changedFlags = i;
    }

    /**
     * obj is the Composer to run under and obj2 an Integer that each branch casts and then
     * discards; the field order each branch reads must match the constructor that built the
     * instance, or a cast fails.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cast before the switch, so a non-Composer argument fails before any branch runs.
        Composer composer = (Composer) obj;
        switch (this.caseIndex) {
            // Field order here differs from the names: secondArg Modifier, firstArg ContentScale,
            // thirdArg Painter, fourthArg String.
            case 0: {
                ((Integer) obj2).intValue();
                // Setting bit 0 of the stored mask before updateChangedFlags is the pattern every
                // branch except case 3 follows; only the result reaches the composable.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String str = (String) this.fourthArg;
                NetworkLottieComposableKt.networkLottie((Modifier) this.secondArg, (ContentScale) this.firstArg,
                        (Painter) this.thirdArg, str, composer, changed);
                // Unit.INSTANCE fills Function2's Object return; the composable itself gives the
                // caller no result.
                return Unit.INSTANCE;
            }
            // ImageComponent from firstArg and Modifier from secondArg, then ImageOptions from
            // thirdArg; fourthArg must hold a Throwable.
            case 1: {
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ImageComponentExtensionsKt.ComposeFailureStatePlugins((ImageComponent) this.firstArg, (Modifier) this.secondArg,
                        (ImageOptions) this.thirdArg, (Throwable) this.fourthArg, composer, changed);
                return Unit.INSTANCE;
            }
            // Same layout as case 1, except fourthArg holds a ComposableLambdaImpl rather than a
            // Throwable.
            case 2: {
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.fourthArg;
                ImageComponentExtensionsKt.ComposeLoadingStatePlugins((ImageComponent) this.firstArg, (Modifier) this.secondArg,
                        (ImageOptions) this.thirdArg, lambda, composer, changed);
                return Unit.INSTANCE;
            }
            // secondArg is itself a composable lambda; the other three fields become its first
            // three arguments, with the Composer and mask appended last.
            case 3: {
                ((Integer) obj2).intValue();
                // Unlike the other cases, the flags are updated before the low bit is set.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags) | 1;
                ((ComposableLambdaImpl) this.secondArg).invoke(this.firstArg, this.thirdArg, this.fourthArg, composer, changed);
                return Unit.INSTANCE;
            }
            // firstArg is the RewardsUiModel, and thirdArg, a Function0, is passed before the
            // Modifier in secondArg, with a second Function0 from fourthArg last.
            case 4: {
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                RewardsUiModel uiModel = (RewardsUiModel) this.firstArg;
                Modifier modifier = (Modifier) this.secondArg;
                Function0 function0 = (Function0) this.fourthArg;
                NewSimClaimRewardsScreenKt.NewSimClaimRewardsScreen(uiModel, (Function0) this.thirdArg, modifier,
                        function0, composer, changed);
                return Unit.INSTANCE;
            }
            // Modifier goes first, then firstArg as NewSimOfferDetails, thirdArg as Function0 and
            // fourthArg as Function1.
            case 5: {
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function0 function0 = (Function0) this.thirdArg;
                Function1 function1 = (Function1) this.fourthArg;
                NewSimOfferDashBoardCardKt.NewSimOfferDialog((Modifier) this.secondArg,
                        (NewSimOfferDetails) this.firstArg, function0, function1, composer, changed);
                return Unit.INSTANCE;
            }
            // firstArg and thirdArg both carry composable content, a ComposableLambdaImpl and a
            // Function2, and are passed after the String in fourthArg.
            case 6: {
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.firstArg;
                Function2 function2 = (Function2) this.thirdArg;
                FeatureTitleKt.FeatureTitleImpl((Modifier) this.secondArg, (String) this.fourthArg, composableLambdaImpl,
                        function2, composer, changed);
                return Unit.INSTANCE;
            }
            // Both Strings come first, fourthArg before secondArg, so secondArg holds a String
            // here rather than a Modifier; firstArg then thirdArg are the two Function0 values.
            case 7: {
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function0 firstAction = (Function0) this.firstArg;
                Function0 secondAction = (Function0) this.thirdArg;
                NoInternetDialogKt.NoInternetDialog((String) this.fourthArg, (String) this.secondArg, firstAction,
                        secondAction, composer, changed);
                return Unit.INSTANCE;
            }
            // Modifier, then AppGuiderResponse.Item from firstArg, AppGuideStateManager from
            // thirdArg and a Function0 from fourthArg.
            case 8: {
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AppGuiderResponse.Item item = (AppGuiderResponse.Item) this.firstArg;
                AppGuideStateManager appGuideStateManager = (AppGuideStateManager) this.thirdArg;
                Function0 function0 = (Function0) this.fourthArg;
                LastCommonAppGuidedTourCardKt.LastCommonAppGuidedTourCard((Modifier) this.secondArg, item, appGuideStateManager,
                        function0, composer, changed);
                return Unit.INSTANCE;
            }
            // secondArg holds a Function1 here and is passed first; thirdArg must be a List and
            // fourthArg a Function0.
            case 9: {
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function1 function1 = (Function1) this.secondArg;
                BuyingAgainstPack buyingAgainstPack = (BuyingAgainstPack) this.firstArg;
                List list = (List) this.thirdArg;
                CarryForwardPacksBottomSheetKt.CarryForwardPacksBottomSheetContent(function1, buyingAgainstPack,
                        list, (Function0) this.fourthArg, composer, changed);
                return Unit.INSTANCE;
            }
            // PackItemUiData and Modifier lead, then thirdArg and fourthArg as the two Function1
            // callbacks in that order.
            case 10: {
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function1 firstCallback = (Function1) this.thirdArg;
                Function1 secondCallback = (Function1) this.fourthArg;
                MinutePackItemKt.MinutePackItem((PackItemUiData) this.firstArg, (Modifier) this.secondArg, firstCallback,
                        secondCallback, composer, changed);
                return Unit.INSTANCE;
            }
            // All four fields are passed in name order, firstArg through fourthArg.
            case 11: {
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                NavHostController navHostController = (NavHostController) this.firstArg;
                Modifier modifier = (Modifier) this.secondArg;
                PopUpUiModel popUpUiModel = (PopUpUiModel) this.thirdArg;
                Function0 function0 = (Function0) this.fourthArg;
                UpdateCompleteBottomSheetKt.UpdateCompleteBottomSheetContent(navHostController, modifier,
                        popUpUiModel, function0, composer, changed);
                return Unit.INSTANCE;
            }
            // secondArg holds the HomePopUpResponse and is passed before the consumer in firstArg,
            // whose cast targets a concrete class, so an object of any other class fails here.
            case 12: {
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer = (AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1) this.firstArg;
                HomePopUpResponse homePopUpResponse = (HomePopUpResponse) this.secondArg;
                NavHostController navHostController = (NavHostController) this.thirdArg;
                Function0 function0 = (Function0) this.fourthArg;
                CampaignPopupKt.CampaignOfferPopup(homePopUpResponse, consumer,
                        navHostController, function0, composer, changed);
                return Unit.INSTANCE;
            }
            // Modifier and String lead; firstArg then thirdArg are the two Function1 callbacks.
            case 13: {
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function1 firstCallback = (Function1) this.firstArg;
                Function1 secondCallback = (Function1) this.thirdArg;
                IssueNotResolvedYetContentKt.IssueNotResolvedYetContent((Modifier) this.secondArg,
                        (String) this.fourthArg, firstCallback, secondCallback, composer, changed);
                return Unit.INSTANCE;
            }
            // secondArg carries the NavHostController and goes first, followed by the Link from
            // firstArg, the use-case object from thirdArg and composable content from fourthArg.
            case 14: {
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                NavHostController navHostController = (NavHostController) this.secondArg;
                Link link = (Link) this.firstArg;
                ClevertapInAppCallbackListenerUseCase clevertapInAppCallbackListenerUseCase = (ClevertapInAppCallbackListenerUseCase) this.thirdArg;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.fourthArg;
                DeeplinkInitiatorKt.DeeplinkInitiator(navHostController, link, clevertapInAppCallbackListenerUseCase,
                        composableLambdaImpl, composer, changed);
                return Unit.INSTANCE;
            }
            // AzanType sits in secondArg; firstArg and thirdArg are Function1 callbacks and
            // fourthArg a Function0.
            case 15: {
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AzanType azanType = (AzanType) this.secondArg;
                Function1 firstCallback = (Function1) this.firstArg;
                Function1 secondCallback = (Function1) this.thirdArg;
                AzanSetDialogKt.AzanSetDialog(azanType, firstCallback, secondCallback, (Function0) this.fourthArg, composer,
                        changed);
                return Unit.INSTANCE;
            }
            // Modifier is the last argument before the Composer, after WaqtData and two Function1
            // callbacks taken from thirdArg then fourthArg.
            case 16: {
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function1 function1 = (Function1) this.fourthArg;
                Modifier modifier = (Modifier) this.secondArg;
                WaqtTimeComposableKt.WaqtTimeComposable((WaqtData) this.firstArg, (Function1) this.thirdArg, function1, modifier, composer, changed);
                return Unit.INSTANCE;
            }
            // Modifier, then the custom offer from firstArg, the score object from thirdArg and a
            // Function1 from fourthArg.
            case 17: {
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                EasyScoreResponse.EasyScoreCustomOffer easyScoreCustomOffer = (EasyScoreResponse.EasyScoreCustomOffer) this.firstArg;
                EasyScoreResponse.EasyScore easyScore = (EasyScoreResponse.EasyScore) this.thirdArg;
                Function1 function1 = (Function1) this.fourthArg;
                EasyScoreContentKt.CustomOfferItem((Modifier) this.secondArg, easyScoreCustomOffer, easyScore, function1, composer,
                        changed);
                return Unit.INSTANCE;
            }
            // The custom offer moves to fourthArg and is passed last, after a Function1 in
            // firstArg and a Function0 in thirdArg, unlike case 17 where it sits in firstArg.
            case 18: {
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function0 function0 = (Function0) this.thirdArg;
                EasyScoreResponse.EasyScoreCustomOffer easyScoreCustomOffer = (EasyScoreResponse.EasyScoreCustomOffer) this.fourthArg;
                EasyScoreScreenKt.EasyScoreRedeemBottomSheet((Modifier) this.secondArg,
                        (Function1) this.firstArg, function0, easyScoreCustomOffer, composer, changed);
                return Unit.INSTANCE;
            }
            // Two Strings: fourthArg is passed before firstArg, so swapping them at construction
            // swaps them in the call.
            case 19: {
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String str = (String) this.firstArg;
                Function1 function1 = (Function1) this.thirdArg;
                EasyPlanSendToInputKt.SendToInputSection((Modifier) this.secondArg,
                        (String) this.fourthArg, str, function1, composer, changed);
                return Unit.INSTANCE;
            }
            // Modifier, the String from fourthArg, ProvisioningRequest from firstArg and
            // SendOtpResponse from thirdArg.
            case 20: {
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ProvisioningRequest provisioningRequest = (ProvisioningRequest) this.firstArg;
                SendOtpResponse sendOtpResponse = (SendOtpResponse) this.thirdArg;
                GiftOtpScreenKt.GiftOtpScreen((Modifier) this.secondArg, (String) this.fourthArg,
                        provisioningRequest, sendOtpResponse, composer, changed);
                return Unit.INSTANCE;
            }
            // firstArg must be an ArrayList specifically or the cast fails, whereas case 9 accepts
            // any List.
            case 21: {
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ArrayList arrayList = (ArrayList) this.firstArg;
                Function0 function0 = (Function0) this.thirdArg;
                InfoListCardKt.InfoListCard((Modifier) this.secondArg, (String) this.fourthArg, arrayList, function0,
                        composer, changed);
                return Unit.INSTANCE;
            }
            // No Modifier here: secondArg carries the BillingAddressUpdatePayload, passed after
            // the String in fourthArg.
            case 22: {
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SendOtpResponse sendOtpResponse = (SendOtpResponse) this.firstArg;
                BillingAddressViewModel billingAddressViewModel = (BillingAddressViewModel) this.thirdArg;
                OtpVerificationForBillingAddressScreenKt.OtpVerificationForBillingAddressScreen((String) this.fourthArg,
                        (BillingAddressUpdatePayload) this.secondArg, sendOtpResponse,
                        billingAddressViewModel, composer, changed);
                return Unit.INSTANCE;
            }
            // Same String order as case 19, fourthArg first and firstArg second, then a Function0
            // from thirdArg.
            case 23: {
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String str = (String) this.firstArg;
                Function0 function0 = (Function0) this.thirdArg;
                FeedbackAddSuccessContentKt.content((Modifier) this.secondArg, (String) this.fourthArg, str,
                        function0, composer, changed);
                return Unit.INSTANCE;
            }
            // Modifier is passed third, after HomePoints and a Function0, and fourthArg must be a
            // BiasAlignment specifically.
            case 24: {
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Modifier modifier = (Modifier) this.secondArg;
                BiasAlignment biasAlignment = (BiasAlignment) this.fourthArg;
                OtherBalanceCardSectionKt.PointsSection((HomePoints) this.firstArg,
                        (Function0) this.thirdArg, modifier, biasAlignment, composer, changed);
                return Unit.INSTANCE;
            }
            // Modifier goes last, after the model and two Function1 callbacks from thirdArg then
            // fourthArg, as in case 16.
            case 25: {
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CsoUiModel csoUiModel = (CsoUiModel) this.firstArg;
                Function1 function1 = (Function1) this.fourthArg;
                Modifier modifier = (Modifier) this.secondArg;
                CsoSectionKt.CsoSectionContent(csoUiModel, (Function1) this.thirdArg, function1, modifier,
                        composer, changed);
                return Unit.INSTANCE;
            }
            // Modifier, HomeMoreMenuResponse from firstArg, LazyListState from thirdArg and a
            // Function0 from fourthArg.
            case 26: {
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LazyListState lazyListState = (LazyListState) this.thirdArg;
                Function0 function0 = (Function0) this.fourthArg;
                MoreMenuComposableKt.MoreMenuComposable((Modifier) this.secondArg, (HomeMoreMenuResponse) this.firstArg,
                        lazyListState, function0, composer, changed);
                return Unit.INSTANCE;
            }
            // Modifier, NewsItemUiData from firstArg, NewsCardConfig from thirdArg, then a
            // Function1 from fourthArg.
            case 27: {
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                NewsCardConfig newsCardConfig = (NewsCardConfig) this.thirdArg;
                Function1 function1 = (Function1) this.fourthArg;
                NewsCardKt.NewsCard((Modifier) this.secondArg, (NewsItemUiData) this.firstArg,
                        newsCardConfig, function1, composer, changed);
                return Unit.INSTANCE;
            }
            // firstArg holds the AppGuideStateManager here, whereas case 8 keeps it in thirdArg;
            // SectionResponse and PYMLViewModel follow.
            case 28: {
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SectionResponse sectionResponse = (SectionResponse) this.thirdArg;
                PYMLViewModel pymlViewModel = (PYMLViewModel) this.fourthArg;
                PacksYouMayLikeHomeSectionKt.PacksYouMayLikeHomeSection((Modifier) this.secondArg,
                        (AppGuideStateManager) this.firstArg, sectionResponse, pymlViewModel, composer,
                        changed);
                return Unit.INSTANCE;
            }
            // Runs for any caseIndex outside 0 to 28, including negatives; layout is Modifier,
            // String from fourthArg, then the two response objects from firstArg and thirdArg.
            default: {
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SendOtpResponse sendOtpResponse = (SendOtpResponse) this.firstArg;
                SocialLoginResponse socialLoginResponse = (SocialLoginResponse) this.thirdArg;
                VerifyOtpToLinkPhoneKt.VerifyOtpToLinkPhonePage((Modifier) this.secondArg, (String) this.fourthArg,
                        sendOtpResponse, socialLoginResponse, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
