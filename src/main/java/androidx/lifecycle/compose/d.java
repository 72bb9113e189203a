/*
 * Keeps the arguments of one of twenty-one composables and, when Compose calls it back with a
 * composer, calls that composable again with the same arguments. Construction fixes the kind `a`,
 * three object slots (`f`, `g`, `b`) and two ints (`c`, `d`). `invoke` switches on `a`, casts each
 * slot to the target's parameter type and passes the slots in that kind's order. Kinds 1–6, 9–11,
 * 14–19 and the fallback use `c` as the changed mask and `d` as the defaults mask. Kinds 7, 8, 12
 * and 13 use `d` as the mask and `c` as an ordinary argument, and kind 0 hands both ints and the
 * incoming mask to `LifecycleEffectKt.i` unchanged. The kind and the stored objects must agree, or
 * `invoke` throws a ClassCastException at the failing cast.
 */
package androidx.lifecycle.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.ContextualCardActionButtonKt;
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.ChestDateLabelKt;
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.ChestState;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceItem;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.auto_pay.AutoPayAlert;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.OfferFreeSubscriptions;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasSubscribeInitiateResponse;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.DataPackItemKt;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PackItemUiData;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.easyplanScreen.EasyPlanScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.auto_pay.AutoPayAlertUIKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.MyFamilyPackKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel.FamilyPackUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.notification.component.NotificationItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.offers.Currency;
import com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack.PackOttSelectionBottomSheetKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileTabs;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.PaymentMethodsKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.success.itemui.RechargeInfoItemUIKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.uimodel.RechargeStatus;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.RoamingActivationViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.PaymentInitiatorForRoamingActivationScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.component.balance.BalanceCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.quota.RoamingQuotaContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.quota.RoamingQuotaUIState;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.showing_for_country.ShowingForCountryCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.component.BenefitsSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.component.LoyaltyProgressSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.super_sunday.DayTrackerSliderKt;
import com.evnorex.robi_airtel_super_app.ui.features.vas.details.success.VasSubscribeSuccessViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.vas.details.success.VasSuccessScreenKt;
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeKt;
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda shared by several composables; the field a selects which one is recomposed.
public final class d implements Function2 {
    /**
     * Changed mask for most kinds. For kinds 7, 12 and 13 it is instead the target's first
     * argument, and for kind 8 its fourth.
     */
    public final int c;
    /**
     * Object slot passed as the first argument in most kinds and as the second in kinds 7, 12 and
     * 13. Its cast type depends on `a`: Modifier, String, a model or a ColorScheme.
     */
    public final Object f;
    /**
     * Object slot passed third in every kind except 12, where it is the fourth argument, the view
     * model. It most often holds a callback, a Modifier or a view model.
     */
    public final Object b;
    /**
     * Object slot passed second in most kinds, third in kind 12 and fourth in kinds 7 and 13.
     */
    public final Object g;
    /**
     * Defaults mask for most kinds, handed to the target untouched so it sees the same defaulted
     * parameters as on the first call. For kinds 7, 8, 12 and 13 it is the changed mask instead.
     */
    public final int d;
    /**
     * Kind selector read only by `invoke`. Values 0–19 pick a named case, and any other value,
     * including a negative one, reaches the ThemeContent branch.
     */
    public final int a;

