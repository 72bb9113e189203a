/*
 * Shows a bottom sheet's actions as rows of text and turns a row tap into the chosen action. The
 * owning BottomSheetListActionFragment supplies context, items and fragmentHolder. A tap looks up
 * the same position in the fragment's actions, reports its actionId to the fragment's listener if
 * one is set, and then closes the sheet.
 */
package com.vallevel.rbtsdkui.bottomsheet.action;


import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.fragment.ActRbtBottomSheetListener;

import java.util.ArrayList;
import java.util.List;

public class BSLARecyclerViewAdapter extends RecyclerView.Adapter<BSLARecyclerViewAdapter.RootViewHolder> {
    public Context context;
    public ArrayList items;
    public BottomSheetListActionFragment fragmentHolder;

    public interface RecyclerClickListener {
    }

    public BSLARecyclerViewAdapter() {
    }

    @Override
    public final int getItemCount() {
        // items is null until the fragment assigns it, so it must be set before the list asks for
        // a count.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RootViewHolder holder, int position) {
        // onCreateViewHolder only ever creates ListViewHolder, so this cast holds for every row.
        ListViewHolder h = (ListViewHolder) holder;
        h.titleView.setText(((BSLAModel) this.items.get(position)).text);
    }

    @Override
    public final RootViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListViewHolder(LayoutInflater.from(this.context).inflate(R.layout.rbt_item_bottom_sheet_action, parent, false));
    }

    public class ListViewHolder extends RootViewHolder {
        public final TextView titleView;

        public ListViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.rbt_action_title);
            if (AppConfigurationValues.isDarkTheme()) {
                this.titleView.setTextColor(BSLARecyclerViewAdapter.this.context.getResources().getColor(R.color.rbtsdkui_button_text));
            }
        }
    }

    public class RootViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RootViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // A negative position means the row is no longer bound, so the tap is ignored.
            if (getAdapterPosition() >= 0) {
                BottomSheetListActionFragment holder = BSLARecyclerViewAdapter.this.fragmentHolder;
                int position = getAdapterPosition();
                // fragmentHolder is the sheet that shows this list.
                BottomSheetListActionFragment fragment = holder;
                ActRbtBottomSheetListener listener = fragment.listener;
                if (listener != null) {
                    List actions = fragment.actions;
                    // The position indexes the fragment's actions, which is the same list the
                    // fragment passed in as items, so the row and the action match.
                    int actionId = ((BSLAModel) actions.get(position)).actionId;
                    String text = ((BSLAModel) actions.get(position)).text;
                    listener.onActionSelected(actionId);
                }
                // The sheet closes after any tap on a bound row, even when no listener is set.
                fragment.dismissAllowingStateLoss();
            }
        }
    }
}
