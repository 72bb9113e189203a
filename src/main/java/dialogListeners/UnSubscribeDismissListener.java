/*
 * Runs when an UnSubscribeConfirmAlertDialog is dismissed. It keeps a reference to that dialog and
 * reads the dialog's pendingDismiss flag in onDismiss.
 */
package dialogListeners;

import android.content.DialogInterface;

import com.vallevel.rbtsdkui.dialog.custom.UnSubscribeConfirmAlertDialog;

public final class UnSubscribeDismissListener implements DialogInterface.OnDismissListener {
    /**
     * This is set once at construction and read on each dismiss.
     */
    public final UnSubscribeConfirmAlertDialog dialog;

    public UnSubscribeDismissListener(UnSubscribeConfirmAlertDialog unSubscribeConfirmAlertDialog) {
        this.dialog = unSubscribeConfirmAlertDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        UnSubscribeConfirmAlertDialog unSubscribeConfirmAlertDialog = this.dialog;
        boolean pending = unSubscribeConfirmAlertDialog.pendingDismiss;
    }
}
