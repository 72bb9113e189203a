/*
 * Declares a Retrofit service in which each method builds one HTTP request and returns an
 * unstarted Call that the caller executes or enqueues. The base argument is substituted with
 * encoded=true, so its slashes stay path separators, while every other path value is
 * percent-encoded as a single segment. Query maps add per-call parameters, and request bodies are
 * DTOs handed to the Retrofit converter. Paired endpoints under ringback/subs share a path and
 * differ only by HTTP method.
 */
package com.vallevel.rbtsdkui.http.retrofit_io;

import com.vallevel.rbtsdkui.http.api_action.digital.dto.ProcessRequestDTO;
import com.vallevel.rbtsdkui.http.api_action.digital.dto.ProcessResponceDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.AppUtilityDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.BannerListDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.CertRepoDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.DynamicChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.DynamicChartsDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.FAQDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.FreeSongCountResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfPlayRulesDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.PricingSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.PurchasedAssetList;
import com.vallevel.rbtsdkui.http.api_action.dtos.RUrlResponseDto;
import com.vallevel.rbtsdkui.http.api_action.dtos.RecommendationDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RequestOtpBody;
import com.vallevel.rbtsdkui.http.api_action.dtos.RequestOtpDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.TnCDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.UpdateUDSUserStateDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.UpdateUserDefinedShuffleResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.UserHistoryResultsDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.UserInfoDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.UserSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.VerifyOtpBody;
import com.vallevel.rbtsdkui.http.api_action.dtos.VerifyOtpDto;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigParentDTO;
import com.vallevel.rbtsdkui.model.PromoDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability.ListOfAvailabilityDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.search.CategorySearchResultDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.search.TagResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.udp.ListOfUserDefinedPlaylistDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.udp.UdpDetailDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.udp.UserDefinedPlaylistDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.userjourneynotifi.NotifyLaunchEventRequestDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.userjourneynotifi.NotifyLaunchEventResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.userjourneynotifi.ServerSyncRequestDto;
import com.vallevel.rbtsdkui.http.api_action.dtos.userjourneynotifi.ServerSyncResponseDto;
import com.vallevel.rbtsdkui.http.api_action.storeapis.AddContentToUDPQueryParameters;
import com.vallevel.rbtsdkui.http.api_action.storeapis.CreateUserDefinedPlaylistQueryParams;
import com.vallevel.rbtsdkui.http.api_action.storeapis.FeedBackRequestParameters;
import com.vallevel.rbtsdkui.http.api_action.storeapis.batchrequest.ListOfRequestBatchItemsDTO;
import com.vallevel.rbtsdkui.http.api_action.storeapis.batchrequest.ListOfResponseBatchItemsDTO;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.ComboApiPlayRuleDto;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.ComboApiSubscriptionDto;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.PurchaseComboRequestDTO;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.PurchaseComboResponseDTO;
import com.vallevel.rbtsdkui.model.IsrcContentModel;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The ring-back-tone API. Every call gets its server part as the first argument: the catalog
 * URL (server/version/responseType/storeId, BaseAPICatalogRequestAction.buildCatalogUrl) or the
 * store URL (server/version, BaseAPIStoreRequestAction.getStoreBaseUrl); the paths below follow
 * it. Credentials (store_id, cred.token) travel as query parameters, as in the batch requests.
 */
public interface IHttpBaseAPIService {

    // ---------------------------------------------------------------- catalog

    @GET("{base}/appconfig")
    Call<AppConfigParentDTO> getAppConfigRequest(@Path(value = "base", encoded = true) String base);

    /**
     * Same path as the overload above, but with a filter map. Each entry is appended as key=value,
     * an empty map adds nothing, and Retrofit rejects a null map, null key or null value with
     * IllegalArgumentException. With filter {language=en}, the request ends in
     * /appconfig?language=en.
     */
    @GET("{base}/appconfig")
    Call<AppConfigParentDTO> getAppConfigRequest(@Path(value = "base", encoded = true) String base, @QueryMap Map<String, String> filter);

    /**
     * The language value is added separately from the filter map. Retrofit omits it when null, and
     * if the map also has a language entry, the parameter is sent twice.
     */
    @GET("{base}/banner")
    Call<BannerListDTO> getBannerContent(@Path(value = "base", encoded = true) String base, @Query("language") String language, @QueryMap Map<String, String> filter);

