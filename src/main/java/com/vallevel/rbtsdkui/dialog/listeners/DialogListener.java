/*
 * Callback for a two-button dialog; the second button also receives the dialog.
 */
package com.vallevel.rbtsdkui.dialog.listeners;

import android.content.DialogInterface;

public interface DialogListener {
    void onFirstButtonClick();
    void onSecondButtonClick(DialogInterface dialogInterface);
}
