/*
 * Holds a card that swaps its frame between a loading view and a content view, with a shared
 * header and footer. The constructor looks up the common views, shows the loading state, then
 * calls initViews and onInitialized. Subclasses therefore build their content while their own
 * fields are still unset. Later, showContent replaces the loading view in the frame with the
 * content view.
 */
package com.vallevel.rbtsdkui.holder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.vallevel.rbtsdkui.R;

public abstract class StackViewHolder<T> extends RecyclerView.ViewHolder {
    public static final int DEFAULT_STATE = 0;
    public final Context context;
    public final AppCompatTextView loadingText;
    public final View contentView;
    public final View loadingView;
    public final AppCompatImageButton actionButton;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final FrameLayout container;
    public final LinearLayout footer;
    public final AppCompatTextView footerText;
    public final ContentLoadingProgressBar progressBar;

    public StackViewHolder(Context context, View itemView, View loadingMessageView, View contentView) {
        super(itemView);
        this.context = context;
        this.loadingView = loadingMessageView;
        this.contentView = contentView;
        CardView cardView = itemView.findViewById(R.id.card_view);
        actionButton = itemView.findViewById(R.id.image_back_arrow);
        titleView = itemView.findViewById(R.id.text_view_header);
        subtitleView = itemView.findViewById(R.id.text_view_sub_header);
        container = itemView.findViewById(R.id.frame_with_promo_card);
        footer = itemView.findViewById(R.id.linear_layout_see_more);
        footerText = footer.findViewById(R.id.text_view_button);
        // progressBar and loadingText live inside the loading view, not the card, so they go with
        // it when it is removed from the frame.
        progressBar = loadingMessageView.findViewById(R.id.progress_bar);
        loadingText = loadingMessageView.findViewById(R.id.text_view_3);
        cardView.setOnClickListener(new PromoClickListener(1));
        showLoading();
        initViews();
        onInitialized();
    }

    public final void showContent() {
        if (container != null) {
            // Clearing the frame first lets the same content or loading view be added again
            // without Android's error for a child that already has a parent. With no frame,
            // neither state changes anything.
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            if (contentView != null) {
                container.addView(contentView);
            }
            titleView.setVisibility(View.VISIBLE);
            subtitleView.setVisibility(View.VISIBLE);
        }
    }

    public final void showLoading() {
        if (container != null) {
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            if (loadingView != null) {
                container.addView(loadingView);
            }
            // The header is GONE while loading, so it takes no space, and showContent makes it
            // visible again. The loading text is hidden so only the spinner shows.
            titleView.setVisibility(View.GONE);
            subtitleView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            loadingText.setVisibility(View.GONE);
        }
    }

    public abstract void initViews();

    public abstract void onInitialized();
}
