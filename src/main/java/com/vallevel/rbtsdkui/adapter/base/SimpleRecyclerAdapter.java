/*
 * Adapts a caller-supplied list to a RecyclerView, leaving view holder creation and binding to
 * subclass hooks. The first onCreateViewHolder call takes the context and a LayoutInflater from
 * the parent view and keeps them. Subclasses can then use both inside createItemViewHolder and
 * later in bindItem.
 */
package com.vallevel.rbtsdkui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallevel.rbtsdkui.holder.RootViewHolder;
import com.vallevel.rbtsdkui.listener.OnItemClickListener;

import java.util.ArrayList;

/**
 * API to work with RecyclerAdapter
 * 
 * @param <T> extend the RootViewHolder
 * @param <D> the item type
 */
public abstract class SimpleRecyclerAdapter<T extends RootViewHolder, D> extends RecyclerView.Adapter<T> {

  public interface AdapterInternalCallback<T, D> {
  }

  public       Context context;
  public       LayoutInflater inflater;
  public final ArrayList      items;
  public final OnItemClickListener itemClickListener;

  public SimpleRecyclerAdapter(final ArrayList data,
                               OnItemClickListener itemClickListener) {
    this.items = data;
    this.itemClickListener = itemClickListener;
  }

  public abstract T createItemViewHolder(ViewGroup parent, int viewType);

  public abstract void bindItem(T viewHolder, int position);

  @Override
  public final T onCreateViewHolder(final ViewGroup parent, final int viewType) {

    // Checked once, so the context and inflater of the first parent are reused for every later
    // holder, even one from another parent.
    if (inflater == null) {
      context = parent.getContext();
      inflater = LayoutInflater.from(parent.getContext());
    }
    return createItemViewHolder(parent, viewType);
  }

  @Override
  public final void onBindViewHolder(final T holder, final int position) {
    bindItem(holder, position);
  }

  @Override
  public int getItemCount() {
    // A null list is treated as empty, so no rows are drawn.
    return items == null ? 0 : items.size();
  }
}
