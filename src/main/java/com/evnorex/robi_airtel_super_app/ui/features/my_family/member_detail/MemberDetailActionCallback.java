/*
 * A no-argument callback that, on each call, builds a new MemberDetailScreen action from the
 * captured view model, member id and nav controller and passes it to the consumer's bindAction.
 * The four fields are set once in the constructor and never reassigned, so every call builds its
 * action from the same values.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.member_detail;

import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.MyFamilyViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MemberDetailActionCallback implements Function0 {
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
    public final MyFamilyViewModel viewModel;
    public final String memberId;
    public final NavHostController navController;

    /**
     * Stores the four values unchanged; invoke reads them later, so they must already be usable
     * when the callback first fires.
     */
    public MemberDetailActionCallback(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer,
            MyFamilyViewModel viewModel, String memberId, NavHostController navController) {
        this.consumer = consumer;
        this.viewModel = viewModel;
        this.memberId = memberId;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Hands the member action to the consumer, which runs it
        MemberDetailScreenKt$MemberDetailScreen$1$1$5$1$1 action = new MemberDetailScreenKt$MemberDetailScreen$1$1$5$1$1(viewModel, memberId, navController, null);

        consumer.bindAction(action);

        // Function0 requires a return value, so Unit.INSTANCE is returned whatever bindAction does
        // with the action.
        return Unit.INSTANCE;
    }
}
