package com.vallevel.rbtsdkui.fragment;

/**
 * Update runnable for name tune fragment
 */
public final class NameTuneUpdateRunnable implements Runnable
{
    public final int kind;
    public final FragmentNameTune$1 owner;

    /**
     * Initializes the update runnable for name tune fragment
     */
    public NameTuneUpdateRunnable(FragmentNameTune$1 owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        // Kind 0 passes the last index of ringBackToneList to notifyItemInserted(). Every other kind calls notifyDataSetChanged().
        // With an empty list the index passed is -1.
        switch (this.kind)
        {
            case 0:
                {
                    FragmentNameTune fragment = this.owner.fragment;
                    fragment.adapter.notifyItemInserted(fragment.ringBackToneList.size() - 1);
                    return;
                }
            default:
                {
                    this.owner.fragment.adapter.notifyDataSetChanged();
                    return;
                }
        }
    }
}
