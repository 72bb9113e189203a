/*
 * A FrameLayout whose height follows its measured width.
 */
package com.vallevel.rbtsdkui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so the frame and its children are measured
        // in square bounds. On screens with density above 3.0, the final height is then 100 pixels
        // less than the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        float density = getResources().getDisplayMetrics().density;
        if (density > 3.0) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() - 100);
        } else {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        }
    }
}
