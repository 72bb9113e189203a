package com.vallevel.rbtsdkui.dialog;

import android.content.DialogInterface;

/**
 * Mode 0 belongs to the input dialog and mode 1 to the confirm dialog; any non-zero mode takes the
 * dismissed path. Both paths are empty, so dismissal never reaches the listener.
 */
public final class DismissListener implements DialogInterface.OnDismissListener
{
    public final int mode;
    public final Object  listener;

    public DismissListener(Object listener, int mode)
    {
        this.mode = mode;
        this.listener = listener;
    }

    /*begin::OnDismissListener Implementations*/

    @Override
    public final void onDismiss(DialogInterface dialogInterface)
    {
        switch (mode)
        {
            case 0:
                notifyCancelled(dialogInterface);
                break;

            default:
                notifyDismissed(dialogInterface);
                break;
        }
    }

    /*end::OnDismissListener Implementations*/

    /*begin::Methods*/

    // Dismissal of the input dialog needs no further handling.
    private void notifyCancelled(DialogInterface dialog)
    {
    }

    // Dismissal of the confirm dialog needs no further handling.
    private void notifyDismissed(DialogInterface dialog)
    {
    }

    /*end::Methods*/

}
