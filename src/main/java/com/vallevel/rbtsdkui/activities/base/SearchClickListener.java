/*
 * Drives the search toolbar's trailing button, which acts as a voice-search trigger while the box
 * is empty and as a clear button once it holds text. On an empty query it reports expansion and
 * starts speech recognition with a SearchSpeechListener built from the same colours, icons, views,
 * activity and listener, so the spoken result comes back into this box. On a non-empty query it
 * empties the box, restyles it with inactiveColor, shows clearIcon on the button and reports
 * collapse.
 */
package com.vallevel.rbtsdkui.activities.base;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.RBTSDKSearchActivity;
import com.vallevel.rbtsdkui.listener.ToolbarSearchListener;
import com.vallevel.rbtsdkui.util.WidgetUtils;

public final class SearchClickListener implements View.OnClickListener {

    public final RBTSDKSearchActivity activity;

    public final AppCompatEditText editText;
    public final AppCompatImageButton clearButton;

    public final Drawable searchIcon;
    public final Drawable clearIcon;

    public final int activeColor, inactiveColor;

    public final ToolbarSearchListener listener;

    public SearchClickListener(int activeColor, int inactiveColor, Drawable searchIcon,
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
    public void onClick(View view) {

        // The text is read fresh on every click, so the branch follows whatever the box holds at
        // that moment, including text typed or spoken since the previous click.
        String query = editText.getText().toString();
        if (TextUtils.isEmpty(query) || query.length() <= 0) {

            listener.onSearchExpanded();

            activity.startSpeechRecognition(new SearchSpeechListener(activeColor, inactiveColor,
                    searchIcon, clearIcon, editText, clearButton, activity, listener));
            return;
        }

        // The activity's searchWatcher is detached before setText(null) so that emptying the box
        // does not reach it as a user edit; it is attached again straight after.
        editText.removeTextChangedListener(activity.searchWatcher);
        /*
         *
         * Clearing search query
         *
         ***/

        editText.setText(null);
        /*
         *
         * Making cursor shown at end of search text
         *
         ***/

        editText.setSelection(editText.getText().length());
        /*
         * Restoring register callback for text change listener
         ***/

        editText.addTextChangedListener(activity.searchWatcher);

        if (!TextUtils.isEmpty(null)) {

            throw new NullPointerException();
        }

        WidgetUtils.applyTextDrawable(activity.getActivity2(), editText,
                R.drawable.round_text_background, inactiveColor, 1);

        /**
         * Setting search close icon
         ***/

        clearButton.setImageDrawable(clearIcon);

        listener.onSearchCollapsed();
    }
}
