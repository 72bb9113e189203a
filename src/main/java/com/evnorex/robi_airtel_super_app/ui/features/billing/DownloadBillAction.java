/*
 * Click callback for one Bill. On invoke it builds a download action from the stored enabled flag,
 * EBillViewModel, Bill and FileDownloadConsumer, binds that action to the stored consumer with
 * bindAction and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.billing;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.Bill;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.components.fileDownload.FileDownloadConsumer;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.EBillViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DownloadBillAction implements Function0 {
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
    public final boolean enabled;
    public final EBillViewModel viewModel;
    public final Bill bill;
    public final FileDownloadConsumer fileDownloadConsumer;

    public DownloadBillAction(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer, boolean z, EBillViewModel eBillViewModel, Bill bill, FileDownloadConsumer fileDownloadConsumer) {
        this.consumer = consumer;
        this.enabled = z;
        this.viewModel = eBillViewModel;
        this.bill = bill;
        this.fileDownloadConsumer = fileDownloadConsumer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FileDownloadConsumer fileDownloadConsumer = this.fileDownloadConsumer;
        boolean enabled = this.enabled;
        EBillViewModel eBillViewModel = this.viewModel;
        Bill bill = this.bill;
        // Every invoke builds a new action object from the values stored at construction. Because
        // the fields are final, a later change to the enabled state outside this object is not
        // seen here.
        BillItemUIKt$DownloadLogo$2$2$1$1 action = new BillItemUIKt$DownloadLogo$2$2$1$1(enabled, eBillViewModel, bill, fileDownloadConsumer, null);
        AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer = this.consumer;
        consumer.bindAction(action);
        return Unit.INSTANCE;
    }
}
