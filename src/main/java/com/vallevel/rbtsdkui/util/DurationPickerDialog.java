package com.vallevel.rbtsdkui.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.vallevel.rbtsdkui.R;

/**
 * Bottom dialog with three pickers for a duration in days, hours and minutes. The caller sets the
 * content view, the pickers, the current result and the listener; confirm hands the three values on.
 */
public class DurationPickerDialog extends Dialog implements View.OnClickListener {
    public Activity activity;
    /** days, hours, minutes */
    public int[] result;
    public IDurationPickerListener listener;
    /** Hold the days, hours and minutes pickers in that order. */
    public NumberPicker hourPicker, minutePicker, secondPicker;

    public interface IDurationPickerListener {
        void onCancel();
        void onDurationSelected(int[] units);
    }

    public DurationPickerDialog(Context context) {
        super(context);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.cancel_btn) {
            listener.onCancel();
        } else if (v.getId() == R.id.confirm_btn) {
            listener.onDurationSelected(new int[]{hourPicker.getValue(), minutePicker.getValue(), secondPicker.getValue()});
        }
    }
}
