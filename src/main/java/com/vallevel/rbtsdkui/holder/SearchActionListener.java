/*
 * Starts a name tune search when the keyboard sends search, done or a plain Enter (IME_NULL). The
 * field's text becomes the holder's query and is passed to performSearch.
 */
package com.vallevel.rbtsdkui.holder;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class SearchActionListener implements TextView.OnEditorActionListener {

    /* Utils */
    public final NameTunesStackViewHolder holder;

    public SearchActionListener(NameTunesStackViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
            actionId == EditorInfo.IME_ACTION_DONE   ||
            actionId == EditorInfo.IME_NULL) {
                if(holder.searchEditText.getText() != null) {
                    String search_query = holder.searchEditText.getText().toString();
                    holder.searchQuery = search_query;
                    holder.performSearch(search_query);
                }
        } return false;
    }
}
