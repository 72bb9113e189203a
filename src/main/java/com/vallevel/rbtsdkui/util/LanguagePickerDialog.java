/*
 * A dialog that forwards button clicks to a listener: the cancel view calls onCancel, and the
 * confirm view calls onSelect with the picker's current value as the chosen index. onClick reads
 * the public picker and listener fields, so both must be set before either button is clicked.
 */
package com.vallevel.rbtsdkui.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.vallevel.rbtsdkui.R;

import java.util.List;

public class LanguagePickerDialog extends Dialog implements View.OnClickListener {
    public NumberPicker picker;
    public ILanguagePickerListener listener;

    public List items;
    public int selectedIndex;

    public interface ILanguagePickerListener {
        void onCancel();
        void onSelect(int index);
    }

    public LanguagePickerDialog(Context context) {
        super(context);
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
