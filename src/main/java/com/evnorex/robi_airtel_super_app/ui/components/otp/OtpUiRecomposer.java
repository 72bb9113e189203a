/*
 * Re-runs ReusableOtpUI with the arguments of one earlier call. It stores each argument, and when
 * Compose invokes it with a Composer, it repeats the call with those same values. The two stored
 * changed masks go through updateChangedFlags first.
 */
package com.evnorex.robi_airtel_super_app.ui.components.otp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OtpUiRecomposer implements Function2 {
    public final Modifier modifier;
    public final Function0 extractTime;
    public final boolean isEnabled;
    public final boolean isError;
    public final String value;
    public final TextStyle textStyle;
    public final String hint;
    public final Function2 onSubmit;
    public final MutableState otpScreenHeightDp;
    public final Function2 bottomContent;
    public final boolean isLoading;
    public final String subtitle;
    public final Function1 onValueChange;
    public final String title;
    public final int changed;
    public final int changed1;

    /**
     * The parameter order follows ReusableOtpUI's argument order, not the order the fields are
     * declared in. Reordering the parameters silently mixes up arguments of the same type.
     */
    public OtpUiRecomposer(Modifier modifier, String str, boolean z, boolean z2, String str2, TextStyle textStyle, MutableState mutableState, Function1 function1, Function0 function0, boolean z3, String str3, String str4, Function2 function2, Function2 function22, int i, int i2) {
        this.modifier = modifier;
        this.value = str;
        this.isEnabled = z;
        this.isError = z2;
        this.hint = str2;
        this.textStyle = textStyle;
        this.otpScreenHeightDp = mutableState;
        this.onValueChange = function1;
        this.extractTime = function0;
        this.isLoading = z3;
        this.title = str3;
        this.subtitle = str4;
        this.onSubmit = function2;
        this.bottomContent = function22;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the first mask has bit 0 set. For example, changed 4 becomes 5, while changed1 goes
        // to updateChangedFlags without that bit.
        int a3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int a4 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        ReusableOtpUiKt.ReusableOtpUI(this.modifier, this.value, this.isEnabled, this.isError, this.hint, this.textStyle, this.otpScreenHeightDp, this.onValueChange, this.extractTime, this.isLoading, this.title, this.subtitle, this.onSubmit, this.bottomContent, composer, a3, a4);
        return Unit.INSTANCE;
    }
}
