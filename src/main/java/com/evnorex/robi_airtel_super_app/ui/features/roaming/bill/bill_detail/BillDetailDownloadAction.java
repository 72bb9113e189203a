/*
 * Zero-argument action that runs when invoked. It builds a block from the stored view model, bill
 * id and file download consumer, passes it to consume on the captured consumer, and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.bill_detail;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.components.fileDownload.FileDownloadConsumer;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.RoamingBillViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Hands the bill download block to the user action consumer. */
public final class BillDetailDownloadAction implements Function0 {
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
    public final RoamingBillViewModel viewModel;
    public final String billId;
    public final FileDownloadConsumer fileDownloadConsumer;

    public BillDetailDownloadAction(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer,
            RoamingBillViewModel viewModel, String billId, FileDownloadConsumer fileDownloadConsumer) {
        this.consumer = consumer;
        this.viewModel = viewModel;
        this.billId = billId;
        this.fileDownloadConsumer = fileDownloadConsumer;
    }

    @Override
    public final Object invoke() {
        FileDownloadConsumer fileDownloadConsumer = this.fileDownloadConsumer;
        RoamingBillViewModel viewModel = this.viewModel;
        String billId = this.billId;
        // A new block is created on every invoke rather than stored, so each call hands consume
        // its own object carrying the same view model, bill id and download consumer. The trailing
        // argument is always null.
        RoamingBillDetailScreenKt$RoamingBillDetailScreen$3$1$1$2$1$1 block =
                new RoamingBillDetailScreenKt$RoamingBillDetailScreen$3$1$1$2$1$1(viewModel, billId,
                        fileDownloadConsumer, null);
        // Nothing is run here directly; whether and when the block runs is up to the consumer.
        consumer.consume(block);
        return Unit.INSTANCE;
    }
}