    /**
     * chartId is not marked encoded, so Retrofit percent-encodes it, turning a "/" into %2F
     * instead of a new path level; a null id throws IllegalArgumentException.
     */
    @GET("{base}/chart/{chartId}")
    Call<ChartItemDTO> getChartContent(@Path(value = "base", encoded = true) String base, @Path("chartId") String chartId, @QueryMap Map<String, String> query);

    /**
     * The content kind is fixed to ringback in the path; only the id varies.
     */
    @GET("{base}/content/ringback/{contentId}")
    Call<RingBackToneDTO> getContentRequest(@Path(value = "base", encoded = true) String base, @Path("contentId") String contentId, @QueryMap Map<String, String> query);

    /**
     * The path segment is "shufflelist", and the reply is parsed into the same ChartItemDTO type
     * as a chart.
     */
    @GET("{base}/content/shufflelist/{shuffleId}")
    Call<ChartItemDTO> getShuffleContent(@Path(value = "base", encoded = true) String base, @Path("shuffleId") String shuffleId, @QueryMap Map<String, String> query);

    /**
     * Name tune search also parses into ChartItemDTO; all search terms travel in the query map.
     */
    @GET("{base}/search/nametune")
    Call<ChartItemDTO> getSearchResults(@Path(value = "base", encoded = true) String base, @QueryMap Map<String, String> query);

    @GET("{base}/search/tags")
    Call<TagResponseDTO> getSearchTags(@Path(value = "base", encoded = true) String base, @QueryMap Map<String, String> query);

    @GET("{base}/search/category")
    Call<CategorySearchResultDTO> getSearchCategory(@Path(value = "base", encoded = true) String base, @QueryMap Map<String, String> query);

    /**
     * Lists the dynamic charts; the next method fetches one chart's contents, chosen by values in
     * its query map rather than a path id.
     */
    @GET("{base}/dynamicchart")
    Call<DynamicChartsDTO> getDynamicChart(@Path(value = "base", encoded = true) String base, @QueryMap Map<String, String> query);

    @GET("{base}/dynamicchart/content")
    Call<DynamicChartItemDTO> getDynamicChartContent(@Path(value = "base", encoded = true) String base, @QueryMap Map<String, String> query);

    @GET("{base}/recommendation")
    Call<RecommendationDTO> getRecommendation(@Path(value = "base", encoded = true) String base, @QueryMap Map<String, String> query);

    /**
     * The reply is a JSON array, parsed straight into a list of pricing subscriptions.
     */
    @GET("{base}/subscriptions")
    Call<List<PricingSubscriptionDTO>> getListOfSubscriptions(@Path(value = "base", encoded = true) String base, @QueryMap Map<String, String> query);

    @GET("{base}/udp/pricing")
    Call<ListOfAvailabilityDTO> getPricingUdpDetailPlaylist(@Path(value = "base", encoded = true) String base, @QueryMap Map<String, String> query);

    /**
     * Each list element becomes its own isrc parameter, so ["A","B"] yields isrc=A&isrc=B; null
     * elements are skipped.
     */
    @GET("{base}/isrc")
    Call<IsrcContentModel> getContentIdFromISRC(@Path(value = "base", encoded = true) String base, @Query("isrc") List<String> isrcList, @QueryMap Map<String, String> query);

    /**
     * Takes only the language and no query map, so no filter or credential entries are sent; the
     * FAQ call below works the same way.
     */
    @GET("{base}/tnc")
    Call<TnCDTO> getTnCRequest(@Path(value = "base", encoded = true) String base, @Query("language") String languageCode);

    @GET("{base}/faq")
    Call<FAQDTO> getFAQRequest(@Path(value = "base", encoded = true) String base, @Query("language") String languageCode);

    @GET
    Call<PromoDTO> getEventPromotion(@Url String url);

    // ---------------------------------------------------------------- discovery and certificates

    @GET("{base}/{file}")
    Call<ResponseBody> getDiscoveryEndPointFile(@Path(value = "base", encoded = true) String base, @Path("file") String fileName);

    /**
     * The caller supplies the full URL; domain is appended as a query parameter, or left out when
     * null.
     */
    @GET
    Call<CertRepoDTO> getCertRepoFingerPrints(@Url String url, @Query("domain") String domain);

    // ---------------------------------------------------------------- store: user and token

    @POST("{base}/token")
    Call<Map<String, String>> generateToken(@Path(value = "base", encoded = true) String base, @QueryMap Map<String, String> query);

    @GET("{base}/user")
    Call<UserInfoDTO> getUserInfo(@Path(value = "base", encoded = true) String base, @QueryMap Map<String, String> query);

