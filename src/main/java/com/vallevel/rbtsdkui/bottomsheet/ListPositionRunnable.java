/*
 * Deferred adapter notice for the AddRbt2UdpBSChildFragment list, meant to be posted and run
 * later. Mode 0 reports an insertion at position; any other mode reports a removal at that
 * position.
 */
package com.vallevel.rbtsdkui.bottomsheet;

public final class ListPositionRunnable implements Runnable
{


    public final AddRbt2UdpBSChildFragment fragment;

    public final int position;
    public final int mode;

    public ListPositionRunnable(AddRbt2UdpBSChildFragment fragment, int position, int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run()
    {
        switch (mode)
        {
            case 0:
                fragment.adapter.notifyItemInserted(position);
                break;
            default:
                fragment.adapter.notifyItemRemoved(position);
                break;
        }
    }
}
