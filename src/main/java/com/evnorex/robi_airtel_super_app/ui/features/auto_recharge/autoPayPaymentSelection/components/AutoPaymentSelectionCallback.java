/*
 * Writes a user choice on the payment selection screen into AutoPaymentViewModel's flows, with
 * classId picking the flow. Choosing a Method (0) and choosing a SavedMethod (1) each clear the
 * other flow first, so the two selections never hold values together after one of these calls. Any
 * other classId stores the save-method Boolean.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection.components;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.Method;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.SavedMethod;
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection.AutoPaymentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AutoPaymentSelectionCallback implements Function1 {
    // Selects which view model update this shared callback performs.
    public final int classId;
    public final AutoPaymentViewModel $viewModel;

    public AutoPaymentSelectionCallback(AutoPaymentViewModel autoPaymentViewModel, int i2) {
        this.classId = i2;
        this.$viewModel = autoPaymentViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // An unchecked cast: the caller has to pass a Method for class 0, or a
                // ClassCastException follows.
                Method method = (Method) obj;
                AutoPaymentViewModel autoPaymentViewModel = this.$viewModel;
                // Clears the saved-method choice before storing the new Method, so a fresh pick
                // replaces a saved one rather than sitting beside it.
                autoPaymentViewModel.selectedPaymentIdFlow.setValue(null);
                autoPaymentViewModel.selectedMethodFlow.setValue(method);
                return Unit.INSTANCE;
            case 1:
                SavedMethod savedMethod = (SavedMethod) obj;
                AutoPaymentViewModel autoPaymentViewModel2 = this.$viewModel;
                // Mirrors case 0: a saved method wins by clearing selectedMethodFlow first.
                autoPaymentViewModel2.selectedMethodFlow.setValue(null);
                autoPaymentViewModel2.selectedPaymentIdFlow.setValue(savedMethod);
                return Unit.INSTANCE;
            default:
                Boolean bool = (Boolean) obj;
                // Unboxing throws on null, so a null Boolean never reaches saveSelectedFlow.
                bool.booleanValue();
                this.$viewModel.saveSelectedFlow.setValue(bool);
                return Unit.INSTANCE;
        }
    }
}
