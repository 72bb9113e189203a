/*
 * Replays a call to one of fifteen composables, each of which receives a boolean, for use as a
 * Compose restart lambda. Typed constructors fix classId for nine variants. The constructor with
 * an explicit classId covers variants 1, 4, 5, 6, 8 and 11, and can also produce any other id.
 * invoke switches on classId, casts the three Object slots back to the types that composable
 * expects, passes enabled in its position, and hands on the stored flag words. In variants 9 and
 * 14 the changed field carries an ordinary int argument and defaults supplies the changed flags,
 * so the two ints swap roles there.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayItem;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.Method;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.SavedMethod;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem;
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableTooManyAttemptsScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.AutoRechargeLandingEmptyContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.components.AutoRechargeListItemKt;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanSectionData;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.component.EasyPlanComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.HomeContextualAlertData;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.HomeContextualMenuKt;
import com.evnorex.robi_airtel_super_app.ui.features.login.guest_home.components.LoginLauncherKt;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.GiftCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.GiftUIModel;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.components.MobileAmountInputKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.components.MethodItemKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.components.CountryChipFlowRowKt;
import com.evnorex.robi_airtel_super_app.ui.features.update.GiftPopUpKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.components.SubscriptionItemWithButtonKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component.payment.bottom_sheet.PaymentConfirmationWithBkashOrNagadBottomSheetKt;
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda shared by several composables taking a boolean flag; classId selects which one is re-invoked.
public final class FlaggedComposableLambda implements Function2 {
    /**
     * Ids 0 to 13 each have a case; 14 and any other value fall through to the payment
     * bottom-sheet branch.
     */
    public final int classId;
    /**
     * The only typed payload slot. Every branch passes it unchanged, but its parameter position
     * varies: first for BackGuard, fourth for GiftPopUpButton.
     */
    public final boolean enabled;
    /**
     * Despite their names, the three Object slots hold whatever the variant needs. modifier holds
     * a String in variants 0, 1, 2 and 13, a Button in 12 and a SavedMethod in 14.
     */
    public final Object modifier;
    public final Object onStateChanged;
    public final Object onDismissRequest;
    /**
     * Changed flags of the captured call in most variants. In 9 and 14 it is instead forwarded as
     * a plain int argument.
     */
    public final int changed;
    /**
     * Default mask in most variants. In 9 and 14 it is the source of the changed flags, and no
     * default mask is passed.
     */
    public final int defaults;

    /**
     * BackGuard variant (classId 0). The two strings go to modifier then onStateChanged and are
     * passed in that order after enabled.
     */
    public FlaggedComposableLambda(int changed, int defaults, String modifier, String onStateChanged, Function0 onDismissRequest, boolean enabled) {
        this.classId = 0;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onStateChanged = onStateChanged;
        this.onDismissRequest = onDismissRequest;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Generic form for variants 1, 4, 5, 6, 8 and 11. Slot types must match the case's casts: for
     * 8, onStateChanged must be a GiftUIModel and onDismissRequest a Function1.
     */
    public FlaggedComposableLambda(Object modifier, Object onStateChanged, boolean enabled, Object onDismissRequest, int changed, int defaults, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.onStateChanged = onStateChanged;
        this.enabled = enabled;
        this.onDismissRequest = onDismissRequest;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * MobileAmountInput variant (classId 9). Here changed becomes the composable's second
     * argument, and defaults is the flag word that invoke ORs with 1 and adjusts.
     */
    public FlaggedComposableLambda(Modifier modifier, int changed, Rechargetype onStateChanged, boolean enabled, MutableState onDismissRequest, int defaults) {
        this.classId = 9;
        this.modifier = modifier;
        this.changed = changed;
        this.onStateChanged = onStateChanged;
        this.enabled = enabled;
        this.onDismissRequest = onDismissRequest;
        this.defaults = defaults;
    }

    /**
     * MethodItem variant (classId 10). The Method is held in onStateChanged and the Function0 in
     * onDismissRequest, which invoke passes second.
     */
    public FlaggedComposableLambda(Modifier modifier, Function0 onDismissRequest, boolean enabled, Method onStateChanged, int changed, int defaults) {
        this.classId = 10;
        this.modifier = modifier;
        this.onDismissRequest = onDismissRequest;
        this.enabled = enabled;
        this.onStateChanged = onStateChanged;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * AutoRechargeLandingEmptyContent variant (classId 3). onDismissRequest and onStateChanged are
     * passed third and fourth, so the argument order here decides which parameter each callback
     * fills.
     */
    public FlaggedComposableLambda(Modifier modifier, boolean enabled, Function0 onDismissRequest, Function0 onStateChanged, int changed, int defaults) {
        this.classId = 3;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onDismissRequest = onDismissRequest;
        this.onStateChanged = onStateChanged;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * LoginLauncher variant (classId 7). The Function1 goes in onStateChanged and is passed third,
     * before the Function0.
     */
    public FlaggedComposableLambda(Modifier modifier, boolean enabled, Function1 onStateChanged, Function0 onDismissRequest, int changed, int defaults) {
        this.classId = 7;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onStateChanged = onStateChanged;
        this.onDismissRequest = onDismissRequest;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * GiftPopUpButton variant (classId 12). The Button sits in modifier and the actual Modifier in
     * onStateChanged.
     */
    public FlaggedComposableLambda(Button modifier, Modifier onStateChanged, Function1 onDismissRequest, boolean enabled, int changed, int defaults) {
        this.classId = 12;
        this.modifier = modifier;
        this.onStateChanged = onStateChanged;
        this.enabled = enabled;
        this.onDismissRequest = onDismissRequest;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * ReusableTooManyAttemptsScreen variant (classId 2). The Modifier lands in onStateChanged and
     * the String in modifier; invoke passes them back in the composable's order, Modifier first.
     */
    public FlaggedComposableLambda(Modifier onStateChanged, String modifier, boolean enabled, ComposableLambdaImpl onDismissRequest, int changed, int defaults) {
        this.classId = 2;
        this.onStateChanged = onStateChanged;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onDismissRequest = onDismissRequest;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * SubscriptionItemWithButton variant (classId 13). The Modifier is in onStateChanged, the
     * VasItem in onDismissRequest and the String in modifier.
     */
    public FlaggedComposableLambda(Modifier onStateChanged, VasItem onDismissRequest, String modifier, boolean enabled, int changed, int defaults) {
        this.classId = 13;
        this.onStateChanged = onStateChanged;
        this.onDismissRequest = onDismissRequest;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Bottom-sheet variant (classId 14). changed here is the composable's leading int, not flags,
     * and defaults becomes the flag word.
     */
    public FlaggedComposableLambda(int changed, SavedMethod modifier, boolean enabled, Function0 onDismissRequest, Function0 onStateChanged, int defaults) {
        this.classId = 14;
        this.changed = changed;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onDismissRequest = onDismissRequest;
        this.onStateChanged = onStateChanged;
        this.defaults = defaults;
    }

    /**
     * Each branch casts the Composer, unboxes and drops the runtime's int, then calls its
     * composable with flags computed inline as updateChangedFlags(x | 1).
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                BackGuardKt.BackGuard(this.enabled, (String) this.modifier, (String) this.onStateChanged, (Function0) this.onDismissRequest, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            // Reached only through the generic constructor. onDismissRequest must hold a
            // TextStyle, which ErrorText receives as its last value argument.
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                TextStyle textStyle = (TextStyle) this.onDismissRequest;
                int defaultFlags = this.defaults;
                ErrorTextKt.ErrorText((String) this.modifier, (Modifier) this.onStateChanged, this.enabled, textStyle, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaultFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ReusableTooManyAttemptsScreenKt.ReusableTooManyAttemptsScreen((Modifier) this.onStateChanged, (String) this.modifier, this.enabled, (ComposableLambdaImpl) this.onDismissRequest, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Function0 function0 = (Function0) this.onStateChanged;
                int defaultFlags2 = this.defaults;
                AutoRechargeLandingEmptyContentKt.AutoRechargeLandingEmptyContent((Modifier) this.modifier, this.enabled, (Function0) this.onDismissRequest, function0, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaultFlags2);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AutoRechargeListItemKt.AutoRechargeListItem((Modifier) this.modifier, (AutoPayItem) this.onStateChanged, this.enabled, (Function0) this.onDismissRequest, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                EasyPlanComposableKt.EasyPlanSection((Modifier) this.modifier, (EasyPlanSectionData) this.onStateChanged, this.enabled, (Function2) this.onDismissRequest, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                HomeContextualMenuKt.HomeContextualAlert((HomeContextualAlertData) this.modifier, (Modifier) this.onStateChanged, this.enabled, (Function0) this.onDismissRequest, composer7, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LoginLauncherKt.LoginLauncher((Modifier) this.modifier, this.enabled, (Function1) this.onStateChanged, (Function0) this.onDismissRequest, composer8, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                GiftCardKt.GiftCard((Modifier) this.modifier, (GiftUIModel) this.onStateChanged, this.enabled, (Function1) this.onDismissRequest, composer9, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            // This.changed goes in as MobileAmountInput's second argument. Only one flag word is
            // passed, taken from defaults; for example, defaults 4 becomes 5 before adjustment.
            case 9:
                Composer composer10 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                MutableState mutableState = (MutableState) this.onDismissRequest;
                int flags = this.defaults;
                MobileAmountInputKt.MobileAmountInput((Modifier) this.modifier, this.changed, (Rechargetype) this.onStateChanged, this.enabled, mutableState, composer10, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Method method = (Method) this.onStateChanged;
                int defaultFlags3 = this.defaults;
                MethodItemKt.MethodItem((Modifier) this.modifier, (Function0) this.onDismissRequest, this.enabled, method, composer11, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaultFlags3);
                return Unit.INSTANCE;
            // Generic-constructor variant. onStateChanged must be an ImmutableList and
            // onDismissRequest a Function1.
            case 11:
                Composer composer12 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CountryChipFlowRowKt.CountryChipFlowRow((Modifier) this.modifier, (ImmutableList) this.onStateChanged, this.enabled, (Function1) this.onDismissRequest, composer12, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                GiftPopUpKt.GiftPopUpButton((Button) this.modifier, (Modifier) this.onStateChanged, (Function1) this.onDismissRequest, this.enabled, composer13, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                SubscriptionItemWithButtonKt.SubscriptionItemWithButton((Modifier) this.onStateChanged, (VasItem) this.onDismissRequest, (String) this.modifier, this.enabled, composer14, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            // Handles 14 and any id not matched above. For other slot contents, the SavedMethod
            // and Function0 casts throw ClassCastException.
            default:
                Composer composer15 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // As in variant 9, changed is passed as a value argument, and defaults | 1 feeds
                // the flags.
                PaymentConfirmationWithBkashOrNagadBottomSheetKt.PaymentConfirmationWithBkashOrNagadBottomSheet(this.changed, (SavedMethod) this.modifier, this.enabled, (Function0) this.onDismissRequest, (Function0) this.onStateChanged, composer15, RecomposeScopeImplKt.updateChangedFlags(this.defaults | 1));
                return Unit.INSTANCE;
        }
    }
}
