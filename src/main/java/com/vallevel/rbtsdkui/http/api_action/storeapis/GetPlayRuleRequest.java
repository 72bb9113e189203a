/*
 * Fetches the user's play rules from the store, sorts each rule's asset into a batch list
 * (stations and ringbacks) or a shuffle list, and resolves both into one ListOfSongsResponseDTO.
 * The result is stored in UserSettingsCacheManager and passed to the caller's BaselineCallback.
 * buildCall must run before executeCall. executeCall's Retrofit callback chains a batch content
 * request and per-item shuffle detail requests, and both write to the shared songsResponse field.
 * An SSL failure retries once after installing certificates. An expired token triggers token
 * generation and a full rebuild and rerun.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.http.CertificateProviderClass;
import com.vallevel.rbtsdkui.http.Configuration;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfPlayRulesDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfSongsResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.PlayRuleDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.udp.UdpDetailDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ApiKey;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.api_action.storeapis.batchrequest.GetContentBatchRequest;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters.EMode;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.SSLException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds per-request state: the built call, the caller's callback, and the results gathered by
 * executeCall. The same instance is reused by the SSL and token-expiry reruns.
 */
public class GetPlayRuleRequest extends BaseAPIStoreRequestAction {
    public Call<ListOfPlayRulesDTO> call;
    public BaselineCallback callback;
    /**
     * Raw list of the calling party of each play rule that has an asset, in rule order. It is
     * replaced on every successful response.
     */
    public ArrayList callingParties;
    /**
     * Last merged result given to the callback, and the same object written to the settings cache.
     */
    public ListOfSongsResponseDTO songsResponse;
    /**
     * Set on the first SSL failure so only one certificate refresh and retry happens. Being
     * private and only ever set to true here, it stays set for the life of this instance.
     */
    private boolean sslRetried;

    /**
     * Creates a fresh call carrying the store id and the current auth token. It must precede
     * executeCall and each rerun, because a Retrofit Call can be enqueued only once and the token
     * may have been regenerated.
     */
    public final void buildCall() {
        IHttpBaseAPIService serviceIntsance = this.createApiService();
        String URL = getStoreBaseUrl();
        HashMap<String, String> headerParam = new HashMap<>();
        headerParam.put("store_id", Configuration.getStoreId());
        headerParam.put("cred.token", UserSettingsCacheManager.getAuthToken());
        call = serviceIntsance.getPlayrules(URL, headerParam);
    }

