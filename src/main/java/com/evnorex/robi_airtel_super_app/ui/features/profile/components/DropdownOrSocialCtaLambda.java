/*
 * Composable restart lambda that re-renders one of two components with the arguments captured at
 * construction. Kind 0 renders LabeledDropdownInput and any other kind renders
 * SocialLoginConnectCTA. Each constructor fixes kind and stores its arguments in a shared set of
 * fields, several of which hold a different type depending on kind. invoke casts those fields back
 * according to kind, so a field set by the other constructor would fail its cast. The composer
 * comes from invoke's first argument, and the captured change mask and default flags are passed
 * on.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.AnnotatedString;

import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.social_login.components.SocialLoginConnectCTAKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DropdownOrSocialCtaLambda implements Function2 {
    // 0 renders the labeled dropdown input, any other value the social login CTA.
    public final int kind;
    /**
     * Kind 0 keeps the AnnotatedString here; kind 1 keeps the onClick Function0.
     */
    public final Object annotatedText;
    public final int changed;
    public final boolean enabled;
    public final int flags;
    public final String hint;
    /**
     * Kind 0 keeps the ArrayList of items here; kind 1 keeps the Painter.
     */
    public final Object items;
    public final String label;
    public final Modifier modifier;
    /**
     * Kind 0 keeps the Function2 callback here; kind 1 keeps the PaddingValues.
     */
    public final Object onAction;
    public final long textColor;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // changed | 1 sets bit 0 of the captured mask, so 6 becomes 7, before
                // updateChangedFlags adjusts it for the restarted call.
                LabeledDropdownInputKt.LabeledDropdownInput(this.modifier, this.label, (AnnotatedString) this.annotatedText, (ArrayList) this.items, this.hint, this.textColor, (Function2) this.onAction, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The order differs from the kind 0 call: enabled comes before textColor here, and
                // the PaddingValues stored in onAction comes last, before the composer.
                SocialLoginConnectCTAKt.SocialLoginConnectCTA(this.modifier, (Function0) this.annotatedText, this.label, this.hint, (Painter) this.items, this.enabled, this.textColor, (PaddingValues) this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
        }
    }

    public DropdownOrSocialCtaLambda(Modifier modifier, String label, AnnotatedString annotatedText, ArrayList items, String hint, long textColor, Function2<? super String, ? super Integer, Unit> onAction, boolean enabled, int changed, int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.label = label;
        this.annotatedText = annotatedText;
        this.items = items;
        this.hint = hint;
        this.textColor = textColor;
        this.onAction = onAction;
        this.enabled = enabled;
        this.changed = changed;
        this.flags = flags;
    }

    public DropdownOrSocialCtaLambda(Modifier modifier, Function0<Unit> onClick, String label, String hint, Painter painter, boolean enabled, long textColor, PaddingValues paddingValues, int changed, int flags) {
        this.kind = 1;
        this.modifier = modifier;
        this.annotatedText = onClick;
        this.label = label;
        this.hint = hint;
        this.items = painter;
        this.enabled = enabled;
        this.textColor = textColor;
        this.onAction = paddingValues;
        this.changed = changed;
        this.flags = flags;
    }
}
