/*
 * Maps a touch's vertical position in this view to an adapter position and scrolls the attached
 * RecyclerView there on down and move. It shows the adapter's bubble text when the adapter
 * implements BubbleTextGetter, and any other action hides the bubble. Until setRecyclerView has
 * supplied a list with an adapter, and while the view has zero height, touches go to FrameLayout.
 */
package com.vallevel.rbtsdkui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A fast-scroll handle for long lists: dragging it scrolls the list, and a bubble shows the
 * adapter's text (e.g. the first letter) for the row under it.
 */
public class RecyclerViewFastScroller extends FrameLayout {

    /** Gives the bubble text of a row. */
    public interface BubbleTextGetter {
        String getBubbleText(int position);
    }

    private RecyclerView recyclerView;
    private final TextView bubble;

    public RecyclerViewFastScroller(Context context) {
        this(context, null);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        bubble = new TextView(context);
        bubble.setVisibility(GONE);
        addView(bubble);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || recyclerView.getAdapter() == null || getHeight() == 0) return super.onTouchEvent(event);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            int count = recyclerView.getAdapter().getItemCount();
            // Clamping to 0..1 makes drags past either edge stop at the first or last row.
            float proportion = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
            // For example, with 200 rows, a touch at y 300 of 600 gives proportion 0.5 and
            // position 100. At the bottom edge, 1.0 × 200 = 200 is capped to 199. With no rows the
            // result is -1, and nothing scrolls.
            int position = Math.min(count - 1, (int) (proportion * count));
            if (position >= 0) {
                recyclerView.scrollToPosition(position);
                if (recyclerView.getAdapter() instanceof BubbleTextGetter) {
                    bubble.setText(((BubbleTextGetter) recyclerView.getAdapter()).getBubbleText(position));
                    bubble.setVisibility(VISIBLE);
                }
            }
            // Down and move are consumed even for an empty list, so the view keeps receiving the
            // rest of the gesture.
            return true;
        }
        bubble.setVisibility(GONE);
        return super.onTouchEvent(event);
    }
}
