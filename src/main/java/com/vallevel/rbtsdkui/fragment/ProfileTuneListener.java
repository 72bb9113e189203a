/*
 * Handles paging and row clicks for FragmentProfileTune's chart list. onLoadMore adds a loading
 * item and then requests the next ringback chart page from the connector, with results going to
 * the fragment's pageCallback. onItemClick hands the clicked tone to the fragment's profile tune
 * sheet.
 */
package com.vallevel.rbtsdkui.fragment;

import android.view.View;

import androidx.core.util.Pair;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.listener.OnItemClickListener;
import com.vallevel.rbtsdkui.listener.OnLoadMoreListener;

import java.util.ArrayList;

/**
 * Load more and item click listener
 */
public final class ProfileTuneListener implements OnLoadMoreListener, OnItemClickListener
{
    public final FragmentProfileTune fragment;

    /**
     * Initializes the Load more and item click listener
     *
     * @param fragment Profile tune fragment
     */
    public ProfileTuneListener(FragmentProfileTune fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore()
    {
        FragmentProfileTune fragment = this.fragment;

        // A total of -1 marks an unknown total, so paging continues. Otherwise it stops once items
        // reaches totalItemCount.
        if (fragment.totalItemCount == -1 || fragment.items.size() < fragment.totalItemCount)
        {
            if (fragment.loadMoreSupported)
            {
                fragment.addLoadingItem();
                try
                {
                    // The fragment's initialItemCount is passed as the offset of the page to
                    // fetch.
                    AppManager.getInstance().getConnector().fetchRingbackChart(fragment.initialItemCount,
                            fragment.pageCallback);
                } catch (Exception e)
                {
                    e.printStackTrace();
                    // Drops the trailing loading placeholder
                    ArrayList items = fragment.items;
                    // Only a trailing null entry is removed, so a real tone in last place is kept.
                    // An error while removing is logged and ignored.
                    if (fragment.loadMoreSupported && items.size() >= 1)
                    {
                        try
                        {
                            int lastIndex = fragment.items.size() - 1;
                            if (fragment.items.get(lastIndex) == null)
                            {
                                items.remove(lastIndex);
                            }
                        } catch (Exception e1)
                        {
                            e1.printStackTrace();
                        }
                    }
                    fragment.adapter.loadingMore = true; // no further page is asked for
                }
            }
        }
    }

    @Override
    public void onItemClick(View view, Object item, int position, Pair... viewPairs)
    {
        // The item is cast before the view check, so it must be a RingBackToneDTO or null. No null
        // check is made before it is passed to the sheet.
        RingBackToneDTO ringBackToneDTO = (RingBackToneDTO) item;
        FragmentProfileTune owner = fragment;

        // Only the row and its action (the views ProfileTunesAdapter reports) open the profile tune
        // sheet. Other clicks are ignored.
        if (view.getId() == R.id.root_history || view.getId() == R.id.sub_action_button)
        {
            owner.showSetProfileTuneSheet(ringBackToneDTO);
        }
    }
}
