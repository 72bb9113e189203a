/*
 * A Function2 that re-invokes one of two CTA composables with the arguments captured at
 * construction. Its first argument is the Composer, and its second is an int that is unboxed and
 * ignored. Kind 0, set by the String-first constructor, calls TextCtaWithText. Kind 1 calls
 * ProfileSettingsCTA. leadingIcon and trailingIcon are stored as Object and cast back per kind:
 * Modifier and BorderStroke for kind 0, Painters for kind 1.
 */
package com.evnorex.robi_airtel_super_app.ui.components.cta;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.components.ProfileSettingsCTAKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CtaComposable implements Function2 {
    /**
     * 0 or 1, fixed by whichever constructor ran. Any non-zero value takes the ProfileSettingsCTA
     * branch.
     */
    public final int kind;

    /**
     * The caller's changed flags. On every invoke, 1 is ORed in before they pass through
     * updateChangedFlags.
     */
    public final int changed;
    public final PaddingValues contentPadding;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object i, Object obj) {
        ((Integer) obj).intValue();
        switch (((kind))) {
            case 0:
                // This call takes its arguments in a different order from the other branch: text
                // comes first, and contentPadding precedes the two icon slots.
                TextCtaKt.TextCtaWithText(this.text, this.onClick, this.modifier,
                        this.contentPadding, (Modifier) this.leadingIcon,
                        (BorderStroke) this.trailingIcon, this.contentColor, (Composer) i,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                break;
            default:
                ProfileSettingsCTAKt.ProfileSettingsCTA(this.modifier, this.onClick, this.text,
                        (Painter) this.leadingIcon, (Painter) this.trailingIcon,
                        this.contentColor, this.contentPadding, (Composer) i,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                break;
        }

        return Unit.INSTANCE;
    }


    public final String text;

    public final long contentColor;

    /**
     * A Modifier in kind 0 and a Painter in kind 1. A mismatched type fails the cast in invoke.
     */
    public final Object leadingIcon;

    /**
     * A BorderStroke in kind 0 and a Painter in kind 1.
     */
    public final Object trailingIcon;

    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * Its parameter order matches ProfileSettingsCTA. The Composer is supplied later, at invoke.
     */
    public CtaComposable(Modifier modifier, Function0 function0, String str, Painter painter, Painter painter2, long j, PaddingValues paddingValues, int i, int i2) {
        this.kind = 1;
        this.modifier = modifier;
        this.onClick = function0;
        this.text = str;
        this.leadingIcon = painter;
        this.trailingIcon = painter2;
        this.contentColor = j;
        this.contentPadding = paddingValues;
        this.changed = i;
        this.defaultFlags = i2;
    }

    /**
     * Its parameter order matches TextCtaWithText up to the Composer, which arrives at invoke.
     */
    public CtaComposable(String str, Function0 function0, Modifier modifier, PaddingValues paddingValues, Modifier modifier2, BorderStroke borderStroke, long j, int i, int i2) {
        this.kind = 0;
        this.text = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.leadingIcon = modifier2;
        this.trailingIcon = borderStroke;
        this.contentColor = j;
        this.contentPadding = paddingValues;
        this.changed = i;
        this.defaultFlags = i2;
    }
}
