/*
 * Re-runs one of two composable calls from arguments captured when the object is built; Compose
 * invokes it with a Composer and an Integer. Each constructor sets $kind and spreads its arguments
 * over the shared loosely typed fields. invoke casts those fields back in the layout for that
 * kind, so one field means different things in different kinds. The call always returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider.HomeAppGuiderViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.EditGiftDetailsBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Restarts either the prepaid main balance card or the gift details text field, selected by $kind. */
public final class BalanceCardComposable implements Function2 {
    /**
     * 0 comes from the prepaid card constructor and 1 from the text field constructor; invoke
     * sends any value other than 0 to the text field branch.
     */
    public final int $kind;
    public final Modifier $modifier;
    public final Object $data;
    public final Object $label;
    public final Object $action;
    /**
     * For kind 0 this holds the changed mask. For kind 1 it holds a plain int argument that is
     * forwarded as is, and the mask lives in $flags instead.
     */
    public final int $changed;
    public final Object $options;
    public final Object $style;
    public final boolean $enabled;
    public final Object $guide;
    public final Object $callback;
    /**
     * For kind 0 this is the trailing int passed after the mask; for kind 1 it is the changed mask
     * itself.
     */
    public final int $flags;

    public BalanceCardComposable(Modifier modifier, String str, String str2, Integer num, int i, KeyboardOptions keyboardOptions, TextStyle textStyle, boolean z, String str3, Function1 function1, int i2) {
        this.$kind = 1;
        this.$modifier = modifier;
        this.$data = str;
        this.$label = str2;
        this.$action = num;
        this.$changed = i;
        this.$options = keyboardOptions;
        this.$style = textStyle;
        this.$enabled = z;
        this.$guide = str3;
        this.$callback = function1;
        this.$flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                // The Integer cast below only checks the argument: a non-Integer throws
                // ClassCastException, null throws NullPointerException, and the value is never
                // read.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The lowest bit is set on the stored mask before updateChangedFlags, so the card
                // receives a mask that Compose treats as a forced call.
                int a = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                HomeAppGuiderViewModel homeAppGuiderViewModel = (HomeAppGuiderViewModel) this.$callback;
                int i = this.$flags;
                // Arguments go out in a different order from the fields: $label is the composable
                // slot lambda, $action, $options and $style are three Function0 callbacks, and
                // $guide carries the app guide state.
                MainBalanceCardSectionKt.MainBalanceCardPrepaid((PrepaidMainBalanceData) this.$data, this.$modifier, this.$enabled, (ComposableLambdaImpl) this.$label, (Function0) this.$action, (Function0) this.$options, (Function0) this.$style, (AppGuideStateManager) this.$guide, homeAppGuiderViewModel, composer, a, i);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 1 takes its mask from $flags, because $changed holds the text field's own
                // int argument.
                int a2 = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                KeyboardOptions keyboardOptions = (KeyboardOptions) this.$options;
                String str = (String) this.$guide;
                Function1 function1 = (Function1) this.$callback;
                EditGiftDetailsBottomSheetKt.CustomStyleInputTextField(this.$modifier, (String) this.$data, (String) this.$label, (Integer) this.$action, this.$changed, keyboardOptions, (TextStyle) this.$style, this.$enabled, str, function1, composer2, a2);
                return Unit.INSTANCE;
        }
    }

    public BalanceCardComposable(PrepaidMainBalanceData prepaidMainBalanceData, Modifier modifier, boolean z, ComposableLambdaImpl composableLambdaImpl, Function0 function0, Function0 function02, Function0 function03, AppGuideStateManager appGuideStateManager, HomeAppGuiderViewModel homeAppGuiderViewModel, int i, int i2) {
        this.$kind = 0;
        this.$data = prepaidMainBalanceData;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$label = composableLambdaImpl;
        this.$action = function0;
        this.$options = function02;
        this.$style = function03;
        this.$guide = appGuideStateManager;
        this.$callback = homeAppGuiderViewModel;
        this.$changed = i;
        this.$flags = i2;
    }
}
