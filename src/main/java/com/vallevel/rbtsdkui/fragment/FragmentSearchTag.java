/*
 * Loads the search tags for the current language and turns each one into a chip. initData sends
 * one request. A successful answer rebuilds the chip group through showTags, and only while the
 * fragment is still attached. A failed request is dropped. bindContentView has to run before
 * initViews and showTags, because both use the views it looks up. The same click listener is
 * attached to every chip.
 */
package com.vallevel.rbtsdkui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.adapter.RecentSearchRvAdapter;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.search.SearchTagItemDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;
import com.vallevel.rbtsdkui.widget.chip.Chip;

import java.util.ArrayList;
import java.util.List;

/**
 * The search screen before a query is typed: the recent searches (filled by RBTSDKSearchActivity)
 * and the search tags of the user's language as chips. A SEARCH tag searches its text, any other
 * tag opens its see-all list (FragmentViewClickListener kind 3). Search errors show in messageView.
 */
public class FragmentSearchTag extends BaseFragment {

    public String tagTitle;
    public TextView messageView;
    public View recentContainer;
    public RecyclerView recentList;
    public RecentSearchRvAdapter recentAdapter;
    /** A tapped recent search is searched again. */
    public final FragmentLoadMoreChipListener recentClickListener = new FragmentLoadMoreChipListener(this, 5);
    public ChipGroup tagGroup;
    /**
     * One instance is shared by every tag chip, so the listener has to identify the tapped chip
     * from the view it receives.
     */
    public final FragmentViewClickListener tagClickListener = new FragmentViewClickListener(this, 3);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_tag;
    }

    @Override
    public String getDefaultScreenName() {
        return "FragmentSearchTag";
    }

    @Override
    public void readArguments(Bundle arguments) {
    }

    @Override
    public void bindContentView(View view) {
        // These lookups fill the fields that initViews and showTags use. If either runs before
        // this, it fails on a null view.
        messageView = view.findViewById(R.id.search_tag_message);
        recentContainer = view.findViewById(R.id.search_recent_container);
        recentList = view.findViewById(R.id.search_recent_list);
        tagGroup = view.findViewById(R.id.search_tag_group);
    }

    @Override
    public void initViews(View rootView) {
        // The list is horizontal and not reversed, so recent searches scroll sideways in adapter
        // order.
        recentList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    }

    @Override
    public void initData() {
        // The request accepts a list of languages, but only the current language code is added, so
        // tags come back for that one language.
        ArrayList<String> languages = new ArrayList<>();
        languages.add(AppManager.getInstance().getLanguageCode());
        HttpModuleMethodManager.searchTags(new BaselineCallback<List<SearchTagItemDTO>>() {
            @Override
            public void success(List<SearchTagItemDTO> tags) {
                // The answer can arrive after the fragment has left its activity. showTags calls
                // requireActivity, which throws when the fragment is detached, hence the isAdded
                // check.
                if (isAdded()) showTags(tags);
            }

            // A failed request leaves the chip group unchanged: empty on the first load, or
            // holding earlier chips. Nothing is written to messageView for it.
            @Override
            public void onError(ErrorResponse error) {
            }
        }, languages);
    }

    /** One chip a tag, in the order the server gives them. */
    public void showTags(List<SearchTagItemDTO> tags) {
        // The group is cleared first, so a repeated call replaces the chips instead of adding to
        // them. A null list leaves the group empty.
        tagGroup.removeAllViews();
        if (tags == null) return;
        for (SearchTagItemDTO tag : tags) {
            Chip chip = new Chip(requireActivity());
            chip.setChipText(tag.getName());
            // The type is stored on the chip so the shared tag listener can tell a SEARCH tag from
            // a see-all tag.
            chip.setTagType(tag.getType());
            chip.setOnClickListener(tagClickListener);
            tagGroup.addView(chip);
        }
    }
}
