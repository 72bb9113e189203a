/*
 * Click callback that hands a profile-edit task to an auto user action consumer instead of running
 * it directly. Invoking it builds a ProfileEditPageKt action object from the view model and the
 * name, phone, email and loading states. It then passes that object to the consumer's bindAction.
 * The callback holds no state of its own beyond the references given to its constructor.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileEditLaunchAction implements Function0 {
    /**
     * The four states belong to the composable that created this callback and are handed on
     * unchanged to the bound action.
     */
    public final MutableState emailState;
    public final MutableState loadingState;
    public final MutableState nameState;
    public final MutableState phoneState;
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
    public final ProfileViewModel viewModel;

    public ProfileEditLaunchAction(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer, ProfileViewModel viewModel, MutableState nameState, MutableState phoneState, MutableState emailState, MutableState loadingState) {
        this.consumer = consumer;
        this.viewModel = viewModel;
        this.nameState = nameState;
        this.phoneState = phoneState;
        this.emailState = emailState;
        this.loadingState = loadingState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState nameState = this.nameState;
        MutableState phoneState = this.phoneState;
        MutableState loadingState = this.loadingState;
        // The states are passed as MutableState objects rather than their current values. The
        // final constructor argument is passed as null.
        this.consumer.bindAction(new ProfileEditPageKt$ProfileEditPage$1$1$1$1$1$7$2$1$1(this.viewModel, nameState, phoneState, this.emailState, loadingState, null));
        return Unit.INSTANCE;
    }
}
