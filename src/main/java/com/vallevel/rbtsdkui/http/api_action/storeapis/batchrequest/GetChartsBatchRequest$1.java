/*
 * Retrofit callback for a batch chart request. On success, each batch item with code "200" has its
 * body parsed as a ChartItemDTO, and the results are collected into a ListOfSongsResponseDTO for
 * the callback. An error status has its body parsed into an ErrorResponse, and a failure is built
 * into an error response from the throwable. Nothing is reported when the request has no callback.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.batchrequest;

import com.google.gson.Gson;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfSongsResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GetChartsBatchRequest$1 implements Callback<ListOfResponseBatchItemsDTO> {
    public final GetChartsBatchRequest request;

    @Override
    public void onResponse(Call<ListOfResponseBatchItemsDTO> call,
                           Response<ListOfResponseBatchItemsDTO> response) {
        if (response.isSuccessful()) {

            if (request.callback != null) {

                ListOfResponseBatchItemsDTO listOfResponseBatchItemsDTO = response.body();

                Gson gson = new Gson();

                ListOfSongsResponseDTO listOfSongsResponseDTO = new ListOfSongsResponseDTO();

                ArrayList<ChartItemDTO> chartItems = new ArrayList<>();

                for (int i = 0; i < listOfResponseBatchItemsDTO.getBatch_items().size(); i++) {
                    // The try wraps each item separately, so an unreadable item, or one with a
                    // null code, is skipped without losing the others.
                    try {
                        BatchItemResponseDTO batchItem = listOfResponseBatchItemsDTO.getBatch_items().get(i);
                        if (batchItem.code.equals("200")) {
                            chartItems.add((ChartItemDTO) gson.fromJson(batchItem.body, ChartItemDTO.class));
                        }
                    } catch (Exception e) {
                        // items that cannot be read are skipped
                    }
                }

                // The total counts every batch item, including skipped ones. Example: 5 items with
                // 2 failing give 3 chart items and a total of 5.
                listOfSongsResponseDTO.setTotalItemCount(listOfResponseBatchItemsDTO.getBatch_items().size());
                listOfSongsResponseDTO.setChartItemDTO(chartItems);

                request.callback.success(listOfSongsResponseDTO);
            }


        } else if (request.callback != null) {
            try {
                String errorBody = response.errorBody().string();

                Gson gson = new Gson();
                try {
                    // A body that parses is passed on as it stands, while a parse exception or an
                    // unreadable body becomes a general error.
                    ErrorResponse errorResponse = gson.fromJson(errorBody, new GetChartsBatchRequest$2().getType());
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

    public GetChartsBatchRequest$1(GetChartsBatchRequest request) {
        this.request = request;
    }
}