    /**
     * Starts one detail request per shuffle entry and appends a ChartItemDTO built from each reply
     * to result's chart items. It creates the response or its list when absent. For example, with
     * three entries of which one fails, two items are added and success fires after the third
     * reply.
     */
    public static void fetchShuffleDetails(final GetPlayRuleRequest request,
                                           final ArrayList<RingBackToneDTO> shuffleList,
                                           final ListOfSongsResponseDTO result) {
        // Counts finished detail requests; shared with the callbacks below
        final int index[] = {0};
        ListOfSongsResponseDTO temp = result;
        if (temp == null)
            temp = new ListOfSongsResponseDTO();
        if (temp.getChartItemDTO() == null) {
            temp.setChartItemDTO(new ArrayList<>());
        }
        // The anonymous callbacks need an effectively final reference, hence this copy.
        final ListOfSongsResponseDTO finalTemp = temp;
        for (RingBackToneDTO ringBackToneDTO : shuffleList) {
            String id = ringBackToneDTO.getId();
            // Each callback captures its own ringBackToneDTO, so the items and play rule attached
            // to an item come from the entry that was requested.
            GetDetailUserShufflePlaylistRequest request1 = new GetDetailUserShufflePlaylistRequest(new BaselineCallback<UdpDetailDTO>() {
                @Override
                public void success(UdpDetailDTO udpDetailDTO) {
                    // Counts finished detail requests; a failed one advances this counter too.
                    index[0] = index[0] + 1;
                    ChartItemDTO chartItemDTO = new ChartItemDTO();
                    chartItemDTO.setId(udpDetailDTO.getId());
                    chartItemDTO.setType(udpDetailDTO.getType());
                    chartItemDTO.setCaption(udpDetailDTO.getName());
                    // Image comes from the detail's extra info, while the tone items and play rule
                    // come from the play-rule entry, not from the reply.
                    chartItemDTO.setPrimaryImage(udpDetailDTO.getExtraInfo());
                    chartItemDTO.setRingBackToneDTOS(ringBackToneDTO.getItems());
                    chartItemDTO.setPlayRuleDTO(ringBackToneDTO.getPlayRuleDTO());
                    finalTemp.getChartItemDTO().add(chartItemDTO);
                    // Only when every shuffle detail has finished is the list cached and
                    // reported, so this method must be given a non-empty list or no callback ever
                    // fires.
                    if (index[0] == shuffleList.size()) {
                        request.songsResponse = finalTemp;
                        UserSettingsCacheManager.setSongsList(finalTemp);
                        if (request.callback != null) {
                            request.callback.success(request.songsResponse);
                        }

                    }
                }

                @Override
                public void onError(ErrorResponse error) {
                    // A failed detail request is left out; success is reported once, with the
                    // items gathered, when the last detail request has finished.
                    index[0] = index[0] + 1;
                    if (index[0] == shuffleList.size()) {
                        request.songsResponse = finalTemp;
                        UserSettingsCacheManager.setSongsList(finalTemp);
                        if (request.callback != null) {
                            request.callback.success(request.songsResponse);
                        }
                    }
                }
            }, id);
            request1.retry();
        }

    }

