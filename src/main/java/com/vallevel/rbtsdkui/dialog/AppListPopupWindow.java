/*
 * Shows a dropdown list of key/label items under an anchor view, highlights the selected one, and
 * reports taps to the caller. show picks the selection by key, refreshes the rows and opens the
 * window, then animateReveal posts a PopupRevealRunnable to the anchor for a circular reveal.
 * Closing runs the same runnable with false, which shrinks the view and dismisses the window when
 * the animation ends. A tap goes from the row holder to the adapter's listener, which stores the
 * selection, starts the close and then calls the caller's listener. Rows read selectedItem when
 * binding, so it must be set first.
 */
package com.vallevel.rbtsdkui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallevel.rbtsdkui.listener.OnItemClickListener;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.SearchSeeAllActivity;
import com.vallevel.rbtsdkui.adapter.base.SimpleRecyclerAdapter;
import com.vallevel.rbtsdkui.holder.RootViewHolder;
import com.vallevel.rbtsdkui.util.AppUtils;
import com.vallevel.rbtsdkui.util.FontUtils;

import java.util.ArrayList;

public class AppListPopupWindow extends PopupWindow
{
    public static final int defaultPosition = 0;
    public final View  contentView;
    public final RecyclerView  list;
    public final PopupWindowListAdapter adapter;
    /**
     * Set by show and by each tap; every row compares its key against it when bound.
     */
    public ItemBean    selectedItem;
    /**
     * Set on show; until then animateReveal cannot animate and only dismisses.
     */
    public View        anchorView;

    /**
     * Keys are matched ignoring case, both when show picks the selection and when rows are
     * highlighted; the label is the visible text.
     */
    public static class ItemBean
    {
        public final String key;
        public final String label;

        public ItemBean(String key, String label)
        {
            this.key = key;
            this.label = label;
        }
    }

    /* begin::Constructor */

    public AppListPopupWindow(SearchSeeAllActivity activity, ArrayList items, OnItemClickListener
                    itemClickListener)
    {
        super(activity);

        // The adapter is given a separate list rather than the caller's own.
        ArrayList itemsCopy = new ArrayList<>();

        itemsCopy.clear();
        itemsCopy.addAll(items);

        contentView = LayoutInflater.from(activity).inflate(R.layout.layout_window_popup_options, null);
        setContentView(contentView);
        setFocusable(true);
        ColorDrawable background = new ColorDrawable();

        final int backgroundColor = activity.getColor(R.color.rbtsdkui_background_color);

        background.setColor(backgroundColor);
        setBackgroundDrawable(background);

        list = contentView.findViewById(R.id.listContentPopup);
        adapter = new PopupWindowListAdapter(itemsCopy, (view, item, position, pairs) -> {
            // The tapped item becomes the selection, the popup closes, then the caller hears of it.
            selectedItem = (ItemBean) item;
            animateReveal(false);
            itemClickListener.onItemClick(view, item, position);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        list.setLayoutManager(layoutManager);
        // No item animator is set, so the full rebinds from show run without item animations.
        list.setItemAnimator(null);
        list.setAdapter(adapter);
    }

    /**
     * Opens the popup below the anchor with the item of the given key selected (the first item
     * when no key matches).
     */
    public final void show(View anchor, String selectedKey)
    {
        // A null or unmatched key keeps the first item, and an empty list leaves no selection.
        // Example: keys "all" and "songs" with selectedKey "SONGS" select the second item.
        selectedItem = adapter.items.isEmpty() ? null : (ItemBean) adapter.items.get(0);
        for (Object o : adapter.items)
        {
            if (((ItemBean) o).key.equalsIgnoreCase(selectedKey))
            {
                selectedItem = (ItemBean) o;
                break;
            }
        }
        // Rebinding makes every row recolour itself against the new selection before the window
        // appears.
        adapter.notifyDataSetChanged();
        anchorView = anchor;
        showAsDropDown(anchor);
        animateReveal(true);
    }

    public final void animateReveal(boolean state)
    {
        // Without an anchor or content nothing can animate, so a close request dismisses at once
        // and an open request does nothing.
        if (anchorView != null && contentView != null)
        {
            // Posting defers the reveal to the anchor's message queue, so the content bounds it
            // uses are read after this call returns.
            anchorView.post(new PopupRevealRunnable(this, state));
        }
        else if(!state && isShowing())
            dismiss();
    }

    public class PopupWindowListAdapter extends SimpleRecyclerAdapter<PopupWindowListAdapter.Holder, ItemBean>
    {
        public PopupWindowListAdapter(ArrayList categories,
                OnItemClickListener listen)
        {
            super(categories, listen);
        }

        /* begin::Adapter Methods */

        @Override
        public final Holder createItemViewHolder(ViewGroup parent, int viewType)
        {
            AppCompatTextView holderView = new AppCompatTextView(context);
            holderView.setTextAppearance(R.style.Text_Static_Grey90_16);
            holderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // This size overrides any size from the text appearance set just above.
            holderView.setTextSize(16.0f);
            // Padding is in raw pixels, while the minimum width is converted from 140dp.
            holderView.setPaddingRelative(48, 24, 48, 24);
            holderView.setMinimumWidth(AppUtils.dpToPx(140));

            // background
            TypedValue outValue = new TypedValue();
            // Resolves the theme's selectable background so rows show touch feedback.
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            holderView.setBackgroundResource(outValue.resourceId);

            return new Holder(holderView);
        }

        @Override
        public final void bindItem(Holder holder, int position)
        {
            holder.bindItem((ItemBean) items.get(position));
        }

        /* begin::Holder */

        public class Holder extends RootViewHolder<ItemBean>
                implements View.OnClickListener
        {
            public AppCompatTextView label;
            public ItemBean item;

            public Holder(AppCompatTextView itemView)
            {
                super(itemView);
            }

            @Override
            public final void onPreInit()  { }

            @Override
            public final void initViews(View itemView)
            {
                label = (AppCompatTextView) itemView;
                label.setOnClickListener(this);
            }

            @Override
            public final void onPostInit()  { }

            @Override
            public final void bindData(int position, ItemBean model)
            {
                bindItem(model);
            }

            /**
             * Rows whose key matches the selection get the taupe colour and the alternate font;
             * all others get grey and the default font. selectedItem must be non-null here.
             */
            public final void bindItem(ItemBean item)
            {
                this.item = item;

                // Do binding here
                label.setText(item.label);
                final int color = context.getColor(item.key.equalsIgnoreCase(selectedItem.key)
                        ? R.color.rbtsdkui_taupe
                        : R.color.rbtsdkui_grey90);
                label.setTextColor(color);
                if(!item.key.equalsIgnoreCase(selectedItem.key))
                    FontUtils.applyDefaultFont(context, label);
                else
                    FontUtils.applyAltFont(context, label);
            }

            @Override
            public final void onClick(View view)
            {
                // Forwards to the listener given in the popup's constructor, which records the
                // selection and closes the popup.
                PopupWindowListAdapter.this.itemClickListener.onItemClick(view, item, getAdapterPosition());
            }
        } /*Holder*/

        /* end::Holder */

    }

}
