/*
 * Holds the arguments of one of five composable calls so the Compose runtime can call it again
 * when its recompose scope restarts. Each constructor fixes kind to a value from 0 to 4. It
 * spreads its arguments over the shared modifier, text and Object slots in its own order. invoke
 * switches on kind, casts each slot back to the type that constructor stored, and calls the
 * matching composable with the Composer it receives plus the saved changed and defaults masks. The
 * slot layout of each constructor and the casts in its invoke branch must therefore stay in step.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import android.webkit.WebChromeClient;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.component.ExistingBillingAddressContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view.BrowserConfig;
import com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view.InAppWebViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view.InAppWebViewScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.RoamingViewModel;

import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Implements the two-argument Kotlin function type: invoke treats the first argument as the
 * Composer and the second as a boxed number.
 */
public final class CompositeScreenLambda implements Function2 {
    // Selects which composable this recompose callback restarts.
    public final int kind;
    /**
     * Every kind stores its Modifier here, including kind 3, whose constructor takes the url
     * before the modifier.
     */
    public final Modifier modifier;
    /**
     * Kind 4 keeps the OffersViewModel here, kind 1 the first Integer, kind 2 the heading, kind 0
     * the inner content modifier and kind 3 the title.
     */
    public final Object secondArg;
    /**
     * Shared String slot: the text in kind 0, the title in kind 1, the version in kind 2, the url
     * in kind 3 and the first String in kind 4.
     */
    public final String text;
    /**
     * Kind 2 puts its click callback here rather than a String, and kind 3 puts its List here
     * while its onEvent goes to fifthArg; the casts in invoke follow these choices.
     */
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;
    public final Object seventhArg;
    public final Object eighthArg;
    public final Object ninthArg;
    /**
     * Change mask from the original call; every branch of invoke sets its lowest bit before
     * passing it through updateChangedFlags.
     */
    public final int changed;
    /**
     * Default-argument mask, handed back unchanged on every restart.
     */
    public final int defaults;

