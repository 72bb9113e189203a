/*
 * Click handler for the family edit screen. Each invoke builds a new
 * MyFamilyEditScreenKt$MyFamilyEditScreen$1$1$1$3$1$1 from the six captured references and passes
 * it to the captured action consumer through bindAction. The object keeps no state beyond those
 * references, which are set once in the constructor.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.edit;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.MyFamilyViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MyFamilyEditScreenAction implements Function0 {
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 $consumer;
    public final Context $context;
    public final MutableState $visibilityState;
    public final NavHostController $navController;
    public final MutableState $state;
    public final MyFamilyViewModel $viewModel;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The trailing null fills the last constructor slot of the bound object. A new instance is
        // made on every invoke, so nothing carries over between calls.
        this.$consumer.bindAction(new MyFamilyEditScreenKt$MyFamilyEditScreen$1$1$1$3$1$1(this.$viewModel, this.$state, this.$context, this.$visibilityState, this.$navController, null));
        return Unit.INSTANCE;
    }

    /**
     * The two MutableState parameters are stored by position: the third argument becomes $state
     * and the fifth becomes $visibilityState. Swapping them at a call site still compiles.
     */
    public MyFamilyEditScreenAction(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 autoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1, MyFamilyViewModel myFamilyViewModel, MutableState mutableState, Context context, MutableState mutableState2, NavHostController navHostController) {
        this.$consumer = autoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
        this.$viewModel = myFamilyViewModel;
        this.$state = mutableState;
        this.$context = context;
        this.$visibilityState = mutableState2;
        this.$navController = navHostController;
    }
}
