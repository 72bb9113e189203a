package com.vallevel.rbtsdkui.widget.cardswiper;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the discover cards out as a vertical stack; each card is shifted by the stack's item
 * offset against the previous one (a negative offset makes them overlap). getCurrentPosition is
 * the card at the top of the visible stack.
 */
public class StackLayoutManager extends LinearLayoutManager {

    /** Direction the stack is read in. */
    public enum ScrollOrientation {
        TOP_TO_BOTTOM, BOTTOM_TO_TOP
    }

    public final StackLayout stackLayout = new StackLayout();
    private final ScrollOrientation orientation;

    public StackLayoutManager(ScrollOrientation orientation) {
        super(null, RecyclerView.VERTICAL, orientation == ScrollOrientation.BOTTOM_TO_TOP);
        this.orientation = orientation;
    }

    public ScrollOrientation getScrollOrientation() {
        return orientation;
    }

    public int getCurrentPosition() {
        int position = findFirstCompletelyVisibleItemPosition();
        return position != RecyclerView.NO_POSITION ? position : findFirstVisibleItemPosition();
    }

    @Override
    public void calculateItemDecorationsForChild(@NonNull View child, @NonNull Rect outRect) {
        super.calculateItemDecorationsForChild(child, outRect);
        if (getPosition(child) > 0) outRect.top += stackLayout.getItemOffset();
    }
}
