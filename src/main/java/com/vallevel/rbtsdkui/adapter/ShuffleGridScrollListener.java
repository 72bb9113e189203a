/*
 * Holds the ShuffleGridItemRecyclerAdapter it was built with and receives RecyclerView scroll
 * callbacks, where a positive dy means the list moved toward later items.
 */
package com.vallevel.rbtsdkui.adapter;

import androidx.recyclerview.widget.RecyclerView;

class ShuffleGridScrollListener extends RecyclerView.OnScrollListener {

    private final ShuffleGridItemRecyclerAdapter adapter;

    public ShuffleGridScrollListener(ShuffleGridItemRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        if (dy > 0) {
        }
    }
}
