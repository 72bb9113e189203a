/*
 * Static entry points that each build one HTTP request object for the catalog or store services,
 * fill it from the caller's arguments and app-wide state (AppManager's language and user details,
 * cached settings, Configuration values), and start it. Apart from getUserPreferences, each method
 * that takes a callback wraps it in a HttpModuleMethodManager$N object that also receives some or
 * all of the method's arguments, so the wrapper sees the inputs the request was built from. Many
 * methods reset retryCount to 0, then make two calls in a fixed order: one that prepares the call
 * and one that sends or retries it. The batch, digital, ISRC, terms, FAQ and certificate methods
 * build the Retrofit call here from IHttpBaseAPIService and assign it to request.call before
 * sending. RetrofitProvider.primaryRetrofit is static state that this class creates lazily and
 * then shares.
 */
package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.vallevel.rbtsdk.dto.UserDetails;
import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.http.Configuration;
import com.vallevel.rbtsdkui.http.GetTokenGenerationActionHandler;
import com.vallevel.rbtsdkui.http.HttpModuleAPIAccessor;
import com.vallevel.rbtsdkui.http.api_action.CGRUrlRequest;
import com.vallevel.rbtsdkui.http.api_action.CertRepoAPIRequest;
import com.vallevel.rbtsdkui.http.api_action.GetPricingOfUserShufflePlaylistRequest;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.BaseAPICatalogRequestAction;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.ChartQueryParameters;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.DynamicChartQueryParameters;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.EventPromotionExecuteCallback;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.EventPromotionRequest;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.GetAppConfigRequest;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.GetBannerContentRequest;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.GetContentIdFromISRCRequest;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.GetContentRequest;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.GetDynamicChartContentRequest;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.GetDynamicChartRequest;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.GetFAQRequest;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.GetListOfSubscriptionsRequest;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.GetRecommendationContentRequest;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.GetSearchCategoryRequest;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.GetSearchNameTuneRequest;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.GetSearchTagsRequest;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.GetShuffleContentPricingRequest;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.GetShuffleContentRequest;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.GetTnCRequest;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.QueryParams;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.RecommnedQueryParameters;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.SearchAPIRequestParameters;
import com.vallevel.rbtsdkui.http.api_action.digital.DigitalProcessRequest;
import com.vallevel.rbtsdkui.http.api_action.digital.SharedPrefPg;
import com.vallevel.rbtsdkui.http.api_action.digital.dto.AssetProcessDTO;
import com.vallevel.rbtsdkui.http.api_action.digital.dto.InitiateResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.digital.dto.LookUpResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.digital.dto.ProcessRequestDTO;
import com.vallevel.rbtsdkui.http.api_action.digital.dto.Subscription;
import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfPurchasedSongsResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfSongsResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.UserSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.http.api_action.storeapis.AddContentToUDPQueryParameters;
import com.vallevel.rbtsdkui.http.api_action.storeapis.AddContentToUDPRequest;
import com.vallevel.rbtsdkui.http.api_action.storeapis.AppUtilityNetworkRequest;
import com.vallevel.rbtsdkui.http.api_action.storeapis.BaseAPIStoreRequestAction;
import com.vallevel.rbtsdkui.http.api_action.storeapis.CreateNameTuneRequest;
import com.vallevel.rbtsdkui.http.api_action.storeapis.CreateUserShufflePlaylistRequest;
import com.vallevel.rbtsdkui.http.api_action.storeapis.CreateUserSubscriptionRequest;
import com.vallevel.rbtsdkui.http.api_action.storeapis.DeletePlayRuleRequest;
import com.vallevel.rbtsdkui.http.api_action.storeapis.DeletePurchasedRBTRequest;
import com.vallevel.rbtsdkui.http.api_action.storeapis.DeleteSongUserShufflePlaylistRequest;
import com.vallevel.rbtsdkui.http.api_action.storeapis.FeedBackRequestAction;
import com.vallevel.rbtsdkui.http.api_action.storeapis.FeedBackRequestParameters;
import com.vallevel.rbtsdkui.http.api_action.storeapis.GetAllUserShufflePlaylistRequest;
import com.vallevel.rbtsdkui.http.api_action.storeapis.GetDetailUserShufflePlaylistRequest;
import com.vallevel.rbtsdkui.http.api_action.storeapis.GetListPurchasedRBTRequest;
import com.vallevel.rbtsdkui.http.api_action.storeapis.GetPlayRuleRequest;
import com.vallevel.rbtsdkui.http.api_action.storeapis.GetUserHistoryRequest;
import com.vallevel.rbtsdkui.http.api_action.storeapis.GetUserSubscriptionRequest;
import com.vallevel.rbtsdkui.http.api_action.storeapis.ListOfPurchasedRBTParams;
import com.vallevel.rbtsdkui.http.api_action.storeapis.SetPurchaseRBTRequest;
import com.vallevel.rbtsdkui.http.api_action.storeapis.UnSubscriptionRequest;
import com.vallevel.rbtsdkui.http.api_action.storeapis.UpdateUserShufflePlaylistRequest;
import com.vallevel.rbtsdkui.http.api_action.storeapis.UserHistoryQueryParameters;
import com.vallevel.rbtsdkui.http.api_action.storeapis.UserSubscriptionQueryParams;
import com.vallevel.rbtsdkui.http.api_action.storeapis.batchrequest.BatchChartRequestQueryParameters;
import com.vallevel.rbtsdkui.http.api_action.storeapis.batchrequest.BatchRequestItemDTO;
import com.vallevel.rbtsdkui.http.api_action.storeapis.batchrequest.DeleteBatchRequest;
import com.vallevel.rbtsdkui.http.api_action.storeapis.batchrequest.GetChartsBatchRequest;
import com.vallevel.rbtsdkui.http.api_action.storeapis.batchrequest.GetContentBatchRequest;
import com.vallevel.rbtsdkui.http.api_action.storeapis.batchrequest.ListOfRequestBatchItemsDTO;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.ComboApiBillingInfoDto;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.ProfilePurchaseComboRequest;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.PurchaseComboRequest;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.PurchaseComboRequestParameters;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.basecallback.BaselineContentPlanCallback;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;
import com.vallevel.rbtsdkui.http.retrofit_io.OkHttpClientProvider;
import com.vallevel.rbtsdkui.http.retrofit_io.RetrofitProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every member is static, so callers use the class without creating an instance. Each call builds
 * a new request object, so separate calls share no request state except the static fields touched
 * by requestCgrUrl and fetchCertRepoFingerprints.
 */
