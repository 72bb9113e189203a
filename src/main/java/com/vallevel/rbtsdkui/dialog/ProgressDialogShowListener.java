/*
 * Tints the spinner of a progress dialog once it is shown, since its progress bar can only be
 * found after that.
 */
package com.vallevel.rbtsdkui.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import com.vallevel.rbtsdkui.util.AppUtils;

public final class ProgressDialogShowListener implements DialogInterface.OnShowListener
{

    public final ProgressDialog dialog;
    public final Activity activity;

    public ProgressDialogShowListener(ProgressDialog p_dialog, Activity p_activity) {
        this.dialog = p_dialog;
        this.activity = p_activity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface)
    {
        // The platform progress dialog's bar carries the android.R.id.progress id; its
        // indeterminate drawable is the spinning part.
        final ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
        final Drawable drawable = progressBar.getIndeterminateDrawable();
        AppUtils.tintDrawable(activity, drawable);
    }
}
