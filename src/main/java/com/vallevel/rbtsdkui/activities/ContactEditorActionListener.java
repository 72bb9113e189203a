/*
 * Hides the soft keyboard when the user presses the search or send key in a contact screen's text
 * field.
 */
package com.vallevel.rbtsdkui.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.vallevel.rbtsdkui.util.Util;

public final class ContactEditorActionListener implements TextView.OnEditorActionListener {
    public final ContactViewActivity activity;

    public ContactEditorActionListener(final ContactViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND) {
            Util.hideKeyboard(activity, activity.getWindow().getDecorView().getRootView());
        }
        // Returning false leaves the action unconsumed, so the field's default handling still runs
        // after the keyboard is hidden.
        return false;
    }
}