public class HttpModuleMethodManager
{
	public static boolean secureFlow;

	/**
	 * Loads the app configuration in the language AppManager currently reports. createCall runs
	 * before sendRequest, matching the prepare-then-send order used throughout this class. The
	 * wrapper receives only the caller's callback.
	 */
	public static void getAppConfig(BaselineCallback callback)
	{
		GetAppConfigRequest request = new GetAppConfigRequest(0);
		request.callback = new HttpModuleMethodManager$1(callback);
		request.language = AppManager.getInstance().getLanguageCode();
		request.createCall();
		request.sendRequest();
	}

	public static void utilityNetworkRequest(BaselineCallback callback, String endPointUrl)
	{
		// Uses the no-argument constructor and sets the endpoint explicitly; fetchAppUtility uses
		// the other constructor and passes no endpoint.
		AppUtilityNetworkRequest request = new AppUtilityNetworkRequest();
		request.retryCount = 0;
		request.endPointUrl = endPointUrl;
		// endPointUrl is passed to the wrapper as well as to the request, so the wrapper holds the
		// same URL the request used.
		request.callback = new HttpModuleMethodManager$17(callback, endPointUrl);
		request.createRequest();
		request.execute();
	}

	/**
	 * Loads terms-and-conditions content for a language code. The Retrofit call is built here
	 * against the catalog base URL, and retryRequest then sends it.
	 */
	public static void getTnC(BaselineCallback callback, String tnc_code)
	{
		GetTnCRequest request = new GetTnCRequest();
		request.retryCount = 0;
		// Falls back to English when no language is given
		request.tncCode = TextUtils.isEmpty(tnc_code) ? "en" : tnc_code;
		// The wrapper receives the raw tnc_code, not the defaulted request.tncCode, so an empty
		// code reaches it unchanged while the server receives "en".
		request.callback = new HttpModuleMethodManager$31(callback, tnc_code);
		request.call = request.getCatalogService().getTnCRequest(BaseAPICatalogRequestAction.buildCatalogUrl(), request.tncCode);
		request.retryRequest();
	}

	/**
	 * Same flow as getContentForPlan, except that the content id comes from ringBackTone.getId()
	 * and blockWhenDisabled is always true. ringBackTone must be non-null because getId is called
	 * on it before any request work.
	 */
	public static void getContentForDto(final QueryParams queryParam, final RingBackToneDTO ringBackTone, final BaselineContentPlanCallback callback, final boolean isContentWithPlanType)
	{
		GetContentRequest request = new GetContentRequest();
		request.retryCount = 0;
		request.callback = new HttpModuleMethodManager$15(queryParam, ringBackTone, callback, isContentWithPlanType);
		request.contentId = ringBackTone.getId();
		request.subscriptionCheck = isContentWithPlanType;
		request.blockWhenDisabled = true;
		request.queryParams = queryParam;
		request.fetchContent();
		request.retry();
	}

	/**
	 * Fetches one content item by id. isContentWithPlanType controls subscriptionCheck, and
	 * shouldBlockWhenACPDisabled is copied into blockWhenDisabled. Both values are also given to
	 * the wrapper, together with the query parameters and id. fetchContent runs before retry.
	 */
	public static void getContentForPlan(final QueryParams queryParam, final BaselineContentPlanCallback callback, final String contentID, final boolean isContentWithPlanType, final boolean shouldBlockWhenACPDisabled)
	{
		GetContentRequest request = new GetContentRequest();
		request.retryCount = 0;
		request.callback = new HttpModuleMethodManager$14(queryParam, callback, contentID, isContentWithPlanType, shouldBlockWhenACPDisabled);
		request.contentId = contentID;
		request.subscriptionCheck = isContentWithPlanType;
		request.blockWhenDisabled = shouldBlockWhenACPDisabled;
		request.queryParams = queryParam;
		request.fetchContent();
		request.retry();
	}

	/**
	 * Charts are loaded through the static HttpModuleAPIAccessor.loadChart. loadShuffleChart and
	 * getManualProfileChart use the same route, with chart ids read from the app configuration.
	 */
	public static void loadChartPage(ChartQueryParameters queryParameters, final BaselineCallback callback, final String chartId)
	{
		HttpModuleAPIAccessor.getInstance();
		HttpModuleAPIAccessor.loadChart(queryParameters, new HttpModuleMethodManager$5(queryParameters, callback, chartId), chartId);
	}

	/**
	 * Copies each field of DynamicChartQueryParameters onto the request, then runs createRequest
	 * before execute. digitalOnDemand must be non-null because its fields are read directly.
	 * getDynamicChartContent is identical apart from its request class and wrapper.
	 */
	public static void getDynamicChart(DynamicChartQueryParameters digitalOnDemand, final BaselineCallback callback, final String language)
	{
		GetDynamicChartRequest request = new GetDynamicChartRequest();
		request.retryCount = 0;
		request.language = language;
		request.callback = new HttpModuleMethodManager$38(digitalOnDemand, callback, language);
		request.offset = digitalOnDemand.offset;
		request.chartSubType = digitalOnDemand.chartSubType;
		request.chartType = digitalOnDemand.chartType;
		request.imageWidth = digitalOnDemand.imageWidth;
		request.max = digitalOnDemand.max;
		request.showDynamicContent = digitalOnDemand.showDynamicContent;
		request.createRequest();
		request.execute();
	}

