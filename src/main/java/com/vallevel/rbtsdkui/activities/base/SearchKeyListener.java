package com.vallevel.rbtsdkui.activities.base;

import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.vallevel.rbtsdkui.activities.RBTSDKSearchActivity;
import com.vallevel.rbtsdkui.listener.ToolbarSearchListener;
import com.vallevel.rbtsdkui.util.Util;

/**
 * Submits the search box text when an Enter-style key reaches the edit text.
 */
public final class SearchKeyListener implements View.OnKeyListener {

    public final RBTSDKSearchActivity activity;
    public final ToolbarSearchListener listener;
    public final AppCompatEditText editText;

    public SearchKeyListener(RBTSDKSearchActivity activity, ToolbarSearchListener listener,
                             AppCompatEditText editText) {

        this.activity = activity;
        this.listener = listener;
        this.editText = editText;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // Enter, D-pad centre and key code 7892 all submit. Only the key-down submits; the key-up
        // of the same press is consumed without submitting again.
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                || keyCode == 7892) {

            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }

            String query = editText.getText().toString();
            /*
             * Sends the search query to the listener
             ***/

            listener.onSearchSuggestion(query);

            Util.hideKeyboard(activity.getActivity2(), editText);

            // Returning true consumes the key. Every other key returns false so normal typing
            // still reaches the edit text.
            return true;
        }

        return false;
    }
}
