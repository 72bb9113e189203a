/*
 * Static helpers for screen metrics, phone number digits, hiding the soft keyboard and darkening
 * colors.
 */
package com.vallevel.rbtsdkui.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class Util {
    public static float dpToPx(Context context, float dp) {
        // densityDpi over 160 is pixels per dp, so at 480 dpi, 16 dp gives 48 px.
        float px = dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
        return px;
    }

    public static int getColumnCount(Activity activityObject) {
        int columnCount;
        //Screen has to be divided into columns with each column having width of 200dp
        if(activityObject == null)
            return 2;

        Display display = activityObject.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        float density = activityObject.getResources().getDisplayMetrics().density;
        float screenWidthInPixels = (displayMetrics.widthPixels);
        float screenWidthInDp = screenWidthInPixels / density;

        // One column per 200 dp, rounded to the nearest count. A 1080 px screen at density 3 is
        // 360 dp, or 1.8, so it gets 2 columns. A null activity gives 2, and a screen below 100 dp
        // gives 0.
        float columns = screenWidthInDp / 200;

        columnCount = Math.round(columns);

        return columnCount;
    }

    public static String extractDigits(String mobile) {
        if(!TextUtils.isEmpty(mobile)) {
            // Non-digits are stripped and only the last AppConstant.defaultLimit digits are kept;
            // null or empty input comes back unchanged.
            mobile = mobile.replaceAll("[^0-9]", "");
            if(mobile.length() > AppConstant.defaultLimit) {
                mobile = mobile.substring(mobile.length() - AppConstant.defaultLimit);
            }
        }
        return mobile;
    }

    public static void hideKeyboard(Context context, View view) {
        if (context != null && view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // The value is scaled to 60% while hue and saturation stay the same, and the rebuilt color
        // is fully opaque.
        hsv[2] *= 0.6;
        color = Color.HSVToColor(hsv);
        return color;
    }
}
