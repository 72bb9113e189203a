/*
 * Finishes a remove-music request started from HorizontalMusicAdapter's delete button. On success,
 * it removes the clip from the adapter's list, hides the progress dialog and posts a
 * ContentCountChangeEvent; on failure, it only hides the dialog.
 */
package com.vallevel.rbtsdkui.adapter;

import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.event.ContentCountChangeEvent;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;

import org.greenrobot.eventbus.EventBus;

class RemoveMusicCallback implements AppBaselineCallback<String> {
    public final HorizontalMusicAdapter adapter;
    public final RingBackToneDTO rbt;

    public RemoveMusicCallback(HorizontalMusicAdapter adapter, RingBackToneDTO ringBackToneDTO) {
        this.adapter = adapter;
        this.rbt = ringBackToneDTO;
    }

    @Override
    public final void success(String response) {
        // Removes by object equality, because positions may have shifted since the request. The
        // list is redrawn only if the clip was still present.
        if (this.adapter.items.remove(this.rbt)) {
            this.adapter.notifyDataSetChanged();
        }
        if (this.adapter.progressDialog != null && this.adapter.progressDialog.isShowing()) {
            this.adapter.progressDialog.dismiss();
        }
        EventBus bus = EventBus.getDefault();
        ContentCountChangeEvent event = new ContentCountChangeEvent();
        this.adapter.getItemCount();
        // The event is posted on every success, even when the clip was already gone, so
        // subscribers of the default EventBus can recount.
        bus.post(event);
    }

    /**
     * The clip stays in the list and no event is posted. Only the blocking dialog is removed, so
     * the user can try again.
     */
    @Override
    public final void failure(String error) {
        if (this.adapter.progressDialog != null && this.adapter.progressDialog.isShowing()) {
            this.adapter.progressDialog.dismiss();
        }
    }
}
