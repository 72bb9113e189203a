/*
 * Re-runs one of four composables, selected by kind, from values captured in three untyped slots
 * and two booleans. Each constructor fixes its own kind, from 0 to 3, and decides which slot holds
 * which value, so content, extra and onAction change type from kind to kind. invoke casts the
 * first argument to Composer, drops the int, and sets bit 0 of changedFlags before
 * updateChangedFlags. It then casts the slots back in the layout the matching constructor used.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.InternetBalanceToggleBtnKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.component.CountryItemKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.CountryUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.update.GiftPopUpKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiDialogLambda implements Function2 {
    /**
     * content is a String for kind 0, a Function1 for kind 1, a CountryUiModel for kind 2 and a
     * Function0 for kind 3.
     */
    public final Object content;
    /**
     * extra is a String for kind 0, a Function1 for kind 1, a Modifier for kind 2 and a Function0
     * for kind 3.
     */
    public final Object extra;
    /**
     * onAction is a Function0 in kinds 0, 2 and 3, but holds the Modifier in kind 1.
     */
    public final Object onAction;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final int changedFlags;
    public final int kind;

    public MultiDialogLambda(String text, String extraText, boolean isEnabled, Function0 onAction, boolean isVisible, int changedFlags) {
        this.kind = 0;
        this.content = text;
        this.extra = extraText;
        this.isEnabled = isEnabled;
        this.onAction = onAction;
        this.isVisible = isVisible;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 1 parks the Modifier in onAction, so the case 1 branch must cast onAction, not extra,
     * to Modifier.
     */
    public MultiDialogLambda(boolean isEnabled, boolean isVisible, Function1 onContent, Function1 onExtra, Modifier modifier, int changedFlags) {
        this.kind = 1;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.content = onContent;
        this.extra = onExtra;
        this.onAction = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 2 puts the Modifier in extra and the click handler in onAction, the reverse of kind 1.
     */
    public MultiDialogLambda(CountryUiModel country, Function0 onClick, Modifier modifier, boolean isEnabled, boolean isVisible, int changedFlags) {
        this.kind = 2;
        this.content = country;
        this.onAction = onClick;
        this.extra = modifier;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 3 stores three Function0 values. BottomButtons receives them as onAction, content,
     * extra, matching this constructor's parameter order.
     */
    public MultiDialogLambda(boolean isEnabled, boolean isVisible, Function0 onAction, Function0 onContent, Function0 onExtra, int changedFlags) {
        this.kind = 3;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.onAction = onAction;
        this.content = onContent;
        this.extra = onExtra;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                int dialogFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String text = (String) this.content;
                String extraText = (String) this.extra;
                boolean enabled = this.isEnabled;
                Function0 action = (Function0) this.onAction;
                boolean visible = this.isVisible;
                CommonErrorDialogKt.CommonErrorDialog(text, extraText, enabled, action, visible, composer, dialogFlags);
                return Unit.INSTANCE;
            case 1:
                int toggleFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                boolean toggleEnabled = this.isEnabled;
                boolean toggleVisible = this.isVisible;
                Function1 onContent = (Function1) this.content;
                Function1 onExtra = (Function1) this.extra;
                Modifier modifier = (Modifier) this.onAction;
                InternetBalanceToggleBtnKt.InternetBalanceToggleBtn(toggleEnabled, toggleVisible, onContent, onExtra, modifier, composer, toggleFlags);
                return Unit.INSTANCE;
            case 2:
                int countryFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                boolean countryEnabled = this.isEnabled;
                boolean countryVisible = this.isVisible;
                CountryItemKt.CountryItem((CountryUiModel) this.content, (Function0) this.onAction, (Modifier) this.extra, countryEnabled, countryVisible, composer, countryFlags);
                return Unit.INSTANCE;
            // Every kind other than 0, 1 and 2 lands here, and the constructors only ever set 3.
            default:
                int popUpFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                boolean popUpEnabled = this.isEnabled;
                boolean popUpVisible = this.isVisible;
                GiftPopUpKt.BottomButtons(popUpEnabled, popUpVisible, (Function0) this.onAction, (Function0) this.content, (Function0) this.extra, composer, popUpFlags);
                return Unit.INSTANCE;
        }
    }
}
