/*
 * Click handler for one dialog button: it dismisses the dialog, then calls onFirstButtonClick for
 * mode 0 or onSecondButtonClick with the dialog for any other mode.
 */
package com.vallevel.rbtsdkui.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.vallevel.rbtsdkui.dialog.listeners.DialogListener;

public final class DialogButtonClickListener implements
        View.OnClickListener
{

    public final int mode;
    public final DialogInterface dialog;
    public final DialogListener  listener;

    public DialogButtonClickListener(DialogInterface p_dialog, DialogListener p_listener, int p_mode)
    {
        this.mode = p_mode;
        this.dialog = p_dialog;
        this.listener = p_listener;
    }

    @Override
    public final void onClick(View view)
    {
        // TypefaceShowListener gives the negative button mode 0 and the positive button mode 1.
        switch (mode)
        {
            case 0:
                dialog.dismiss();
                view.getId();
                listener.onFirstButtonClick();
                break;

            default:
                DialogInterface dialog = this.dialog;
                dialog.dismiss();
                view.getId();
                listener.onSecondButtonClick(dialog);
                break;
        }
    }
}
