/*
 * Captures ErrorResponse as a Gson TypeToken so that handleErrorBody can pass its Type to
 * fromJson.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;

class GetFreeSongsCountRequest$2 extends TypeToken<ErrorResponse> {
    public GetFreeSongsCountRequest$2() {}
}