    @GET("{base}/apputility")
    Call<AppUtilityDTO> getAppUtility(@Path(value = "base", encoded = true) String base, @QueryMap Map<String, String> query);

    /**
     * Sends only a JSON body with no query map, as do the OTP verify and notification calls below.
     */
    @POST("{base}/otp/request")
    Call<RequestOtpDTO> getUserOtp(@Path(value = "base", encoded = true) String base, @Body RequestOtpBody body);

    @POST("{base}/otp/verify")
    Call<VerifyOtpDto> verifyUserOtp(@Path(value = "base", encoded = true) String base, @Body VerifyOtpBody body);

    /**
     * Call<Void> discards the reply body, so success can be judged only from the HTTP status.
     */
    @POST("{base}/feedback")
    Call<Void> sendFeedbackRequest(@Path(value = "base", encoded = true) String base, @QueryMap Map<String, String> query, @Body FeedBackRequestParameters body);

    /**
     * Parses a single response object, unlike the player id sync below, which returns a list.
     */
    @POST("{base}/notification/launch")
    Call<NotifyLaunchEventResponseDTO> notifyLaunchEvent(@Path(value = "base", encoded = true) String base, @Body NotifyLaunchEventRequestDTO body);

    /**
     * The reply is a JSON array parsed into a list, one entry per element.
     */
    @POST("{base}/notification/playerid")
    Call<List<ServerSyncResponseDto>> syncPlayerIdDataWithServer(@Path(value = "base", encoded = true) String base, @Body ServerSyncRequestDto body);

    /**
     * Bundles several requests into one POST: the item list goes in the body, and the query map
     * carries parameters for the whole batch.
     */
    @POST("{base}/batch")
    Call<ListOfResponseBatchItemsDTO> getResponseOfBatchRequest(@Path(value = "base", encoded = true) String base, @QueryMap Map<String, String> query, @Body ListOfRequestBatchItemsDTO body);

    // ---------------------------------------------------------------- store: subscription and purchase

    @GET("{base}/ringback/subs/subscription")
    Call<List<UserSubscriptionDTO>> getUserSubscription(@Path(value = "base", encoded = true) String base, @QueryMap Map<String, String> query);

    /**
     * POST on the path that the GET above reads as a list; this returns one UserSubscriptionDTO,
     * built from a ComboApiSubscriptionDto body.
     */
    @POST("{base}/ringback/subs/subscription")
    Call<UserSubscriptionDTO> createUserSubscription(@Path(value = "base", encoded = true) String base, @QueryMap Map<String, String> query, @Body ComboApiSubscriptionDto body);

    /**
     * The body is a plain string map, sent as a flat JSON object of its entries; subscriptionId is
     * percent-encoded into one segment.
     */
    @PUT("{base}/ringback/subs/subscription/{subscriptionId}")
    Call<UserSubscriptionDTO> unsubscribe(@Path(value = "base", encoded = true) String base, @Path("subscriptionId") String subscriptionId, @QueryMap Map<String, String> query, @Body Map<String, String> body);

    /**
     * Posts the full combo body; the reply's thirdpartyconsent part is null unless the server
     * includes it.
     */
    @POST("{base}/ringback/subs/combo")
    Call<PurchaseComboResponseDTO> purchaseCombo(@Path(value = "base", encoded = true) String base, @QueryMap Map<String, String> query, @Body PurchaseComboRequestDTO body);

    /**
     * Returns RUrlResponseDto; all inputs travel in the query map, with no body.
     */
    @GET("{base}/ringback/subs/cgurl")
    Call<RUrlResponseDto> getCgrUrl(@Path(value = "base", encoded = true) String base, @QueryMap Map<String, String> query);

    /**
     * Parameter order differs from its neighbours: the body comes before the query map, so callers
     * must pass them in that order.
     */
    @POST("{base}/digital/process")
    Call<ProcessResponceDTO> digitalProcess(@Path(value = "base", encoded = true) String base, @Body ProcessRequestDTO body, @QueryMap Map<String, String> query);

    @GET("{base}/ringback/subs/freesongs")
    Call<FreeSongCountResponseDTO> getFreeSongCount(@Path(value = "base", encoded = true) String base, @QueryMap Map<String, String> query);

    // ---------------------------------------------------------------- store: play rules, purchases, history

    @GET("{base}/ringback/subs/playrules")
    Call<ListOfPlayRulesDTO> getPlayrules(@Path(value = "base", encoded = true) String base, @QueryMap Map<String, String> query);

