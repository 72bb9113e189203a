/*
 * Styles and wires the confirm dialog's two buttons when it is shown, the first moment they exist:
 * both get the given typeface and new click handlers.
 */
package com.vallevel.rbtsdkui.dialog;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.vallevel.rbtsdkui.dialog.listeners.DialogListener;

public final class TypefaceShowListener implements DialogInterface.OnShowListener
{

    public final AlertDialog dialog;
    public final Typeface typeface;
    public final DialogListener listener;

    public TypefaceShowListener(AlertDialog dialog, Typeface typeface, DialogListener listener) {
        this.dialog = dialog;
        this.typeface = typeface;
        this.listener = listener;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface)
    {
        AlertDialog dialog = this.dialog;
        final Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        final Button btnNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

        btnPositive.setTypeface(typeface);
        btnNegative.setTypeface(typeface);

        // These handlers replace AlertDialog's own button handling, which would dismiss without
        // calling the listener; each one dismisses and then calls it, positive with mode 1 and
        // negative with mode 0.
        btnPositive.setOnClickListener(new DialogButtonClickListener(dialogInterface, listener, 1));
        btnNegative.setOnClickListener(new DialogButtonClickListener(dialogInterface, listener, 0));

    }

}
