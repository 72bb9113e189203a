/*
 * Runs the more menu's language change steps in a fixed order. It first runs the view model's
 * language change use case, then refreshes roaming data and binds a follow-up action to the retry
 * consumer. Next, it starts work in the easy plan view model's scope when that view model exists.
 * Last, it sets the loading state to true.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MoreMenuLangChangeAction implements Function0 {
    public final MoreMenuViewModel viewModel;
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
    public final EasyPlanViewModel easyPlanViewModel;
    public final MutableState loadingState;

    public MoreMenuLangChangeAction(MoreMenuViewModel viewModel, AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer, EasyPlanViewModel easyPlanViewModel, MutableState loadingState) {
        this.viewModel = viewModel;
        this.consumer = consumer;
        this.easyPlanViewModel = easyPlanViewModel;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        CoroutineScope viewModelScope;
        this.viewModel.languageChangeUseCase.execute();
        this.viewModel.roamingRepository.refresh();
        // The follow-up action is built with the menu view model and passed to the consumer, not
        // run here.
        MoreMenuScreenKt$MoreMenuScreen$4$langChangeCallback$1$1$1 langChangeAction = new MoreMenuScreenKt$MoreMenuScreen$4$langChangeCallback$1$1$1(this.viewModel, null);
        this.consumer.bindAction(langChangeAction);
        EasyPlanViewModel easyPlanViewModel = this.easyPlanViewModel;
        // A null easyPlanViewModel, or a null scope, skips that step, and the method still goes on
        // to set the loading state.
        if (!(easyPlanViewModel == null || (viewModelScope = ViewModelKt.getViewModelScope(easyPlanViewModel)) == null)) {
            BuildersKt.c(viewModelScope, null, null, new MoreMenuScreenKt$MoreMenuScreen$4$langChangeCallback$1$1$2(easyPlanViewModel, null), 3);
        }
        // The loading flag is set only after every earlier call in this method has returned.
        this.loadingState.setValue(true);
        return Unit.INSTANCE;
    }
}