	/**
	 * Mirrors getDynamicChart field for field. Only GetDynamicChartContentRequest and wrapper $40
	 * differ, so a change to the parameter mapping has to be made in both methods.
	 */
	public static void getDynamicChartContent(DynamicChartQueryParameters digitalOnDemand, final BaselineCallback callback, final String language)
	{
		GetDynamicChartContentRequest request = new GetDynamicChartContentRequest();
		request.retryCount = 0;
		request.language = language;
		request.callback = new HttpModuleMethodManager$40(digitalOnDemand, callback, language);
		request.offset = digitalOnDemand.offset;
		request.chartSubType = digitalOnDemand.chartSubType;
		request.chartType = digitalOnDemand.chartType;
		request.imageWidth = digitalOnDemand.imageWidth;
		request.max = digitalOnDemand.max;
		request.showDynamicContent = digitalOnDemand.showDynamicContent;
		request.createRequest();
		request.execute();
	}

	/**
	 * defaultLangOnly is given to both the accessor and the wrapper, so the wrapper knows which
	 * kind of fetch it is handling.
	 */
	public static void fetchCatalogs(BaselineCallback callback, boolean defaultLangOnly)
	{
		HttpModuleAPIAccessor.fetchContentCatalogs(new HttpModuleMethodManager$55(callback, defaultLangOnly), defaultLangOnly);
	}

	/**
	 * This is the only method here that returns its request, so the caller gets the started
	 * request object. cancelled is reset to false and call to null before execute runs. offset,
	 * limit and query are copied from the parameters, which must be non-null.
	 */
	public static GetSearchCategoryRequest searchCategory(BaselineCallback callback, SearchAPIRequestParameters searchAPIRequestParameters)
	{
		GetSearchCategoryRequest request = new GetSearchCategoryRequest();
		request.cancelled = false;
		request.retryCount = 0;
		request.callback = new HttpModuleMethodManager$12(callback, searchAPIRequestParameters);
		request.call = null;
		request.offset = searchAPIRequestParameters.offset;
		request.max = searchAPIRequestParameters.limit;
		request.query = searchAPIRequestParameters.query;
		APIRequestParameters.SearchCategoryType allType = APIRequestParameters.SearchCategoryType.ALL;
		// A null searchCategory counts as ALL. The ALL check on the next line therefore treats
		// "unset" and "ALL" the same way.
		APIRequestParameters.SearchCategoryType categoryType = searchAPIRequestParameters.searchCategory != null ? searchAPIRequestParameters.searchCategory : allType;
		// The language filter is sent for a single category, or when languages were chosen
		boolean filterByLanguage = searchAPIRequestParameters.filters != null && !searchAPIRequestParameters.filters.isEmpty();
		if (!categoryType.equals(allType) || filterByLanguage)
		{
			// Worked cases: with category ALL and filters [a, b], language becomes "a,b". With a
			// specific category and no filters, language is explicitly set to null. With ALL and
			// no filters, this branch is skipped, so language keeps whatever value the request
			// starts with.
			request.language = filterByLanguage ? TextUtils.join(",", searchAPIRequestParameters.filters) : null;
		}
		request.categoryType = categoryType;
		request.maxPerCategory = "8|8|8";
		request.execute();
		return request;
	}

	/**
	 * Unlike searchCategory, the filter list is passed as the languages list rather than joined
	 * into a comma-separated string. fetchSearchResults runs before retryRequest.
	 */
	public static void searchNameTune(BaselineCallback callback, SearchAPIRequestParameters searchAPIRequestParameters)
	{
		GetSearchNameTuneRequest request = new GetSearchNameTuneRequest();
		request.retryCount = 0;
		request.callback = new HttpModuleMethodManager$13(callback, searchAPIRequestParameters);
		request.offset = searchAPIRequestParameters.offset;
		request.max = searchAPIRequestParameters.limit;
		request.query = searchAPIRequestParameters.query;
		request.languages = searchAPIRequestParameters.filters;
		request.fetchSearchResults();
		request.retryRequest();
	}

	/**
	 * The selected language names go to the request as a raw ArrayList. The wrapper receives the
	 * same list object.
	 */
	public static void searchTags(BaselineCallback callback, ArrayList arrayOfNamesOfSelectedLanguages)
	{
		GetSearchTagsRequest request = new GetSearchTagsRequest();
		request.retryCount = 0;
		request.callback = new HttpModuleMethodManager$11(callback, arrayOfNamesOfSelectedLanguages);
		request.languages = arrayOfNamesOfSelectedLanguages;
		request.fetchSearchTags();
		request.retryRequest();
	}

	/**
	 * Answers from the cached user subscription only and makes no network call. It is true when
	 * the cached status equals the ACTIVE or the ACTIVATION_PENDING value, compared ignoring case.
	 * It is false when nothing is cached or the status is null, and the null checks run first so
	 * equalsIgnoreCase is never called on null.
	 */
	public static boolean isSubscriptionActive()
	{
		UserSubscriptionDTO userSubscriptionInCache = UserSettingsCacheManager.getUserSubscription();
		return (userSubscriptionInCache != null) && (userSubscriptionInCache.getStatus() != null) && (userSubscriptionInCache.getStatus().equalsIgnoreCase(APIRequestParameters.UserType.ACTIVE.getValue()) || userSubscriptionInCache.getStatus().equalsIgnoreCase(APIRequestParameters.UserType.ACTIVATION_PENDING.getValue()));
	}

	/**
	 * Runs the token generation handler. A first SSL error runs it once more; a further one reaches
	 * the caller.
	 */
	public static void fetchAccessorState(BaselineCallback callback)
	{
		new GetTokenGenerationActionHandler(new HttpModuleMethodManager$2(callback)).execute();
	}

