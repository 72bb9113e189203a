/*
 * Callback that first sets the visibility flag to false, then hands a
 * SocialLoginPageKt$SocialLoginPage$1$3$1$1$1 block to the consumer's bindAction. That block is
 * built from the view model and the item state. The item state is only passed along and is never
 * read here.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.social_login;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.SocialLoginListItem;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SocialLoginDismissAction implements Function0<Unit> {
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 $consumer;
    public final MutableState<Boolean> $dialogVisible;
    public final SocialLoginPageViewModel $viewModel;
    public final MutableState<SocialLoginListItem> $itemState;

    /**
     * The parameters arrive in a different order than the fields are listed: the first
     * MutableState is the Boolean visibility flag, and the second holds the item.
     */
    public SocialLoginDismissAction(MutableState<Boolean> mutableState, MutableState<SocialLoginListItem> mutableState2, AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 autoUserActionConsumer, SocialLoginPageViewModel viewModel) {
        this.$consumer = autoUserActionConsumer;
        this.$dialogVisible = mutableState;
        this.$viewModel = viewModel;
        this.$itemState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Visibility is set to false before bindAction runs, so the flag is already cleared
        // whatever the bound block does afterwards.
        this.$dialogVisible.setValue(Boolean.FALSE);
        this.$consumer.bindAction(new SocialLoginPageKt$SocialLoginPage$1$3$1$1$1(this.$viewModel, this.$itemState, null));
        return Unit.INSTANCE;
    }
}
