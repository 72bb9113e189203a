package com.evnorex.robi_airtel_super_app.ui.components.googlePay;

import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.contract.ApiTaskResult;
import com.evnorex.robi_airtel_super_app.gen_utils.ExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the Google Pay task result and forwards successful payment data to the view model.
 */
public final class GooglePayResultCallback implements Function1<ApiTaskResult<PaymentData>, Unit> {

    // 0: failures are ignored; any other value: failures are logged
    public final int variant;
    public final GooglePayViewModel viewModel;

    public GooglePayResultCallback(GooglePayViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(ApiTaskResult<PaymentData> taskResult) {
        // Status code 0 is success in Play services; every other code takes the failure path.
        if (taskResult.getStatus().getStatusCode() == 0) {
            // If the result is OK, try to get the paymentData
            PaymentData paymentData = taskResult.getResult();
            // A success with no payment data is dropped silently, and the view model is not
            // called.
            if (paymentData != null) {
                viewModel.handlePaymentData(paymentData);
            }
        } else if (variant != 0) {
            // If the operation was canceled or failed, log the status
            String errorMessage = "Google Pay failed: " + taskResult.getStatus().getStatusMessage();
            ExtensionsKt.logMessage(errorMessage, "GooglePayLauncher");
        }

        // Returns Unit on every path, including an ignored failure when variant is 0.
        return Unit.INSTANCE;
    }
}
