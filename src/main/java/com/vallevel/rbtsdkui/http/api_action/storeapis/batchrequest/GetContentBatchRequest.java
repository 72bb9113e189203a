/*
 * Fetches full content details for a list of ringback tones in one batched store call and returns
 * them as a single songs response. The constructor turns each tone into a numbered GET batch item.
 * It also saves the tone's play rule and asset in two lists at the same position. execute sends
 * the batch and, on success, pairs each returned item with the saved rule and asset by position.
 * Success and every error go to the one BaselineCallback, and only when it is not null.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.batchrequest;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.http.Configuration;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.BaseAPICatalogRequestAction;
import com.vallevel.rbtsdkui.http.api_action.dtos.AssetDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfSongsResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.PlayRuleDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.api_action.storeapis.BaseAPIStoreRequestAction;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetContentBatchRequest extends GenerateBatchRequest {
    public final BaselineCallback callback;
    /**
     * Play rules of the requested tones, in request order; response item i takes entry i.
     */
    public final ArrayList<PlayRuleDTO> playRules;
    /**
     * Assets in the same order as playRules; only plain tones get one, station chart items do not.
     */
    public final ArrayList<AssetDTO> assets;

    /**
     * The Retrofit call is built here but sent only by execute; an empty tones list still yields a
     * request with no batch items.
     */
    public GetContentBatchRequest(BaselineCallback callback, ArrayList<RingBackToneDTO> tones) {
        this.callback = callback;
        this.playRules = new ArrayList();
        this.assets = new ArrayList();
        IHttpBaseAPIService apiService = this.createApiService();
        String storeBaseUrl = BaseAPIStoreRequestAction.getStoreBaseUrl();
        HashMap queryParams = new HashMap();
        queryParams.put("store_id", Configuration.getStoreId());
        queryParams.put("cred.msisdn", "0");
        ListOfRequestBatchItemsDTO requestItems = new ListOfRequestBatchItemsDTO();
        // Batch item ids count from 1, so three tones get ids "1", "2" and "3".
        int itemId = 0;
        Iterator iterator = tones.iterator();

        while(iterator.hasNext()) {
            // A tone whose type is "rbtstation", in any case, is looked up under the
            // RINGBACK_STATION path segment; every other type uses RINGBACK.
            RingBackToneDTO tone = (RingBackToneDTO)iterator.next();
            ++itemId;
            List batchItems = requestItems.batch_items;
            new BaseAPICatalogRequestAction();
            // Content detail URL of this tone, asking for every content mode
            String contentUrl = Uri.parse(BaseAPICatalogRequestAction.buildCatalogUrl()).buildUpon().appendPath("content")
                    .appendPath((tone.getType().equalsIgnoreCase("rbtstation")
                    ? APIRequestParameters.EMode.RINGBACK_STATION : APIRequestParameters.EMode.RINGBACK).value())
                    .appendPath(tone.getId()).appendQueryParameter("mode", APIRequestParameters.EMode.ALBUM.toString())
                    .appendQueryParameter("mode", APIRequestParameters.EMode.TRACK.toString())
                    .appendQueryParameter("mode", APIRequestParameters.EMode.BUNDLE.toString())
                    .appendQueryParameter("mode", APIRequestParameters.EMode.PLAYLIST.toString()).build().toString();
            BatchRequestItemDTO item = new BatchRequestItemDTO();
            item.id = String.valueOf(itemId);
            item.url = contentUrl;
            item.method = "GET";
            batchItems.add(item);
            // Both lists grow in step with the batch items, keeping the position match the
            // response handler relies on.
            this.playRules.add(tone.getPlayRuleDTO());
            this.assets.add(tone.getAssetDTO());
        }

        this.call = apiService.getResponseOfBatchRequest(storeBaseUrl, queryParams, requestItems);
    }

    /**
     * A Retrofit Call can be enqueued only once, so each instance supports a single execute.
     */
    public final void execute() {
        this.call.enqueue(new Callback<ListOfResponseBatchItemsDTO>() {
            public final void onFailure(Call<ListOfResponseBatchItemsDTO> call, Throwable throwable) {
                throwable.getMessage();
                if (GetContentBatchRequest.this.callback != null) {
                    // Transport failures with no HTTP response are turned into an ErrorResponse by
                    // the inherited createErrorResponse.
                    GetContentBatchRequest.this.callback.onError(GetContentBatchRequest.this.createErrorResponse(throwable));
                }

            }

            public final void onResponse(Call<ListOfResponseBatchItemsDTO> call, Response<ListOfResponseBatchItemsDTO> response) {
                // A successful HTTP status covers the whole batch; each item carries its own
                // status code, checked below.
                if (response.isSuccessful()) {
                    if (GetContentBatchRequest.this.callback != null) {
                        ListOfResponseBatchItemsDTO responseItems = (ListOfResponseBatchItemsDTO)response.body();
                        Gson gson = new Gson();
                        ListOfSongsResponseDTO songsResponse = new ListOfSongsResponseDTO();
                        ArrayList tonesList = new ArrayList();
                        ArrayList chartItems = new ArrayList();

                        // Items are read by position, so item i is matched to entry i of playRules
                        // and assets; this holds only while the response keeps request order.
                        for(int index = 0; index < responseItems.getBatch_items().size(); ++index) {
                            // An exception in one item drops only that item; causes include
                            // malformed JSON, a null code or type, or an index past the saved
                            // lists.
                            try {
                                BatchItemResponseDTO itemResponse = (BatchItemResponseDTO)responseItems.getBatch_items().get(index);
                                // Items whose code is not "200" are left out of both lists but
                                // still counted in the total.
                                if (itemResponse.code.equals("200")) {
                                    RingBackToneDTO tone = (RingBackToneDTO)gson.fromJson(itemResponse.body, RingBackToneDTO.class);
                                    // A body whose type matches RINGBACK_STATION's value, ignoring
                                    // case, is read again as a ChartItemDTO that gets only the
                                    // play rule. Any other type stays a RingBackToneDTO with both
                                    // rule and asset.
                                    if (!tone.getType().equalsIgnoreCase(APIRequestParameters.EMode.RINGBACK_STATION.value())) {
                                        tone.setPlayRuleDTO((PlayRuleDTO)GetContentBatchRequest.this.playRules.get(index));
                                        tone.setAssetDTO((AssetDTO)GetContentBatchRequest.this.assets.get(index));
                                        tonesList.add(tone);
                                    } else {
                                        ChartItemDTO chartItem = (ChartItemDTO)gson.fromJson(itemResponse.body, ChartItemDTO.class);
                                        chartItem.setPlayRuleDTO((PlayRuleDTO)GetContentBatchRequest.this.playRules.get(index));
                                        chartItems.add(chartItem);
                                    }
                                }
                            } catch (Exception ignored) {
                                // Items that cannot be read are skipped
                            }
                        }

                        // The total counts every returned item, including skipped ones; for
                        // example, 3 items with one 404 give a total of 3 but only two entries
                        // across both lists.
                        songsResponse.setTotalItemCount(responseItems.getBatch_items().size());
                        songsResponse.setRingBackToneDTOS(tonesList);
                        songsResponse.setChartItemDTO(chartItems);
                        GetContentBatchRequest.this.callback.success(songsResponse);
                    }
                } else if (GetContentBatchRequest.this.callback != null) {
                    try {
                        // An unsuccessful status is expected to carry an ErrorResponse JSON body,
                        // which is passed on as parsed.
                        String errorBody = response.errorBody().string();
                        Gson gson = new Gson();
                        Type errorType = (new TypeToken<ErrorResponse>() {
                        }).getType();
                        ErrorResponse errorResponse = (ErrorResponse)gson.fromJson(errorBody, errorType);
                        GetContentBatchRequest.this.callback.onError(errorResponse);
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                        GetContentBatchRequest.this.callback.onError(GetContentBatchRequest.this.createGeneralErrorResponse(ioException));
                    } catch (Exception exception) {
                        ErrorResponse errorResponse = GetContentBatchRequest.this.createGeneralErrorResponse(exception);
                        GetContentBatchRequest.this.callback.onError(errorResponse);
                    }
                }

            }
        });
    }
}
