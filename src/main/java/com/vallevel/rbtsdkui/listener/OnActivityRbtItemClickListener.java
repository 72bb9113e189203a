/*
 * Click callback passing the clicked view, its UserActivityRbtDTO and the row position.
 */
package com.vallevel.rbtsdkui.listener;

import android.view.View;

import com.vallevel.rbtsdkui.model.UserActivityRbtDTO;

public interface OnActivityRbtItemClickListener {
    void onRbtItemClick(View view, UserActivityRbtDTO userActivityRbtDTO, int position);
}
