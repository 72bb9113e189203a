/*
 * Generic item click callback with view, item, position and optional Pairs.
 */
package com.vallevel.rbtsdkui.listener;

import android.view.View;

import androidx.core.util.Pair;

public interface OnItemClickListener<T> {
    void onItemClick(View view, T item, int position, Pair... pairs);
}
