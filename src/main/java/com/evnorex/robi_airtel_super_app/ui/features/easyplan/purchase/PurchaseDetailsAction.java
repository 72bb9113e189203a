/*
 * Zero-argument callback for the purchase details screen with three behaviours chosen by mode.
 * Mode 0 calls onExit on the EasyPlanViewModel when one is present, then calls v() on the
 * NavHostController. Mode 1 wraps the view model in a new action object and passes it to the
 * consumer's consume. Other modes set the boolean state to false and then run a Function0. The two
 * captured objects change type with the mode, so the constructor arguments must match the mode
 * passed.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PurchaseDetailsAction implements Function0 {
    // 0: leave the screen, 1: hand a view model action to the consumer, otherwise: reset state and run callback
    public final int mode;
    /**
     * Holds the EasyPlanViewModel in modes 0 and 1 and may be null in mode 0; in other modes it
     * holds a Function0.
     */
    public final Object $viewModel;
    /**
     * Holds a NavHostController in mode 0, the auto user action consumer in mode 1 and a
     * MutableState otherwise.
     */
    public final Object $target;

    public PurchaseDetailsAction(int mode, Object viewModel, Object target) {
        this.mode = mode;
        this.$viewModel = viewModel;
        this.$target = target;
    }

    @Override
    public final Object invoke() {
        Object viewModel = this.$viewModel;
        Object target = this.$target;
        switch (mode) {
            case 0:
                {
                    ComposableSingletons$PurchaseDetailsScreenKt$4 singleton = ComposableSingletons$PurchaseDetailsScreenKt$4.INSTANCE;
                    EasyPlanViewModel easyPlanViewModel = (EasyPlanViewModel) viewModel;
                    // A null view model skips onExit, but the controller call still runs.
                    if (easyPlanViewModel != null) {
                        easyPlanViewModel.onExit();
                    }
                    ((NavHostController) target).v();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // The view model becomes the action's first argument and the second is passed
                    // as null.
                    PurchaseDetailsScreenKt$PurchaseDetailsScreen$6$10$1$1 action = new PurchaseDetailsScreenKt$PurchaseDetailsScreen$6$10$1$1((EasyPlanViewModel) viewModel,
                            null);
                    ((AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1) target).consume(action);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The flag is set to false before the callback runs.
                    PurchaseDetailsScreenKt.setBooleanState((MutableState) target, false);
                    ((Function0) viewModel).invoke();
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Fixes mode 1; the consumer becomes the target, and the view model is kept for the action
     * built in invoke.
     */
    public PurchaseDetailsAction(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer, EasyPlanViewModel easyPlanViewModel) {
        mode = 1;
        this.$target = consumer;
        this.$viewModel = easyPlanViewModel;
    }
}
