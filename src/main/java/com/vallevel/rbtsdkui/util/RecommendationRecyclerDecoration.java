/*
 * Adds offsets around items laid out in spanCount columns so that the horizontal gaps stay equal;
 * spanCount must be above zero.
 */
package com.vallevel.rbtsdkui.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecommendationRecyclerDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int spacing;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right offsets of 0/20,
        // 10/10 and 20/0, so each gap between neighbours sums to 30.
        outRect.left = column * spacing / spanCount; // spacing
        outRect.right = spacing- (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)

        if(position >= spanCount) {
            outRect.bottom = outRect.top = (int) (spacing * 0.75); // item bottom
        }
    }
}
