/*
 * Wraps a click action as a no-argument function: when invoked, it reads the stored button's link,
 * passes it to onLinkClick and returns Unit. Both switch branches do the same thing, so the
 * variant given to the constructor does not change what happens.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ButtonLinkClickAction implements Function0 {
    public final int variant;
    public final Button button;
    public final Function1 onLinkClick;

    public ButtonLinkClickAction(Function1 onLinkClick, Button button, int variant) {
        this.variant = variant;
        this.onLinkClick = onLinkClick;
        this.button = button;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Function1 onLinkClick = this.onLinkClick;
        Button button = this.button;
        switch (variant) {
            case 0:
                // A null button throws NullPointerException here, since getLink is called on it
                // without a check.
                Link link = button.getLink();
                onLinkClick.invoke(link);
                return Unit.INSTANCE;
            default:
                Link buttonLink = button.getLink();
                onLinkClick.invoke(buttonLink);
                return Unit.INSTANCE;
        }
    }
}
