/*
 * Re-runs one of five composables from captured arguments: the postpaid main balance card, the
 * news section, the roaming activation payment content, an input text field, and the gift pop-up.
 * Each constructor fixes $kind and spreads its arguments over loosely typed shared fields. invoke
 * casts each field back according to that kind. The constructors and the branches must agree on
 * this layout, or the call fails with a ClassCastException.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link;
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager;
import com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet.RasaBottomSheetViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.NewsCardConfig;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.NewsSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.ui_model.NewsItemListUiData;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.GiftUIModel;
import com.evnorex.robi_airtel_super_app.ui.features.popup.PopUpUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.PaymentInitiatorForRoamingActivationContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.passport.InputTextFieldKt;
import com.evnorex.robi_airtel_super_app.ui.features.update.GiftPopUpKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Restarts one of several composables; $kind selects which one and how the fields are read. */
public final class HomeSectionComposable implements Function2 {
    /**
     * The constructors set values 0 to 4. The kind-2 constructor is the one that starts with a
     * Modifier and an int, and the switch default handles kind 4.
     */
    public final int $kind;
    /**
     * Holds a Modifier in kinds 0 to 3 but the GiftUIModel in kind 4, hence the Object type.
     */
    public final Object $modifier;
    /**
     * This is the changed mask for kinds 0, 1 and 4. In kinds 2 and 3 it is a plain int argument
     * forwarded unchanged, and the mask moves to $flags.
     */
    public final int $changed;
    public final boolean $enabled;
    public final Object $data;
    public final Object $detail;
    public final Object $content;
    /**
     * Holds a Function0 in kind 0, a Function1 in kinds 1 to 3, and a String in kind 4.
     */
    public final Object $callback;
    public final Object $action;
    public final Object $extra;
    /**
     * The trailing int passed after the mask in kinds 0, 1 and 4; in kinds 2 and 3 it is the mask
     * itself.
     */
    public final int $flags;

