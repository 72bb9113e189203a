/*
 * Takes a speech-recognition result and writes it into the search box as if it had been typed,
 * then restyles the box and button and submits the text. The activity's searchWatcher is detached
 * around setText so filling the box does not reach it as a keystroke. A result with visible
 * characters gets the searchIcon field and activeColor; a null, empty or whitespace-only result
 * gets clearIcon and inactiveColor.
 */
package com.vallevel.rbtsdkui.activities.base;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.RBTSDKSearchActivity;
import com.vallevel.rbtsdkui.listener.SpeechRecognizerListener;
import com.vallevel.rbtsdkui.listener.ToolbarSearchListener;
import com.vallevel.rbtsdkui.util.WidgetUtils;

public final class SearchSpeechListener implements SpeechRecognizerListener {

    public final RBTSDKSearchActivity activity;

    public final AppCompatEditText editText;
    public final AppCompatImageButton clearButton;

    public final Drawable searchIcon;
    public final Drawable clearIcon;

    public final int activeColor, inactiveColor;

    public final ToolbarSearchListener listener;

    public SearchSpeechListener(int activeColor, int inactiveColor, Drawable searchIcon,
                                Drawable clearIcon, AppCompatEditText editText,
                                AppCompatImageButton clearButton,
                                RBTSDKSearchActivity activity, ToolbarSearchListener listener) {

        this.activity = activity;
        this.editText = editText;
        this.clearButton = clearButton;

        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;

        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;

        this.listener = listener;
    }

    @Override
    public void onSpeechResult(String result) {

        editText.removeTextChangedListener(activity.searchWatcher);
        /*
         * Removing onQueryTextChangeListener to avoid onQueryTextChange callback
         ***/

        editText.setText(result);
        /*
         * Adding text on searchEditText
         ***/

        editText.setSelection(editText.getText().length());
        /*
         * Making cursor shown after voice command string
         ***/

        editText.addTextChangedListener(activity.searchWatcher);
        /*
         * Restoring onQueryTextChange callback
         ***/

        Drawable searchIcon = clearIcon;

        // The local searchIcon starts as clearIcon and textColor as inactiveColor, and both are
        // replaced only for a non-blank result. Example: "  " trims to length 0, so the box keeps
        // inactiveColor and the button shows clearIcon.
        int textColor = inactiveColor;
        if (!TextUtils.isEmpty(result) && result.trim().length() > 0) {

            searchIcon = this.searchIcon;
            textColor = this.activeColor;
        }

        WidgetUtils.applyTextDrawable(activity.getActivity2(), editText,
                R.drawable.round_text_background, textColor, 1);

        clearButton.setImageDrawable(searchIcon);

        // The result is submitted in every case, even when it is null, empty or blank.
        listener.onSearchSubmit(result);
    }
}