    /**
     * Compose passes the composer and a changed mask boxed as a Number. Only kind 0 uses that
     * incoming mask; every other kind rebuilds the mask from the stored fields and returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.a) {
            case 0: {
                Composer composer = (Composer)composerArg;
                // Returns whatever `LifecycleEffectKt.i` returns rather than Unit. It forwards
                // `c`, `d` and the incoming mask without ORing in 1.
                return LifecycleEffectKt.i((Lifecycle.Event)this.f, (LifecycleOwner)this.g, (Function0)this.b, this.c, this.d, composer, ((Number)changedArg).intValue());
            }
            case 1:{
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                // ORing 1 sets the lowest bit of the stored mask, which the Compose runtime reads
                // as a forced call. `updateChangedFlags` then adjusts the other bits before the
                // call. With `c` = 6 the mask becomes 7 before adjustment; with `c` = 7 it stays
                // 7.
                int flags = this.c | 1;
                String text = (String)this.g;
                Function0 onClick = (Function0)this.b;
                int defaults = this.d;
                // Arguments go in the target's order (`f`, `g`, `b`), not field order, and the
                // defaults mask trails the changed mask.
                ContextualCardActionButtonKt.ContextualCardActionButton((Modifier)this.f, text, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags), defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                int flags = this.c | 1;
                Modifier modifier = (Modifier)this.b;
                int defaults = this.d;
                // In this kind the Modifier sits in `b`, the third argument, while `f` and `g`
                // carry the label text and the ChestState.
                ChestDateLabelKt.DateLabel((String)this.f, (ChestState)this.g, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags), defaults);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                int flags = this.c | 1;
                Function2 content = (Function2)this.b;
                int defaults = this.d;
                // `b` must be a Function2 content lambda. A wrong kind fails at this cast, not
                // inside DataPackItem.
                DataPackItemKt.DataPackItem((PackItemUiData)this.f, (Modifier)this.g, content, composer, RecomposeScopeImplKt.updateChangedFlags(flags), defaults);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                int flags = this.c | 1;
                Double amount = (Double)this.b;
                int defaults = this.d;
                // `amount` is a boxed Double. A null in `b` passes through the cast and reaches
                // EasyPlanScreen as null, not unboxed here.
                EasyPlanScreenKt.EasyPlanScreen((Modifier)this.f, (EasyPlanViewModel)this.g, amount, composer, RecomposeScopeImplKt.updateChangedFlags(flags), defaults);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                int flags = this.c | 1;
                Function0 onClick = (Function0)this.b;
                int defaults = this.d;
                AutoPayAlertUIKt.AutoPayAlertUI((AutoPayAlert)this.f, (Modifier)this.g, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags), defaults);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                int flags = this.c | 1;
                FamilyPackUiModel familyPack = (FamilyPackUiModel)this.g;
                Function0 onClick = (Function0)this.b;
                int defaults = this.d;
                // Unlike kind 5, the Modifier comes first (`f`) and the model second (`g`).
                MyFamilyPackKt.MyFamilyPackage((Modifier)this.f, familyPack, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags), defaults);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                // The int roles are swapped here: `d` supplies the mask and `c` is a plain
                // argument, with no defaults mask passed. With `c` = 3 and `d` = 0,
                // ClickableTextPair gets 3 first and a mask of 1 before adjustment.
                int flags = this.d | 1;
                String text = (String)this.f;
                Function0 onFirstClick = (Function0)this.b;
                Function0 onSecondClick = (Function0)this.g;
                // The two callbacks follow the text in `f`, `b` before `g`. This matches the
                // layout of the constructor that takes two Function0 values.
                NotificationItemUiKt.ClickableTextPair(this.c, text, onFirstClick, onSecondClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            case 8:{
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                int flags = this.d | 1;
                OfferFreeSubscriptions subscriptions = (OfferFreeSubscriptions)this.b;
                // `c` is passed fourth, after the subscriptions, as a plain int rather than a
                // mask. `d` carries the changed flags.
                int value = this.c;
                PackOttSelectionBottomSheetKt.FreeSubscriptionsList((Modifier)this.f, (MutableState)this.g, subscriptions, value, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                int flags = this.c | 1;
                ProfileTabs tab = (ProfileTabs)this.b;
                int defaults = this.d;
                ProfileScreenKt.ProfileScreen((ProfileResponse)this.f, (Modifier)this.g, tab, composer, RecomposeScopeImplKt.updateChangedFlags(flags), defaults);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                int flags = this.c | 1;
                LazyListState listState = (LazyListState)this.b;
                int defaults = this.d;
                // `g` is cast to a raw List, so its element type is not checked here. A mismatch
                // surfaces only where the list's items are read.
                PaymentMethodsKt.PaymentMethods((Modifier)this.f, (List)this.g, listState, composer, RecomposeScopeImplKt.updateChangedFlags(flags), defaults);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                int flags = this.c | 1;
                RechargeStatus status = (RechargeStatus)this.b;
                int defaults = this.d;
                RechargeInfoItemUIKt.RechargeInfoRow((String)this.f, (String)this.g, status, composer, RecomposeScopeImplKt.updateChangedFlags(flags), defaults);
                return Unit.INSTANCE;
            }
            case 12:{
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                int flags = this.d | 1;
                String text = (String)this.g;
                RoamingActivationViewModel viewModel = (RoamingActivationViewModel)this.b;
                // Usually built by the five-argument constructor, which fixes `a` at 12. `c`
                // leads, the two strings from `f` and `g` follow, and the view model in `b` comes
                // last.
                PaymentInitiatorForRoamingActivationScreenKt.PaymentInitiatorForRoamingActivationScreen(this.c, (String)this.f, text, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                int flags = this.d | 1;
                Function0 onFirstClick = (Function0)this.b;
                Function0 onSecondClick = (Function0)this.g;
                // Same int handling as kind 7: `c` is the leading argument and `d` the mask. The
                // BalanceItem in `f` sits between them and the two callbacks.
                BalanceCardKt.BalanceItemCard(this.c, (BalanceItem)this.f, onFirstClick, onSecondClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            case 14:{
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                int flags = this.c | 1;
                Function0 onClick = (Function0)this.b;
                int defaults = this.d;
                RoamingQuotaContentKt.RoamingQuotaContent((Modifier)this.f, (RoamingQuotaUIState)this.g, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags), defaults);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                int flags = this.c | 1;
                Function1 onSelect = (Function1)this.b;
                int defaults = this.d;
                // `b` must be a Function1 here. The constructor that types `b` as Function0 cannot
                // build this kind.
                ShowingForCountryCardKt.ShowingForCountryCard((Modifier)this.f, (Currency)this.g, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(flags), defaults);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                int flags = this.c | 1;
                Modifier modifier = (Modifier)this.b;
                int defaults = this.d;
                // The Modifier comes from `b` and goes third, after the title string in `f` and
                // the ImmutableList in `g`.
                BenefitsSectionKt.benefitsSection((String)this.f, (ImmutableList)this.g, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags), defaults);
                return Unit.INSTANCE;
            }
            case 17:{
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                int flags = this.c | 1;
                Modifier modifier = (Modifier)this.b;
                int defaults = this.d;
                // `f` holds the ImmutableList and `g` a Function1 here, the reverse of kind 16's
                // string-then-list layout. The Modifier again comes from `b`.
                LoyaltyProgressSectionKt.LoyaltyProgressSection((ImmutableList)this.f, (Function1)this.g, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags), defaults);
                return Unit.INSTANCE;
            }
            case 18:{
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                int flags = this.c | 1;
                Brush brush = (Brush)this.b;
                int defaults = this.d;
                // `g` must hold a boxed Color instance, because the slot is an Object and the cast
                // needs the boxed form.
                DayTrackerSliderKt.sliderSegment((Modifier)this.f, (Color)this.g, brush, composer, RecomposeScopeImplKt.updateChangedFlags(flags), defaults);
                return Unit.INSTANCE;
            }
            case 19:{
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                int flags = this.c | 1;
                VasSubscribeSuccessViewModel viewModel = (VasSubscribeSuccessViewModel)this.b;
                int defaults = this.d;
                VasSuccessScreenKt.VasSuccessScreen((VasSubscribeInitiateResponse)this.f, (String)this.g, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(flags), defaults);
                return Unit.INSTANCE;
            }
            // Reached for every `a` outside 0–19. The slots must then hold a ColorScheme, a
            // Typography and a ComposableLambdaImpl, or the casts below throw.
            default:
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                int flags = this.c | 1;
                // The content must be the concrete ComposableLambdaImpl class; any other Function2
                // fails this cast.
                ComposableLambdaImpl content = (ComposableLambdaImpl)this.b;
                int defaults = this.d;
                ThemeKt.ThemeContent((ColorScheme)this.f, (Typography)this.g, content, composer, RecomposeScopeImplKt.updateChangedFlags(flags), defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * Always builds kind 12. The first int becomes `c`, the target's first argument, and the last
     * int becomes `d`, used as the changed mask. The two strings go to `f` and `g`, and the view
     * model to `b`.
     */
    public d(int changed, String content, String state, RoamingActivationViewModel callback, int changedDefault) {
        this.a = 12;
        this.c = changed;
        this.f = content;
        this.g = state;
        this.b = callback;
        this.d = changedDefault;
    }

    /**
     * Shape matches kinds 7 and 13, whose `b` and `g` are both Function0. For those kinds
     * `changed` ends up as the target's leading argument and `changedDefault` as the mask, despite
     * the parameter names.
     */
    public d(int changed, Object content, Function0 callback, Function0 state,int changedDefault,int kind) {
        this.a = kind;
        this.c = changed;
        this.f = content;
        this.b = callback;
        this.g = state;
        this.d = changedDefault;
    }

    /**
     * Stores every slot as given, with no check against `kind`. For kinds 7, 8, 12 and 13 the
     * plain int must be passed as `changed` and the mask as `changedDefault`.
     */
    public d(Object content, Object state, Object callback, int changed, int changedDefault, int kind) {
        this.a = kind;
        this.f = content;
        this.g = state;
        this.b = callback;
        this.c = changed;
        this.d = changedDefault;
    }
}
