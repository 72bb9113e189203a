/*
 * A text view whose every constructor reapplies its current typeface with Typeface.NORMAL. This
 * runs after the superclass has read the layout attributes, so the face from XML or a style is
 * kept in its plain style.
 */
package com.vallevel.rbtsdkui.util.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view in the SDK's medium face.
 */
public class MediumTextView extends AppCompatTextView {

    public MediumTextView(Context context) {
        super(context);
        init(context);
    }

    public MediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        setTypeface(getTypeface(), Typeface.NORMAL);
    }
}
