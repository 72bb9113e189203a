/*
 * Restart callback for thirteen composables that share five Object slots and two int slots; kind
 * picks the composable. Two generic constructors let the caller choose kind and fill the slots.
 * Four typed ones fix kind to 5, 7, 9 or 11 and place their arguments where that branch reads
 * them. invoke casts each slot back to the type its branch expects and calls the composable with
 * the Composer. Most branches use firstInt as the change mask and secondInt as the defaults mask,
 * while kinds 7 and 9 keep a plain int in firstInt and the mask in secondInt.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.TabResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasPack;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.CommonRetryWrapperKt;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.CommonState;
import com.evnorex.robi_airtel_super_app.ui.components.cta.OutlinedCtaKt;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.header.PrepaidBalanceHeaderKt;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.BalanceSectionHeaderUiData;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.NewsCardConfig;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.NewsSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.NewsViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.EditGiftDetailsBottomSheetKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.components.LabeledInputKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.RoamingActivationViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.otp.OtpForRoamingActivationScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.component.TabMenuKt;
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.TabMenuUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.vas.activate.component.VasServiceBlockedPopUpContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.details.failed.VasFailedScreenKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class SwitchableComposableLambda implements Function2 {
    /**
     * Usually the Modifier, but kind 2 keeps a CommonState here, and kind 7 and the default branch
     * keep a String.
     */
    public final Object first;
    /**
     * A callback for kinds 0, 3, 4, 5, 7 and 11; for the other kinds it holds data such as a List,
     * a String, a TabMenuUiModel or a content lambda.
     */
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Change mask for most kinds; kind 7 keeps its int value here and kind 9 its count.
     */
    public final int firstInt;
    /**
     * Defaults mask for most kinds, but the change mask for kinds 7 and 9, whose composables take
     * no defaults argument.
     */
    public final int secondInt;
    // Selects which composable this recompose callback restarts.
    public final int kind;

    /**
     * Kind 9: the count goes to firstInt and the change mask to secondInt, because
     * OtpForRoamingActivationScreen takes a plain int and no defaults mask.
     */
    public SwitchableComposableLambda(Modifier.Companion modifier, String label, int count, String text, SendOtpResponse otpResponse,
            RoamingActivationViewModel viewModel, int changed) {
        kind = 9;
        first = modifier;
        second = label;
        firstInt = count;
        third = text;
        fourth = otpResponse;
        fifth = viewModel;
        secondInt = changed;
    }

    /**
     * Kind 11: onDismiss goes to second and the VasItem to third, matching the casts in the kind
     * 11 branch.
     */
    public SwitchableComposableLambda(Modifier modifier, VasItem vasItem, String text, Function1 onConfirm, Function0 onDismiss,
            int changed, int defaults) {
        kind = 11;
        first = modifier;
        third = vasItem;
        fourth = text;
        fifth = onConfirm;
        second = onDismiss;
        firstInt = changed;
        secondInt = defaults;
    }

    /**
     * Kind 5: the header data goes to fourth, the text to fifth and the click callback to second.
     */
    public SwitchableComposableLambda(BalanceSectionHeaderUiData data, Modifier modifier, PaddingValues padding, String text,
            Function0 onClick, int changed, int defaults) {
        kind = 5;
        fourth = data;
        first = modifier;
        third = padding;
        fifth = text;
        second = onClick;
        firstInt = changed;
        secondInt = defaults;
    }

    /**
     * The caller chooses kind; the leading argument goes to second and the Modifier to first, the
     * order branches such as 1 and 10 read them back.
     */
    public SwitchableComposableLambda(Object obj, Modifier modifier, Object obj2, Object obj3, Function function, int i, int i2,
            int kind) {
        this.kind = kind;
        second = obj;
        first = modifier;
        third = obj2;
        fourth = obj3;
        fifth = function;
        firstInt = i;
        secondInt = i2;
    }

    /**
     * The caller chooses kind and the slots fill in call order; the values must match the types
     * that kind's branch casts to, or the casts in invoke fail when the scope restarts.
     */
    public SwitchableComposableLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2, int kind) {
        this.kind = kind;
        first = obj;
        second = obj2;
        third = obj3;
        fourth = obj4;
        fifth = obj5;
        firstInt = i;
        secondInt = i2;
    }

    /**
     * Kind 7: the second and third Strings go to third and fourth, value to firstInt, onDismiss to
     * second and the change mask to secondInt.
     */
    public SwitchableComposableLambda(String firstText, String secondText, String thirdText, int value, Function1 onChange,
            Function0 onDismiss, int changed) {
        kind = 7;
        first = firstText;
        third = secondText;
        fourth = thirdText;
        firstInt = value;
        fifth = onChange;
        second = onDismiss;
        secondInt = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0 to 11 match their kind exactly; any other value falls to default, which restarts
        // VasFailedScreen.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // In every branch except 7 and 9, firstInt | 1 sets the lowest bit of the change
                // mask before updateChangedFlags, so a firstInt of 2 becomes 3, and secondInt
                // passes through as defaults.
                PrimaryCtaKt.PrimaryCtaButton((Modifier) first, (Function0) second, (PaddingValues) third, (Color) fourth, (Function3) fifth, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // fifth must hold a ComposableLambdaImpl, not just any function, for this cast to
                // pass.
                SimpleHorizontalGridKt.TwoRowHorizontalGrid((List) second, (Modifier) first, (Arrangement.Vertical) third, (Arrangement.Horizontal) fourth, (ComposableLambdaImpl) fifth, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // first is the CommonState and second the content lambda; the remaining three
                // slots carry the other functions in slot order.
                CommonRetryWrapperKt.commonRetryWrapper((CommonState) first, (ComposableLambdaImpl) second, (Function2) third, (Function4) fourth, (Function2) fifth, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Reads the same slots as kind 4, except that fifth is a String label here rather
                // than a content lambda.
                OutlinedCtaKt.OutlinedCta((Modifier) first, (Function0) second, (PaddingValues) third, (BorderStroke) fourth, (String) fifth, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                OutlinedCtaKt.OutlinedCtaWithContent((Modifier) first, (Function0) second, (PaddingValues) third, (BorderStroke) fourth, (ComposableLambdaImpl) fifth, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                PrepaidBalanceHeaderKt.PrepaidBalanceHeader((BalanceSectionHeaderUiData) fourth, (Modifier) first, (PaddingValues) third, (String) fifth, (Function0) second, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Kind 6 reads second as a String and third as a Link, with the view model last in
                // fifth.
                NewsSectionKt.NewsSection((Modifier) first, (String) second, (Link) third, (NewsCardConfig) fourth, (NewsViewModel) fifth, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // secondInt is the change mask here and firstInt a plain value, the layout set by
                // the kind 7 constructor; no defaults argument is passed.
                EditGiftDetailsBottomSheetKt.EditGiftDetailsNumberBottomSheet((String) first, (String) third, (String) fourth, firstInt, (Function1) fifth, (Function0) second, composer, RecomposeScopeImplKt.updateChangedFlags(secondInt | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                LabeledInputKt.LabeledInput((Modifier) first, (String) second, (String) third, (String) fourth, (Function1) fifth, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Same split as kind 7: firstInt is the count and secondInt the change mask.
                OtpForRoamingActivationScreenKt.OtpForRoamingActivationScreen((Modifier.Companion) first, (String) second, firstInt, (String) third, (SendOtpResponse) fourth, (RoamingActivationViewModel) fifth, composer, RecomposeScopeImplKt.updateChangedFlags(secondInt | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                TabMenuKt.TabMenu((TabMenuUiModel) second, (Modifier) first, (PaddingValues) third, (TabResponse) fourth, (Function1) fifth, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // onDismiss comes from second yet is passed last, matching where the kind 11
                // constructor stored it.
                VasServiceBlockedPopUpContentKt.ServiceBlockedPopUpBody((Modifier) first, (VasItem) third, (String) fourth, (Function1) fifth, (Function0) second, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Default branch: two Strings lead, then a VasItem, a VasPack and a String, read
                // from first through fifth.
                VasFailedScreenKt.VasFailedScreen((String) first, (String) second, (VasItem) third, (VasPack) fourth, (String) fifth, composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
            }
        }
    }
}
