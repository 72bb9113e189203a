/*
 * Fetches the user's purchased ring-back tones from the store and assembles them into a
 * ListOfPurchasedSongsResponseDTO. fetchPurchasedList builds the Retrofit call from status, max,
 * offset and the cached auth token, and enqueueRequest then sends that stored call, so the two
 * must run in that order. On success the assets are split into shuffle lists and other tones: the
 * tones are resolved through GetContentBatchRequest, and each shuffle list is resolved through
 * loadChartDetails and added as a chart item. The finished result is written to
 * UserSettingsCacheManager.purchasedSongs and purchasedIds before callback.success, and errors go
 * through handleResponse, which can refresh the token and resend.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.http.CertificateProviderClass;
import com.vallevel.rbtsdkui.http.Configuration;
import com.vallevel.rbtsdkui.http.api_action.dtos.AssetDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfPurchasedSongsResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfSongsResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.PurchasedAssetList;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.udp.UdpDetailDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ApiKey;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.api_action.storeapis.batchrequest.GetContentBatchRequest;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.SSLException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetListPurchasedRBTRequest extends BaseAPIStoreRequestAction
{

    /**
     * Optional filter: it is sent only when non-null, unlike max and offset, which are always put
     * into the parameters.
     */
    public String status;
    public BaselineCallback callback;
    public String max;
    /**
     * Rebuilt by fetchPurchasedList before every send, including token and SSL retries, because a
     * Retrofit Call can only be enqueued once.
     */
    public Call         call;
    public String offset;
    /**
     * Holds the batch response's tones and chart items; loadChartDetails appends the shuffle
     * lists' chart items to the same list.
     */
    public ListOfPurchasedSongsResponseDTO result;
    /**
     * Limits the certificate-reload retry to one per request object; nothing resets it.
     */
    private boolean sslRetried;

    // Resolves each shuffle list and adds it to the result as a chart item
    public static void loadChartDetails(final GetListPurchasedRBTRequest request,final ArrayList<RingBackToneDTO> tones, ListOfPurchasedSongsResponseDTO result)
    {

        // A one-element array so the anonymous callbacks can increment a shared counter, since
        // captured locals must be effectively final.
        final int[] count = {0};


        // Null when there were no regular tones and only shuffle lists were purchased, so a fresh
        // result is started here.
        if (result == null) {
            result = new ListOfPurchasedSongsResponseDTO();
        }

        if (result.getChartItemDTO() == null) {
            result.setChartItemDTO(new ArrayList<>());
        }
        final ListOfPurchasedSongsResponseDTO finalResult = result;

        // Both callers pass a non-empty list; with an empty list no callback would fire and the
        // completion branch would never run.
        for (final RingBackToneDTO tone : tones) {

            String id = tone.getId();

            BaselineCallback<UdpDetailDTO> baselineCallback = new BaselineCallback<UdpDetailDTO>() {
                @Override
                public void success(UdpDetailDTO udpDetailDTO) {
                    ++count[0];
                    ChartItemDTO chartItemDTO = new ChartItemDTO();
                    chartItemDTO.setId(udpDetailDTO.getId());
                    chartItemDTO.setType(udpDetailDTO.getType());
                    chartItemDTO.setCaption(udpDetailDTO.getName());
                    chartItemDTO.setPrimaryImage(udpDetailDTO.getExtraInfo());
                    // The tones inside the list and its play rule come from the purchased asset,
                    // not from the detail response.
                    chartItemDTO.setRingBackToneDTOS(tone.getItems());
                    chartItemDTO.setPlayRuleDTO(tone.getPlayRuleDTO());
                    // Chart items are appended in the order the detail responses arrive, not in
                    // the order of tones.
                    finalResult.getChartItemDTO().add(chartItemDTO);

                    // Failures advance count too, so the completion branch runs once, when every
                    // shuffle list has finished.
                    if (count[0] == tones.size()) {

                        request.result = finalResult;

                        // purchasedIds is rebuilt from scratch: regular tone ids first, then chart
                        // item ids via String.valueOf. For tones "a" and "b" plus a shuffle list
                        // with id 7, it becomes ["a","b","7"].
                        UserSettingsCacheManager.purchasedIds = new ArrayList<String>();
                        if (request.result != null) {
                            if (request.result.getRingBackToneDTOS() != null) {
                                for (RingBackToneDTO item: request.result.getRingBackToneDTOS()) {
                                    UserSettingsCacheManager.purchasedIds.add(item.getId());
                                }
                            }
                            if (request.result.getChartItemDTO() != null) {
                                for (ChartItemDTO itemDTO : request.result.getChartItemDTO()) {
                                    UserSettingsCacheManager.purchasedIds.add(String.valueOf(itemDTO.getId()));
                                }
                            }
                        }


                        UserSettingsCacheManager.purchasedSongs = finalResult;
                        
                        if (request.callback != null) {
                            request.callback.success(request.result);
                        }
                    }
                }

                @Override
                public void onError(ErrorResponse errorResponse) {
                    // A failed list is left out. It advances count too, and the last list to finish
                    // caches the partial result and passes it to success, not onError.
                    ++count[0];
                    if (count[0] != tones.size()) {
                        return;
                    }
                    // finalResult is never null, so unlike the success branch no null check is
                    // needed before reading its lists.
                    request.result = finalResult;
                    UserSettingsCacheManager.purchasedIds = new ArrayList<String>();
                    if (request.result.getRingBackToneDTOS() != null) {
                        for (RingBackToneDTO item: request.result.getRingBackToneDTOS()) {
                            UserSettingsCacheManager.purchasedIds.add(item.getId());
                        }
                    }
                    if (request.result.getChartItemDTO() != null) {
                        for (ChartItemDTO itemDTO : request.result.getChartItemDTO()) {
                            UserSettingsCacheManager.purchasedIds.add(String.valueOf(itemDTO.getId()));
                        }
                    }
                    UserSettingsCacheManager.purchasedSongs = finalResult;
                    if (request.callback != null) {
                        request.callback.success(request.result);
                    }
                }
            };

            // Each list is requested independently, so their callbacks can complete in any order.
            GetDetailUserShufflePlaylistRequest getDetailUserPlaylistRequest = new GetDetailUserShufflePlaylistRequest(baselineCallback, id);
            getDetailUserPlaylistRequest.retry();
        }
    }


    /**
     * Parses the response text as an ErrorResponse JSON object and tags it with the play-rule API
     * key. An expired token triggers token generation, then the call is rebuilt and resent; any
     * other code goes straight to callback.onError, and any exception while parsing or handling is
     * reported as a general error.
     */
    public final void handleResponse(String responseString)
    {
        // Captured once on entry; the token-failure path rereads the field instead.
        final BaselineCallback callback = this.callback;

        try {
            Gson gson = new Gson();

            Type type = new TypeToken<ErrorResponse>() {
            }.getType();
            final ErrorResponse errorResponse = gson.fromJson(responseString, type);
            errorResponse.setApiKey(ApiKey.GET_PLAYRULE_API);

            if (errorResponse.getCode() == ErrorCode.authentication_token_expired) {

                HttpModuleMethodManager.requestTokenGeneration(new BaselineCallback<String>() {
                    @Override
                    public void success(String response) {
                        // fetchPurchasedList must run before enqueueRequest so the new Call
                        // carries the refreshed token read from UserSettingsCacheManager.
                        fetchPurchasedList();
                        enqueueRequest();
                    }

                    @Override
                    public void onError(ErrorResponse tokenError) {


                        // The original expired-token error is reported, not tokenError.
                        BaselineCallback currentCallback = GetListPurchasedRBTRequest.this.callback;
                        if (currentCallback != null) {
                            currentCallback.onError(errorResponse);
                        }
                    }
                });

            } else {
                callback.onError(errorResponse);
            }


        } catch (Exception e) {
            callback.onError(createGeneralErrorResponse(e));
        }
    }



    /**
     * Precondition: fetchPurchasedList has set call. A 2xx response is converted here; a non-2xx
     * response or a transport failure is passed to handleResponse as text.
     */
    public final void enqueueRequest()
    {
        call.enqueue(new Callback<PurchasedAssetList>() {
            @Override
            public void onResponse(Call<PurchasedAssetList> call, final Response<PurchasedAssetList> response) {

                final GetListPurchasedRBTRequest request = GetListPurchasedRBTRequest.this;

                if (response.isSuccessful()) {

                    ArrayList<RingBackToneDTO> ringBackToneDTOS = new ArrayList<>();
                    final ArrayList<RingBackToneDTO> shuffleLists = new ArrayList<>();
                    // The body is read without a null check.
                    List<AssetDTO> assetList = response.body().getAssets();
                    
                    for (AssetDTO assetDTO: assetList) {
                        RingBackToneDTO ringBackToneDTO = new RingBackToneDTO();
                        ringBackToneDTO.setId(assetDTO.getId());
                        ringBackToneDTO.setAssetDTO(assetDTO);
                        ringBackToneDTO.setType(assetDTO.getType());

                        if (assetDTO.subType != null) {
                            ringBackToneDTO.setSubType(assetDTO.subType.getType());
                        }

                        // Type matching ignores case, and the type is rewritten to the canonical
                        // enum value; a station asset stays a regular tone, a shuffle list is held
                        // back for loadChartDetails, and any other type becomes RINGBACK.
                        if (assetDTO.getType().equalsIgnoreCase(APIRequestParameters.EMode.RBTSTATION.value())) {
                            ringBackToneDTO.setType(APIRequestParameters.EMode.RBTSTATION.value());
                            ringBackToneDTOS.add(ringBackToneDTO);
                        } else if (assetDTO.getType().equalsIgnoreCase(APIRequestParameters.EMode.SHUFFLE_LIST.value())){
                            ringBackToneDTO.setType(APIRequestParameters.EMode.SHUFFLE_LIST.value());
                            shuffleLists.add(ringBackToneDTO);
                            continue;
                        } else {
                            ringBackToneDTO.setType(APIRequestParameters.EMode.RINGBACK.value());
                            ringBackToneDTOS.add(ringBackToneDTO);
                        }

                    }

                    // Three outcomes: regular tones go through the batch request, which hands off
                    // to loadChartDetails if shuffle lists also exist, only shuffle lists go
                    // straight to loadChartDetails, and an empty asset list goes to
                    // handleResponse.
                    if (ringBackToneDTOS.size() > 0) {


                        BaselineCallback<ListOfSongsResponseDTO> baselineCallback = new BaselineCallback<ListOfSongsResponseDTO>() {
                            @Override
                            public void success(ListOfSongsResponseDTO responseDTO) {

                                if (responseDTO != null) {
                                    // The batch response replaces the total, tones and chart items
                                    // in request.result before any shuffle chart items are
                                    // appended.
                                    request.result.setTotalItemCount(responseDTO.getTotalItemCount());
                                    request.result.setRingBackToneDTOS(responseDTO.getRingBackToneDTOS());
                                    request.result.setChartItemDTO(responseDTO.getChartItemDTO());
                                    if (shuffleLists.size() > 0) {
                                        GetListPurchasedRBTRequest.loadChartDetails(request, shuffleLists, request.result);
                                    } else {
                                        ListOfPurchasedSongsResponseDTO result = request.result;
                                        request.result = result;

                                            UserSettingsCacheManager.purchasedIds = new ArrayList<String>();
                                            if (result != null) {
                                                if (result.getRingBackToneDTOS() != null) {
                                                    for (RingBackToneDTO item: result.getRingBackToneDTOS()) {
                                                        UserSettingsCacheManager.purchasedIds.add(item.getId());
                                                    }
                                                }
                                                if (result.getChartItemDTO() != null) {
                                                    for (ChartItemDTO itemDTO : result.getChartItemDTO()) {
                                                        UserSettingsCacheManager.purchasedIds.add(String.valueOf(itemDTO.getId()));
                                                    }
                                                }
                                            }

                                        UserSettingsCacheManager.purchasedSongs = result;
                                        if (request.callback != null) {
                                            request.callback.success(request.result);
                                        }
                                    }
                                } else{
                                    // A null batch response clears the cached purchase list and is
                                    // reported as a general error.
                                    UserSettingsCacheManager.purchasedSongs = null;
                                    request.callback.onError(request.createGeneralErrorResponse(new IOException("No content in response")));
                                }

                            }

                            @Override
                            public void onError(ErrorResponse errorResponse) {
                                UserSettingsCacheManager.purchasedSongs = null;
                                request.callback.onError(errorResponse);
                            }
                        };
                        GetContentBatchRequest getContentBatchRequest = new GetContentBatchRequest(baselineCallback, ringBackToneDTOS);
                        getContentBatchRequest.execute();
                    } else if (shuffleLists.size() > 0) {
                        // Passing null makes loadChartDetails create a fresh result.
                        GetListPurchasedRBTRequest.loadChartDetails(request, shuffleLists, null);
                    }
                    else {
                        // With no assets, handleResponse gets null; Gson returns null for null
                        // input, so handling fails inside the try and the catch reports a general
                        // error.
                        request.handleResponse(null);
                    }

                } else {
                    // The cached list is cleared before the error body text is parsed; if reading
                    // the body throws, a general error is reported instead.
                    UserSettingsCacheManager.purchasedSongs = null;
                    try {
                        request.handleResponse(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                        request.callback.onError(request.createGeneralErrorResponse(e));
                    }
                }
            }

            @Override
            public void onFailure(Call<PurchasedAssetList> call, Throwable throwable) {

                final GetListPurchasedRBTRequest request = GetListPurchasedRBTRequest.this;

                throwable.getMessage();


                // SSL failure reloads certificates, then rebuilds and re-enqueues the call with
                // the current token, once.
                if (throwable instanceof SSLException && !request.sslRetried) {
                    // Set before resending so a second SSL failure falls through to the error
                    // branch.
                    request.sslRetried = true;
                    CertificateProviderClass.getInstance();
                    CertificateProviderClass.reloadCertificates();

                    fetchPurchasedList();
                    enqueueRequest();
                } else {
                    UserSettingsCacheManager.purchasedSongs = null;
                    // The exception message is handed to handleResponse as if it were an error
                    // JSON; text that doesn't parse into one ends in the general-error catch.
                    request.handleResponse(throwable.getMessage());
                }
            }
        });
    }


    /**
     * Builds but does not send the call. With status null, max "20" and offset "0", the parameters
     * are store_id, cred.token, max "20" and offset "0". The token is read at call time, which is
     * what lets a retry after token refresh use the new one.
     */
    public final void fetchPurchasedList()
    {
        IHttpBaseAPIService service = createApiService();

        String url = getStoreBaseUrl();
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("store_id", Configuration.getStoreId());
        parameters.put("cred.token", UserSettingsCacheManager.getAuthToken());

        if (status != null) {
            parameters.put("status", status);
        }

        parameters.put("max", max);

        parameters.put("offset", offset);


        call = service.getListOfPurchasedRBTs(url, parameters);
    }

}
