/*
 * Runs the process call held in the call field. On a successful response with a body, it saves the
 * body as JSON in SharedPrefPg under "pg_process_data" before passing it to the callback. Error
 * bodies are parsed into ErrorResponse tagged with PURCHASE_COMBO_API. Read, parse and transport
 * failures become ErrorResponse objects from createErrorResponse.
 */
package com.vallevel.rbtsdkui.http.api_action.digital;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.http.api_action.digital.dto.ProcessResponceDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ApiKey;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.api_action.storeapis.BaseAPIStoreRequestAction;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DigitalProcessRequest extends BaseAPIStoreRequestAction {

    public BaselineCallback callback;
    public Call call;

    public final void enqueueRequest() {
        call.enqueue(new Callback<ProcessResponceDTO>() {
            @Override
            public void onResponse(Call<ProcessResponceDTO> call, Response<ProcessResponceDTO> response) {
                if (response.isSuccessful()) {

                    try {
                        // With no callback or a null body, nothing is stored and no callback
                        // fires.
                        if (callback != null && response.body() != null) {
                            String data = new Gson().toJson(response.body());
                            // Stored before success is called, so code run from the callback can
                            // already read the saved JSON.
                            SharedPrefPg.INSTANCE.putValue("pg_process_data", data);
                            callback.success(response.body());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        if (callback != null) {
                            callback.onError(createErrorResponse(ex));
                        }
                    }

                } else {

                    try {
                        String errorBody = response.errorBody().string();
                        try {
                            Gson gson = new Gson();
                            ErrorResponse errorResponse = gson.fromJson(errorBody, new TypeToken<ErrorResponse>() {
                            }.getType());
                            // Tags the parsed error with PURCHASE_COMBO_API so the receiver can
                            // see which API it came from.
                            errorResponse.setApiKey(ApiKey.PURCHASE_COMBO_API);
                            callback.onError(errorResponse);
                        } catch (Exception e) {
                            callback.onError(createErrorResponse(e));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        callback.onError(createErrorResponse(e));
                    }

                }
            }

            @Override
            public void onFailure(Call<ProcessResponceDTO> call, Throwable t) {

                if (callback != null) {
                    // Transport failures are wrapped by createErrorResponse directly from the
                    // Throwable.
                    callback.onError(createErrorResponse(t));
                }
            }
        });

    }

}
