/*
 * Callback for a selection dialog: a chosen item as a string, or a cancellation.
 */
package com.vallevel.rbtsdkui.dialog.listeners;

import android.content.DialogInterface;

public interface SelectionDialogListener<T> {
    void onItemSelected(DialogInterface dialogInterface, String data);
    void onSelectionCancelled(DialogInterface dialogInterface);
}
