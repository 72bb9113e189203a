/*
 * Runs when the input dialog from AppDialog is shown, the first moment its buttons exist. It sets
 * side margins on the input's container and puts both buttons into the array shared with the
 * input's text watcher. It also sets the positive button's first enabled state, then focuses the
 * field and opens the soft keyboard.
 */
package com.vallevel.rbtsdkui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.vallevel.rbtsdkui.R;

public final class InputDialogShowListener implements DialogInterface.OnShowListener
{

    public final Context context;
    public final RelativeLayout container;
    public final Button[] buttons;
    public final AlertDialog dialog;
    public final String text;
    public final AppCompatEditText input;


    public InputDialogShowListener(Context context, RelativeLayout container, Button[] buttons,
            AlertDialog dialog, String text, AppCompatEditText input)
    {
        this.context = context;
        this.container = container;
        this.buttons = buttons;
        this.dialog = dialog;
        this.text = text;
        this.input = input;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface)
    {
        int padding = (int) context.getResources()
                .getDimension(R.dimen.rbtsdkui_margin_24dp);
        FrameLayout.LayoutParams margin = new FrameLayout.LayoutParams
                (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        margin.setMargins(padding, 0, padding, 0);
        container.setLayoutParams(margin);

        // Once filled, the text watcher can enable and disable the positive button as the user
        // types.
        buttons[0] = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        buttons[1] = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        if (buttons[0] != null)
        {
            // The first state follows the initial text without trimming: null or empty disables
            // the button, any other text enables it.
            buttons[0].setEnabled(!TextUtils.isEmpty(text));
        }

        // Runs 200 ms after the dialog is shown: the input takes the focus and the keyboard opens.
        input.postDelayed(() -> {
            input.requestFocus();
            ((android.view.inputmethod.InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(input, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
        }, 200L);

    }
}
