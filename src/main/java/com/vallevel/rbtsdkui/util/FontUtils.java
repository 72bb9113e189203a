package com.vallevel.rbtsdkui.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Applies the SDK's typefaces: the default (regular) face, the alternative (bold) face, or a
 * named font family.
 */
public class FontUtils {

    /** Regular face on a text view, or on every text view inside a view group. */
    public static void applyDefaultFont(Context context, View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(Typeface.DEFAULT);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyDefaultFont(context, group.getChildAt(i));
            }
        }
    }

    public static void applyAltFont(Context context, TextView textView) {
        if (textView != null) textView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public static void applyFont(Context context, TextView textView, String fontFamily) {
        if (textView != null) textView.setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));
    }

    public static void setButtonFont(Context context, Button button) {
        applyAltFont(context, button);
    }

    public static void setEditTextFont(Context context, EditText editText) {
        applyDefaultFont(context, editText);
    }
}
