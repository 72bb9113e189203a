package com.vallevel.rbtsdkui.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The corner badge of a banner card: a text label that the card turns diagonally (it is rotated
 * in the layout, or its container is in right-to-left layouts).
 */
public class BannerBadgeView extends AppCompatTextView {

    public BannerBadgeView(Context context) {
        super(context);
    }

    public BannerBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
