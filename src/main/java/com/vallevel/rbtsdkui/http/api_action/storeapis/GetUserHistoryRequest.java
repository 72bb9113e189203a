/*
 * Loads one page of the user's history from the store and turns it into a single
 * ListOfSongsResponseDTO for callback. buildCall must run before enqueueRequest, because
 * enqueueRequest uses the call field. On a successful response, entries are split into ringback or
 * station ids and shuffle playlists. The ids are resolved through GetContentBatchRequest, and
 * fetchShuffleDetails then appends one chart item per shuffle playlist. notifySuccess copies the
 * paging fields from the raw history response into the merged result. An expired-token error
 * triggers token regeneration, then a rebuilt call and another enqueue, until retryCount reaches
 * 3.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.http.Configuration;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfSongsResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.SongListUserHistoryDto;
import com.vallevel.rbtsdkui.http.api_action.dtos.UserHistoryResultsDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.UserRbtHistoryDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.udp.UdpDetailDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.api_action.storeapis.batchrequest.GetContentBatchRequest;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetUserHistoryRequest extends BaseAPIStoreRequestAction {

    /**
     * Receives the merged result or an error, from enqueueRequest, handleErrorResponse and
     * notifySuccess alike.
     */
    public BaselineCallback<ListOfSongsResponseDTO> callback;
    /**
     * Sent as the "offset" query parameter when buildCall runs, so it must be set before
     * buildCall.
     */
    public int offset;
    /**
     * Sent as "size"; buildCall substitutes 10 when this is left at 0.
     */
    public int pageSize;
    /**
     * A Retrofit Call can be enqueued only once, so the token-refresh path calls buildCall again
     * before enqueueing.
     */
    public Call<UserHistoryResultsDTO> call;
    /**
     * Counts enqueues, including the first. Trace: attempts 1 and 2 leave it at 1 and 2, so a
     * refresh is allowed; after attempt 3 it is 3, and the expired-token error goes to the caller.
     */
    public int retryCount;

    /**
     * Parses the raw error body as ErrorResponse. Gson returns null for a null string, so getCode
     * throws and the catch reports a general error instead.
     */
    public final void handleErrorResponse(String errorResponse) {
        // Captured once so the token callback reports to the same callback that was set when the
        // error arrived.
        BaselineCallback<ListOfSongsResponseDTO> requestCallback = callback;
        try {
            Gson gson = new Gson();
            final ErrorResponse errorResponseObj = gson.fromJson(errorResponse, new TypeToken<ErrorResponse>() {
            }.getType());
            if (errorResponseObj.getCode() == ErrorCode.authentication_token_expired) {
                BaselineCallback<String> tokenErrorCallback = new BaselineCallback<String>() {
                    @Override
                    public void success(String response) {
                        // Rebuilding picks up the newly generated auth token, which buildCall
                        // reads from UserSettingsCacheManager.
                        buildCall();
                        enqueueRequest();
                    }

                    @Override
                    public void onError(ErrorResponse error) {
                        // a failed token refresh is reported to the caller
                        requestCallback.onError(error);
                    }
                };

                // Refresh is attempted only while fewer than three enqueues have happened;
                // otherwise the expired-token error itself is reported.
                if (retryCount < 3)
                    HttpModuleMethodManager.requestTokenGeneration(tokenErrorCallback);
                else
                    requestCallback.onError(errorResponseObj);

            } else {
                requestCallback.onError(errorResponseObj);
            }
        } catch (Exception e) {
            requestCallback.onError(createGeneralErrorResponse(e));
        }
    }

    public final void enqueueRequest() {
        // Incremented before the request is sent, so the retry check in handleErrorResponse sees
        // the number of attempts already made.
        retryCount++;
        call.enqueue(new Callback<UserHistoryResultsDTO>() {
            @Override
            public void onResponse(Call<UserHistoryResultsDTO> call, Response<UserHistoryResultsDTO> response) {
                if (response.isSuccessful()) {

                     UserHistoryResultsDTO userHistoryResultsDTO = response.body();

                    // idList feeds the content batch request, while shuffle playlists are kept
                    // apart because they need a separate detail request each.
                    ArrayList<RingBackToneDTO> idList = new ArrayList<>();
                    ArrayList<RingBackToneDTO> shuffleList_data = new ArrayList<>();

                    for (SongListUserHistoryDto items : (response.body()).getSongList()) {
                        RingBackToneDTO ringbackID = new RingBackToneDTO();
                        ringbackID.setId(items.getId());
                        ringbackID.setSubType(items.getSubType());

                       // Types are compared case-insensitively. Any type that is neither station
                       // nor shuffle is normalized to the ringback type.
                       if (items.getType().equalsIgnoreCase(APIRequestParameters.EMode.RBTSTATION.value())) {
                            ringbackID.setType(APIRequestParameters.EMode.RBTSTATION.value());
                            idList.add(ringbackID);
                        } else if (items.getType().equalsIgnoreCase(APIRequestParameters.EMode.SHUFFLE_LIST.value())) {
                          ringbackID.setType(APIRequestParameters.EMode.SHUFFLE_LIST.value());
                          shuffleList_data.add(ringbackID);
                        } else {
                            ringbackID.setType(APIRequestParameters.EMode.RINGBACK.value());
                            idList.add(ringbackID);
                        }

                    }

                    // Content is resolved first when there are ids. Shuffle details are then
                    // appended to that same batch result, so both kinds end up in one response.
                    if (idList.size() > 0) {
                        new GetContentBatchRequest(new BaselineCallback<ListOfSongsResponseDTO>() {
                            @Override
                            public void success(ListOfSongsResponseDTO userHistoryResults) {
                                if (userHistoryResults != null) {

                                    int shuffleCount = shuffleList_data.size();
                                    if (shuffleCount > 0) {
                                        GetUserHistoryRequest.fetchShuffleDetails(GetUserHistoryRequest.this, userHistoryResultsDTO, shuffleList_data, userHistoryResults);
                                    } else {

                                        //when there is no shuffle playlist, report the content result directly

                                        notifySuccess(GetUserHistoryRequest.this, userHistoryResultsDTO, userHistoryResults);

                                    }
                                } else {
                                    // A null batch result is reported as an error rather than
                                    // passed on as an empty success.
                                    callback.onError(createGeneralErrorResponse(new IOException("No content in response")));
                                }
                            }

                            @Override
                            public void onError(ErrorResponse error) {
                                callback.onError(error);
                            }
                        }, idList).execute();

                    } else {

                        // Without batch ids, fetchShuffleDetails receives null and creates its own
                        // result object.
                        if (shuffleList_data.size() > 0) {

                            // only shuffle playlists exist

                            GetUserHistoryRequest.fetchShuffleDetails(GetUserHistoryRequest.this, userHistoryResultsDTO, shuffleList_data, null);
                        } else {

                            // An empty history is delivered as success(null), not as an empty DTO,
                            // so callers must handle null.
                            callback.success(null);
                        }
                    }

                } else {
                    try {
                        // When reading the error body fails, handleErrorResponse(null) ends in a
                        // general error, as described above.
                        String rawResponse = response.errorBody().string();

                        handleErrorResponse(rawResponse);
                    } catch (IOException e) {
                        e.printStackTrace();
                        handleErrorResponse(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserHistoryResultsDTO> call, Throwable t) {
                t.getMessage();
                // Transport failures go straight to the callback, with no token refresh or retry.
                callback.onError(createErrorResponse(t));
            }
        });
    }

    /**
     * Starts one detail request per shuffle playlist and appends each as a ChartItemDTO. Items go
     * to the batch result, or to a new list when there was no batch. Success is sent once the
     * finished count equals the number of playlists, failed ones included. For example, with three
     * playlists the third to finish triggers it. Items appear in completion order.
     */
    public static void fetchShuffleDetails(GetUserHistoryRequest getUserHistoryRequest, UserHistoryResultsDTO userHistoryResultsDTO, ArrayList<RingBackToneDTO> idList, ListOfSongsResponseDTO userHistoryResultsDTO1) {

        // A one-element array lets the anonymous callbacks update a shared counter from inside
        // their methods.
        final int[] completedCount = {0};

        // Shuffle-only histories arrive here with null, so a fresh result is created to hold the
        // chart items.
        if (userHistoryResultsDTO1 == null) {
            userHistoryResultsDTO1 = new ListOfSongsResponseDTO();
        }
        if (userHistoryResultsDTO1.getChartItemDTO() == null) {
            userHistoryResultsDTO1.setChartItemDTO(new ArrayList<ChartItemDTO>());
        }

        final ListOfSongsResponseDTO result = userHistoryResultsDTO1;

        for (final RingBackToneDTO ringBackToneDTO : idList) {
            GetDetailUserShufflePlaylistRequest shuffleRequest = new GetDetailUserShufflePlaylistRequest(new BaselineCallback<UdpDetailDTO>() {
                @Override
                public void success(UdpDetailDTO udpDetail) {

                    // Both success and error increment the counter, so a failed playlist still
                    // counts toward completion but adds no item.
                    completedCount[0] += 1;
                    ChartItemDTO chartItemDTO = new ChartItemDTO();
                    chartItemDTO.setId(udpDetail.getId());
                    chartItemDTO.setType(udpDetail.getType());
                    chartItemDTO.setCaption(udpDetail.getName());
                    // The playlist's extra info is used as the chart item's primary image.
                    chartItemDTO.setPrimaryImage(udpDetail.getExtraInfo());
                    result.getChartItemDTO().add(chartItemDTO);
                    if (completedCount[0] == idList.size()) {
                        notifySuccess(getUserHistoryRequest, userHistoryResultsDTO, result);
                    }
                }

                @Override
                public void onError(ErrorResponse error) {
                    completedCount[0] += 1;
                    if (completedCount[0] == idList.size()) {
                        notifySuccess(getUserHistoryRequest, userHistoryResultsDTO, result);
                    }
                }

            }, ringBackToneDTO.getId());

            shuffleRequest.retry();
        }
    }

    /**
     * Delivers the merged result with paging taken from the raw history DTO, whose values are
     * strings parsed as ints. For example, "20", "57" and "10" become offset 20, total 57 and size
     * 10. A non-numeric value throws NumberFormatException from here. A null callback means
     * nothing is delivered, and a null history DTO yields onError(null).
     */
    public static void notifySuccess(GetUserHistoryRequest getUserHistoryRequest, UserHistoryResultsDTO userHistoryResultsDTO, ListOfSongsResponseDTO userHistoryResultsDTO1) {
        if (getUserHistoryRequest.callback != null) {
            if (userHistoryResultsDTO != null) {
                userHistoryResultsDTO1.setOffset(Integer.parseInt(userHistoryResultsDTO.getOffset()));
                userHistoryResultsDTO1.setTotalItemCount(Integer.parseInt(userHistoryResultsDTO.getTotalItemCount()));
                userHistoryResultsDTO1.setSize(Integer.parseInt(userHistoryResultsDTO.getItemCount()));

                getUserHistoryRequest.callback.success(userHistoryResultsDTO1);
            } else {
                getUserHistoryRequest.callback.onError(null);
            }
        }
    }

    /**
     * Assembles the query map from the store id, the current auth token, the paging fields and the
     * history parameters in app config, and stores the resulting call for enqueueRequest.
     */
    public final void buildCall() {
        IHttpBaseAPIService apiService = createApiService();
        final String storeBaseUrl = getStoreBaseUrl();

        HashMap<String, String> messageSendParams = new HashMap<>();

        // Status, type and subtype filters all come from this app-config object.
        UserRbtHistoryDTO userRbtHistoryDTO = AppConfigDataManipulator.getUserHistoryParams();
        messageSendParams.put("store_id", Configuration.getStoreId());
        messageSendParams.put("cred.token", UserSettingsCacheManager.getAuthToken());
        messageSendParams.put("offset", String.valueOf(offset));
        messageSendParams.put("size", String.valueOf(pageSize == 0 ? 10 : pageSize));
        messageSendParams.put("status", userRbtHistoryDTO.getGetParameters().getUser_status());
        messageSendParams.put("type", userRbtHistoryDTO.getGetParameters().getContent_type());
        messageSendParams.put("subtype", userRbtHistoryDTO.getGetParameters().getContent_subtype());
        call = apiService.getUserHistory(storeBaseUrl, messageSendParams);
    }
}
