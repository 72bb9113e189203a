/*
 * A no-argument action whose kind picks between two behaviours. Kind 0 builds a logout coroutine
 * block from the LoginViewModel in argument and hands it to bindAction on the consumer in target.
 * Any other kind passes the NavBarData in argument to the one-argument callback in target. Both
 * fields are untyped and are cast only when invoke runs, so a mismatched pair fails with
 * ClassCastException at that point.
 */
package com.evnorex.robi_airtel_super_app.ui.features;

import com.evnorex.robi_airtel_super_app.ui.LoginViewModel;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.NavBarData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LogoutNavigationAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public LogoutNavigationAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1) this.target).bindAction(new LogoutWrapperKt$LogoutWrapper$1$2$1$1$1((LoginViewModel) this.argument, null));
                return Unit.INSTANCE;
            default:
                ((Function1) this.target).invoke((NavBarData) this.argument);
                return Unit.INSTANCE;
        }
    }
}
