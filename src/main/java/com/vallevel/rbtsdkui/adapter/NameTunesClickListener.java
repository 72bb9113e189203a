/*
 * Click handler for a name-tune row: it halts the adapter's music player as needed, then forwards
 * the click to the adapter's item click listener with the row's tone, its position and an empty
 * Pair array.
 */
package com.vallevel.rbtsdkui.adapter;

import android.view.View;

import androidx.core.util.Pair;

import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;

public final class NameTunesClickListener implements View.OnClickListener {

    public final RingBackToneDTO dto;
    public final int position;
    public final NameTunesAdapter adapter;
    public final int kind;

    public NameTunesClickListener(NameTunesAdapter adapter, RingBackToneDTO dto, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.dto = dto;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // Kind 0 calls stop in both branches; on an idle player the call is wrapped so any
                // exception is swallowed and the click still goes through.
                if (adapter.getMusicPlayer().isPlaying())
                    adapter.getMusicPlayer().stop();
                else {
                    try {
                        adapter.getMusicPlayer().stop();
                    } catch (Exception exception) {

                    }
                }
                Pair[] pairs = new Pair[0];
                adapter.itemClickListener.onItemClick(v, dto, position, pairs);
                break;
            default:
                // Other kinds stop only a player that is playing.
                if (adapter.getMusicPlayer().isPlaying())
                    adapter.getMusicPlayer().stop();
                pairs = new Pair[0];
                adapter.itemClickListener.onItemClick(v, dto, position, pairs);
                break;

        }

    }
}
