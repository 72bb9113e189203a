/*
 * A pick in the language popup is stored in the shared one-element holder and turned into a search
 * tag. The "all" item gives null, meaning no filter. A changed tag empties the fragment's list and
 * counters. With no tag, the list is refilled at once from the fragment's list item's bulk items
 * and shown from the top. With a tag, the fragment loads the filtered results afresh.
 */
package com.vallevel.rbtsdkui.activities;

import android.text.TextUtils;
import android.view.View;

import androidx.core.util.Pair;

import com.vallevel.rbtsdkui.adapter.StoreChildItemRecyclerAdapter;
import com.vallevel.rbtsdkui.dialog.AppListPopupWindow;
import com.vallevel.rbtsdkui.fragment.FragmentSearchSeeAll;
import com.vallevel.rbtsdkui.fragment.SearchSeeAllRunnable;
import com.vallevel.rbtsdkui.listener.OnItemClickListener;
import com.vallevel.rbtsdkui.model.ListItem;

import java.util.ArrayList;

/**
 * Language picked in the search see-all popup: filters the shown search results by it. (The body
 * stood as the item-click branch of the merged callback app/callbacks2/DispatchCallback.)
 */
public final class SearchLanguageSelectionListener implements OnItemClickListener {
    public final SearchSeeAllActivity receiver;
    /** One-element holder of the current selection, shared with the activity's menu action. */
    public final AppListPopupWindow.ItemBean[] first;
    /** The "all languages" item. */
    public final AppListPopupWindow.ItemBean second;

    public SearchLanguageSelectionListener(SearchSeeAllActivity activity, AppListPopupWindow.ItemBean[] selection, AppListPopupWindow.ItemBean allItem) {
        this.receiver = activity;
        this.first = selection;
        this.second = allItem;
    }

    @Override
    public final void onItemClick(View view, Object obj, int i, Pair[] pairArr) {
        String str;
        StoreChildItemRecyclerAdapter adapter;
        AppListPopupWindow.ItemBean itemBean = (AppListPopupWindow.ItemBean) obj;
        FragmentSearchSeeAll fragmentSearchSeeAll = (this.receiver).searchFragment;
        if (fragmentSearchSeeAll != null) {
            // The holder is updated on every pick, even when the filter stays the same.
            this.first[0] = itemBean;
            // Keys are compared ignoring case, so any casing of the "all" key clears the filter.
            if (!itemBean.key.equalsIgnoreCase(this.second.key)) {
                str = itemBean.key;
            } else {
                str = null;
            }
            // A pick that keeps the same filter is skipped. Current tag null and new tag null:
            // skip. Current "bn" and new "bn": skip. Current "bn" and new null: goes on and clears
            // the filter. Current "" and new null: goes on, since an empty tag counts as a change.
            if ((fragmentSearchSeeAll.searchTag != null || str != null) && (TextUtils.isEmpty(fragmentSearchSeeAll.searchTag) || !fragmentSearchSeeAll.searchTag.equals(str))) {
                fragmentSearchSeeAll.searchTag = str;
                // The list and its counters are reset before either kind of refill.
                fragmentSearchSeeAll.items.clear();
                fragmentSearchSeeAll.itemCount = 0;
                fragmentSearchSeeAll.totalCount = -1;
                if (TextUtils.isEmpty(str)) {
                    ListItem listItem = fragmentSearchSeeAll.listItem;
                    if (listItem != null) {
                        if (fragmentSearchSeeAll.items == null) {
                            fragmentSearchSeeAll.items = new ArrayList<>(fragmentSearchSeeAll.listItem.getBulkItems());
                        } else {
                            fragmentSearchSeeAll.items.addAll(listItem.getBulkItems());
                        }
                        fragmentSearchSeeAll.itemCount = fragmentSearchSeeAll.items.size();
                    }
                    fragmentSearchSeeAll.recyclerView.post(new SearchSeeAllRunnable(fragmentSearchSeeAll, 1));
                    // The list scrolls to the top only when the view exists and the adapter has
                    // rows.
                    if (fragmentSearchSeeAll.recyclerView != null && (adapter = fragmentSearchSeeAll.adapter) != null && adapter.getItemCount() > 0) {
                        fragmentSearchSeeAll.recyclerView.scrollToPosition(0);
                    }
                    fragmentSearchSeeAll.showContent();
                    // The unfiltered list needs no load, so the method ends here.
                    return;
                }
                fragmentSearchSeeAll.recyclerView.post(new SearchSeeAllRunnable(fragmentSearchSeeAll, 2));
                // With a tag set, results come from a fresh load rather than the local bulk items.
                fragmentSearchSeeAll.loadData();
            }
        }
    }
}
