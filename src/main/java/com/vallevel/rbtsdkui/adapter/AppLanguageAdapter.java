/*
 * Adapter for language rows with a radio button, inflated from recycler_row_category.
 * onCreateViewHolder builds a holder and attaches its radio button, but getItemCount and
 * onBindViewHolder throw NullPointerException whenever called, so a RecyclerView using it cannot
 * lay out any row.
 */
package com.vallevel.rbtsdkui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallevel.rbtsdkui.R;

public class AppLanguageAdapter extends RecyclerView.Adapter<AppLanguageAdapter.AppLanguageViewHolder> {

    @NonNull
    @Override
    public AppLanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater =
                LayoutInflater.from(parent.getContext());

        View itemLayout =
                layoutInflater.inflate(R.layout.recycler_row_category, parent,false);

        final AppLanguageViewHolder myViewHolder = new AppLanguageViewHolder(itemLayout);

        myViewHolder.radioButton = itemLayout.findViewById(R.id.radioBtn);
        TextView title = itemLayout.findViewById(R.id.title);
        RelativeLayout layout = itemLayout.findViewById(R.id.bg_item);

        return myViewHolder;
    }
    @Override
    public void onBindViewHolder(@NonNull AppLanguageViewHolder holder, int position) {

        holder.radioButton.setChecked(false);
        // This adapter is never given an item list.
        throw new NullPointerException();

    }
    @Override
    public int getItemCount() {

        throw new NullPointerException();
    }

    public class AppLanguageViewHolder extends RecyclerView.ViewHolder {

        /**
         * Assigned by onCreateViewHolder right after construction rather than by the constructor,
         * so it is null on a holder created any other way.
         */
        public RadioButton radioButton;

        public AppLanguageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