	/**
	 * Gets a new auth token for the user (see GetTokenGenerationActionHandler). A request that
	 * failed with an expired token calls this and resends itself from the callback's success.
	 */
	public static void requestTokenGeneration(BaselineCallback callback)
	{
		// Uses the same handler class as fetchAccessorState but a different wrapper, $54, so the
		// two differ only in how the result is handled.
		new GetTokenGenerationActionHandler(new HttpModuleMethodManager$54(callback)).execute();
	}

	public static void getSubscriptions(BaselineCallback callback, String uniqueCircleId, final int statusCode)
	{
		// statusCode goes only to the wrapper; the request is built from the callback wrapper and
		// uniqueCircleId alone.
		new GetListOfSubscriptionsRequest(new HttpModuleMethodManager$34(callback, uniqueCircleId, statusCode), uniqueCircleId).execute();
	}

	/**
	 * Copies the ringback tone, UDP asset, chart item, mode and sub-mode out of params and also
	 * keeps params as a whole in purchaseParams. params must be non-null. sendRequest runs before
	 * retry.
	 */
	public static void setPurchaseRbt(PurchaseComboRequestParameters params, final BaselineCallback callback)
	{
		SetPurchaseRBTRequest request = new SetPurchaseRBTRequest();
		request.retryCount = 0;
		request.purchaseParams = params;
		request.ringBackTone = params.ringBackTone;
		request.udpAsset = params.udpAsset;
		request.chartItem = params.chartItem;
		request.mode = params.mode;
		request.subType = params.subMode;
		request.callback = new HttpModuleMethodManager$19(params, callback);
		request.sendRequest();
		request.retry();
	}

	public static void purchaseCombo(ComboApiBillingInfoDto comboPurchaseParams, PurchaseComboRequestParameters purchaseComboRequestAction, final BaselineCallback callback)
	{
		// purchaseCombo and profilePurchaseCombo share this shape and differ only in their request
		// class and wrapper. The billing info and the request parameters are passed to both the
		// request and the wrapper, and sendPurchase runs before resend.
		PurchaseComboRequest request = new PurchaseComboRequest(comboPurchaseParams, purchaseComboRequestAction, new HttpModuleMethodManager$18(comboPurchaseParams, purchaseComboRequestAction, callback));
		request.sendPurchase();
		request.resend();
	}

	public static void profilePurchaseCombo(ComboApiBillingInfoDto comboPurchaseParams, PurchaseComboRequestParameters purchaseComboRequestAction, final BaselineCallback callback)
	{
		ProfilePurchaseComboRequest request = new ProfilePurchaseComboRequest(comboPurchaseParams, purchaseComboRequestAction, new HttpModuleMethodManager$23(comboPurchaseParams, purchaseComboRequestAction, callback));
		request.sendPurchase();
		request.resend();
	}

	public static void unsubscribe(BaselineCallback callback)
	{
		// The constructor takes 0, and retryCount is also set to 0 explicitly. The wrapper
		// receives only the callback.
		UnSubscriptionRequest request = new UnSubscriptionRequest(0);
		request.retryCount = 0;
		request.callback = new HttpModuleMethodManager$57(callback);
		request.sendRequest();
		request.retry();
	}

	public static void getUserSubscriptions(BaselineCallback callback)
	{
		// The wrapper is passed through the constructor instead of being assigned to a field.
		// requestSubscription runs before enqueueRequest.
		GetUserSubscriptionRequest request = new GetUserSubscriptionRequest(new HttpModuleMethodManager$56(callback));
		request.requestSubscription();
		request.enqueueRequest();
	}

	public static void getUserHistory(BaselineCallback callback, UserHistoryQueryParameters historyParameters)
	{
		GetUserHistoryRequest request = new GetUserHistoryRequest();
		request.retryCount = 0;
		// The caller's limit becomes the request's pageSize and offset is copied as is.
		// historyParameters is also handed to the wrapper.
		request.callback = new HttpModuleMethodManager$26(callback, historyParameters);
		request.offset = historyParameters.offset;
		request.pageSize = historyParameters.limit;
		request.buildCall();
		request.enqueueRequest();
	}

	public static void requestCgrUrl(BaselineCallback callback, String songId, APIRequestParameters.CG_REQUEST requestType)
	{
		CGRUrlRequest request = new CGRUrlRequest();
		request.callback = new HttpModuleMethodManager$27(callback, songId, requestType);
		// songId is a static field of CGRUrlRequest and is shared by every instance. requestType
		// is set on this instance.
		CGRUrlRequest.songId = songId;
		request.requestType = requestType;
		request.createRequest();
		request.execute();
	}

	public static void sendFeedback(BaselineCallback callback, FeedBackRequestParameters parameters)
	{
		// The parameters object is stored on the action as a whole, and the wrapper gets the same
		// object. createCall runs before retry.
		FeedBackRequestAction action = new FeedBackRequestAction();
		action.retryCount = 0;
		action.callback = new HttpModuleMethodManager$32(callback, parameters);
		action.parameters = parameters;
		action.createCall();
		action.retry();
	}

	public static void deletePurchasedRbt(BaselineCallback callback, String songId, String type)
	{
		// type is stored as itemType on the request. songId and type are both passed to the
		// wrapper.
		DeletePurchasedRBTRequest request = new DeletePurchasedRBTRequest();
		request.retryCount = 0;
		request.songId = songId;
		request.itemType = type;
		request.callback = new HttpModuleMethodManager$29(callback, songId, type);
		request.sendRequest();
		request.retry();
	}

	public static void getPlayRules(BaselineCallback callback)
	{
		GetPlayRuleRequest request = new GetPlayRuleRequest();
		request.callback = new HttpModuleMethodManager$24(callback);
		// A fresh ListOfSongsResponseDTO is given to each request, so no result object is shared
		// with earlier calls. buildCall runs before executeCall.
		request.songsResponse = new ListOfSongsResponseDTO();
		request.buildCall();
		request.executeCall();
	}

