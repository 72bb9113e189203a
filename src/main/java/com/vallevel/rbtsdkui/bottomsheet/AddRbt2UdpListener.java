/*
 * Relays list events from a UDP asset picker to its fragment: reaching the end of the list asks
 * for the next page, and tapping a row hands that row's asset to selectAsset.
 */
package com.vallevel.rbtsdkui.bottomsheet;

import android.view.View;

import androidx.core.util.Pair;

import com.vallevel.rbtsdkui.http.api_action.dtos.udp.UdpAssetDTO;
import com.vallevel.rbtsdkui.listener.OnItemClickListener;
import com.vallevel.rbtsdkui.listener.OnLoadMoreListener;

public final class AddRbt2UdpListener implements OnItemClickListener, OnLoadMoreListener
{
    public final AddRbt2UdpBSChildFragment fragment;

    public AddRbt2UdpListener(AddRbt2UdpBSChildFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore()
    {
            AddRbt2UdpBSChildFragment fragment = this.fragment;
            // Loads another page while totalCount is -1 or fewer items than totalCount are loaded.
            // For example, with totalCount 40, 20 items triggers another load and 40 items stops.
            if (fragment.totalCount == -1 || fragment.items.size() < fragment.totalCount) {
                fragment.loadNextPage();
            }

    }

    @Override
    public void onItemClick(View view, Object obj, int i, Pair[] pairs) {
        // The clicked object must be a UdpAssetDTO, or the cast throws ClassCastException.
        UdpAssetDTO data = (UdpAssetDTO)obj;
        this.fragment.selectAsset(data);
    }
}
