/*
 * Starts an e-bill file download through a shared consumer. Each invoke wraps the view model, the
 * file name and the download consumer in a new EBillDetailScreenKt$EBillDetailScreen$3$1$1$2$1$1,
 * with null as its last argument, and passes it to bindAction. The class holds no other state and
 * always returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.detail;

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.components.fileDownload.FileDownloadConsumer;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.EBillViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EBillDownloadAction implements Function0 {
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;
    public final FileDownloadConsumer downloadConsumer;
    public final String fileName;
    public final EBillViewModel viewModel;

    /**
     * The constructor takes the action consumer first and the download consumer last, while invoke
     * hands the action object the view model, file name and download consumer in that order. Both
     * orders matter when parameters are added.
     */
    public EBillDownloadAction(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 autoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1, EBillViewModel viewModel, String str, FileDownloadConsumer fileDownloadConsumer) {
        this.viewModel = viewModel;
        this.downloadConsumer = fileDownloadConsumer;
        this.fileName = str;
        this.consumer = autoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.consumer.bindAction(new EBillDetailScreenKt$EBillDetailScreen$3$1$1$2$1$1(this.viewModel, this.fileName, this.downloadConsumer, null));
        return Unit.INSTANCE;
    }
}