    /**
     * Kind 4, served by the default branch of invoke; the arguments land in the slots in the order
     * they are received.
     */
    public CompositeScreenLambda(Modifier modifier, OffersViewModel offersViewModel, String text, String secondText, HashSet set,
            RoamingViewModel roamingViewModel, String thirdText, State state, Function4 content, int changed, int defaults) {
        this.kind = 4;
        this.modifier = modifier;
        this.secondArg = offersViewModel;
        this.text = text;
        this.fourthArg = secondText;
        this.fifthArg = set;
        this.sixthArg = roamingViewModel;
        this.seventhArg = thirdText;
        this.eighthArg = state;
        this.ninthArg = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 1 for RechargeSectionContent: the title goes to text, the two Integers to secondArg and
     * fifthArg, the label to fourthArg and the Float progress to eighthArg.
     */
    public CompositeScreenLambda(Modifier modifier, String title, Integer firstNumber, String label, Integer secondNumber,
            Function1 onFirstChange, Function1 onSecondChange, Float progress, Function1 onAmountSelect, int changed, int defaults) {
        this.kind = 1;
        this.modifier = modifier;
        this.text = title;
        this.secondArg = firstNumber;
        this.fourthArg = label;
        this.fifthArg = secondNumber;
        this.sixthArg = onFirstChange;
        this.seventhArg = onSecondChange;
        this.eighthArg = progress;
        this.ninthArg = onAmountSelect;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 2 for ExistingBillingAddressContent: seven Strings fill text, secondArg and fifthArg to
     * ninthArg, which leaves fourthArg for the payment click callback.
     */
    public CompositeScreenLambda(Modifier modifier, String version, String heading, String message, String buttonText,
            String prepaidNumber, String balanceType, String balance, Function0 onMakePaymentClicked, int changed, int defaults) {
        this.kind = 2;
        this.modifier = modifier;
        this.text = version;
        this.secondArg = heading;
        this.fifthArg = message;
        this.sixthArg = buttonText;
        this.seventhArg = prepaidNumber;
        this.eighthArg = balanceType;
        this.ninthArg = balance;
        this.fourthArg = onMakePaymentClicked;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 0 for PrimaryCta: the three callbacks take fourthArg to sixthArg and the inner content
     * modifier takes secondArg, so every slot is filled.
     */
    public CompositeScreenLambda(Modifier modifier, Function0 onClick, Function2 leadingContent, Function2 trailingContent,
            Modifier contentModifier, String text, Color color, PaddingValues contentPadding, TextStyle textStyle, int changed,
            int defaults) {
        this.kind = 0;
        this.modifier = modifier;
        this.fourthArg = onClick;
        this.fifthArg = leadingContent;
        this.sixthArg = trailingContent;
        this.secondArg = contentModifier;
        this.text = text;
        this.seventhArg = color;
        this.eighthArg = contentPadding;
        this.ninthArg = textStyle;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 3 for InAppWebViewScreen; the url comes before the modifier here, matching the argument
     * order that composable is called with.
     */
    public CompositeScreenLambda(String url, Modifier modifier, String title, Function2 onEvent, List list,
            BrowserConfig browserConfig, InAppWebViewModel viewModel, WebChromeClient webChromeClient,
            NavHostController navController, int changed, int defaults) {
        this.kind = 3;
        this.text = url;
        this.modifier = modifier;
        this.secondArg = title;
        this.fifthArg = onEvent;
        this.fourthArg = list;
        this.sixthArg = browserConfig;
        this.seventhArg = viewModel;
        this.eighthArg = webChromeClient;
        this.ninthArg = navController;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Reads every field into a local first, then the switch picks the composable for the stored
     * kind and returns Unit after it runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int defaults = this.defaults;
        int changed = this.changed;
        Object ninth = this.ninthArg;
        Object eighth = this.eighthArg;
        Object seventh = this.seventhArg;
        Object sixth = this.sixthArg;
        Object fifth = this.fifthArg;
        Object fourth = this.fourthArg;
        Object second = this.secondArg;
        String str = this.text;
        Modifier modifier = this.modifier;
        // Kinds 0 to 3 each have a branch; default serves kind 4, the only other value these
        // constructors set.
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                String text = str;
                TextStyle textStyle = (TextStyle) ninth;
                // changed | 1 sets the lowest bit, which the Compose runtime treats as a forced
                // call; with changed 6 the mask handed over is updateChangedFlags(7).
                PrimaryCtaKt.PrimaryCta(modifier, (Function0) fourth, (Function2) fifth, (Function2) sixth, (Modifier) second, text, (Color) seventh, (PaddingValues) eighth, textStyle, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                String title = str;
                Function1 onAmountSelect = (Function1) ninth;
                // These casts mirror the kind 1 constructor; a non-null value of another type in
                // any slot would throw ClassCastException when the scope restarts.
                RechargeSectionKt.RechargeSectionContent(modifier, title, (Integer) second, (String) fourth, (Integer) fifth, (Function1) sixth, (Function1) seventh, (Float) eighth, onAmountSelect, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                String version = str;
                String heading = (String) second;
                String message = (String) fifth;
                String buttonText = (String) sixth;
                String prepaidNumber = (String) seventh;
                String balanceType = (String) eighth;
                String balance = (String) ninth;
                Function0 onMakePaymentClicked = (Function0) fourth;
                // The click callback comes from fourthArg but is passed last among the content
                // arguments, as the kind 2 constructor laid it out.
                ExistingBillingAddressContentKt.ExistingBillingAddressContent(modifier, version, heading, message, buttonText, prepaidNumber, balanceType, balance, onMakePaymentClicked, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                String url = str;
                // The List is read from fourthArg and the onEvent function from fifthArg, matching
                // where the kind 3 constructor stored them.
                InAppWebViewScreenKt.InAppWebViewScreen(url, modifier, (String) second, (Function2) fifth, (List) fourth, (BrowserConfig) sixth, (InAppWebViewModel) seventh, (WebChromeClient) eighth, (NavHostController) ninth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Slots are passed in the same order the kind 4 constructor received them, with
                // the first String taken from text.
                OffersComposableKt.OffersComposable(modifier, (OffersViewModel) second, str, (String) fourth, (HashSet) fifth, (RoamingViewModel) sixth, (String) seventh, (State) eighth, (Function4) ninth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