	public static void deletePlayRule(BaselineCallback callback, final String playRuleId)
	{
		// Deletes a single play rule by id. deleteBatchPlayRules removes several in one batch
		// call.
		DeletePlayRuleRequest request = new DeletePlayRuleRequest();
		request.retryCount = 0;
		request.playRuleId = playRuleId;
		request.callback = new HttpModuleMethodManager$28(callback, playRuleId);
		request.sendRequest();
		request.retry();
	}

	public static void getUserPreferences(BaselineCallback callback)
	{
		// The only method that passes the caller's callback through without a wrapper, so any
		// handling that the wrappers add elsewhere does not happen here.
		HttpModuleAPIAccessor.getUserPreferences(callback);
	}

	public static void getBannerContent(BaselineCallback callback, final List languages)
	{
		// Sends both the app's current language code and the caller's languages list. The wrapper
		// also receives the list.
		GetBannerContentRequest request = new GetBannerContentRequest();
		request.retryCount = 0;
		request.language = AppManager.getInstance().getLanguageCode();
		request.callback = new HttpModuleMethodManager$9(callback, languages);
		request.languages = languages;
		request.createCall();
		request.sendRequest();
	}

	public static void getEventPromotion(BaselineCallback callback, final String eventId)
	{
		// The request's call is enqueued directly here, with an EventPromotionExecuteCallback that
		// is given the request itself, instead of going through a send method on the request.
		EventPromotionRequest request = new EventPromotionRequest(new HttpModuleMethodManager$63(callback, eventId), eventId);
		request.getCall().enqueue(new EventPromotionExecuteCallback(request));
	}

	public static void getPurchasedRbts(ListOfPurchasedRBTParams listOfPurchasedRBTParams, final BaselineCallback callback)
	{
		GetListPurchasedRBTRequest request = new GetListPurchasedRBTRequest();
		// result is a new ListOfPurchasedSongsResponseDTO for each call. The parameters object
		// goes to the wrapper as well.
		request.callback = new HttpModuleMethodManager$25(listOfPurchasedRBTParams, callback);
		request.result = new ListOfPurchasedSongsResponseDTO();
		// firstValue is the offset, secondValue the page size, thirdValue the status filter
		request.offset = listOfPurchasedRBTParams.firstValue;
		request.max = listOfPurchasedRBTParams.secondValue;
		request.status = listOfPurchasedRBTParams.thirdValue;
		request.fetchPurchasedList();
		request.enqueueRequest();
	}

	public static void getShufflePlaylistDetail(BaselineCallback callback, String playlistId)
	{
		// playlistId goes to both the constructor and the wrapper. createCall runs before retry.
		GetDetailUserShufflePlaylistRequest request = new GetDetailUserShufflePlaylistRequest(new HttpModuleMethodManager$46(callback, playlistId), playlistId);
		request.createCall();
		request.retry();
	}

	public static void getShufflePricing(BaselineCallback callback, String udpId)
	{
		// Prices a user shuffle playlist by udpId. getShuffleContentPricing prices shuffle content
		// by shuffleId with a different request class.
		GetPricingOfUserShufflePlaylistRequest request = new GetPricingOfUserShufflePlaylistRequest();
		request.retryCount = 0;
		request.callback = new HttpModuleMethodManager$49(callback, udpId);
		request.udpId = udpId;
		request.createCall();
		request.retryRequest();
	}

	public static void addContentToUdp(AddContentToUDPQueryParameters addContentToUDPQueryParameters, final BaselineCallback callback, String playlistId)
	{
		AddContentToUDPRequest request = new AddContentToUDPRequest();
		// The query parameters and playlistId are set on the request and are also passed to the
		// wrapper. createRequest runs before execute.
		request.callback = new HttpModuleMethodManager$47(addContentToUDPQueryParameters, callback, playlistId);
		request.parameters = addContentToUDPQueryParameters;
		request.playlistId = playlistId;
		request.createRequest();
		request.execute();
	}

	public static void deleteSongFromShufflePlaylist(BaselineCallback callback, String playlistId, String songId)
	{
		DeleteSongUserShufflePlaylistRequest request = new DeleteSongUserShufflePlaylistRequest();
		request.retryCount = 0;
		// Both ids are set on the request and given to the wrapper. createCall runs before retry.
		request.callback = new HttpModuleMethodManager$45(callback, playlistId, songId);
		request.playlistId = playlistId;
		request.songId = songId;
		request.createCall();
		request.retry();
	}

	public static void getAllShufflePlaylists(BaselineCallback callback, String maxCount, String offSet)
	{
		GetAllUserShufflePlaylistRequest request = new GetAllUserShufflePlaylistRequest();
		request.retryCount = 0;
		request.callback = new HttpModuleMethodManager$44(callback, maxCount, offSet);
		// maxCount and offset are passed through as strings, so no numeric parsing or range check
		// happens in this method.
		request.maxCount = maxCount;
		request.offset = offSet;
		request.createCall();
		request.retry();
	}

	public static void createShufflePlaylist(BaselineCallback callback, String name)
	{
		CreateUserShufflePlaylistRequest request = new CreateUserShufflePlaylistRequest();
		request.retryCount = 0;
		// prepareCall runs before resend; name goes to the wrapper.
		request.callback = new HttpModuleMethodManager$43(callback, name);
		request.prepareCall();
		request.resend();
	}

	public static void updateShufflePlaylist(BaselineCallback callback, String playlistId, String playlistName, String playlistDesc)
	{
		UpdateUserShufflePlaylistRequest request = new UpdateUserShufflePlaylistRequest();
		request.retryCount = 0;
		// Only playlistId is set on the request here. The id, name and description are all passed
		// to the wrapper.
		request.callback = new HttpModuleMethodManager$52(callback, playlistId, playlistName, playlistDesc);
		request.playlistId = playlistId;
		request.createCall();
		request.retry();
	}

