/*
 * A one-argument callback whose kind decides both how value is read and where it goes. Kind 0
 * unboxes value as a Boolean and binds an account-details event block, built from the
 * AccountDetailsViewModel in argument, to the consumer in target. Any other kind unboxes value as
 * an Integer. It builds a block from the LazyListState in argument and that index, and passes it
 * to BuildersKt.c with the CoroutineScope in target.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details;

import androidx.compose.foundation.lazy.LazyListState;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class AccountDetailsEventLambda implements Function1 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public AccountDetailsEventLambda(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int currentKind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (currentKind) {
            case 0:
                ((AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1) target).bindAction(new AccountDetailsScreenKt$AccountDetailsScreen$eventListener$1$16$1((AccountDetailsViewModel) argument, ((Boolean) value).booleanValue(), null));
                return Unit.INSTANCE;
            default:
                // value must be a non-null Integer here, because a null or a Boolean makes the
                // cast or the unboxing throw before anything is scheduled.
                BuildersKt.c((CoroutineScope) target, null, null, new AccountDetailsScreenKt$AccountDetailsScreen$7$1$1$1$1((LazyListState) argument, ((Integer) value).intValue(), null), 3);
                return Unit.INSTANCE;
        }
    }
}
