/*
 * Negative-button handler for the input dialog: it passes the dialog to the listener's
 * onSelectionCancelled, and any typed text goes unused.
 */
package com.vallevel.rbtsdkui.dialog;

import android.content.DialogInterface;

import com.vallevel.rbtsdkui.dialog.listeners.SelectionDialogListener;

public final class SelectionCancelClickListener implements DialogInterface.OnClickListener
{
    public final SelectionDialogListener listener;

    public SelectionCancelClickListener(SelectionDialogListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        listener.onSelectionCancelled(dialogInterface);
    }
}
