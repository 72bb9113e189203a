/*
 * Connects a name tunes card to voice input and item taps. A speech result is written into the
 * holder's search field, read back as the holder's query and passed to performSearch. An item tap
 * opens a SetNameTuneMainBSFragment carrying the caller source and the tone. A
 * NameTuneSheetChangeListener on the same holder is attached, and the sheet is shown through the
 * holder's fragment manager.
 */
package com.vallevel.rbtsdkui.holder;

import android.os.Bundle;
import android.view.View;

import androidx.core.util.Pair;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.bottomsheet.SetNameTuneMainBSFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.listener.OnItemClickListener;
import com.vallevel.rbtsdkui.listener.SpeechRecognizerListener;

public final class NameTunesListener implements OnItemClickListener, SpeechRecognizerListener {

    /* Utils */
    public final NameTunesStackViewHolder holder;

    public NameTunesListener(NameTunesStackViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSpeechResult(String resultString) {
        // Without a bound field the speech result is dropped.
        if (holder.searchEditText != null) {
            holder.searchEditText.setText(resultString);
            // The query is read back from the field so searchQuery holds what the field shows.
            holder.searchQuery = holder.searchEditText.getText().toString();
            String searchQuery = holder.searchQuery;
            holder.performSearch(searchQuery);
        }
    }

    @Override
    public void onItemClick(View v, Object value, int position, Pair[] sharedViews) {
        // The cast runs before the id check, so a value that isn't a RingBackToneDTO throws even
        // for other views.
        RingBackToneDTO item = (RingBackToneDTO) value;
        // Only the row and its info text (the views NameTunesAdapter reports) open the sheet. A null item is ignored.
        if (v.getId() == R.id.cl_content || v.getId() == R.id.info_text) {
            // Opens the name tune bottom sheet for the clicked item
            if (item != null) {
                SetNameTuneMainBSFragment fragment =
                        new SetNameTuneMainBSFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key:intent-caller-source",
                        "Name tune card");
                bundle.putSerializable("key:data-item", item);
                fragment.setArguments(bundle);
                // The listener is set before show() so it is in place when the sheet appears.
                fragment.listener = new NameTuneSheetChangeListener(holder);
                fragment.show(holder.fragmentManager, fragment.getTag());
            }
        }
    }
}
