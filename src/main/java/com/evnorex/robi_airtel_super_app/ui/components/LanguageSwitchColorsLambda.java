/*
 * Replays a LanguageSwitch call for a Compose restart scope. Each time it is invoked with a
 * Composer, it passes the captured modifier, the background, selected and unselected colours and
 * the language-change callback to LanguageSwitchKt.LanguageSwitch.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LanguageSwitchColorsLambda implements Function2 {
    public final Modifier modifier;
    /**
     * The colours are held as long values, just as passed to the first call, and are forwarded
     * unchanged.
     */
    public final long backgroundColor;
    public final long selectedColor;
    public final long unselectedColor;
    /**
     * The callback is handed to LanguageSwitch as is. It is not invoked here.
     */
    public final Function1 onLanguageChange;
    public final int changed;
    public final int defaults;

    public LanguageSwitchColorsLambda(Modifier modifier, long backgroundColor, long selectedColor, long unselectedColor, Function1 onLanguageChange, int changed, int defaults) {
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.onLanguageChange = onLanguageChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Only the Composer is used. The Integer argument is cast and ignored, and a null there
        // throws.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        Function1 onLanguageChange = this.onLanguageChange;
        // The change mask gets its lowest bit set on each re-run, and the defaults mask passes
        // through untouched.
        LanguageSwitchKt.LanguageSwitch(this.modifier, this.backgroundColor, this.selectedColor, this.unselectedColor, onLanguageChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