    /**
     * Enqueues the built call and, on a successful response, chooses one of three paths. A
     * non-empty batch list goes to batch content, followed by shuffle details if any. Shuffle
     * details alone run when only shuffle entries exist. success(null) is reported when no rule
     * has an asset.
     */
    public final void executeCall() {

        final GetPlayRuleRequest request = this;
        this.call.enqueue(new Callback<ListOfPlayRulesDTO>() {
            @Override
            public void onResponse(Call<ListOfPlayRulesDTO> call, Response<ListOfPlayRulesDTO> response) {
                if (response.isSuccessful()) {
                    ArrayList listofRbt = new ArrayList();
                    ArrayList<RingBackToneDTO> listofShuffle = new ArrayList<>();
                    List<PlayRuleDTO> l = response.body().getPlayrules();
                    request.callingParties = new ArrayList();
                    ListOfPlayRulesDTO list = response.body();
                    // Rules without an asset are skipped entirely and add no calling party.
                    for (PlayRuleDTO body : l) {
                        if (body.getAsset() != null) {
                            request.callingParties.add(body.getCallingparty());
                            RingBackToneDTO temp = new RingBackToneDTO();
                            temp.setId(body.getAsset().getId());
                            temp.setPlayRuleDTO(body);
                            temp.setSubType(body.getSubtype());
                            // Only shuffle-list assets are fetched one by one; stations and every
                            // other type go to the batch. For example, types RBTSTATION,
                            // SHUFFLE_LIST and song give two batch entries and one shuffle entry,
                            // the third retyped as RINGBACK.
                            if (body.getAsset().getType().equalsIgnoreCase(EMode.RBTSTATION.value())) {
                                temp.setType(EMode.RBTSTATION.value());
                                listofRbt.add(temp);
                            } else if(body.getAsset().getType().equalsIgnoreCase(EMode.SHUFFLE_LIST.value())) {
                                temp.setType(EMode.SHUFFLE_LIST.value());
                                listofShuffle.add(temp);
                            }else{
                                temp.setType(EMode.RINGBACK.value());
                                listofRbt.add(temp);
                            }
                        }
                    }
                    if (listofRbt.size() > 0) {
                        GetContentBatchRequest batchRequest = new GetContentBatchRequest(new BaselineCallback<ListOfSongsResponseDTO>() {
                            @Override
                            public void success(ListOfSongsResponseDTO result) {
                                if (result != null) {
                                    // Shuffle items are appended to the batch result, so the final
                                    // list holds batch items first, then shuffle items.
                                    if (listofShuffle.size() > 0) {
                                        fetchShuffleDetails(request, listofShuffle, result);
                                    } else {

                                        request.songsResponse = result;
                                        UserSettingsCacheManager.setSongsList(result);
                                        if (request.callback != null) {
                                            request.callback.success(request.songsResponse);
                                        }
                                    }
                                } else {
                                    // A null batch result or a batch error clears the cached songs
                                    // list before the error is reported.
                                    UserSettingsCacheManager.setSongsList(null);
                                    request.callback.onError(request.createGeneralErrorResponse(new IOException("No content in response")));
                                }


                            }

                            @Override
                            public void onError(ErrorResponse error) {
                                UserSettingsCacheManager.setSongsList(null);

                                request.callback.onError(error);
                            }
                        }, listofRbt);

                        batchRequest.execute();
                    } else if (listofShuffle.size() > 0) {
                        fetchShuffleDetails(request, listofShuffle, null);
                    } else {
                        // No rule had an asset: the callback gets null and the cached songs list
                        // is not touched.
                        request.callback.success(null);

                    }

                } else {
                    UserSettingsCacheManager.setSongsList(null);
                    try {
                        // Non-2xx response: the error body is parsed, which may lead to a token
                        // refresh instead of an error.
                        request.handleErrorBody(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                        request.callback.onError(request.createGeneralErrorResponse(e));

                    }
                }
            }

            @Override
            public void onFailure(Call<ListOfPlayRulesDTO> call, Throwable t) {
                t.getMessage();
                // Only a first SSLException is retried. Any other failure, or a second SSL
                // failure, clears the cache and passes the throwable's message to handleErrorBody
                // as if it were an error body.
                if (t instanceof SSLException && !request.sslRetried) {
                    request.sslRetried = true;
                    // Refresh the certificates, then repeat the request once
                    CertificateProviderClass.getInstance();
                    CertificateProviderClass.installProviderCertificates();
                    // A new call is built because the failed one cannot be enqueued again.
                    request.buildCall();
                    request.executeCall();
                } else {
                    UserSettingsCacheManager.setSongsList(null);
                    request.handleErrorBody(t.getMessage());
                }
            }
        });
    }


    /**
     * Parses body as ErrorResponse JSON and tags it with the play-rule API key. An expired token
     * starts token generation and reruns the whole request on success; any other code goes
     * straight to the callback. A null body makes Gson return null, so setApiKey throws and the
     * catch reports a general error.
     */
    public final void handleErrorBody(String body) {
        BaselineCallback callback = this.callback;
        try {

            ErrorResponse err = (ErrorResponse) new Gson().fromJson(body, new TypeToken<ErrorResponse>() {
            }.getType());
            err.setApiKey(ApiKey.GET_PLAYRULE_API);
            if (err.getCode() == ErrorCode.authentication_token_expired){
                HttpModuleMethodManager.requestTokenGeneration(new BaselineCallback<String>() {
                    @Override
                    public void success(String result) {
                        // Reruns on the same instance, so callback and sslRetried carry over.
                        GetPlayRuleRequest.this.buildCall();
                        GetPlayRuleRequest.this.executeCall();

                    }
                    @Override
                    public void onError(ErrorResponse response) {
                        if (GetPlayRuleRequest.this.callback != null) {
                            // The original token-expired error is reported, not the
                            // token-generation failure.
                            GetPlayRuleRequest.this.callback.onError(err);
                        }
                    }
                });
            } else {
                callback.onError(err);
            }
        } catch (Exception e) {
            callback.onError(this.createGeneralErrorResponse(e));
        }
    }
}
