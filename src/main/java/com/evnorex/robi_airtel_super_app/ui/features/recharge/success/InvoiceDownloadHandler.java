/*
 * Starts the invoice download for a success screen. invoke reads the response held in
 * responseState, takes its invoice download URL and passes it to the FileDownloadConsumer's
 * fileDownloadCallback. The variant decides how the state value is cast: RechargeSuccessResponse
 * for 0 and PaymentStatusResponse for any other value, so the state must hold the matching type.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.success;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.success.RechargeSuccessResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.payment.PaymentStatusResponse;
import com.evnorex.robi_airtel_super_app.ui.components.fileDownload.FileDownloadConsumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvoiceDownloadHandler implements Function0 {
    /**
     * Only 0 means the state holds a RechargeSuccessResponse; every other value, including
     * negatives, takes the PaymentStatusResponse branch.
     */
    public final int variant;
    public final MutableState responseState;
    public final FileDownloadConsumer downloadConsumer;

    public InvoiceDownloadHandler(MutableState responseState, FileDownloadConsumer fileDownloadConsumer, int variant) {
        this.variant = variant;
        this.responseState = responseState;
        this.downloadConsumer = fileDownloadConsumer;
    }

    @Override
    public final Object invoke() {
        String invoiceDownloadUrl;
        switch (this.variant) {
            case 0:
                RechargeSuccessResponse rechargeSuccessResponse = (RechargeSuccessResponse) this.responseState.getValue();
                // A null response or a null URL skips the callback without any error, and the
                // handler still returns Unit, so a tap with nothing loaded does nothing.
                if (rechargeSuccessResponse != null && (invoiceDownloadUrl = rechargeSuccessResponse.getInvoiceDownloadUrl()) != null) {
                    this.downloadConsumer.fileDownloadCallback.invoke(invoiceDownloadUrl);
                }
                return Unit.INSTANCE;
            default:
                PaymentStatusResponse responseData = (PaymentStatusResponse) this.responseState.getValue();
                String invoiceDownloadUrl2 = responseData != null ? responseData.getInvoiceDownloadUrl() : null;
                if (invoiceDownloadUrl2 != null) {
                    this.downloadConsumer.fileDownloadCallback.invoke(invoiceDownloadUrl2);
                }
                return Unit.INSTANCE;
        }
    }
}