	public static void createUserSubscription(BaselineCallback callback, UserSubscriptionQueryParams queryParams)
	{
		CreateUserSubscriptionRequest request = new CreateUserSubscriptionRequest();
		request.retryCount = 0;
		request.callback = new HttpModuleMethodManager$42(callback, queryParams);
		request.queryParams = queryParams;
		// subscriptionId is copied into catalogSubscriptionId, and queryParams is also stored
		// whole. queryParams must be non-null.
		request.catalogSubscriptionId = queryParams.subscriptionId;
		request.sendRequest();
		request.retry();
	}

	public static void getRecommendations(BaselineCallback callback, RecommnedQueryParameters recommnedQueryParameters)
	{
		GetRecommendationContentRequest request = new GetRecommendationContentRequest();
		request.retryCount = 0;
		request.callback = new HttpModuleMethodManager$50(callback, recommnedQueryParameters);
		// The recommendation type is sent as its toString() in lower case. It is null when no type
		// is set, so the null check avoids calling toString on null.
		request.type = recommnedQueryParameters.recommendationType != null ? recommnedQueryParameters.recommendationType.toString().toLowerCase() : null;
		request.max = recommnedQueryParameters.size;
		// The page number is turned into an item offset. For example, page 2 with size 10 gives
		// offset 20 and max 10, and page 0 gives offset 0.
		request.offset = recommnedQueryParameters.page * recommnedQueryParameters.size;
		request.contentId = recommnedQueryParameters.keyword;
		request.language = AppManager.getInstance().getLanguageCode();
		request.createRequest();
		request.execute();
	}

	public static void getContentBatch(BaselineCallback callback, ArrayList assetIdList)
	{
		// The id list goes to the constructor and to the wrapper. The request is started with
		// execute immediately.
		new GetContentBatchRequest(new HttpModuleMethodManager$36(callback, assetIdList), assetIdList).execute();
	}

	/**
	 * Builds one batch call that fetches several charts at once. Each chart id becomes a GET item
	 * whose URL is the catalog base URL plus the chart mode path and the chart id, with the same
	 * mode, max, offset and userLanguage on every item. The batch is posted to the store base URL
	 * with store_id and cred.msisdn set to "0".
	 */
	public static void getChartsBatch(BatchChartRequestQueryParameters requestQueryParameters, BaselineCallback callback, ArrayList<String> assetIds)
	{
		GetChartsBatchRequest request = new GetChartsBatchRequest();
		request.callback = new HttpModuleMethodManager$37(requestQueryParameters, callback, assetIds);
		request.offset = requestQueryParameters.offset;
		request.limit = requestQueryParameters.limit;
		IHttpBaseAPIService service = request.createApiService();
		String baseUrl = BaseAPIStoreRequestAction.getStoreBaseUrl();
		HashMap<String, String> queryMap = new HashMap<>();
		queryMap.put("store_id", Configuration.getStoreId());
		queryMap.put("cred.msisdn", "0");
		ListOfRequestBatchItemsDTO batchItemsDTO = new ListOfRequestBatchItemsDTO();
		String language = AppManager.getInstance().getLanguageCode();
		// A null app language becomes an empty string, so userLanguage is still appended to each
		// item URL, with an empty value.
		if (language == null)
		{
			language = "";
		}
		// One batch item per chart, numbered from 1
		int index = 0;
		for (String chartId : assetIds)
		{
			index++;
			List<BatchRequestItemDTO> batchItems = batchItemsDTO.batch_items;
			String max = String.valueOf(request.limit);
			String offset = String.valueOf(request.offset);
			APIRequestParameters.EMode mode = APIRequestParameters.EMode.CHART;
			String url = Uri.parse(BaseAPICatalogRequestAction.buildCatalogUrl()).buildUpon().appendPath(mode.value()).appendPath(chartId)
					.appendQueryParameter("mode", mode.value()).appendQueryParameter("max", max)
					.appendQueryParameter("offset", offset)
					.appendQueryParameter("userLanguage", language).build().toString();
			BatchRequestItemDTO itemDTO = new BatchRequestItemDTO();
			// Item ids are positions in assetIds. For example, ["c1", "c2"] yields items "1" and
			// "2", so results can be matched back to charts by order.
			itemDTO.id = String.valueOf(index);
			itemDTO.url = url;
			itemDTO.method = "GET";
			batchItems.add(itemDTO);
		}
		// The call is assigned only after the loop has filled batch_items, so it carries the whole
		// list. With an empty assetIds, the batch is sent with no items.
		request.call = service.getResponseOfBatchRequest(baseUrl, queryMap, batchItemsDTO);
		request.execute();
	}

	/**
	 * Builds one batch call that deletes several play rules. Each id becomes a DELETE item on the
	 * store URL under the ringback mode path, then subs/playrules/<id>, carrying store_id and the
	 * cached auth token. The outer batch call uses store_id and cred.msisdn "0". The id list is
	 * also stored on the request as deletedIds and given to the wrapper.
	 */
	public static void deleteBatchPlayRules(BaselineCallback callback, ArrayList<String> playRuleIdsList)
	{
		DeleteBatchRequest request = new DeleteBatchRequest();
		request.deletedIds = playRuleIdsList;
		request.callback = new HttpModuleMethodManager$35(callback, playRuleIdsList);
		IHttpBaseAPIService service = request.createApiService();
		String baseUrl = BaseAPIStoreRequestAction.getStoreBaseUrl();
		HashMap<String, String> queryMap = new HashMap<>();
		queryMap.put("store_id", Configuration.getStoreId());
		queryMap.put("cred.msisdn", "0");
		ListOfRequestBatchItemsDTO batchItemsDTO = new ListOfRequestBatchItemsDTO();
		// One DELETE item per play rule, numbered from 1
		int index = 0;
		for (String playRuleId : playRuleIdsList)
		{
			index++;
			List<BatchRequestItemDTO> batchItems = batchItemsDTO.batch_items;
			String url = Uri.parse(BaseAPIStoreRequestAction.getStoreBaseUrl()).buildUpon()
					.appendPath(APIRequestParameters.EMode.RINGBACK.value()).appendPath("subs").appendPath("playrules")
					.appendPath(playRuleId)
					.appendQueryParameter("store_id", Configuration.getStoreId())
					.appendQueryParameter("cred.token", UserSettingsCacheManager.getAuthToken()).build().toString();
			BatchRequestItemDTO itemDTO = new BatchRequestItemDTO();
			itemDTO.id = String.valueOf(index);
			itemDTO.url = url;
			itemDTO.method = "DELETE";
			batchItems.add(itemDTO);
		}
		request.call = service.getResponseOfBatchRequest(baseUrl, queryMap, batchItemsDTO);
		request.execute();
	}

