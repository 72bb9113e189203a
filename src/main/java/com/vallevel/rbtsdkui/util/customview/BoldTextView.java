/*
 * A text view whose every constructor reapplies its current typeface with the bold style. This
 * runs after the superclass has read the layout attributes, so the face from XML or a style is
 * kept and only the style changes.
 */
package com.vallevel.rbtsdkui.util.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view in the SDK's bold face.
 */
public class BoldTextView extends AppCompatTextView {

    public BoldTextView(Context context) {
        super(context);
        init(context);
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
