/*
 * A full-width dialog docked at the bottom of the window that shows a wrapping number picker over
 * a list of strings and reports the user's choice to a listener. The constructor builds the whole
 * view. The cancel and confirm buttons then route through onClick, which passes the picker's
 * current value to onSelect as an index into the given list.
 */
package com.vallevel.rbtsdkui.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.NumberPicker;

import com.vallevel.rbtsdkui.R;

import java.util.ArrayList;

public class NameTuneLanguagePickerDialog extends Dialog implements View.OnClickListener {
    public final ILanguagePickerListener listener;
    public final NumberPicker picker;

    public interface ILanguagePickerListener {
        void onCancel();
        void onSelect(int index);
    }

    public NameTuneLanguagePickerDialog(Context context, ArrayList items, int selectedIndex, ILanguagePickerListener listener) {
        super(context);

        // This must come before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.name_tune_number_picker_dialog);

        Window window = this.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);

        this.listener = listener;

        picker = findViewById(R.id.numberpicker);
        picker.setMinValue(0);
        // The range runs from 0 to size minus 1, so each picker value is an index into items, and
        // items must not be empty.
        picker.setMaxValue(items.size()-1); // Set the max value based on the size of the ArrayList
        picker.setValue(selectedIndex); // Set the value of the picker
        picker.setDisplayedValues((String[]) items.toArray(new String[items.size()])); // Update the number picker values
        picker.setWrapSelectorWheel(true);

        ImageButton cancelButton = findViewById(R.id.imgCancel);
        ImageButton confirmButton = findViewById(R.id.imgConfirm);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.imgCancel) {
            listener.onCancel();
        } else if (v.getId() == R.id.imgConfirm) {
            listener.onSelect(picker.getValue());
        }
    }
}
