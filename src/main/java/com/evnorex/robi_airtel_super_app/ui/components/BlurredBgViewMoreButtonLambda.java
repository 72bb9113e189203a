/*
 * Captures the arguments for one of three composable calls and replays that call against a given
 * Composer, returning Unit. The variant picks the target: 0 calls BlurredBgKt.BlurredBg, 1 calls
 * ViewMoreButtonKt.ViewMoreButton, and 2 or any other value calls
 * SocialLoginButtonKt.SocialLoginButton. The first constructor takes the variant from its caller,
 * while the second always sets 2 and is typed for the social login button.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import com.evnorex.robi_airtel_super_app.ui.features.login.guest_home.components.SocialLoginButtonKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BlurredBgViewMoreButtonLambda implements Function2 {
    public final int variant;
    /**
     * Holds a Modifier for variant 0, a String for variant 1 and a Painter for variant 2; invoke
     * casts it by variant, so a mismatch throws ClassCastException.
     */
    public final Object argument;
    public final Modifier modifier;
    public final long color;
    /**
     * A ComposableLambdaImpl for variant 0 and a Function0 for variants 1 and 2.
     */
    public final Function callback;
    public final int changed;
    public final int defaults;

    public BlurredBgViewMoreButtonLambda(Modifier modifier, Object argument, long color, Function callback, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.argument = argument;
        this.color = color;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    public BlurredBgViewMoreButtonLambda(long color, Painter painter, Modifier modifier, Function0 onClick, int changed, int defaults) {
        this.variant = 2;
        this.color = color;
        this.argument = painter;
        this.modifier = modifier;
        this.callback = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the changed mask gets its lowest bit set and goes through updateChangedFlags, so 2
        // becomes 3; defaults is passed on as stored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function callback = this.callback;
        int defaults = this.defaults;
        Object argument = this.argument;
        Modifier modifier = this.modifier;
        long color = this.color;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (this.variant) {
            case 0:
                BlurredBgKt.BlurredBg(modifier, (Modifier) argument, color, (ComposableLambdaImpl) callback, composer, flags, defaults);
                return Unit.INSTANCE;
            case 1:
                ViewMoreButtonKt.ViewMoreButton(modifier, (String) argument, color, (Function0) callback, composer, flags, defaults);
                return Unit.INSTANCE;
            default:
                SocialLoginButtonKt.SocialLoginButton(color, (Painter) argument, modifier, (Function0) callback, composer, flags, defaults);
                return Unit.INSTANCE;
        }
    }
}