	/**
	 * Builds a ProcessRequestDTO from string resources, from values stored in SharedPrefPg and
	 * from AppManager's user details, then enqueues it to the store service with buildStoreParams.
	 * Missing user data leaves the related fields unset or empty rather than failing. The dto is
	 * passed to the wrapper too.
	 */
	public static void digitalProcess(BaselineCallback callback, AssetProcessDTO dto)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new HttpModuleMethodManager$62(callback, dto);
		DigitalProcessRequest request = new DigitalProcessRequest();
		request.callback = requestCallback;
		IHttpBaseAPIService service = request.createApiService();
		String baseUrl = BaseAPIStoreRequestAction.getStoreBaseUrl();
		ProcessRequestDTO processRequestDTO = new ProcessRequestDTO();
		processRequestDTO.setTransactionType(AppManager.getInstance().context.getString(R.string.digital_transaction_type));
		processRequestDTO.setAction(AppManager.getInstance().context.getString(R.string.digital_action));
		processRequestDTO.setDescription(AppManager.getInstance().context.getString(R.string.digital_description));
		processRequestDTO.setName(AppManager.getInstance().context.getString(R.string.digital_name));
		processRequestDTO.setPlatform("Android");
		processRequestDTO.setMerchantId(AppManager.getInstance().context.getString(R.string.digital_merchant_id));
		SharedPrefPg sharedPrefPg = SharedPrefPg.INSTANCE;
		String initiateJson = sharedPrefPg.getValue("pg_initiate_data");
		InitiateResponseDTO initiateResponseDTO = (InitiateResponseDTO) new Gson().fromJson(initiateJson, InitiateResponseDTO.class);
		// correlatorId is set only when the stored "pg_initiate_data" JSON parses to an object
		// with a non-empty request id. Otherwise the field is left unset.
		if (initiateResponseDTO != null && !TextUtils.isEmpty(initiateResponseDTO.getRequestId()))
		{
			processRequestDTO.setCorrelatorId(initiateResponseDTO.getRequestId());
		}
		Subscription subscription = new Subscription();
		subscription.setCatalogSubscriptionId(sharedPrefPg.getValue("sub_id"));
		processRequestDTO.setSubscription(subscription);
		// LookUpResponseDTO serves here only as a holder. When userDetails is null, none of its
		// setters run, and the getters below copy its unset values into the process request.
		LookUpResponseDTO lookUpResponseDTO = new LookUpResponseDTO();
		UserDetails userDetails = AppManager.getInstance().userDetails;
		if (userDetails != null)
		{
			lookUpResponseDTO.setCircleId(userDetails.getCircle());
			lookUpResponseDTO.setProvider(userDetails.getOperatorName());
			if (userDetails.getSubscriberType() != null)
			{
				lookUpResponseDTO.setSubscriptionType(userDetails.getSubscriberType().name());
			}
			// The stored migration flag is used unless it is empty or a single space, in which
			// case "N" is sent. For example, " " becomes "N" and "Y" stays "Y".
			lookUpResponseDTO.setIsMigrated(!TextUtils.isEmpty(userDetails.getIsMigrated()) && !userDetails.getIsMigrated().equals(" ")
					? userDetails.getIsMigrated() : "N");
		}
		processRequestDTO.setCircleId(lookUpResponseDTO.getCircleId());
		processRequestDTO.setProvider(lookUpResponseDTO.getProvider());
		processRequestDTO.setSubscriptionType(lookUpResponseDTO.getSubscriptionType());
		processRequestDTO.setIsMigrated(lookUpResponseDTO.getIsMigrated());
		if (dto != null)
		{
			// The asset is attached only for a non-null dto, so a null dto sends the process
			// request with no asset.
			processRequestDTO.setAsset(dto);
		}
		// Profile name and balance fall back to "" when userDetails is null or the value is empty.
		processRequestDTO.setProfileName(userDetails != null && !TextUtils.isEmpty(userDetails.getUserName()) ? userDetails.getUserName() : "");
		processRequestDTO.setBalanceAmount(userDetails != null && !TextUtils.isEmpty(userDetails.getBalance()) ? userDetails.getBalance() : "");
		request.call = service.digitalProcess(baseUrl, processRequestDTO, BaseAPIStoreRequestAction.buildStoreParams());
		request.enqueueRequest();
	}

	public static void getContentIdFromIsrc(BaselineCallback callback, ArrayList isrcsList)
	{
		GetContentIdFromISRCRequest request = new GetContentIdFromISRCRequest();
		request.callback = new HttpModuleMethodManager$59(callback, isrcsList);
		request.isrcs = isrcsList;
		HashMap<String, String> queryMap = new HashMap<>();
		// ignoreClearance is always sent as "true". The call is built here with the ISRC list and
		// then sent by fetchContentId.
		queryMap.put("ignoreClearance", "true");
		request.call = request.getCatalogService().getContentIdFromISRC(BaseAPICatalogRequestAction.buildCatalogUrl(), request.isrcs, queryMap);
		request.fetchContentId();
	}

	public static void getShuffleContentPricing(BaselineCallback callback, String shuffleId)
	{
		GetShuffleContentPricingRequest request = new GetShuffleContentPricingRequest();
		request.retryCount = 0;
		// shuffleId is stored on the request and also given to the wrapper. requestPricing runs
		// before retryRequest.
		request.shuffleId = shuffleId;
		request.callback = new HttpModuleMethodManager$6(callback, shuffleId);
		request.requestPricing();
		request.retryRequest();
	}

	public static void getShuffleContent(BaselineCallback callback, String shuffleId)
	{
		GetShuffleContentRequest request = new GetShuffleContentRequest();
		request.retryCount = 0;
		// The shuffle id is used as the request's contentId. requestShuffleContent runs before
		// retryRequest.
		request.contentId = shuffleId;
		request.callback = new HttpModuleMethodManager$8(callback, shuffleId);
		request.requestShuffleContent();
		request.retryRequest();
	}

	public static void loadShuffleChart(BaselineCallback callback, ChartQueryParameters chartQueryParameters)
	{
		// The chart id is not passed in; it is read from the app configuration through
		// AppConfigDataManipulator on each call.
		String shuffleContent = AppConfigDataManipulator.getShuffleContent();
		HttpModuleAPIAccessor.loadChart(chartQueryParameters, new HttpModuleMethodManager$7(callback, chartQueryParameters), shuffleContent);
	}

	public static void getManualProfileChart(BaselineCallback callback, ChartQueryParameters chartQueryParameters)
	{
		// Same route as loadShuffleChart, using the manual-profile content id from the app
		// configuration.
		String manualProfileContent = AppConfigDataManipulator.getManualProfileContent();
		HttpModuleAPIAccessor.loadChart(chartQueryParameters, new HttpModuleMethodManager$10(callback, chartQueryParameters), manualProfileContent);
	}

	public static void createNameTune(BaselineCallback callback, String text, String language)
	{
		CreateNameTuneRequest request = new CreateNameTuneRequest();
		// text and language are set on the request and also passed to the wrapper. prepareCall
		// runs before sendRequest.
		request.callback = new HttpModuleMethodManager$51(callback, text, language);
		request.text = text;
		request.language = language;
		request.prepareCall();
		request.sendRequest();
	}

	public static void fetchAppUtility(BaselineCallback callback)
	{
		// Starts an AppUtilityNetworkRequest straight from its callback constructor. No endpoint
		// URL is passed, unlike utilityNetworkRequest.
		new AppUtilityNetworkRequest(new HttpModuleMethodManager$16(callback)).execute();
	}

	/**
	 * Fetches certificate fingerprints for one domain from the certificate repository. The wrapper
	 * also receives hostName, which is not used to build the request itself.
	 */
	public static void fetchCertRepoFingerprints(BaselineCallback callback, String hostName)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new HttpModuleMethodManager$58(callback, hostName);
		CertRepoAPIRequest request = new CertRepoAPIRequest();
		request.callback = requestCallback;
		// The Retrofit instance is created only when primaryRetrofit is null. Once set, later
		// calls reuse it, so changes to the endpoint or pinning settings after that do not reach
		// it from here.
		if (RetrofitProvider.primaryRetrofit == null)
		{
			Retrofit.Builder builder = new Retrofit.Builder();
			String certificateRepoEndPoint = Configuration.getCertificateRepoEndPoint();
			// The pinned client is chosen only when certificate-repository pinning is enabled in
			// the app configuration and the stored cert_repo_ssl_status reads 1; any other stored
			// value uses the default client.
			RetrofitProvider.primaryRetrofit = builder.baseUrl(TextUtils.isEmpty(certificateRepoEndPoint) ? "https://_"
					: certificateRepoEndPoint)
					.client(AppConfigurationValues.isCertRepoSslPinningEnabled() && SharedPrefProviderKt.INSTANCE.getInt(-1, "cert_repo_ssl_status") == 1
							? OkHttpClientProvider.createPinnedClient(APIRequestParameters.APIURLEndPoints.CERTIFICATE_REPO) : OkHttpClientProvider.createDefaultClient())
					.addConverterFactory(GsonConverterFactory.create()).build();
		}
		IHttpBaseAPIService service = RetrofitProvider.primaryRetrofit.create(IHttpBaseAPIService.class);
		// The fingerprints URL is the repository endpoint with the certificate extension appended
		// by plain string concatenation, and it is passed to the service as the full request URL.
		String fingerprintsUrl = Configuration.getCertificateRepoEndPoint() + Configuration.getSslCertificateExtension();
		String serverNameCatalog;
		if (AppConfigurationValues.useCatalogServerAsSslDomain())
		{
			// Domain is the catalog server name without its scheme
			serverNameCatalog = Configuration.getServerNameCatalog();
			if (serverNameCatalog.startsWith("https://"))
			{
				serverNameCatalog = serverNameCatalog.replace("https://", "");
			}
			else if (serverNameCatalog.startsWith("http://"))
			{
				serverNameCatalog = serverNameCatalog.replace("http://", "");
			}
		}
		else
		{
			serverNameCatalog = Configuration.getSslDomainName();
		}
		request.call = service.getCertRepoFingerPrints(fingerprintsUrl, serverNameCatalog);
		request.execute();
	}

	public static void getFaq(BaselineCallback callback, String faqCode)
	{
		// Same shape as getTnC: an empty code falls back to "en" for the server, while the wrapper
		// receives the raw faqCode. Here the call comes from getApiService instead of
		// getCatalogService and is started with execute.
		GetFAQRequest request = new GetFAQRequest();
		request.retryCount = 0;
		request.languageCode = TextUtils.isEmpty(faqCode) ? "en" : faqCode;
		request.callback = new HttpModuleMethodManager$30(callback, faqCode);
		request.call = request.getApiService().getFAQRequest(BaseAPICatalogRequestAction.buildCatalogUrl(), request.languageCode);
		request.execute();
	}
}
