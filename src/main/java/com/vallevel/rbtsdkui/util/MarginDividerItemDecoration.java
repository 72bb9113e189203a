package com.vallevel.rbtsdkui.util;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vallevel.rbtsdkui.R;

// This class is custom decoration for the recycler view, It shifts divider to the right
// instead of "full width"

public class MarginDividerItemDecoration extends RecyclerView.ItemDecoration {
    public int leftMargin; //Margin from left
    public int rightMargin; // Margin from right
    public boolean reverse; // If view is reverse, where left margin is the margin then right margin comes from total width

    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    public Resources resources; // Obtain the resources defined for particular fragment or activity
    public Drawable divider; // Divider entity, it derives drawable

    /**
     * resources and divider must be set before drawing. Each visible child gets a divider below
     * it, starting at its bottom edge plus bottom margin, with a height of
     * divider_item_decoration_dimen.
     */
    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent) {
        int right; // Right edge of the divider
        // Check if we need to reverse the margins from left & right
        if(!reverse) { //If reverse is false
            // In the default mode the divider spans leftMargin to width minus leftMargin. For
            // example, a 16px margin on a 1080px list gives x from 16 to 1064.
            leftMargin = (int) resources.getDimension(R.dimen.margin_normal); // Compute the relevant left margin
            rightMargin = parent.getWidth() - leftMargin; // Compute the remaining right margin
            right = rightMargin;
        } else { //If reverse is true
            right = parent.getWidth() - rightMargin; // Compute the remaining right margin
        }

        // Determine how many items are there in our recycler view
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) { // Iterate for all the items present in the recycler view
            // Obtain the view for a selected position
            View child = parent.getChildAt(i);

            // Compute the layout parameters
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Compute the relevant top and bottom positions
            int top = (child.getBottom() + params.bottomMargin);
            // The dimension may be fractional, so it is rounded to whole pixels.
            int bottom = Math.round(top + (resources.getDimension(R.dimen.divider_item_decoration_dimen)));

            // Re-draw it on the canvas givin the drawable created from the current view
            divider.setBounds(leftMargin, top, right, bottom);
            divider.draw(canvas);
        }
    }
}
