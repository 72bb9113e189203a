package com.vallevel.rbtsdkui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A settings row: a label and a switch (and an optional divider). Tapping the row toggles the
 * switch; the listener hears the label tap and the new switch state. A deactivated row ignores
 * taps.
 */
public class LabeledView extends LinearLayout {

    /** Events of a LabeledView; a screen overrides the ones it needs. */
    public interface OnLabeledListener {
        default void onSwitchChanged(LabeledView view, boolean checked) {
        }

        default void onLabelClicked(LabeledView view) {
        }

        default void onStateChangeRequested(LabeledView view, boolean isChecked) {
        }

        default void onStateChanged(LabeledView view) {
        }

        default void onLabelClick(LabeledView view) {
        }
    }

    private final TextView labelView;
    /** The value shown under the label (a number, a plan). */
    private final TextView valueView;
    /** The switch of the row. */
    public final SwitchCompat toggleSwitch;
    /** The tappable part of the row. */
    public final View clickArea;
    /** Whether the switch may be changed; off for users who may not set tunes. */
    public boolean switchEnabled = true;
    private final View divider;
    private OnLabeledListener listener;
    public boolean showButtonDrawable;

    public LabeledView(Context context) {
        this(context, null);
    }

    public LabeledView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        labelView = new TextView(context);
        toggleSwitch = new SwitchCompat(context);
        toggleSwitch.setClickable(false);
        clickArea = row;
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.addView(labelView);
        valueView = new TextView(context);
        valueView.setVisibility(GONE);
        texts.addView(valueView);
        row.addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(toggleSwitch);
        divider = new View(context);
        divider.setBackgroundColor(0x1F000000);
        addView(row);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        clickArea.setOnClickListener(v -> {
            if (!isEnabled() || !switchEnabled) return;
            if (listener != null) {
                listener.onLabelClicked(this);
                listener.onLabelClick(this);
                listener.onStateChangeRequested(this, !getSwitchStatus());
            }
            toggleSwitch();
        });
    }

    public void setListener(OnLabeledListener listener) {
        this.listener = listener;
    }

    public String getLabel() {
        return labelView.getText().toString();
    }

    public void setLabel(String label) {
        labelView.setText(label);
    }

    /** Shows value under the label; an empty value hides it. */
    public void setValue(String value) {
        valueView.setText(value);
        valueView.setVisibility(value == null || value.isEmpty() ? GONE : VISIBLE);
    }

    public TextView getLabelTextView() {
        return labelView;
    }

    public void setLabelTextColor(int color) {
        labelView.setTextColor(color);
    }

    public void setDivider(boolean show) {
        divider.setVisibility(show ? VISIBLE : GONE);
    }

    public boolean getSwitchStatus() {
        return toggleSwitch.isChecked();
    }

    private void setSwitch(boolean on) {
        if (toggleSwitch.isChecked() == on) return;
        toggleSwitch.setChecked(on);
        if (listener != null) {
            listener.onSwitchChanged(this, on);
            listener.onStateChanged(this);
        }
    }

    public void switchOn() {
        setSwitch(true);
    }

    public void switchOff() {
        setSwitch(false);
    }

    public void check() {
        switchOn();
    }

    public void uncheck() {
        switchOff();
    }

    public void toggleSwitch() {
        setSwitch(!getSwitchStatus());
    }

    public void activate() {
        setEnabled(true);
        setAlpha(1f);
    }

    public void deactivate() {
        setEnabled(false);
        setAlpha(0.5f);
    }
}