    /**
     * Posts a play rule on its own and parses the reply as PurchaseComboResponseDTO, the same type
     * the combo purchase returns.
     */
    @POST("{base}/ringback/subs/playrules")
    Call<PurchaseComboResponseDTO> setPurchaseRbt(@Path(value = "base", encoded = true) String base, @QueryMap Map<String, String> query, @Body ComboApiPlayRuleDto body);

    /**
     * Removes one play rule by id; with Call<Void>, only the status signals success.
     */
    @DELETE("{base}/ringback/subs/playrules/{playRuleId}")
    Call<Void> deletePlayRule(@Path(value = "base", encoded = true) String base, @Path("playRuleId") String playRuleId, @QueryMap Map<String, String> query);

    /**
     * Lists purchased tones; the DELETE below removes one by song id.
     */
    @GET("{base}/ringback/subs/purchases")
    Call<PurchasedAssetList> getListOfPurchasedRBTs(@Path(value = "base", encoded = true) String base, @QueryMap Map<String, String> query);

    /**
     * songId is percent-encoded as a single segment after purchases/.
     */
    @DELETE("{base}/ringback/subs/purchases/{songId}")
    Call<Void> deleteSongFromPurchasedRBTList(@Path(value = "base", encoded = true) String base, @Path("songId") String songId, @QueryMap Map<String, String> query);

    @GET("{base}/ringback/subs/history")
    Call<UserHistoryResultsDTO> getUserHistory(@Path(value = "base", encoded = true) String base, @QueryMap Map<String, String> query);

    @POST("{base}/ringback/subs/nametune")
    Call<Void> createNameTune(@Path(value = "base", encoded = true) String base, @QueryMap Map<String, String> query, @QueryMap Map<String, String> params);

    // ---------------------------------------------------------------- store: user defined playlists (shuffle)

    @GET("{base}/ringback/subs/udp")
    Call<ListOfUserDefinedPlaylistDTO> getAllUserPlaylist(@Path(value = "base", encoded = true) String base, @QueryMap Map<String, String> query);

    /**
     * Creates a playlist; the PUT below sends the same body type to update one by id.
     */
    @POST("{base}/ringback/subs/udp")
    Call<UserDefinedPlaylistDTO> createUserDefinedPlaylist(@Path(value = "base", encoded = true) String base, @QueryMap Map<String, String> query, @Body CreateUserDefinedPlaylistQueryParams body);

    /**
     * Fetches one playlist's details; the same path also takes the PUT and DELETE below.
     */
    @GET("{base}/ringback/subs/udp/{playlistId}")
    Call<UdpDetailDTO> getUdpDetailPlaylist(@Path(value = "base", encoded = true) String base, @Path("playlistId") String playlistId, @QueryMap Map<String, String> query);

    @PUT("{base}/ringback/subs/udp/{playlistId}")
    Call<UserDefinedPlaylistDTO> updateUserDefinedPlaylist(@Path(value = "base", encoded = true) String base, @Path("playlistId") String playlistId, @QueryMap Map<String, String> query, @Body CreateUserDefinedPlaylistQueryParams body);

    /**
     * Deletes the whole playlist, whereas the contents DELETE further down removes one song from
     * it.
     */
    @DELETE("{base}/ringback/subs/udp/{playlistId}")
    Call<Void> deleteUserDefinedPlaylist(@Path(value = "base", encoded = true) String base, @Path("playlistId") String playlistId, @QueryMap Map<String, String> query);

    /**
     * Adds content with a POST to the playlist's contents collection; the reply body is ignored.
     */
    @POST("{base}/ringback/subs/udp/{playlistId}/contents")
    Call<Void> addContentToUdp(@Path(value = "base", encoded = true) String base, @Path("playlistId") String playlistId, @QueryMap Map<String, String> query, @Body AddContentToUDPQueryParameters body);

    /**
     * playlistId and songId are each percent-encoded into their own segment.
     */
    @DELETE("{base}/ringback/subs/udp/{playlistId}/contents/{songId}")
    Call<Void> deleteContentToUserDefinedPlaylist(@Path(value = "base", encoded = true) String base, @Path("playlistId") String playlistId, @Path("songId") String songId, @QueryMap Map<String, String> query);

    /**
     * A PUT on the fixed udp/state path rather than on a playlist id; it sends the shuffle state
     * body and parses the reply.
     */
    @PUT("{base}/ringback/subs/udp/state")
    Call<UpdateUserDefinedShuffleResponseDTO> setUserDefinedShuffleStateForUser(@Path(value = "base", encoded = true) String base, @QueryMap Map<String, String> query, @Body UpdateUDSUserStateDTO body);
}
