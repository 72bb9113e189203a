/*
 * Builds the radio button's label as one styled string. render joins primaryText and, if
 * non-empty, secondaryText on a new line, giving each part an absolute size and a colour chosen by
 * the checked state. Each setter stores its value and re-renders, and setChecked re-renders too,
 * so the colours follow selection. The public fields set directly take effect only at the next
 * render. extras carries the PricingIndividualDTO the button stands for.
 */
package com.vallevel.rbtsdkui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability.PricingIndividualDTO;

/**
 * A radio button with two lines: a primary text (optionally bold) and a smaller secondary text,
 * each with its own colour when checked and unchecked. extras holds the price it stands for.
 */
public class MultiLineRadioButton extends AppCompatRadioButton {

    public String primaryText = "";
    public String secondaryText = "";
    public boolean primaryTextBold;
    public int primaryTextColor = 0xFF000000;
    public int primaryTextCheckedColor = 0xFF000000;
    public int secondaryTextColor = 0xFF000000;
    public int secondaryTextCheckedColor = 0xFF000000;
    public float primaryTextSize;
    public float secondaryTextSize;
    private PricingIndividualDTO extras;

    public MultiLineRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default sizes come from the button's own text size in pixels, with the secondary line at
        // 70%; for example, 40px gives 28px.
        primaryTextSize = getTextSize();
        secondaryTextSize = primaryTextSize * 0.7f;
    }

    public PricingIndividualDTO getExtras() {
        return extras;
    }

    public void setExtras(PricingIndividualDTO extras) {
        this.extras = extras;
    }

    public void setPrimaryText(String text) {
        primaryText = text != null ? text : "";
        render();
    }

    public void setSecondaryText(String text) {
        secondaryText = text != null ? text : "";
        render();
    }

    public void setPrimaryTextBold(boolean bold) {
        primaryTextBold = bold;
        render();
    }

    public void setPrimaryTextSize(float size) {
        primaryTextSize = size;
        render();
    }

    public void setSecondaryTextSize(float size) {
        secondaryTextSize = size;
        render();
    }

    @Override
    public void setChecked(boolean checked) {
        // The superclass runs first so that isChecked inside render reads the new state.
        super.setChecked(checked);
        render();
    }

    private void render() {
        // primaryText is null only before the field initialisers have run, for example if
        // setChecked is reached during superclass construction. render returns early then.
        if (primaryText == null) return;
        boolean checked = isChecked();
        SpannableStringBuilder text = new SpannableStringBuilder(primaryText);
        int end = text.length();
        // The one-argument AbsoluteSizeSpan takes pixels, and the float is truncated; for example,
        // 27.9 becomes 27.
        text.setSpan(new AbsoluteSizeSpan((int) primaryTextSize), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(checked ? primaryTextCheckedColor : primaryTextColor), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (primaryTextBold) text.setSpan(new StyleSpan(Typeface.BOLD), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (secondaryText != null && !secondaryText.isEmpty()) {
            // The newline sits outside the secondary spans, because start is taken after it.
            text.append('\n');
            int start = text.length();
            text.append(secondaryText);
            text.setSpan(new AbsoluteSizeSpan((int) secondaryTextSize), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(checked ? secondaryTextCheckedColor : secondaryTextColor), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // setText replaces the whole label on each render, so spans from an earlier render do not
        // pile up.
        setText(text);
    }
}
