/*
 * Runs one of two migration-screen actions picked by classId. The primary and secondary fields are
 * typed only as Object and are cast inside each branch. classId 0 expects a user-action consumer
 * as primary and an OtpViewModel as secondary. Any other value expects a MutableState holding a
 * RechargeSuccessResponse as primary and a FileDownloadConsumer as secondary. A wrong pairing
 * passed to the constructor only fails when invoke runs, with a ClassCastException.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.success.RechargeSuccessResponse;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.components.fileDownload.FileDownloadConsumer;
import com.evnorex.robi_airtel_super_app.ui.features.migration.viewmodel.OtpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MigrationActionRunner implements Function0 {
    public final int classId;

    /**
     * Holds either an OtpViewModel or a FileDownloadConsumer, depending on classId.
     */
    public final Object secondary;

    /**
     * Holds either the action consumer or the MutableState with the recharge response, depending
     * on classId.
     */
    public final Object primary;

    public MigrationActionRunner(int classId, Object primary, Object secondary) {
        this.classId = classId;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                MigrationConfirmDialogKt$MigrationConfirmDialog$2$1$2$1$1 migrationConfirmDialogKt$MigrationConfirmDialog$2$1$2$1$1 = new MigrationConfirmDialogKt$MigrationConfirmDialog$2$1$2$1$1((OtpViewModel) this.secondary, null);
                ((AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1) this.primary).bindAction(migrationConfirmDialogKt$MigrationConfirmDialog$2$1$2$1$1);
                return Unit.INSTANCE;
            }
            default: {
                // The state is read when invoke runs, not at construction. The download uses
                // whichever response is current at the moment of the tap.
                RechargeSuccessResponse response = (RechargeSuccessResponse) ((MutableState) this.primary).getValue();
                // A null response means nothing to download. The method returns Unit without
                // calling the callback.
                if (response != null) {
                    String invoiceDownloadUrl = response.getInvoiceDownloadUrl();
                    // A response without an invoice URL is skipped the same way. Only a non-null
                    // URL reaches fileDownloadCallback.
                    if (invoiceDownloadUrl != null) {
                        ((FileDownloadConsumer) this.secondary).fileDownloadCallback.invoke(invoiceDownloadUrl);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
