/*
 * Rebinds every row of a popup's list when run, so rows recolour against the current selection.
 */
package com.vallevel.rbtsdkui.dialog;

public final class PopupRefreshRunnable implements  Runnable
{
    public final AppListPopupWindow popup;

    public PopupRefreshRunnable(AppListPopupWindow popup)
    {
        this.popup = popup;
    }

    @Override
    public final void run()
    {
        popup.adapter.notifyDataSetChanged();
    }
}
