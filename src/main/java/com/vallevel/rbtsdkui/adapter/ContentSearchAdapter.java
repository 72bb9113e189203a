/*
 * Binds each CategoricalSearchItemDTO at its position to a ViewHolder built from
 * rbt_item_search_category. The holder finds its three views in initViews and gives the inner list
 * a horizontal LinearLayoutManager in onPostInit. On every bind it sets the title from
 * getTypeName, a see-all RowClickListener and a new SearchContentAdapter. The outer
 * fragmentManager is read at bind time and passed on to each inner adapter.
 */
package com.vallevel.rbtsdkui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.holder.RootViewHolder;
import com.vallevel.rbtsdkui.http.api_action.dtos.search.CategoricalSearchItemDTO;
import com.vallevel.rbtsdkui.listener.OnItemClickListener;

import java.util.ArrayList;

/**
 * The search result screen's list: one row per result group (songs, artists, albums) with the
 * group's name, a "see all" link and its first results side by side (SearchContentAdapter).
 */
public class ContentSearchAdapter extends RecyclerView.Adapter<ContentSearchAdapter.ViewHolder> {

    /**
     * The caller's list itself is kept, so getItemCount follows later changes to it. The element
     * type of the constructor's raw ArrayList parameter is not checked.
     */
    public final ArrayList<CategoricalSearchItemDTO> items;
    public final OnItemClickListener<CategoricalSearchItemDTO> itemClickListener;
    /**
     * This is not set by the constructor; rows bound before it is assigned pass null to their
     * SearchContentAdapter.
     */
    public FragmentManager fragmentManager;

    public ContentSearchAdapter(ArrayList items, OnItemClickListener<CategoricalSearchItemDTO> itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    /** The group's name for its type: "type:song" gives "Song". */
    public String getTypeName(String type) {
        if (type == null) return "";
        // Only a leading "type:" is cut: "type:artist" gives "Artist", "album" gives "Album", and
        // "type:" gives an empty string. A null type also gives an empty string.
        String name = type.startsWith("type:") ? type.substring(5) : type;
        return name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rbt_item_search_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RootViewHolder<CategoricalSearchItemDTO> {
        public final ContentSearchAdapter adapter = ContentSearchAdapter.this;
        public CategoricalSearchItemDTO dto;
        public TextView titleView;
        public TextView seeAllView;
        public RecyclerView listView;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onPreInit() {
        }

        @Override
        public void initViews(View itemView) {
            titleView = itemView.findViewById(R.id.search_category_title);
            seeAllView = itemView.findViewById(R.id.search_category_see_all);
            listView = itemView.findViewById(R.id.search_category_list);
        }

        @Override
        public void onPostInit() {
            listView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        }

        @Override
        public void bindData(int position, CategoricalSearchItemDTO data) {
            dto = data;
            titleView.setText(getTypeName(data.getType()));
            // The listener is rebuilt on every bind with the current position and data, so a
            // recycled row does not keep the previous group as its target.
            seeAllView.setOnClickListener(new RowClickListener(position, RowClickListener.FOR_GRID_ADAPTER_ITEM_CLICK, this, data));
            // A fresh inner adapter is created on every bind from this group's data, so a recycled
            // row does not keep the previous group's results.
            listView.setAdapter(new SearchContentAdapter(data, fragmentManager, new RootHolderCallback(this)));
        }
    }
}
