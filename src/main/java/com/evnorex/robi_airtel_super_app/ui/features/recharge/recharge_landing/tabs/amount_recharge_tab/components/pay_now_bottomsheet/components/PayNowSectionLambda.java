/*
 * Replays a TermsAndViewDetails call with arguments captured at construction. invoke takes a
 * Composer and an Integer, recomputes the changed flags and forwards the stored modifier, size,
 * both texts with their click callbacks, button text, content padding and button callback to
 * PayNowSectionKt.TermsAndViewDetails.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PayNowSectionLambda implements Function2 {
    public final Modifier modifier;
    public final float size;
    public final String termsText;
    public final Function0 onTermsClick;
    public final String detailsText;
    public final Function0 onDetailsClick;
    public final String buttonText;
    public final PaddingValues contentPadding;
    public final Function0 onButtonClick;
    public final int changed;
    /**
     * Passed through untouched, unlike changed, which gets its lowest bit set on every invoke.
     */
    public final int defaults;

    public PayNowSectionLambda(Modifier modifier, float size, String termsText, Function0 onTermsClick, String detailsText, Function0 onDetailsClick, String buttonText, PaddingValues contentPadding, Function0 onButtonClick, int changed, int defaults) {
        this.modifier = modifier;
        this.size = size;
        this.termsText = termsText;
        this.onTermsClick = onTermsClick;
        this.detailsText = detailsText;
        this.onDetailsClick = onDetailsClick;
        this.buttonText = buttonText;
        this.contentPadding = contentPadding;
        this.onButtonClick = onButtonClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing 1 sets the lowest bit, so a stored 6 is sent as 7 while 7 stays 7, before
        // updateChangedFlags adjusts it.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 onButtonClick = this.onButtonClick;
        int defaults = this.defaults;
        PayNowSectionKt.TermsAndViewDetails(this.modifier, this.size, this.termsText, this.onTermsClick, this.detailsText, this.onDetailsClick, this.buttonText, this.contentPadding, onButtonClick, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
