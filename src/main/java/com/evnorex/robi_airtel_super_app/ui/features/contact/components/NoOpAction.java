/*
 * A no-argument action that does nothing and returns Unit when called.
 */
package com.evnorex.robi_airtel_super_app.ui.features.contact.components;

public final class NoOpAction implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
