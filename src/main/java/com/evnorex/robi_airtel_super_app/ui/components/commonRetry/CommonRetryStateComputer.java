/*
 * Implements three behaviours behind one Function0, chosen by mode. Modes 0 and 1 build a
 * coroutine block from the consumer and the state and hand it to BuildersKt.c with the scope.
 * Every other mode turns three observable states into one CommonState, in priority order Fetching,
 * then Error, then Success, then Idle. The same three fields hold different types depending on the
 * mode, and invoke casts them back, so mode and field contents must match.
 */
package com.evnorex.robi_airtel_super_app.ui.components.commonRetry;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.evnorex.robi_airtel_super_app.domain.SomethingWentWrongException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class CommonRetryStateComputer implements Function0 {
    /**
     * Only the second constructor can set 0 or 1. The first always sets 2, which takes the default
     * branch.
     */
    public final int mode;
    /**
     * Holds the fetching flag in mode 2. In modes 0 and 1 it is the state passed into the launched
     * block.
     */
    public final MutableState state;
    /**
     * Holds the CoroutineScope in modes 0 and 1 and the error MutableState in mode 2. It is cast
     * on each use, so a value of the wrong type throws ClassCastException.
     */
    public final Object scope;
    /**
     * Holds the AutoUserActionConsumer in mode 1 and the data MutableState in mode 2. In mode 0 it
     * is cast to the consumer lambda type, so the object must also be an instance of that type.
     */
    public final Object consumer;

    // Mode 2: derives the CommonState from the fetching, error and data states.
    public CommonRetryStateComputer(MutableState fetchingState, MutableState errorState, MutableState dataState) {
        this.mode = 2;
        this.state = fetchingState;
        this.scope = errorState;
        this.consumer = dataState;
    }

    /**
     * The caller chooses the mode. Passing 2 here would make invoke cast the scope and the
     * consumer to MutableState.
     */
    public CommonRetryStateComputer(CoroutineScope scope, AutoUserActionConsumer consumer, MutableState state, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.consumer = consumer;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                {
                    MutableState state = this.state;
                    AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumerLambda = (AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1) this.consumer;
                    AutoUserActionConsumerKt$autoUserActionConsumer$9$1$1 block = new AutoUserActionConsumerKt$autoUserActionConsumer$9$1$1(consumerLambda,
                            state, null);
                    // Passes the scope and the block to BuildersKt.c along with the fixed null,
                    // null and 3 arguments. The returned value is discarded.
                    BuildersKt.c((CoroutineScope) this.scope, null, null, block, 3);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    AutoUserActionConsumer consumer = (AutoUserActionConsumer) this.consumer;
                    MutableState state = this.state;
                    AutoUserActionConsumerKt$autoUserActionConsumer$6$1$1$1 block = new AutoUserActionConsumerKt$autoUserActionConsumer$6$1$1$1(consumer,
                            state, null);
                    // Same hand-off as mode 0, but the block is built from the
                    // AutoUserActionConsumer itself rather than from the lambda.
                    BuildersKt.c((CoroutineScope) this.scope, null, null, block, 3);
                    return Unit.INSTANCE;
                }
            default:
                {
                    CommonState result;
                    // Fetching takes priority: while the flag is true, any stored error or data is
                    // ignored. Unboxing throws if the flag state holds null.
                    if ((Boolean) this.state.getValue()) {
                        result = CommonState.Fetching.INSTANCE;
                    } else {
                        State errorState = (MutableState) this.scope;
                        // Example: with fetching false and the error state holding Error(e, r),
                        // the result is Error(e, r). With no error but data d, the result is
                        // Success(d). With neither, it is Idle.
                        if ((CommonState.Error) errorState.getValue() != null) {
                            CommonState.Error error = (CommonState.Error) errorState.getValue();
                            Exception exception;
                            // If the stored error carries no exception, a new
                            // SomethingWentWrongException is used instead, so an Error result
                            // always has an exception.
                            if (error == null || (exception = error.exception) == null) {
                                exception = new SomethingWentWrongException(null, null, null, 7, null);
                            }
                            CommonState.Error currentError = (CommonState.Error) errorState.getValue();
                            // onRetry comes from a fresh read of the error state and is null if
                            // that read finds no error.
                            Function1 onRetry = currentError != null ? currentError.onRetry : null;
                            result = new CommonState.Error<>(exception, onRetry);
                        } else {
                            State dataState = (MutableState) this.consumer;
                            // Any non-null value counts as data, including an empty collection or
                            // string.
                            if (dataState.getValue() != null) {
                                Object value = dataState.getValue();
                                result = new CommonState.Success<>(value);
                            } else {
                                result = CommonState.Idle.INSTANCE;
                            }
                        }
                    }
                    return result;
                }
        }
    }
}
