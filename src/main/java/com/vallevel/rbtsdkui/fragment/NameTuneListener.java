/*
 * Handles paging and row clicks for the name tune list held by FragmentNameTune. onLoadMore asks
 * the connector's song search for the next page. It passes the fragment's itemOffset, query and
 * language, shows a loading row first, and the results go to the fragment's pageCallback.
 * onItemClick opens SetNameTuneMainBSFragment for the clicked tone and wires it to the fragment's
 * sheetListener. All state lives on the fragment, which this listener reads and writes directly.
 */
package com.vallevel.rbtsdkui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.util.Pair;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.bottomsheet.SetNameTuneMainBSFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.listener.OnItemClickListener;
import com.vallevel.rbtsdkui.listener.OnLoadMoreListener;

/**
 * Load more and item click listener
 */
public final class NameTuneListener implements OnLoadMoreListener, OnItemClickListener
{

    public final FragmentNameTune nameTuneFragment;

    /**
     * Initializes the Load more and item click listener
     *
     * @param nameTuneFragment Name tune fragment
     */
    public NameTuneListener(final FragmentNameTune nameTuneFragment)
    {
        this.nameTuneFragment = nameTuneFragment;
    }

    @Override
    public void onLoadMore()
    {
        FragmentNameTune fragmentNameTune = nameTuneFragment;

        // A total of -1 means the total is not yet known, so a page is always requested. Otherwise
        // paging stops once the list holds the total, e.g. 20 of 20 items.
        if (fragmentNameTune.totalItemCount == -1 || fragmentNameTune.ringBackToneList.size() < fragmentNameTune.totalItemCount)
        {
            if (fragmentNameTune.loadMoreSupported)
            {
                // The loading row is added before the request. If starting the request throws, the
                // catch below removes it again.
                fragmentNameTune.showLoadingItem();
                try
                {
                    AppManager.getInstance().getConnector().searchSongs(fragmentNameTune.itemOffset,
                            fragmentNameTune.searchQuery, fragmentNameTune.searchLanguage,
                            fragmentNameTune.pageCallback);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    fragmentNameTune.removeLoadingItem();
                    fragmentNameTune.adapter.loadMoreRequested = true; // no further page is asked for
                }
            }
        }
    }

    @Override
    public void onItemClick(View v, Object object, int position, Pair... viewPairs)
    {
        // The cast runs before any check, so the item must be a RingBackToneDTO or null.
        RingBackToneDTO ringBackToneDTO = (RingBackToneDTO) object;
        FragmentNameTune fragmentNameTune = nameTuneFragment;

        // Only the row and its info text (the views NameTunesAdapter reports) open the sheet.
        // Clicks on other views, or with a null item, are ignored.
        if (v.getId() == R.id.cl_content || v.getId() == R.id.info_text)
        {
            if (ringBackToneDTO != null)
            {
                SetNameTuneMainBSFragment setNameTuneMainBSFragment = new SetNameTuneMainBSFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key:intent-caller-source", "Name tune card");
                bundle.putSerializable("key:data-item", ringBackToneDTO);
                setNameTuneMainBSFragment.setArguments(bundle);
                setNameTuneMainBSFragment.listener = fragmentNameTune.sheetListener;
                setNameTuneMainBSFragment.show(fragmentNameTune.getChildFragmentManager(), setNameTuneMainBSFragment
                .getTag());
                // Once a sheet has been opened from a click, the fragment's direct-set flag and
                // stored tone are cleared.
                fragmentNameTune.directSet = false;
                fragmentNameTune.ringBackToneDto = null;
            }
        }
    }
}
