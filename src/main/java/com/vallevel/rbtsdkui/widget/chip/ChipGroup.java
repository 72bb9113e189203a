package com.vallevel.rbtsdkui.widget.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.vallevel.rbtsdkui.R;

/** places children left to right, wrapping to a new row when the width runs out */
public class ChipGroup extends ViewGroup {

    /** custom LayoutParams with support for direct setting margin */
    public static class LayoutParams extends ViewGroup.LayoutParams {

        // child view margins
        public final int horizontalMargin, verticalMargin;

        /**
         * Sizes are 0 because ChipGroup measures children with its own specs and ignores these
         * values.
         */
        public LayoutParams(final int horizontal, final int vertical) {
            super(0, 0);
            horizontalMargin = horizontal;
            verticalMargin = vertical;
        }
    }

    /**
     * Both margins read verticalChipMargin, so horizontal and vertical spacing are equal.
     */
    public final int horizontalMargin = (int) getResources().getDimension(R.dimen.verticalChipMargin),
            verticalMargin = (int) getResources().getDimension(R.dimen.verticalChipMargin);
    /**
     * Set by onMeasure to the tallest chip plus its vertical margin. onLayout steps every row by
     * this amount.
     */
    public int rowHeight;

    public ChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(horizontalMargin, verticalMargin);
    }

    @Override
    public final boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Params of any other type are replaced with the group defaults, so their margins are
        // dropped.
        return p instanceof LayoutParams;
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(horizontalMargin, verticalMargin);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        int width, height, final_left, final_top, maxWidth;
        LayoutParams params;
        ViewGroup.LayoutParams child_params;

        maxWidth = r - l - getPaddingEnd();
        final_left = getPaddingStart();
        final_top = getPaddingTop();

        // for each child, place accordingly
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // GONE children take no space and are skipped in both passes, which keeps measure and
            // layout in step.
            if (child.getVisibility() == GONE) continue;

            child_params = child.getLayoutParams();
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
            params = (LayoutParams) child_params;

            // if there is a need for newLine
            if (final_left + width > maxWidth) {
                final_left = getPaddingStart();
                final_top += rowHeight;   // should go after linebreak
            }

            // do last placement of view
            child.layout(final_left, final_top, final_left + width, final_top + height);
            final_left = final_left + width + params.horizontalMargin;    // should go after the view
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // available size inside the padding
        final int pseudoMaximumWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingStart() - getPaddingEnd();
        final int pseudoMaximumHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        // tallest child so far, including its vertical margin
        int biggestSizeOfHeightInRow = 0, pseudoChildHeight, pseudoChildWidth;
        // Children get an AT_MOST height only when the parent is AT_MOST; otherwise their height
        // is unbounded.
        int childHeightMeasureSpec = (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST)
                ? MeasureSpec.makeMeasureSpec(pseudoMaximumHeight, MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        // pre-locate total view count and offsets
        final int pseudoChildCount = getChildCount();
        int final_left = getPaddingStart(), final_top = getPaddingTop();

        // for each child, measure it and advance the row position
        for (int i = 0; i < pseudoChildCount; i++) {
            View child = getChildAt(i);
            // skip hidden children
            if (child.getVisibility() == GONE) continue;

            LayoutParams params = (LayoutParams) child.getLayoutParams();

            // measure the child within the available width
            child.measure(MeasureSpec.makeMeasureSpec
                    (pseudoMaximumWidth, MeasureSpec.AT_MOST), childHeightMeasureSpec);
            pseudoChildWidth = child.getMeasuredWidth();
            // This is never reset per row, so it holds the tallest chip across all rows.
            biggestSizeOfHeightInRow = Math.max(
                    biggestSizeOfHeightInRow,
                    child.getMeasuredHeight() + params.verticalMargin
            );

            if (final_left + pseudoChildWidth > pseudoMaximumWidth + getPaddingStart()) {
                final_left = getPaddingStart();
                final_top += biggestSizeOfHeightInRow;
            }
            final_left = final_left + pseudoChildWidth + params.horizontalMargin;
        }
        rowHeight = biggestSizeOfHeightInRow;

        // The reported width is the spec size for EXACTLY and AT_MOST, and the inner width
        // (spec size minus padding) for UNSPECIFIED.
        int totalWidth = (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED)
                ? pseudoMaximumWidth : MeasureSpec.getSize(widthMeasureSpec), totalHeight;

        // totalHeight depends on the height mode: EXACTLY, AT_MOST or UNSPECIFIED
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // Height is the last row's top plus the tallest chip. AT_MOST caps it at the inner
            // height.
            totalHeight = final_top + biggestSizeOfHeightInRow;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            totalHeight = final_top + biggestSizeOfHeightInRow;
            if (totalHeight > pseudoMaximumHeight) {
                totalHeight = pseudoMaximumHeight;
            }
        } else {
            // for else, EXACTLY
            totalHeight = pseudoMaximumHeight;
        }

        setMeasuredDimension(totalWidth, totalHeight);
    }
}
