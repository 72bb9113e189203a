/*
 * Retrofit callback for a batch delete. On success it walks the batch items in order and removes a
 * song from the user settings cache for each item whose code is "200". It then returns a list of
 * Success and Failure strings to the callback. An error status has its body parsed, and a
 * transport failure is reported as an error response; nothing is reported when the request has no
 * callback.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.batchrequest;

import com.google.gson.Gson;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeleteBatchRequest$1 implements Callback<ListOfResponseBatchItemsDTO> {
    public final DeleteBatchRequest request;

    @Override
    public void onResponse(Call<ListOfResponseBatchItemsDTO> call,
                           Response<ListOfResponseBatchItemsDTO> response) {
        if (response.isSuccessful()) {

            if (request.callback != null) {

                ListOfResponseBatchItemsDTO listOfResponseBatchItemsDTOS = response.body();

                ArrayList deleteRequestStatus = new ArrayList();

                List<BatchItemResponseDTO> list = listOfResponseBatchItemsDTOS.getBatch_items();
                // Item i is paired with deletedIds at index i, so results only match when the
                // items come back in the order of deletedIds. Example: ids [a, b] with codes "200"
                // and "404" remove a from the cache and return [Success, Failure].
                for (int i = 0; i < list.size(); i++) {
                    BatchItemResponseDTO responseEvery = list.get(i);

                    if (responseEvery.code.equals("200")) {
                        UserSettingsCacheManager.removeSong((String) request.deletedIds.get(i));
                        deleteRequestStatus.add("Success");
                    } else {
                        deleteRequestStatus.add("Failure");
                    }
                }

                request.callback.success(deleteRequestStatus);
            }

        } else if (request.callback != null) {
            try {
                String errorBody = response.errorBody().string();

                Gson gson = new Gson();
                try {
                    // A body that parses is passed on as the error as it stands, while a parse
                    // exception becomes a general error.
                    ErrorResponse errorResponse = gson.fromJson(errorBody, new DeleteBatchRequest$2().getType());
                    request.callback.onError(errorResponse);

                } catch (Exception e) {
                    ErrorResponse errorResponse = request.createGeneralErrorResponse(e);
                    request.callback.onError(errorResponse);
                }

            } catch (IOException e) {
                e.printStackTrace();
                ErrorResponse errorResponse = request.createGeneralErrorResponse(e);
                request.callback.onError(errorResponse);
            }

        }
    }

    @Override
    public void onFailure(Call<ListOfResponseBatchItemsDTO> call, Throwable t) {
        t.getMessage();
        if (request.callback != null) {
            request.callback.onError(request.createErrorResponse(t));
        }
    }

    public DeleteBatchRequest$1(DeleteBatchRequest request) {
        this.request = request;
    }
}
