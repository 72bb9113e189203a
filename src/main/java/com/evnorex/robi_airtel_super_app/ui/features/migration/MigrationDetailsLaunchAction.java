/*
 * Click handler on the migration details screen. Each call wraps the view model and a shared
 * MutableState in a new coroutine action and binds it into the user-action consumer, which decides
 * when the action runs.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.migration.viewmodel.MigrationDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MigrationDetailsLaunchAction implements Function0 {
    /**
     * Passed unchanged to every action created by invoke, so all of them share this single state
     * holder.
     */
    public final MutableState state;

    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;

    public final MigrationDetailsViewModel viewModel;

    public MigrationDetailsLaunchAction(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer, MigrationDetailsViewModel viewModel, MutableState state) {
        this.consumer = consumer;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Built fresh on every call, so each invocation hands the consumer a separate action
        // object.
        MigrationDetailsScreenKt$MigrationDetailsScreen$2$1$1$1 action = new MigrationDetailsScreenKt$MigrationDetailsScreen$2$1$1$1(viewModel, state, null);
        consumer.bindAction(action);
        return Unit.INSTANCE;
    }
}
