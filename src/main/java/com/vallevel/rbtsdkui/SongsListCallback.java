/*
 * Callback passed to the subscription fetch. Its success and failure handlers both ignore their
 * input, so the fetch result is not used here.
 */
package com.vallevel.rbtsdkui;

import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfSongsResponseDTO;

class SongsListCallback implements AppBaselineCallback<ListOfSongsResponseDTO> {

    SongsListCallback() {
    }

    @Override
    public void success(ListOfSongsResponseDTO listOfSongsResponseDTO) {
    }

    @Override
    public void failure(String error) {

    }
}
