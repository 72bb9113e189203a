/*
 * Positive-button handler for the input dialog: it reads the field's current text and hands it
 * with the dialog to the listener's onItemSelected.
 */
package com.vallevel.rbtsdkui.dialog;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

import com.vallevel.rbtsdkui.dialog.listeners.SelectionDialogListener;

public final class SelectionInputClickListener implements DialogInterface.OnClickListener
{
    public final SelectionDialogListener listener;
    public final AppCompatEditText input;


    public SelectionInputClickListener(SelectionDialogListener listener, AppCompatEditText input)
    {
        this.listener = listener;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        // The text is passed untrimmed, so " ab " arrives with its spaces.
        String text = input.getText().toString();
        listener.onItemSelected(dialogInterface, text);
    }
}
