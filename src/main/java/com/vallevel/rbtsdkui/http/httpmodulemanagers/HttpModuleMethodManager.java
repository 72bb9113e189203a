package com.vallevel.rbtsdkui.http.httpmodulemanagers;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.vallevel.rbtsdk.dto.UserDetails;
import com.vallevel.rbtsdkui.AppManager;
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
import com.vallevel.rbtsdkui.http.api_action.dtos.ContentDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.ContentPlanDTO;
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
 * Static entry points for the SDK's HTTP calls. Each method wraps the caller's callback in one
 * that skips every call when the caller passed null, then builds a request object, fills its
 * fields and executes it. In every wrapper an error code of 0 is never passed to the caller: the
 * whole method runs again with the same arguments, and there is no limit on how many times that
 * can happen. Any other code goes to the caller unchanged.
 */
public class HttpModuleMethodManager
{
	public static boolean enabled;

	/**
	 * Loads the app configuration. The config parameter is read from AppManager each time this
	 * runs, so a retry after code 0 picks up the current value, not the one from the first
	 * attempt.
	 */
	public static void getAppConfig(BaselineCallback callback)
	{
		// Only called for its effect; the returned instance is not kept. Most methods below begin
		// the same way.
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					getAppConfig(callback);
				else if (callback != null)
					callback.onError(code);
			}
		};
		String appConfigParameter = AppManager.getInstance().getAppConfigParameter();
		GetAppConfigRequest request = new GetAppConfigRequest(0);
		request.callback = requestCallback;
		request.appConfigParameter = appConfigParameter;
		request.createRequest();
		request.execute();
	}

	/**
	 * Sends a request to the given endpoint URL. A retry after code 0 goes to the same URL.
	 */
	public static void utilityNetworkRequest(BaselineCallback callback, String endPointUrl)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					utilityNetworkRequest(callback, endPointUrl);
				else if (callback != null)
					callback.onError(code);
			}
		};
		AppUtilityNetworkRequest request = new AppUtilityNetworkRequest();
		request.retryCount = 0;
		request.endPointUrl = endPointUrl;
		request.callback = requestCallback;
		request.createRequest();
		request.execute();
	}

	/**
	 * Loads terms and conditions in the given language, or in "en" when tnc_code is null or empty.
	 */
	public static void getTnC(BaselineCallback callback, String tnc_code)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					getTnC(callback, tnc_code);
				else if (callback != null)
					callback.onError(code);
			}
		};
		GetTnCRequest request = new GetTnCRequest();
		request.retryCount = 0;
		// Falls back to English when no language is given
		request.languageCode = TextUtils.isEmpty(tnc_code) ? "en" : tnc_code;
		request.callback = requestCallback;
		// The call is built here instead of through createRequest(). It reads languageCode back
		// from the request, so the fallback above must be assigned first.
		request.call = request.getApiService().getTnCRequest(BaseAPICatalogRequestAction.getBaseUrl(), request.languageCode);
		request.execute();
	}

	/**
	 * Loads one content item by the id of ringBackTone, which must not be null. Requests from this
	 * method always block when ACP is disabled; getContentForPlan lets the caller choose.
	 */
	public static void getContentForDto(final QueryParams queryParam, final RingBackToneDTO ringBackTone, final BaselineContentPlanCallback callback, final boolean isContentWithPlanType)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineContentPlanCallback requestCallback = new BaselineContentPlanCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(ContentDTO data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onSuccess(ContentDTO data, ContentPlanDTO contentPlanDTO)
			{
				if (callback != null)
					callback.onSuccess(data, contentPlanDTO);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					getContentForDto(queryParam, ringBackTone, callback, isContentWithPlanType);
				else if (callback != null)
					callback.onError(code);
			}
		};
		GetContentRequest request = new GetContentRequest();
		request.shouldBlockWhenACPDisabled = true;
		request.retryCount = 0;
		request.callback = requestCallback;
		request.contentId = ringBackTone.getId();
		request.isContentWithPlanType = isContentWithPlanType;
		request.shouldBlockWhenACPDisabled = true;
		request.queryParams = queryParam;
		request.createRequest();
		request.execute();
	}

	/**
	 * Loads one content item by id. The caller decides whether the request blocks when ACP is
	 * disabled, and every retry passes the same flag again.
	 */
	public static void getContentForPlan(final QueryParams queryParam, final BaselineContentPlanCallback callback, final String contentID, final boolean isContentWithPlanType, final boolean shouldBlockWhenACPDisabled)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineContentPlanCallback requestCallback = new BaselineContentPlanCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(ContentDTO contentDTO)
			{
				if (callback != null)
					callback.onSuccess(contentDTO);
			}

			@Override
			public void onSuccess(ContentDTO contentDTO, ContentPlanDTO contentPlanDTO)
			{
				if (callback != null)
					callback.onSuccess(contentDTO, contentPlanDTO);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					getContentForPlan(queryParam, callback, contentID, isContentWithPlanType, shouldBlockWhenACPDisabled);
				else if (callback != null)
					callback.onError(code);
			}
		};
		GetContentRequest request = new GetContentRequest();
		request.retryCount = 0;
		request.callback = requestCallback;
		request.contentId = contentID;
		request.isContentWithPlanType = isContentWithPlanType;
		request.shouldBlockWhenACPDisabled = shouldBlockWhenACPDisabled;
		request.queryParams = queryParam;
		request.createRequest();
		request.execute();
	}

	/**
	 * Loads a chart page through HttpModuleAPIAccessor.loadChart. A retry after code 0 reuses the
	 * same query parameters object, so any change the caller makes to it in the meantime is sent
	 * too.
	 */
	public static void loadChartPage(ChartQueryParameters queryParameters, final BaselineCallback callback, final String chartId)
	{
		HttpModuleAPIAccessor.getInstance();
		HttpModuleAPIAccessor.loadChart(queryParameters, new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					loadChartPage(queryParameters, callback, chartId);
				else if (callback != null)
					callback.onError(code);
			}
		}, chartId);
	}

	/**
	 * Loads a dynamic chart. digitalOnDemand must not be null, because its offset, max, image
	 * width, type, subtype and dynamic-content flag are copied onto the request field by field.
	 */
	public static void getDynamicChart(DynamicChartQueryParameters digitalOnDemand, final BaselineCallback callback, final String language)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					getDynamicChart(digitalOnDemand, callback, language);
				else if (callback != null)
					callback.onError(code);
			}
		};
		GetDynamicChartRequest request = new GetDynamicChartRequest();
		request.retryCount = 0;
		request.language = language;
		request.callback = requestCallback;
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
	 * Loads the content of a dynamic chart. It copies the same fields as getDynamicChart onto a
	 * different request type.
	 */
	public static void getDynamicChartContent(DynamicChartQueryParameters digitalOnDemand, final BaselineCallback callback, final String language)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					getDynamicChartContent(digitalOnDemand, callback, language);
				else if (callback != null)
					callback.onError(code);
			}
		};
		GetDynamicChartContentRequest request = new GetDynamicChartContentRequest();
		request.retryCount = 0;
		request.language = language;
		request.callback = requestCallback;
		request.offset = digitalOnDemand.offset;
		request.imageWidth = digitalOnDemand.imageWidth;
		request.max = digitalOnDemand.max;
		request.chartType = digitalOnDemand.chartType;
		request.chartSubType = digitalOnDemand.chartSubType;
		request.showDynamicContent = digitalOnDemand.showDynamicContent;
		request.createRequest();
		request.execute();
	}

	/**
	 * Fetches the content catalogs. defaultLangOnly is passed through unchanged, including on
	 * every retry.
	 */
	public static void fetchCatalogs(BaselineCallback callback, boolean defaultLangOnly)
	{
		HttpModuleAPIAccessor.fetchContentCatalogs(new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					fetchCatalogs(callback, defaultLangOnly);
				else if (callback != null)
					callback.onError(code);
			}
		}, defaultLangOnly);
	}

	/**
	 * Starts a category search and returns the request it executed. A retry after code 0 creates a
	 * new request, and that request is not the one returned here. categoryType in the parameters
	 * must not be null, because equals is called on it.
	 */
	public static GetSearchCategoryRequest searchCategory(BaselineCallback callback, SearchAPIRequestParameters searchAPIRequestParameters)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					searchCategory(callback, searchAPIRequestParameters);
				else if (callback != null)
					callback.onError(code);
			}
		};
		GetSearchCategoryRequest request = new GetSearchCategoryRequest();
		request.cancelled = false;
		request.retryCount = 0;
		request.callback = requestCallback;
		request.call = null;
		request.offset = searchAPIRequestParameters.offset;
		request.max = searchAPIRequestParameters.max;
		request.query = searchAPIRequestParameters.query;
		APIRequestParameters.SearchCategoryType allType = APIRequestParameters.SearchCategoryType.ALL;
		APIRequestParameters.SearchCategoryType categoryType = searchAPIRequestParameters.categoryType;
		// The language is only sent for a specific category or when explicitly requested
		if (!categoryType.equals(allType) || searchAPIRequestParameters.filterByLanguage)
		{
			request.language = searchAPIRequestParameters.language;
		}
		request.categoryType = categoryType;
		// This value is the same for every search and does not come from the parameters.
		request.maxPerCategory = "8|8|8";
		request.execute();
		return request;
	}

	/**
	 * Name tune search. Offset, max, query and language are copied as given, with no category or
	 * language filtering.
	 */
	public static void searchNameTune(BaselineCallback callback, SearchAPIRequestParameters searchAPIRequestParameters)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					searchNameTune(callback, searchAPIRequestParameters);
				else if (callback != null)
					callback.onError(code);
			}
		};
		GetSearchNameTuneRequest request = new GetSearchNameTuneRequest();
		request.retryCount = 0;
		request.callback = requestCallback;
		request.offset = searchAPIRequestParameters.offset;
		request.max = searchAPIRequestParameters.max;
		request.query = searchAPIRequestParameters.query;
		request.language = searchAPIRequestParameters.language;
		request.createRequest();
		request.execute();
	}

	/**
	 * Loads search tags for the given language names. The list is stored on the request as is, not
	 * copied, so a change the caller makes before execution is sent.
	 */
	public static void searchTags(BaselineCallback callback, ArrayList arrayOfNamesOfSelectedLanguages)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					searchTags(callback, arrayOfNamesOfSelectedLanguages);
				else if (callback != null)
					callback.onError(code);
			}
		};
		GetSearchTagsRequest request = new GetSearchTagsRequest();
		request.retryCount = 0;
		request.callback = requestCallback;
		request.languages = arrayOfNamesOfSelectedLanguages;
		request.createRequest();
		request.execute();
	}

	/**
	 * Reads only the cached subscription; no request is made. It returns true when the cached
	 * status matches ACTIVE or ACTIVATION_PENDING, ignoring case. With no cached subscription, or
	 * one whose status is null, it returns false.
	 */
	public static boolean isSubscriptionActive()
	{
		UserSubscriptionDTO userSubscriptionInCache = UserSettingsCacheManager.getUserSubscription();
		return (userSubscriptionInCache != null) && (userSubscriptionInCache.getStatus() != null) && (userSubscriptionInCache.getStatus().equalsIgnoreCase(APIRequestParameters.UserType.ACTIVE.getValue()) || userSubscriptionInCache.getStatus().equalsIgnoreCase(APIRequestParameters.UserType.ACTIVATION_PENDING.getValue()));
	}

	/**
	 * Runs the token generation handler. Like the request methods, it runs itself again when the
	 * error code is 0.
	 */
	public static void fetchAccessorState(BaselineCallback callback)
	{
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
				{
					fetchAccessorState(callback);
				}
				else if (callback != null)
				{
					callback.onError(code);
				}
			}
		};
		new GetTokenGenerationActionHandler(requestCallback).execute();
	}

	/**
	 * Loads the list of subscriptions for a circle. statusCode is only carried into a retry; it is
	 * not passed to the request.
	 */
	public static void getSubscriptions(BaselineCallback callback, String uniqueCircleId, final int statusCode)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					getSubscriptions(callback, uniqueCircleId, statusCode);
				else if (callback != null)
					callback.onError(code);
			}
		};
		new GetListOfSubscriptionsRequest(requestCallback, uniqueCircleId).execute();
	}

	/**
	 * Purchases a ringback tone. params must not be null: the whole object is stored on the
	 * request, and content type, caller id, plan id, catalog subscription id and song id are also
	 * copied into separate fields.
	 */
	public static void setPurchaseRbt(PurchaseComboRequestParameters params, final BaselineCallback callback)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					setPurchaseRbt(params, callback);
				else if (callback != null)
					callback.onError(code);
			}
		};
		SetPurchaseRBTRequest request = new SetPurchaseRBTRequest();
		request.retryCount = 0;
		request.parameters = params;
		request.contentType = params.contentType;
		request.callerId = params.callerId;
		request.planId = params.planId;
		request.catalogSubscriptionId = params.catalogSubscriptionId;
		request.songId = params.songId;
		request.callback = requestCallback;
		request.createRequest();
		request.execute();
	}

	/**
	 * Buys a combo with the given billing info and request parameters. A retry after code 0 sends
	 * the same purchase again.
	 */
	public static void purchaseCombo(ComboApiBillingInfoDto comboPurchaseParams, PurchaseComboRequestParameters purchaseComboRequestAction, final BaselineCallback callback)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					purchaseCombo(comboPurchaseParams, purchaseComboRequestAction, callback);
				else if (callback != null)
					callback.onError(code);
			}
		};
		new PurchaseComboRequest(comboPurchaseParams, purchaseComboRequestAction, requestCallback).execute();
	}

	/**
	 * Profile version of purchaseCombo. It takes the same arguments and retries the same way.
	 */
	public static void profilePurchaseCombo(ComboApiBillingInfoDto comboPurchaseParams, PurchaseComboRequestParameters purchaseComboRequestAction, final BaselineCallback callback)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					profilePurchaseCombo(comboPurchaseParams, purchaseComboRequestAction, callback);
				else if (callback != null)
					callback.onError(code);
			}
		};
		new ProfilePurchaseComboRequest(comboPurchaseParams, purchaseComboRequestAction, requestCallback).execute();
	}

	/**
	 * Unsubscribes the current user. No user data is passed here; the request builds everything it
	 * needs itself.
	 */
	public static void unsubscribe(BaselineCallback callback)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					unsubscribe(callback);
				else if (callback != null)
					callback.onError(code);
			}
		};
		UnSubscriptionRequest request = new UnSubscriptionRequest(0);
		request.retryCount = 0;
		request.callback = requestCallback;
		request.createRequest();
		request.execute();
	}

	/**
	 * Loads the current user's subscriptions. The request takes the callback in its constructor
	 * instead of a field.
	 */
	public static void  getUserSubscriptions(BaselineCallback callback)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					getUserSubscriptions(callback);
				else if (callback != null)
					callback.onError(code);
			}
		};
		new GetUserSubscriptionRequest(requestCallback).execute();
	}

	/**
	 * Loads user history. Only offset and max are taken from historyParameters.
	 */
	public static void getUserHistory(BaselineCallback callback, UserHistoryQueryParameters historyParameters)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					getUserHistory(callback, historyParameters);
				else if (callback != null)
					callback.onError(code);
			}
		};
		GetUserHistoryRequest request = new GetUserHistoryRequest();
		request.retryCount = 0;
		request.callback = requestCallback;
		request.offset = historyParameters.offset;
		request.max = historyParameters.max;
		request.createRequest();
		request.execute();
	}

	/**
	 * Requests a CG URL for a song and request type.
	 */
	public static void requestCgrUrl(BaselineCallback callback, String songId, APIRequestParameters.CG_REQUEST requestType)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					requestCgrUrl(callback, songId, requestType);
				else if (callback != null)
					callback.onError(code);
			}
		};
		CGRUrlRequest request = new CGRUrlRequest();
		request.callback = requestCallback;
		// songId is a static field, so one value is shared by every CGRUrlRequest instance. Only
		// requestType is stored per request.
		CGRUrlRequest.songId = songId;
		request.requestType = requestType;
		request.createRequest();
		request.execute();
	}

	/**
	 * Sends user feedback. The parameters object is attached as is.
	 */
	public static void sendFeedback(BaselineCallback callback, FeedBackRequestParameters parameters)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					sendFeedback(callback, parameters);
				else if (callback != null)
					callback.onError(code);
			}
		};
		FeedBackRequestAction action = new FeedBackRequestAction();
		action.retryCount = 0;
		action.callback = requestCallback;
		action.parameters = parameters;
		action.createRequest();
		action.execute();
	}

	/**
	 * Deletes a purchased ringback tone identified by song id and type.
	 */
	public static void deletePurchasedRbt(BaselineCallback callback, String songId, String type)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					deletePurchasedRbt(callback, songId, type);
				else if (callback != null)
					callback.onError(code);
			}
		};
		DeletePurchasedRBTRequest request = new DeletePurchasedRBTRequest();
		request.retryCount = 0;
		request.songId = songId;
		request.type = type;
		request.callback = requestCallback;
		request.createRequest();
		request.execute();
	}

	/**
	 * Loads the user's play rules. An empty response DTO is created before execution and assigned
	 * to the request.
	 */
	public static void getPlayRules(BaselineCallback callback)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					getPlayRules(callback);
				else if (callback != null)
					callback.onError(code);
			}
		};
		GetPlayRuleRequest request = new GetPlayRuleRequest();
		request.callback = requestCallback;
		request.response = new ListOfSongsResponseDTO();
		request.createRequest();
		request.execute();
	}

	/**
	 * Deletes one play rule by id. deleteBatchPlayRules removes several in one call.
	 */
	public static void deletePlayRule(BaselineCallback callback, final String playRuleId)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					deletePlayRule(callback, playRuleId);
				else if (callback != null)
					callback.onError(code);
			}
		};
		DeletePlayRuleRequest request = new DeletePlayRuleRequest();
		request.retryCount = 0;
		request.playRuleId = playRuleId;
		request.callback = requestCallback;
		request.createRequest();
		request.execute();
	}

	/**
	 * Loads user preferences through HttpModuleAPIAccessor.
	 */
	public static void getUserPreferences(BaselineCallback callback)
	{
		HttpModuleAPIAccessor.getInstance();
		HttpModuleAPIAccessor.getUserPreferences(new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					getUserPreferences(callback);
				else if (callback != null)
					callback.onError(code);
			}
		});
	}

	/**
	 * Loads banner content for the given languages.
	 */
	public static void getBannerContent(BaselineCallback callback, final List languages)
	{
		HttpModuleAPIAccessor.getInstance();
		// The banner chart id is resolved from the languages before the request is built. A retry
		// after code 0 resolves it again.
		String bannerChartId = AppConfigDataManipulator.getBannerChartId(languages);
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					getBannerContent(callback, languages);
				else if (callback != null)
					callback.onError(code);
			}
		};
		GetBannerContentRequest request = new GetBannerContentRequest();
		request.retryCount = 0;
		request.chartId = bannerChartId;
		request.callback = requestCallback;
		request.languages = languages;
		request.createRequest();
		request.execute();
	}

	/**
	 * Loads the promotion for one event id.
	 */
	public static void getEventPromotion(BaselineCallback callback, final String eventId)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					getEventPromotion(callback, eventId);
				else if (callback != null)
					callback.onError(code);
			}
		};
		EventPromotionRequest request = new EventPromotionRequest(requestCallback, eventId);
		request.execute();
	}

	/**
	 * Loads purchased ringback tones. listOfPurchasedRBTParams must not be null, because offset,
	 * type and max are copied from it. An empty response DTO is assigned before execution.
	 */
	public static void getPurchasedRbts(ListOfPurchasedRBTParams listOfPurchasedRBTParams, final BaselineCallback callback)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					getPurchasedRbts(listOfPurchasedRBTParams, callback);
				else if (callback != null)
					callback.onError(code);
			}
		};
		GetListPurchasedRBTRequest request = new GetListPurchasedRBTRequest();
		request.callback = requestCallback;
		request.response = new ListOfPurchasedSongsResponseDTO();
		request.offset = listOfPurchasedRBTParams.offset;
		request.type = listOfPurchasedRBTParams.type;
		request.max = listOfPurchasedRBTParams.max;
		request.createRequest();
		request.execute();
	}

	/**
	 * Loads the details of one user shuffle playlist.
	 */
	public static void getShufflePlaylistDetail(BaselineCallback callback, String playlistId)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					getShufflePlaylistDetail(callback, playlistId);
				else if (callback != null)
					callback.onError(code);
			}
		};
		new GetDetailUserShufflePlaylistRequest(requestCallback, playlistId).execute();
	}

	/**
	 * Loads pricing for a user shuffle playlist, identified by its UDP id.
	 */
	public static void getShufflePricing(BaselineCallback callback, String udpId)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					getShufflePricing(callback, udpId);
				else if (callback != null)
					callback.onError(code);
			}
		};
		GetPricingOfUserShufflePlaylistRequest request = new GetPricingOfUserShufflePlaylistRequest();
		request.retryCount = 0;
		request.callback = requestCallback;
		request.udpId = udpId;
		request.createRequest();
		request.execute();
	}

	/**
	 * Adds content to a user playlist. The parameters object and the playlist id go on the request
	 * unchanged.
	 */
	public static void addContentToUdp(AddContentToUDPQueryParameters addContentToUDPQueryParameters, final BaselineCallback callback, String playlistId)
	{
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					addContentToUdp(addContentToUDPQueryParameters, callback, playlistId);
				else if (callback != null)
					callback.onError(code);
			}
		};
		AddContentToUDPRequest request = new AddContentToUDPRequest();
		request.callback = requestCallback;
		request.parameters = addContentToUDPQueryParameters;
		request.playlistId = playlistId;
		request.createRequest();
		request.execute();
	}

	/**
	 * Removes one song from a user shuffle playlist.
	 */
	public static void deleteSongFromShufflePlaylist(BaselineCallback callback, String playlistId, String songId)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					deleteSongFromShufflePlaylist(callback, playlistId, songId);
				else if (callback != null)
					callback.onError(code);
			}
		};
		DeleteSongUserShufflePlaylistRequest request = new DeleteSongUserShufflePlaylistRequest();
		request.retryCount = 0;
		request.callback = requestCallback;
		request.playlistId = playlistId;
		request.songId = songId;
		request.createRequest();
		request.execute();
	}

	/**
	 * Loads user shuffle playlists as a page. maxCount and offSet are strings and are passed
	 * through without parsing.
	 */
	public static void getAllShufflePlaylists(BaselineCallback callback, String maxCount, String offSet)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					getAllShufflePlaylists(callback, maxCount, offSet);
				else if (callback != null)
					callback.onError(code);
			}
		};
		GetAllUserShufflePlaylistRequest request = new GetAllUserShufflePlaylistRequest();
		request.retryCount = 0;
		request.callback = requestCallback;
		request.maxCount = maxCount;
		request.offset = offSet;
		request.createRequest();
		request.execute();
	}

	/**
	 * Creates a user shuffle playlist. The request is built with only its callback and retry
	 * count.
	 */
	public static void createShufflePlaylist(BaselineCallback callback, String name)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					createShufflePlaylist(callback, name);
				else if (callback != null)
					callback.onError(code);
			}
		};
		CreateUserShufflePlaylistRequest request = new CreateUserShufflePlaylistRequest();
		request.retryCount = 0;
		request.callback = requestCallback;
		request.createRequest();
		request.execute();
	}

	/**
	 * Updates a user shuffle playlist. Only playlistId is set on the request; the name and
	 * description are only carried into a retry.
	 */
	public static void updateShufflePlaylist(BaselineCallback callback, String playlistId, String playlistName, String playlistDesc)
	{
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					updateShufflePlaylist(callback, playlistId, playlistName, playlistDesc);
				else if (callback != null)
					callback.onError(code);
			}
		};
		UpdateUserShufflePlaylistRequest request = new UpdateUserShufflePlaylistRequest();
		request.retryCount = 0;
		request.callback = requestCallback;
		request.playlistId = playlistId;
		request.createRequest();
		request.execute();
	}

	/**
	 * Creates a user subscription. queryParams must not be null: it is attached whole, and its
	 * amount, plan id and subscription id are also copied into separate fields.
	 */
	public static void createUserSubscription(BaselineCallback callback, UserSubscriptionQueryParams queryParams)
	{
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					createUserSubscription(callback, queryParams);
				else if (callback != null)
					callback.onError(code);
			}
		};
		CreateUserSubscriptionRequest request = new CreateUserSubscriptionRequest();
		request.retryCount = 0;
		request.callback = requestCallback;
		request.parameters = queryParams;
		request.amount = queryParams.amount;
		request.planId = queryParams.planId;
		request.subscriptionId = queryParams.subscriptionId;
		request.createRequest();
		request.execute();
	}

	/**
	 * Loads recommendations. Type, subtype, max, offset, image width, content id and language are
	 * copied one by one from the parameters.
	 */
	public static void getRecommendations(BaselineCallback callback, RecommnedQueryParameters recommnedQueryParameters)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					getRecommendations(callback, recommnedQueryParameters);
				else if (callback != null)
					callback.onError(code);
			}
		};
		GetRecommendationContentRequest request = new GetRecommendationContentRequest();
		request.retryCount = 0;
		request.callback = requestCallback;
		request.type = recommnedQueryParameters.type;
		request.max = recommnedQueryParameters.max;
		request.imageWidth = recommnedQueryParameters.imageWidth;
		request.offset = recommnedQueryParameters.offset;
		request.contentId = recommnedQueryParameters.contentId;
		request.language = recommnedQueryParameters.language;
		request.subType = recommnedQueryParameters.subType;
		request.createRequest();
		request.execute();
	}

	/**
	 * Loads several content items in one batch request by asset id.
	 */
	public static void getContentBatch(BaselineCallback callback, ArrayList assetIdList)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					getContentBatch(callback, assetIdList);
				else if (callback != null)
					callback.onError(code);
			}
		};
		new GetContentBatchRequest(requestCallback, assetIdList).execute();
	}

	/**
	 * Builds one batch call that fetches every chart in assetIds. The batch is posted to the store
	 * base URL, while each item's URL points at the catalog base URL. If assetIds is empty, a
	 * batch with no items is still sent.
	 */
	public static void getChartsBatch(BatchChartRequestQueryParameters requestQueryParameters, BaselineCallback callback, ArrayList<String> assetIds)
	{
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					getChartsBatch(requestQueryParameters, callback, assetIds);
				else if (callback != null)
					callback.onError(code);
			}
		};
		GetChartsBatchRequest request = new GetChartsBatchRequest();
		request.callback = requestCallback;
		request.imageWidth = requestQueryParameters.imageWidth;
		request.max = requestQueryParameters.max;
		request.language = requestQueryParameters.language;
		IHttpBaseAPIService service = request.getApiService();
		String baseUrl = BaseAPIStoreRequestAction.getBaseUrl();
		HashMap<String, String> queryMap = new HashMap<>();
		queryMap.put("store_id", Configuration.getStoreId());
		queryMap.put("cred.msisdn", "0");
		ListOfRequestBatchItemsDTO batchItemsDTO = new ListOfRequestBatchItemsDTO();
		// A null language becomes an empty string, so every item URL still carries userLanguage,
		// with an empty value.
		if (request.language == null)
		{
			request.language = "";
		}
		// Each chart is requested as one GET item of the batch
		int index = 0;
		for (String chartId : assetIds)
		{
			// Item ids start at "1" and follow the order of assetIds. For charts "a" and "b", the
			// items get ids "1" and "2" and URLs ending in /a?... and /b?....
			index++;
			List<BatchRequestItemDTO> batchItems = batchItemsDTO.batch_items;
			String max = String.valueOf(request.max);
			// Each chart is always requested from its first entry. Only max and imageWidth come
			// from the parameters.
			String offset = String.valueOf(0);
			String imageWidth = String.valueOf(request.imageWidth);
			String language = request.language;
			new BaseAPICatalogRequestAction();
			Uri.Builder builder = Uri.parse(BaseAPICatalogRequestAction.getBaseUrl()).buildUpon();
			APIRequestParameters.EMode mode = APIRequestParameters.EMode.CHART;
			// The path is the lower-cased CHART mode followed by the chart id. The query carries
			// mode, max, offset, imageWidth and userLanguage, in that order.
			String url = builder.appendPath(mode.toString().toLowerCase()).appendPath(chartId)
					.appendQueryParameter("mode", mode.toString().toLowerCase()).appendQueryParameter("max", max)
					.appendQueryParameter("offset", offset).appendQueryParameter("imageWidth", imageWidth)
					.appendQueryParameter("userLanguage", language).build().toString();
			BatchRequestItemDTO itemDTO = new BatchRequestItemDTO();
			itemDTO.id = String.valueOf(index);
			itemDTO.url = url;
			itemDTO.method = "GET";
			batchItems.add(itemDTO);
		}
		request.call = service.getResponseOfBatchRequest(baseUrl, queryMap, batchItemsDTO);
		request.execute();
	}

	/**
	 * Builds one batch call with a DELETE item for each play rule id. An empty list still sends a
	 * batch with no items.
	 */
	public static void deleteBatchPlayRules(BaselineCallback callback, ArrayList<String> playRuleIdsList)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					deleteBatchPlayRules(callback, playRuleIdsList);
				else if (callback != null)
					callback.onError(code);
			}
		};
		DeleteBatchRequest request = new DeleteBatchRequest();
		request.playRuleIds = playRuleIdsList;
		request.callback = requestCallback;
		IHttpBaseAPIService service = request.getApiService();
		String baseUrl = BaseAPIStoreRequestAction.getBaseUrl();
		HashMap<String, String> queryMap = new HashMap<>();
		queryMap.put("store_id", Configuration.getStoreId());
		queryMap.put("cred.msisdn", "0");
		ListOfRequestBatchItemsDTO batchItemsDTO = new ListOfRequestBatchItemsDTO();
		// Each play rule is removed by one DELETE item of the batch
		int index = 0;
		for (String playRuleId : playRuleIdsList)
		{
			index++;
			List<BatchRequestItemDTO> batchItems = batchItemsDTO.batch_items;
			new BaseAPIStoreRequestAction();
			// Each item URL carries the store id and the cached user token as its own query
			// parameters, separate from the query map sent with the batch call. The token is read
			// again for every item.
			String url = Uri.parse(BaseAPIStoreRequestAction.getBaseUrl()).buildUpon()
					.appendPath(APIRequestParameters.EMode.RINGBACK.value()).appendPath("subs").appendPath("playrules")
					.appendPath(playRuleId)
					.appendQueryParameter("store_id", String.valueOf(APIRequestParameters.APIURLEndPoints.STORE_ID))
					.appendQueryParameter("cred.token", UserSettingsCacheManager.getUserToken()).build().toString();
			BatchRequestItemDTO itemDTO = new BatchRequestItemDTO();
			// Ids start at "1" and follow the order of playRuleIdsList.
			itemDTO.id = String.valueOf(index);
			itemDTO.url = url;
			itemDTO.method = "DELETE";
			batchItems.add(itemDTO);
		}
		request.call = service.getResponseOfBatchRequest(baseUrl, queryMap, batchItemsDTO);
		request.execute();
	}

	/**
	 * Builds a digital process request from app string resources, values stored by the payment
	 * flow, and the current user's details, then posts it to the store base URL with the
	 * credential parameters.
	 */
	public static void digitalProcess(BaselineCallback callback, AssetProcessDTO dto)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					digitalProcess(callback, dto);
				else if (callback != null)
					callback.onError(code);
			}
		};
		DigitalProcessRequest request = new DigitalProcessRequest();
		request.callback = requestCallback;
		IHttpBaseAPIService service = request.getApiService();
		String baseUrl = BaseAPIStoreRequestAction.getBaseUrl();
		ProcessRequestDTO processRequestDTO = new ProcessRequestDTO();
		// Transaction type, action, description, name and merchant id come from app string
		// resources, so they follow the app's locale and resources, not the arguments.
		processRequestDTO.setTransactionType(AppManager.getInstance().context.getString(2131952911));
		processRequestDTO.setAction(AppManager.getInstance().context.getString(2131952909));
		processRequestDTO.setDescription(AppManager.getInstance().context.getString(2131952910));
		processRequestDTO.setName(AppManager.getInstance().context.getString(2131952904));
		processRequestDTO.setPlatform("Android");
		processRequestDTO.setMerchantId(AppManager.getInstance().context.getString(2131952907));
		SharedPrefPg sharedPrefPg = SharedPrefPg.INSTANCE;
		// The initiate response saved earlier under "pg_initiate_data" supplies the correlator id.
		// The id is set only when that data parses to an object with a non-empty request id.
		String initiateJson = sharedPrefPg.getString("pg_initiate_data");
		InitiateResponseDTO initiateResponseDTO = (InitiateResponseDTO) new Gson().c(InitiateResponseDTO.class, initiateJson);
		if (initiateResponseDTO != null && !TextUtils.isEmpty(initiateResponseDTO.getRequestId()))
		{
			processRequestDTO.setCorrelatorId(initiateResponseDTO.getRequestId());
		}
		Subscription subscription = new Subscription();
		// The catalog subscription id is read from the value saved under "sub_id".
		subscription.setCatalogSubscriptionId(sharedPrefPg.getString("sub_id"));
		processRequestDTO.setSubscription(subscription);
		// This DTO only carries the user's circle, provider, subscription type and migration flag
		// into the process request. When userDetails is null it is left unset, and so are those
		// four fields.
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
			// Migration flag: an empty value, or one made of a single space, is sent as "N". Any
			// other value is sent unchanged.
			lookUpResponseDTO.setIsMigrated(!TextUtils.isEmpty(userDetails.getIsMigrated()) && !userDetails.getIsMigrated().equals(" ")
					? userDetails.getIsMigrated() : "N");
		}
		processRequestDTO.setCircleId(lookUpResponseDTO.getCircleId());
		processRequestDTO.setProvider(lookUpResponseDTO.getProvider());
		processRequestDTO.setSubscriptionType(lookUpResponseDTO.getSubscriptionType());
		processRequestDTO.setIsMigrated(lookUpResponseDTO.getIsMigrated());
		// A null dto leaves the asset unset instead of failing.
		if (dto != null)
		{
			processRequestDTO.setAsset(dto);
		}
		// Profile name and balance fall back to an empty string when userDetails is null or the
		// value is empty.
		processRequestDTO.setProfileName(userDetails != null && !TextUtils.isEmpty(userDetails.getUserName()) ? userDetails.getUserName() : "");
		processRequestDTO.setBalanceAmount(userDetails != null && !TextUtils.isEmpty(userDetails.getBalance()) ? userDetails.getBalance() : "");
		request.call = service.digitalProcess(baseUrl, processRequestDTO, BaseAPIStoreRequestAction.getCredentialParams());
		request.execute();
	}

	/**
	 * Looks up content ids for a list of ISRCs. Every call adds ignoreClearance=true to the query.
	 */
	public static void getContentIdFromIsrc(BaselineCallback callback, ArrayList isrcsList)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					getContentIdFromIsrc(callback, isrcsList);
				else if (callback != null)
					callback.onError(code);
			}
		};
		GetContentIdFromISRCRequest request = new GetContentIdFromISRCRequest();
		request.callback = requestCallback;
		request.isrcList = isrcsList;
		HashMap<String, String> queryMap = new HashMap<>();
		queryMap.put("ignoreClearance", "true");
		request.call = request.getApiService().getContentIdFromISRC(BaseAPICatalogRequestAction.getBaseUrl(), request.isrcList, queryMap);
		request.execute();
	}

	/**
	 * Loads pricing for a shuffle by its id.
	 */
	public static void getShuffleContentPricing(BaselineCallback callback, String shuffleId)
	{
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					getShuffleContentPricing(callback, shuffleId);
				else if (callback != null)
					callback.onError(code);
			}
		};
		GetShuffleContentPricingRequest request = new GetShuffleContentPricingRequest();
		request.retryCount = 0;
		request.shuffleId = shuffleId;
		request.callback = requestCallback;
		request.createRequest();
		request.execute();
	}

	/**
	 * Loads the content of a shuffle by its id.
	 */
	public static void getShuffleContent(BaselineCallback callback, String shuffleId)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					getShuffleContent(callback, shuffleId);
				else if (callback != null)
					callback.onError(code);
			}
		};
		GetShuffleContentRequest request = new GetShuffleContentRequest();
		request.retryCount = 0;
		request.shuffleId = shuffleId;
		request.callback = requestCallback;
		request.createRequest();
		request.execute();
	}

	/**
	 * Loads the shuffle chart. Its chart id is read from the app configuration on each call,
	 * retries included, so a config change takes effect on the next attempt.
	 */
	public static void loadShuffleChart(BaselineCallback callback, ChartQueryParameters chartQueryParameters)
	{
		HttpModuleAPIAccessor.getInstance();
		String shuffleContent = AppConfigDataManipulator.getShuffleContent();
		HttpModuleAPIAccessor.loadChart(chartQueryParameters, new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					loadShuffleChart(callback, chartQueryParameters);
				else if (callback != null)
					callback.onError(code);
			}
		}, shuffleContent);
	}

	/**
	 * Loads the manual profile chart. The chart id is read from the app configuration on each
	 * call, like loadShuffleChart.
	 */
	public static void getManualProfileChart(BaselineCallback callback, ChartQueryParameters chartQueryParameters)
	{
		HttpModuleAPIAccessor.getInstance();
		String manualProfileContent = AppConfigDataManipulator.getManualProfileContent();
		HttpModuleAPIAccessor.loadChart(chartQueryParameters, new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					getManualProfileChart(callback, chartQueryParameters);
				else if (callback != null)
					callback.onError(code);
			}
		}, manualProfileContent);
	}

	/**
	 * Creates a name tune from the given text and language.
	 */
	public static void createNameTune(BaselineCallback callback, String text, String language)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					createNameTune(callback, text, language);
				else if (callback != null)
					callback.onError(code);
			}
		};
		CreateNameTuneRequest request = new CreateNameTuneRequest();
		request.callback = requestCallback;
		request.text = text;
		request.language = language;
		request.createRequest();
		request.execute();
	}

	/**
	 * Runs the app utility request with its callback-only constructor. utilityNetworkRequest is
	 * the version that takes an endpoint.
	 */
	public static void fetchAppUtility(BaselineCallback callback)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					fetchAppUtility(callback);
				else if (callback != null)
					callback.onError(code);
			}
		};
		new AppUtilityNetworkRequest(requestCallback).execute();
	}

	/**
	 * Fetches certificate fingerprints for the SSL domain from the certificate repository.
	 */
	public static void fetchCertRepoFingerprints(BaselineCallback callback, String hostName)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					fetchCertRepoFingerprints(callback, hostName);
				else if (callback != null)
					callback.onError(code);
			}
		};
		CertRepoAPIRequest request = new CertRepoAPIRequest();
		request.callback = requestCallback;
		// The repository's Retrofit instance is built once and kept in a static field. Later calls
		// reuse it, so a change to the endpoint or pinning state after the first call does not
		// reach this client.
		if (RetrofitProvider.certRepoRetrofit == null)
		{
			Retrofit.Builder builder = new Retrofit.Builder();
			String certificateRepoEndPoint = Configuration.getCertificateRepoEndPoint();
			// Retrofit rejects a base URL it cannot parse, so an empty endpoint is replaced with a
			// fixed fallback host that lets the builder succeed. The pinned client is used only
			// when pinning is enabled in app config and the stored "cert_repo_ssl_status" equals
			// 1; otherwise the plain client is used.
			RetrofitProvider.certRepoRetrofit = builder.baseUrl(TextUtils.isEmpty(certificateRepoEndPoint) ? "https://_"
					: certificateRepoEndPoint)
					.client(AppConfigurationValues.isCertRepoSslPinningEnabled() && SharedPrefProviderKt.sharedPrefProvider.getInt(-1, "cert_repo_ssl_status") == 1
							? OkHttpClientProvider.getPinnedClient(APIRequestParameters.APIURLEndPoints.CERTIFICATE_REPO) : OkHttpClientProvider.getClient())
					.addConverterFactory(GsonConverterFactory.create()).build();
		}
		IHttpBaseAPIService service = RetrofitProvider.certRepoRetrofit.create(IHttpBaseAPIService.class);
		// The fingerprints URL is built from the configured endpoint itself, not from the fallback
		// base URL. An empty endpoint leaves only the extension.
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

	/**
	 * Loads FAQs in the given language, or in "en" when faqCode is null or empty.
	 */
	public static void getFaq(BaselineCallback callback, String faqCode)
	{
		HttpModuleAPIAccessor.getInstance();
		BaselineCallback requestCallback = new BaselineCallback()
		{
			@Override
			public void onLoadStart()
			{
				if (callback != null)
					callback.onLoadStart();
			}

			@Override
			public void onSuccess(Object data)
			{
				if (callback != null)
					callback.onSuccess(data);
			}

			@Override
			public void onError(int code)
			{
				if (code == 0)
					getFaq(callback, faqCode);
				else if (callback != null)
					callback.onError(code);
			}
		};
		GetFAQRequest request = new GetFAQRequest();
		request.retryCount = 0;
		// Falls back to English when no language is given
		request.languageCode = TextUtils.isEmpty(faqCode) ? "en" : faqCode;
		request.callback = requestCallback;
		// As in getTnC, the call reads languageCode back from the request, so the fallback must be
		// assigned before this line.
		request.call = request.getApiService().getFAQRequest(BaseAPICatalogRequestAction.getBaseUrl(), request.languageCode);
		request.execute();
	}
}
