package com.vallevel.rbtsdkui.fragment;

/**
 * Updates the profile tune adapter
 */
public final class ProfileTuneRunnable implements Runnable
{
    public final int kind;
    public final FragmentProfileTune$1 owner;

    /**
     * Initializes the Profile tune runnable
     */
    public ProfileTuneRunnable(FragmentProfileTune$1 owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        // This mapping is the reverse of NameTuneUpdateRunnable. Kind 0 calls notifyDataSetChanged(), and every other
        // kind passes the last index of items to notifyItemInserted(). With an empty list that index is -1.
        switch (kind)
        {
            case 0:
            {
                owner.fragment.adapter.notifyDataSetChanged();
                return;
            }
            default:
            {
                FragmentProfileTune fragment = owner.fragment;
                fragment.adapter.notifyItemInserted(fragment.items.size() - 1);
                return;
            }
        }
    }
}
