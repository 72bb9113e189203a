/*
 * Declares the single no-argument callback onLoadMore.
 */
package com.vallevel.rbtsdkui.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
