/*
 * Composable content lambda called with a Composer. invoke() recomputes the change flags from
 * $changed, then draws one of two success layouts with the stored modifier and verify response.
 * The modifier, the response and the flags are fixed when the object is constructed.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.completed_screens.success.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.payment_method.verify_method.VerifyPaymentMethodResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Routes to the per-method success layout: kind 0 renders the bKash
 * content, any other kind the Nagad content.
 */
public final class PaymentSuccessContentRenderer implements Function2 {
    public final int $kind;
    public final Modifier $modifier;
    public final VerifyPaymentMethodResponse $response;
    public final int $changed;

    /**
     * The constructor takes the flags before the kind (i2 is $changed, i3 is $kind), which is the
     * reverse of the field order.
     */
    public PaymentSuccessContentRenderer(Modifier modifier, VerifyPaymentMethodResponse verifyPaymentMethodResponse, int i2, int i3) {
        this.$kind = i3;
        this.$modifier = modifier;
        this.$response = verifyPaymentMethodResponse;
        this.$changed = i2;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        // Bit 0 is set before the flags are updated. For example, $changed 6 becomes 7 before
        // updateChangedFlags sees it. The result is passed unchanged to whichever layout is drawn.
        int a2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // Only 0 selects the bKash layout. Every other value, including negatives and unlisted
        // numbers, takes the default branch.
        switch (this.$kind) {
            case 0:
                BkashSuccessContentKt.BkashSuccessContent(this.$modifier, this.$response, composer2, a2);
                break;
            default:
                NagadSuccessContentKt.NagadSuccessContent(this.$modifier, this.$response, composer2, a2);
                break;
        }
        return Unit.INSTANCE;
    }
}