    /**
     * Kind 2: the int right after the Modifier is a target argument kept in $changed, and the
     * final int is the mask kept in $flags.
     */
    public HomeSectionComposable(Modifier modifier, int i, boolean z, String str, String str2, Function1 function1, Function1 function12, Function0 function0, Function0 function02, int i2) {
        this.$kind = 2;
        this.$modifier = modifier;
        this.$changed = i;
        this.$enabled = z;
        this.$data = str;
        this.$detail = str2;
        this.$content = function1;
        this.$callback = function12;
        this.$action = function0;
        this.$extra = function02;
        this.$flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer cast above only guards the argument type and throws on null. The
                // mask gets its lowest bit set before updateChangedFlags, so the card is re-run as
                // a forced call.
                int a = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                Function0 function0 = (Function0) this.$callback;
                int i = this.$flags;
                // Unlike the prepaid card, this call takes the guide state fourth and the slot
                // lambda fifth, followed by three Function0 callbacks with $callback last.
                MainBalanceCardSectionKt.MainBalanceCardPostPaid((PostPaidMainBalanceData) this.$data, (Modifier) this.$modifier, this.$enabled, (AppGuideStateManager) this.$detail, (ComposableLambdaImpl) this.$content, (Function0) this.$action, (Function0) this.$extra, function0, composer, a, i);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                Function1 function1 = (Function1) this.$callback;
                int i2 = this.$flags;
                // Here $data is a String and $detail a Link, whereas in kind 0 the same fields
                // hold the balance data and the guide state.
                NewsSectionKt.NewsSection((Modifier) this.$modifier, (String) this.$data, (Link) this.$detail, (NewsItemListUiData) this.$content, this.$enabled, (NewsCardConfig) this.$extra, (Function0) this.$action, function1, composer2, a2, i2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kinds 2 and 3 take the mask from $flags, because $changed holds an int argument
                // of the target that is passed in its own position.
                int a3 = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                String str = (String) this.$data;
                Function0 function02 = (Function0) this.$action;
                Function0 function03 = (Function0) this.$extra;
                // Both Function1 fields go out in stored order, $content then $callback, followed
                // by the two Function0 fields $action and $extra.
                PaymentInitiatorForRoamingActivationContentKt.PaymentInitiatorForRoamingActivationContent((Modifier) this.$modifier, this.$changed, this.$enabled, str, (String) this.$detail, (Function1) this.$content, (Function1) this.$callback, function02, function03, composer3, a3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a4 = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                AnnotatedString annotatedString = (AnnotatedString) this.$data;
                KeyboardOptions keyboardOptions = (KeyboardOptions) this.$action;
                String str2 = (String) this.$extra;
                Function1 function12 = (Function1) this.$callback;
                // Here $content carries the nullable Integer argument and $action the
                // KeyboardOptions, while $extra is the String passed just before the Function1
                // callback.
                InputTextFieldKt.InputTextField((Modifier) this.$modifier, annotatedString, (String) this.$detail, (Integer) this.$content, this.$changed, keyboardOptions, this.$enabled, str2, function12, composer4, a4);
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Any kind above 3 lands here, and the gift pop-up constructor reaches it with
                // kind 4.
                int a5 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                PopUpUiModel popUpUiModel = (PopUpUiModel) this.$data;
                String str3 = (String) this.$callback;
                int i3 = this.$flags;
                // $modifier is cast to GiftUIModel and $callback to String, matching how the
                // kind-4 constructor stored them.
                GiftPopUpKt.GiftPopUp(popUpUiModel, (GiftUIModel) this.$modifier, (Function1) this.$detail, (Function1) this.$content, this.$enabled, (Function0) this.$action, (RasaBottomSheetViewModel) this.$extra, str3, composer5, a5, i3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 3: the first int is the target's own argument, stored in $changed, and the last is the
     * mask, stored in $flags.
     */
    public HomeSectionComposable(Modifier modifier, AnnotatedString annotatedString, String str, Integer num, int i, KeyboardOptions keyboardOptions, boolean z, String str2, Function1 function1, int i2) {
        this.$kind = 3;
        this.$modifier = modifier;
        this.$data = annotatedString;
        this.$detail = str;
        this.$content = num;
        this.$changed = i;
        this.$action = keyboardOptions;
        this.$enabled = z;
        this.$extra = str2;
        this.$callback = function1;
        this.$flags = i2;
    }

    /**
     * Kind 1: the last two ints are the mask and a trailing int, so $changed holds the mask.
     */
    public HomeSectionComposable(Modifier modifier, String str, Link link, NewsItemListUiData newsItemListUiData, boolean z, NewsCardConfig newsCardConfig, Function0 function0, Function1 function1, int i, int i2) {
        this.$kind = 1;
        this.$modifier = modifier;
        this.$data = str;
        this.$detail = link;
        this.$content = newsItemListUiData;
        this.$enabled = z;
        this.$extra = newsCardConfig;
        this.$action = function0;
        this.$callback = function1;
        this.$changed = i;
        this.$flags = i2;
    }

    /**
     * Kind 0: the PostPaidMainBalanceData is the first argument and goes to $data, with the
     * Modifier second.
     */
    public HomeSectionComposable(PostPaidMainBalanceData postPaidMainBalanceData, Modifier modifier, boolean z, AppGuideStateManager appGuideStateManager, ComposableLambdaImpl composableLambdaImpl, Function0 function0, Function0 function02, Function0 function03, int i, int i2) {
        this.$kind = 0;
        this.$data = postPaidMainBalanceData;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$detail = appGuideStateManager;
        this.$content = composableLambdaImpl;
        this.$action = function0;
        this.$extra = function02;
        this.$callback = function03;
        this.$changed = i;
        this.$flags = i2;
    }

    /**
     * Kind 4 has no Modifier: the GiftUIModel takes the $modifier field and the String takes
     * $callback.
     */
    public HomeSectionComposable(PopUpUiModel popUpUiModel, GiftUIModel giftUIModel, Function1 function1, Function1 function12, boolean z, Function0 function0, RasaBottomSheetViewModel rasaBottomSheetViewModel, String str, int i, int i2) {
        this.$kind = 4;
        this.$data = popUpUiModel;
        this.$modifier = giftUIModel;
        this.$detail = function1;
        this.$content = function12;
        this.$enabled = z;
        this.$action = function0;
        this.$extra = rasaBottomSheetViewModel;
        this.$callback = str;
        this.$changed = i;
        this.$flags = i2;
    }
}
