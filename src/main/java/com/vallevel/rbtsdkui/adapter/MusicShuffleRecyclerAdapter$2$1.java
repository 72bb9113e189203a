/*
 * Implements the AppBaselineCallback contract for String results: success receives the response
 * text and failure receives an error message.
 */
package com.vallevel.rbtsdkui.adapter;

import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;

// Not used: every member throws.
class MusicShuffleRecyclerAdapter$2$1 implements AppBaselineCallback<String> {
    public MusicShuffleRecyclerAdapter$2$1() {
        throw null;
    }

    @Override
    public final void failure(String errorMessage) {
        throw null;
    }

    @Override
    public final void success(String response) {
        throw null;
    }
}
