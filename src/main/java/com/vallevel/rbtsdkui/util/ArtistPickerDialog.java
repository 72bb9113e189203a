/*
 * Builds a full-width dialog anchored to the bottom of the screen around a NumberPicker whose rows
 * show String.valueOf of each item, and reports the picked row index or a cancel to the listener.
 * The listener is called only from the two button clicks. onClick does not dismiss the dialog, so
 * the listener must close it.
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

import java.util.List;

/**
 * Bottom dialog with one picker over the artist names; confirm hands the picked index on. With no
 * names (null or empty) the picker shows only the selected index.
 */
public class ArtistPickerDialog extends Dialog implements View.OnClickListener {
    public final IArtistPickerListener listener;
    public final NumberPicker picker;

    public interface IArtistPickerListener {
        void onCancel();
        void onArtistSelected(int index);
    }

    public ArtistPickerDialog(Context context, List items, int selectedIndex, IArtistPickerListener listener) {
        super(context);
        // Must run before setContentView, because window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.name_tune_number_picker_dialog);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent decor background means only the layout's own background is drawn behind
        // the picker.
        window.getDecorView().setBackgroundResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        this.listener = listener;
        picker = findViewById(R.id.numberpicker);
        picker.setMinValue(0);
        if (items != null && !items.isEmpty()) {
            // The max is set before setDisplayedValues because the picker needs at least max-min+1
            // names. The start value is clamped into 0..size-1: selectedIndex 7 with 5 names
            // starts at 4, and -2 starts at 0.
            picker.setMaxValue(items.size() - 1);
            String[] names = new String[items.size()];
            for (int i = 0; i < names.length; i++) names[i] = String.valueOf(items.get(i));
            picker.setDisplayedValues(names);
            picker.setValue(Math.max(0, Math.min(selectedIndex, items.size() - 1)));
        } else {
            // With no names the range becomes 0..selectedIndex (at least 0), so the picker shows
            // bare numbers and starts at its top end.
            picker.setMaxValue(Math.max(0, selectedIndex));
            picker.setValue(Math.max(0, selectedIndex));
        }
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
            // Sends the row index, not the name; when names were given it indexes into items.
            listener.onArtistSelected(picker.getValue());
        }
    }
}
