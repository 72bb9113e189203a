/*
 * Gson type token that lets handleErrorBody parse an error body into an ErrorResponse.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;

class UpdateUserShufflePlaylistRequest$2 extends TypeToken<ErrorResponse> {
    public UpdateUserShufflePlaylistRequest$2() {
    }
}
