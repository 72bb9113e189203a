/*
 * Key listener for a dialog tied to QRScannerActivity that reacts only to the back key and lets
 * every other key pass through unhandled.
 */
package io.github.drararo.quickie;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class e implements DialogInterface.OnKeyListener {

    public final QRScannerActivity a;

    public e(QRScannerActivity qRScannerActivity) {
        this.a = qRScannerActivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        int x = QRScannerActivity.x;
        // The back key closes the scanner together with the dialog.
        if (i != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        this.a.finish();
        dialogInterface.dismiss();
        // Returning true marks the back event as consumed, so nothing else handles it.
        return true;
    }
}
