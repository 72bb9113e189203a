/*
 * Re-runs ReusableOtpScreen with all twenty-three arguments saved from one earlier call, plus
 * three changed masks and a defaults mask. On invoke it repeats that call using the Composer
 * passed in. The three changed masks go through updateChangedFlags, and the defaults mask is
 * forwarded untouched.
 */
package com.evnorex.robi_airtel_super_app.ui.components.otp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ReusableOtpScreenRecomposer implements Function2 {
    public final Modifier modifier;
    public final String value;
    public final boolean readOnly;
    public final boolean showError;
    public final String hint;
    public final TextStyle textStyle;
    public final MutableState errorMessage;
    public final Function1 onValueChange;
    public final Function1 onOtpComplete;
    public final Function2 onOtpSuccess;
    /**
     * Kept as Object and passed to ReusableOtpScreen without a cast.
     */
    public final Object otpResendCallback;
    public final MutableState resendCooldownSeconds;
    public final boolean isLoading;
    public final Function2 onLoginAttemptsEnd;
    public final Function2 onTooManyAttempts;
    public final Function3 content;
    public final boolean showHint;
    public final String title;
    public final String subtitle;
    public final boolean showResendTimer;
    public final boolean isError;
    public final boolean enabled;
    public final Function2 bottomContent;
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaults;

    /**
     * The parameter order matches ReusableOtpScreen's. function22 fills onTooManyAttempts and
     * function23 fills onLoginAttemptsEnd, the reverse of their declaration order. Swapping either
     * list silently exchanges the two handlers.
     */
    public ReusableOtpScreenRecomposer(Modifier modifier, String str, String str2, boolean z, boolean z2, TextStyle textStyle, Function1 function1, Function1 function12, Function2 function2, Object obj, MutableState mutableState, boolean z3, MutableState mutableState2, Function2 function22, Function2 function23, Function3 function3, boolean z4, String str3, String str4, boolean z5, boolean z6, boolean z7, Function2 function24, int i, int i2, int i3, int i4) {
        this.modifier = modifier;
        this.value = str;
        this.hint = str2;
        this.isError = z;
        this.enabled = z2;
        this.textStyle = textStyle;
        this.onValueChange = function1;
        this.onOtpComplete = function12;
        this.onOtpSuccess = function2;
        this.otpResendCallback = obj;
        this.resendCooldownSeconds = mutableState;
        this.isLoading = z3;
        this.errorMessage = mutableState2;
        this.onTooManyAttempts = function22;
        this.onLoginAttemptsEnd = function23;
        this.content = function3;
        this.showHint = z4;
        this.title = str3;
        this.subtitle = str4;
        this.showResendTimer = z5;
        this.showError = z6;
        this.readOnly = z7;
        this.bottomContent = function24;
        this.changed = i;
        this.changed1 = i2;
        this.changed2 = i3;
        this.defaults = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set only on the first mask. For example, changed 8 becomes 9, while changed1
        // and changed2 go through without it.
        int a3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int a4 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int a5 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        // defaults is passed unchanged after the three processed masks.
        ReusableOtpScreenKt.ReusableOtpScreen(this.modifier, this.value, this.hint, this.isError, this.enabled, this.textStyle, this.onValueChange, this.onOtpComplete, this.onOtpSuccess, this.otpResendCallback, this.resendCooldownSeconds, this.isLoading, this.errorMessage, this.onTooManyAttempts, this.onLoginAttemptsEnd, this.content, this.showHint, this.title, this.subtitle, this.showResendTimer, this.showError, this.readOnly, this.bottomContent, composer, a3, a4, a5, this.defaults);
        return Unit.INSTANCE;
    }
}
