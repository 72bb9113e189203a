/*
 * Captures the arguments of one of thirteen composable calls so the Compose runtime can repeat
 * that call with a new Composer on recomposition. The values sit in four untyped slots (first to
 * fourth) plus a modifier, a boolean flag and the changed bits. Each constructor fills the slots
 * in a fixed layout and either sets classId itself or takes it from the caller. invoke casts the
 * slots back in that same layout before calling the target. A slot read with the wrong type fails
 * with ClassCastException only at recomposition, so a constructor's layout and its switch branch
 * must be edited together.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.theming.component;

import android.os.Parcelable;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images;
import com.evnorex.robi_airtel_super_app.data.model.Contact;
import com.evnorex.robi_airtel_super_app.ui.components.VideoTipsCardKt;
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.AccountDetailsScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.UiEventListener;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.minute.MinuteBalanceSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.MainBalanceSectionUiData;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.SmsSectionUiData;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.VoiceSectionUiData;
import com.evnorex.robi_airtel_super_app.ui.features.contact.ContactSelectionValidationData;
import com.evnorex.robi_airtel_super_app.ui.features.contact.components.ContactPickerMultiNumberErrorItemKt;
import com.evnorex.robi_airtel_super_app.ui.features.discover.namaz.NamazTimeCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.discover.namaz.NamazTimeUiData;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.HomePageScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.HomeViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.HomeBalanceViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.MainBalanceCardSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider.HomeAppGuiderViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.GiftCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.passport.PassportInputBottomSheetKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.roaming_pack.RoamingOffersContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.roaming_pack.RoamingPacksUIState;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.RegisteredSimListContentKt;

import java.util.List;
import java.util.Set;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThemingScreenComposable implements Function2 {
    // Selects which composable this restart lambda re-invokes.
    public final int classId;
    /**
     * The meaning of first to fourth depends on classId. fourth holds a Function (a callback or
     * content lambda) in every case except 2, 3, 4, 5 and 7, where it holds padding, validation
     * data or a view model.
     */
    public final Object first;
    public final Object second;
    public final Modifier modifier;
    public final Object third;
    public final Object fourth;
    /**
     * Handed straight to the target; what it means differs per classId.
     */
    public final boolean flag;
    /**
     * Changed bits from the original call; before each call invoke ORs in the low bit, which marks
     * the call as forced, and passes the result through updateChangedFlags.
     */
    public final int changed;

    /**
     * Layout for cases 3 and 4: first holds the section data, second the listener, and third and
     * fourth the two PaddingValues. The Parcelable must be the SmsSectionUiData or
     * VoiceSectionUiData that those branches cast it to.
     */
    public ThemingScreenComposable(Parcelable parcelable, UiEventListener listener, Modifier modifier, PaddingValues paddingValues,
            PaddingValues innerPadding, boolean flag, int changed, int classId) {
        this.classId = classId;
        this.first = parcelable;
        this.second = listener;
        this.modifier = modifier;
        this.third = paddingValues;
        this.fourth = innerPadding;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Every branch casts the composer, unboxes and discards the Integer argument, derives fresh
     * flags and forwards the slots. The fields are final, so each recomposition sees the values
     * given at construction.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            // Slots hold the painter, title, subtitle and click action in that order; modifier
            // goes last in this call.
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 onClick = (Function0) this.fourth;
                Modifier modifier = this.modifier;
                ChooseBackgroundSectionKt.BackgroundOptionCard((Painter) this.first, (String) this.second, (String) this.third, this.flag, onClick, modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean flag = this.flag;
                Function0 onClick = (Function0) this.fourth;
                VideoTipsCardKt.VideoTipsCard(this.modifier, (Images) this.first, (String) this.second, (String) this.third, flag, onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // Case 2 reads the listener from third, while cases 3 and 4 below read it from second,
            // matching their different constructors.
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PaddingValues innerPadding = (PaddingValues) this.fourth;
                boolean flag = this.flag;
                AccountDetailsScreenKt.MainBalanceSection((MainBalanceSectionUiData) this.first, (LoanDetails) this.second, (UiEventListener) this.third, this.modifier, innerPadding, flag, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PaddingValues innerPadding = (PaddingValues) this.fourth;
                boolean flag = this.flag;
                AccountDetailsScreenKt.SmsBalanceSection((SmsSectionUiData) this.first, (UiEventListener) this.second, this.modifier, (PaddingValues) this.third, innerPadding, flag, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PaddingValues innerPadding = (PaddingValues) this.fourth;
                boolean flag = this.flag;
                MinuteBalanceSectionKt.MinuteBalanceSection((VoiceSectionUiData) this.first, (UiEventListener) this.second, this.modifier, (PaddingValues) this.third, innerPadding, flag, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // fourth holds the ContactSelectionValidationData here, not a lambda.
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Contact contact = (Contact) this.first;
                Set set = (Set) this.third;
                ContactSelectionValidationData validationData = (ContactSelectionValidationData) this.fourth;
                ContactPickerMultiNumberErrorItemKt.ContactPickerMultiNumberErrorItem(this.modifier, contact, (Function1) this.second, this.flag, set, validationData, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The two Function1 slots reach NamazTimeCard as second then third, the order the
                // case-6 constructor received them.
                NamazTimeUiData namazTimeUiData = (NamazTimeUiData) this.first;
                Function1 callback = (Function1) this.third;
                Modifier modifier = this.modifier;
                NamazTimeCardKt.NamazTimeCard(namazTimeUiData, this.flag, (Function0) this.fourth, (Function1) this.second, callback, modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Slots are read as first, third, flag, second, fourth, which rebuilds the
                // parameter order the case-7 constructor was given.
                HomeAppGuiderViewModel homeAppGuiderViewModel = (HomeAppGuiderViewModel) this.fourth;
                HomePageScreenKt.homePageScreen(this.modifier, (HomeViewModel) this.first, (AppGuideStateManager) this.third, this.flag, (String) this.second, homeAppGuiderViewModel, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HomeAppGuiderViewModel homeAppGuiderViewModel = (HomeAppGuiderViewModel) this.third;
                // The content lambda travels in the Function-typed fourth slot and is cast back to
                // ComposableLambdaImpl.
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.fourth;
                MainBalanceCardSectionKt.MainBalanceSection(this.modifier, (HomeBalanceViewModel) this.first, (AppGuideStateManager) this.second, homeAppGuiderViewModel, this.flag, content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean flag = this.flag;
                Function0 onClick = (Function0) this.fourth;
                // Here first is a second Modifier passed alongside the class's own modifier, not a
                // data object.
                GiftCardKt.EditableTextRow(this.modifier, (Modifier) this.first, (String) this.second, (TextStyle) this.third, flag, onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String text = (String) this.second;
                KeyboardOptions keyboardOptions = (KeyboardOptions) this.third;
                boolean flag = this.flag;
                Function1 onValueChange = (Function1) this.fourth;
                // first holds an AnnotatedString and fourth the Function1 value-change callback.
                PassportInputBottomSheetKt.InputTextField(this.modifier, (AnnotatedString) this.first, text, keyboardOptions, flag, onValueChange, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 callback = (Function1) this.second;
                Function0 action = (Function0) this.third;
                RoamingOffersContentKt.RoamingOffersContent(this.modifier, (RoamingPacksUIState) this.first, this.flag, (Function0) this.fourth, callback, action, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // Reached by classId 12, which the List-taking constructor sets, and by any classId
            // outside 0 to 11.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean flag = this.flag;
                Function0 action = (Function0) this.fourth;
                // first is the List and second the String, though the target takes the String
                // before the List.
                RegisteredSimListContentKt.RegisteredSimListContent(this.modifier, (String) this.second, (List) this.first, (Function1) this.third, flag, action, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes classId 5 and stores each argument in the slot that case 5 reads back.
     */
    public ThemingScreenComposable(Modifier modifier, Contact contact, Function1 callback, boolean flag, Set set,
            ContactSelectionValidationData validationData, int changed) {
        this.classId = 5;
        this.modifier = modifier;
        this.first = contact;
        this.second = callback;
        this.flag = flag;
        this.third = set;
        this.fourth = validationData;
        this.changed = changed;
    }

    /**
     * Fixes classId 7; the String goes to second and the manager to third, not in parameter order.
     */
    public ThemingScreenComposable(Modifier modifier, HomeViewModel homeViewModel, AppGuideStateManager appGuideStateManager,
            boolean flag, String text, HomeAppGuiderViewModel homeAppGuiderViewModel, int changed) {
        this.classId = 7;
        this.modifier = modifier;
        this.first = homeViewModel;
        this.third = appGuideStateManager;
        this.flag = flag;
        this.second = text;
        this.fourth = homeAppGuiderViewModel;
        this.changed = changed;
    }

    /**
     * Fixes classId 11; onClick goes to fourth, while the two later lambdas fill second and third.
     */
    public ThemingScreenComposable(Modifier modifier, RoamingPacksUIState uiState, boolean flag, Function0 onClick,
            Function1 callback, Function0 action, int changed) {
        this.classId = 11;
        this.modifier = modifier;
        this.first = uiState;
        this.flag = flag;
        this.fourth = onClick;
        this.second = callback;
        this.third = action;
        this.changed = changed;
    }

    /**
     * General layout with a caller-chosen classId, serving cases 1, 8, 9 and 10, which no
     * constructor fixes. The lambda or content argument always lands in fourth.
     */
    public ThemingScreenComposable(Modifier modifier, Object first, Object second, Object third, boolean flag,
            Function function, int changed, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = function;
        this.changed = changed;
    }

    /**
     * Fixes classId 12, which invoke handles in its default branch.
     */
    public ThemingScreenComposable(Modifier modifier, String text, List list, Function1 callback, boolean flag,
            Function0 action, int changed) {
        this.classId = 12;
        this.modifier = modifier;
        this.second = text;
        this.first = list;
        this.third = callback;
        this.flag = flag;
        this.fourth = action;
        this.changed = changed;
    }

    /**
     * Fixes classId 0; modifier, taken last here, goes to its own field.
     */
    public ThemingScreenComposable(Painter painter, String title, String subtitle, boolean flag, Function0 onClick,
            Modifier modifier, int changed) {
        this.classId = 0;
        this.first = painter;
        this.second = title;
        this.third = subtitle;
        this.flag = flag;
        this.fourth = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Fixes classId 2: data, loan details and listener fill first to third, and inner padding goes
     * to fourth.
     */
    public ThemingScreenComposable(MainBalanceSectionUiData source, LoanDetails loanDetails, UiEventListener listener,
            Modifier modifier, PaddingValues innerPadding, boolean flag, int changed) {
        this.classId = 2;
        this.first = source;
        this.second = loanDetails;
        this.third = listener;
        this.modifier = modifier;
        this.fourth = innerPadding;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Fixes classId 6; onClick goes to fourth, and the two Function1 callbacks go to second and
     * third in parameter order.
     */
    public ThemingScreenComposable(NamazTimeUiData namazTimeUiData, boolean flag, Function0 onClick, Function1 callback,
            Function1 secondCallback, Modifier modifier, int changed) {
        this.classId = 6;
        this.first = namazTimeUiData;
        this.flag = flag;
        this.fourth = onClick;
        this.second = callback;
        this.third = secondCallback;
        this.modifier = modifier;
        this.changed = changed;
    }
}
