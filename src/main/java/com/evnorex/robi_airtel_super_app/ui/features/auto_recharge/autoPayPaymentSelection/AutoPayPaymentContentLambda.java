/*
 * Captures the arguments of AutoPayPaymentContent and calls it again with a supplied Composer,
 * returning Unit, so the content can be re-run with the same inputs.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AutoPayPaymentContentLambda implements Function2 {
    public final Modifier modifier;
    public final String primaryText;
    public final String secondaryText;
    public final String hint;
    public final String value;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onConfirm;
    public final boolean isSelected;
    /**
     * changedFlags is the changed mask and gets its low bit set in invoke; defaultFlags is passed
     * through unchanged as the last argument.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public AutoPayPaymentContentLambda(
            Modifier modifier,
            String primaryText,
            String secondaryText,
            String hint,
            String value,
            boolean enabled,
            Function0 onClick,
            Function0 onConfirm,
            boolean isSelected,
            int changedFlags,
            int defaultFlags
    ) {
        this.modifier = modifier;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.hint = hint;
        this.value = value;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onConfirm = onConfirm;
        this.isSelected = isSelected;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object $composer, Object $changed) {
        // Only the Composer argument is used; the changed value given to invoke is ignored in
        // favour of changedFlags.
        Composer composer = (Composer) $composer;

        // Arguments go out in constructor order; for example, changedFlags 0 becomes 0 | 1 = 1
        // before being passed to updateChangedFlags.
        AutoPayPaymentContentKt.AutoPayPaymentContent(
                modifier,
                primaryText,
                secondaryText,
                hint,
                value,
                enabled,
                onClick,
                onConfirm,
                isSelected,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                defaultFlags
        );
        return Unit.INSTANCE;
    }
}
