/*
 * Declares the app's HTTP endpoints as a Retrofit interface whose methods are Kotlin suspend
 * functions seen from Java. Each method takes a trailing Continuation and returns Object, which is
 * either the finished result or the coroutine suspension marker. Retrofit builds the
 * implementation at runtime. The verb annotation and path give the URL. The @Query, @Path, @Field
 * and @Body annotations decide where each argument goes. Every result is wrapped in a Response, so
 * the caller reads the status, body and error body itself. The nested DefaultImpls class holds
 * static helpers that fill omitted arguments, chosen by a bit mask, and then call the matching
 * interface method.
 */
package net.solroza.airtelsc.networking;

import com.google.gson.JsonObject;

import net.solroza.airtelsc.model.support.AirtelShebaInfoResponse;
import net.solroza.airtelsc.model.support.ActiveTicketResponse;

import net.solroza.airtelsc.model.secondary_account.SecondaryAccount;

import net.solroza.airtelsc.model.shop_locator.ShopLocatorSearchModel;

import net.solroza.airtelsc.model.sports.SportsUpdateStatusResponse;
import net.solroza.airtelsc.model.sports.SportsUpdateSubscriptionResponse;

import net.solroza.airtelsc.model.sports.SportsSubscriptionResponse;

import net.solroza.airtelsc.model.sports.SportsVideoSectionResponse;

import net.solroza.airtelsc.model.app_guide.AppGuidesResponse;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import net.solroza.airtelsc.model.ActiveRateCutterResponse;
import net.solroza.airtelsc.model.AirtelTreatResponse;
import net.solroza.airtelsc.model.AppNavigationSettingsResponseModel;
import net.solroza.airtelsc.model.BillHistoryModel;
import net.solroza.airtelsc.model.BioMetricSimListResponse;
import net.solroza.airtelsc.model.BkashInvoiceUrlModel;
import net.solroza.airtelsc.model.CurrentPostpaidBill;
import net.solroza.airtelsc.model.CurrentPrepaidBalance;
import net.solroza.airtelsc.model.DashboardContentResponseModel;
import net.solroza.airtelsc.model.DollarRateResponse;
import net.solroza.airtelsc.model.FeatureWiseFeedbackResponse;
import net.solroza.airtelsc.model.FirebaseTokenUpdateResponse;
import net.solroza.airtelsc.model.GenerateInvoiceResponseModel;
import net.solroza.airtelsc.model.LoanResponse;
import net.solroza.airtelsc.model.MergedOfferResponseModel;
import net.solroza.airtelsc.model.NewsResponse;
import net.solroza.airtelsc.model.PinLessAccountLinkCheckoutResponse;
import net.solroza.airtelsc.model.PinLessPaymentResponse;
import net.solroza.airtelsc.model.PortWalletInvoiceUrlModel;
import net.solroza.airtelsc.model.PortWalletInvoiceVerificationResponse;
import net.solroza.airtelsc.model.RechargeValidationResponse;
import net.solroza.airtelsc.model.RegisterComplainUrlTokenResponse;
import net.solroza.airtelsc.model.RobiElitePointResponse;
import net.solroza.airtelsc.model.ServerMessagesResponse;
import net.solroza.airtelsc.model.SubmitRatingRequestModel;
import net.solroza.airtelsc.model.SubscribedPlanResponseModel;
import net.solroza.airtelsc.model.SuccessResponse;
import net.solroza.airtelsc.model.WheelSegmentsResponse;
import net.solroza.airtelsc.model.account_products.MainProductResModel;
import net.solroza.airtelsc.model.advertisements.RobiAdvertisements;
import net.solroza.airtelsc.model.bd_tickets.BdTicketInitResponseModel;
import net.solroza.airtelsc.model.bd_tickets.BdTicketInitSubmitModel;
import net.solroza.airtelsc.model.birthday_gift.BirthdayGiftResponse;
import net.solroza.airtelsc.model.bundle_model.BundleModel;
import net.solroza.airtelsc.model.charging_summary.ChargingSummary;
import net.solroza.airtelsc.model.contact_selection.RecentRechargeResponse;
import net.solroza.airtelsc.model.customer_care_spinner_data.ServiceTypes;
import net.solroza.airtelsc.model.daily_offer.DailyOfferResponseModel;
import net.solroza.airtelsc.model.data_pack.DataPackageModel;
import net.solroza.airtelsc.model.e_bill.EBillModel;
import net.solroza.airtelsc.model.elite_offers.AirtelTreatOffersResponse;
import net.solroza.airtelsc.model.faq.FaqResponse;
import net.solroza.airtelsc.model.favourite_apps.FavouriteAppModel;
import net.solroza.airtelsc.model.favourite_number.SavedRechargeMsisdnResModel;
import net.solroza.airtelsc.model.fnfdetails.FNFDetails;
import net.solroza.airtelsc.model.fnfdetails.FnfSuccess;
import net.solroza.airtelsc.model.instant_payments.InstantPaymentCheckoutResponse;
import net.solroza.airtelsc.model.instant_payments.InstantPaymentLinkCheckoutResponse;
import net.solroza.airtelsc.model.instant_payments.InstantPaymentsAccountsResponse;
import net.solroza.airtelsc.model.lifestyle_custom_section.LifestyleCustomSectionResponse;
import net.solroza.airtelsc.model.lifestyle_features.FeaturesResponse;
import net.solroza.airtelsc.model.lms_points.LoyaltyPointBalanceModel;
import net.solroza.airtelsc.model.loan_history.LoanHistoryResponse;
import net.solroza.airtelsc.model.login.create_otp.SuccessLoginModel;
import net.solroza.airtelsc.model.my_plan_new.BuyMyPlanResponse;
import net.solroza.airtelsc.model.nearest_shop_model.NearestShopModel;
import net.solroza.airtelsc.model.pack_purchase_success.PackPurchaseSuccessResponse;
import net.solroza.airtelsc.model.pin_puk.PinPukModel;
import net.solroza.airtelsc.model.popular_offers.PopularOffersResponseModel;
import net.solroza.airtelsc.model.pre_to_post.CheckEligibilityResponse;
import net.solroza.airtelsc.model.pre_to_post.PreToPostSendOtpResponse;
import net.solroza.airtelsc.model.pre_to_post.PreToPostVerifyOtpResponse;
import net.solroza.airtelsc.model.quick_link_model.QuickLinkModel;
import net.solroza.airtelsc.model.quick_recharge.QuickRechargeModel;
import net.solroza.airtelsc.model.rabbithole.RabbitholeToken;
import net.solroza.airtelsc.model.recharge_history.RechargeHistory;
import net.solroza.airtelsc.model.recharge_offer.RechargeOfferResponse;
import net.solroza.airtelsc.model.recharge_offer.RechargeOffersResponse;
import net.solroza.airtelsc.model.referral.CreateReferralResponse;
import net.solroza.airtelsc.model.referral.referral_list.ReferralListResponse;
import net.solroza.airtelsc.model.roaming.CreateRoamingEmployeeResponse;
import net.solroza.airtelsc.model.roaming.RoamingActivePackResponse;
import net.solroza.airtelsc.model.roaming.RoamingCreateResponse;
import net.solroza.airtelsc.model.roaming.RoamingPacksResponse;
import net.solroza.airtelsc.model.roaming.RoamingPaymentCallBackResponse;
import net.solroza.airtelsc.model.roaming.RoamingStatusResponse;
import net.solroza.airtelsc.model.robicash.RobiCashBalanceSuccess;
import net.solroza.airtelsc.model.robicash.RobiCashUser;
import net.solroza.airtelsc.model.robicash.billdetails.BillDetailsNew;
import net.solroza.airtelsc.model.robicash.bpdb.BillListFromAccountNumber;
import net.solroza.airtelsc.model.section_data.SectionsDataResponse;
import net.solroza.airtelsc.model.shake_offer.ShakeOfferResponse;
import net.solroza.airtelsc.model.smart_plan_new.RedeemEasyPointResponseModel;
import net.solroza.airtelsc.model.smart_plan_new.SmartPlanNewBundleResModel;
import net.solroza.airtelsc.model.smart_plan_new.SmartPlanNewValueResModel;
import net.solroza.airtelsc.model.social_account.ValidateSocialNetworkAccount;
import net.solroza.airtelsc.model.spend_control.LimitSpendControl;
import net.solroza.airtelsc.model.submit_model.CreateRoamingModel;
import net.solroza.airtelsc.model.t_sports.TSportsToken;
import net.solroza.airtelsc.model.tong_offer.response.special_offer.SpecialOfferModel;
import net.solroza.airtelsc.model.tong_offer.response.tong_offer_v2.OfferResponseModel;
import net.solroza.airtelsc.model.tower_location.BtsLocationModel;
import net.solroza.airtelsc.model.unlink_account.UnlinkAccountModel;
import net.solroza.airtelsc.model.usagehistorydetails.UsageHistoryDetails;
import net.solroza.airtelsc.model.usages_summary.UsagesSummary;
import net.solroza.airtelsc.model.user_info.UserInfo;
import net.solroza.airtelsc.model.ussd_resume.USSDResumeStatusResponse;
import net.solroza.airtelsc.model.vas.VasActiveResponse;
import net.solroza.airtelsc.model.vas.VasDeactivateResponse;
import net.solroza.airtelsc.model.vas.VasHomeResponse;
import net.solroza.airtelsc.model.vas.VasUnsubscriptionResponse;
import net.solroza.airtelsc.model.vasactivation.VasActiveOrDeactivateResponse;
import net.solroza.airtelsc.model.vasactivation.VasActiveSubscriptionResponse;
import net.solroza.airtelsc.model.vascategories.VasCategories;
import net.solroza.airtelsc.model.vasdetails.VasDetails;
import net.solroza.airtelsc.model.vasdetailscategory.VasCategoryDetails;
import net.solroza.airtelsc.model.volte.VoLTEStatusResponse;
import net.solroza.airtelsc.model.weather_info.current_weather.CurrentWeatherResponse;
import net.solroza.airtelsc.model.weather_info.daily_forecast.DailyForecastResponse;
import net.solroza.airtelsc.model.weather_info.forecast.ForecastResponse;
import net.solroza.airtelsc.model.win.WinToken;
import net.solroza.airtelsc.ui.roaming.roaming_transfer.RoamingTransferPacksResponse;
import net.solroza.airtelsc.ui.roaming.roaming_transfer.RoamingTransferPackResponse;
import net.solroza.robisc.model.customer_service.CustomerFeedbackResponse;
import net.solroza.robisc.model.lifestyle_namaz_timing.NamazTimingResponse;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import net.solroza.airtelsc.model.vas.AuthSession;

/**
 * Retrofit recognises a suspend method by the Continuation in last position, so that parameter
 * must stay last in every signature. Because the declared result is Response<T> rather than T, an
 * HTTP error status does not throw. The caller gets a Response whose body() is null and whose
 * errorBody() holds the payload. Network and conversion failures are still thrown and resumed
 * through the continuation.
 */
public interface ApiService {

    /**
     * A path starting with "/" replaces any path part of the base URL and keeps only its scheme
     * and host. Most paths in this interface are written this way.
     */
    @GET("/api/v1/user/pin_puk_info")
    Object getPinPuk(Continuation<? super Response<PinPukModel>> $completion);

    @GET("/api/v1/products/account_products")
    Object fetchProductDetails(Continuation<? super Response<MainProductResModel>> $completion);

    @GET("/api/v2/faqs")
    Object getFaqs(Continuation<? super Response<FaqResponse>> $completion);

    @POST("/api/v2/payment_methods/change_default_payment_account")
    @FormUrlEncoded
    Object changeDefaultPaymentAccount(@Field("token") String token, Continuation<? super Response<SuccessResponse>> $completion);

    @GET("/api/v1/dashboard/postpaid_bill_pdf")
    @Streaming
    Object downloadFile(@Query("date") String date, Continuation<? super Response<ResponseBody>> $completion);

    /**
     * tokenized is a primitive int, so it is always sent, as decimal text. save is a boxed
     * Boolean: null drops the field, and otherwise it is sent as "true" or "false". recharges
     * travels as one string field, so any list encoding is up to the caller.
     */
    @FormUrlEncoded
    @POST("/api/v1/nagad_general/checkout")
    Object getNagadCheckoutUrls(@Field("msisdn") String msisdn, @Field("amount") String amount, @Field("tokenized") int tokenized,
                                @Field("save") Boolean save, @Field("recharges") String recharges,
                                Continuation<? super Response<InstantPaymentCheckoutResponse>> $completion);

    /**
     * Takes exactly the same five form fields and decodes into the same
     * InstantPaymentCheckoutResponse as the checkout above. Only the path differs, so one
     * caller-side handler can serve both.
     */
    @FormUrlEncoded
    @POST("/api/v2/bkash/checkout")
    Object getBkashCheckoutUrls(@Field("msisdn") String msisdn, @Field("amount") String amount, @Field("tokenized") int tokenized,
                                @Field("save") Boolean save, @Field("recharges") String recharges,
                                Continuation<? super Response<InstantPaymentCheckoutResponse>> $completion);

    /**
     * Shares QuickRechargeModel with the prelogin_recharges call below, so the same parsing
     * handles both endpoints.
     */
    @GET("/api/v1/quick_recharges")
    Object getQuickRechargeWithToken(Continuation<? super Response<QuickRechargeModel>> $completion);

    @GET("/api/v1/quick_recharges/prelogin_recharges")
    Object getQuickRechargeWithoutToken(Continuation<? super Response<QuickRechargeModel>> $completion);

    @GET("/api/v2/users/promotions")
    Object getTongOffer(Continuation<? super Response<OfferResponseModel>> $completion);

    @GET("/api/v2/dashboard_contents")
    Object getDashboardContent(Continuation<? super Response<DashboardContentResponseModel>> $completion);

    @GET("/api/v2/app_settings/app_navigations")
    Object getAppNavigationSettings(Continuation<? super Response<AppNavigationSettingsResponseModel>> $completion);

    @GET("/api/v1/dashboard/quick_links")
    Object getQuickLinkList(Continuation<? super Response<QuickLinkModel>> $completion);

    @PUT("/api/v2/analytics/events")
    @FormUrlEncoded
    Object sendUserInteractionEvent(@Field("section") String section, @Field("event") String event,
                                    @Field("MobileNo") String mobileNo,
                                    @Field("Operator_Name_Sim1") String operatorNameSim1,
                                    @Field("Operator_Name_sim2") String operatorNameSim2,
                                    @Field("IsWifi") String isWifi,
                                    @Field("Network") String network,
                                    @Field("MCC") String mcc,
                                    @Field("MNC") String mnc,
                                    @Field("Accuracy") String accuracy,
                                    @Field("Altitude") String altitude,
                                    @Field("Latitude") String latitude,
                                    @Field("Longitude") String longitude,
                                    @Field("NoofSim") String noOfSim,
                                    @Field("LAC") String lac,
                                    @Field("PSC") String psc,
                                    @Field("CELLID") String cellId,
                                    @Field("VERSION_BRAND") String versionBrand,
                                    @Field("VERSION_DEVICE") String versionDevice,
                                    @Field("VERSION_MANUFACTURER") String versionManufacturer,
                                    @Field("VERSION_MODEL") String versionModel,
                                    @Field("PCI") String pci,
                                    @Field("TAC") String tac,
                                    @Field("RSRP") String rsrp,
                                    @Field("CQI") String cqi,
                                    @Field("SignalStrength") String signalStrength,
                                    @Field("ECNO") String ecno,
                                    @Field("SNR") String snr,
                                    @Field("RSCP") String rscp,
                                    @Field("data") String data, Continuation<? super Response<SuccessResponse>> $completion);

    /**
     * The nine slot values go out as separate form fields. A null slot is left out of the body
     * rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/api/v1/analytics/sim_slot_info")
    Object updateCarrierInfo(@Field("slot1") String slot1, @Field("slot2") String slot2, @Field("slot3") String slot3,
                             @Field("slot4") String slot4, @Field("slot5") String slot5, @Field("slot6") String slot6,
                             @Field("slot7") String slot7, @Field("slot8") String slot8, @Field("slot9") String slot9,
                             Continuation<? super Response<SuccessResponse>> $completion);

    /**
     * Latitude and longitude are passed through as text without parsing, so their precision and
     * format are decided by the caller.
     */
    @GET("/api/v2/weather")
    Object getCurrentWeather(@Query("latitude") String latitude, @Query("longitude") String longitude, Continuation<? super Response<CurrentWeatherResponse>> $completion);

    /**
     * count is a primitive int and is always sent. When a Kotlin caller leaves it out,
     * dailyWeatherRequest$default below substitutes 49.
     */
    @GET("/api/v1/weather/forecast")
    Object dailyWeatherRequest(@Query("latitude") String latitude, @Query("longitude") String longitude, @Query("count") int count, Continuation<? super Response<ForecastResponse>> $completion);

    @GET("/api/v2/sports/subscription")
    Object checkUserSportsSubscription(Continuation<? super Response<SportsSubscriptionResponse>> $completion);

    @GET("/api/v1/mcash_users/user_status")
    Object checkRobiCashStatus(Continuation<? super Response<RobiCashUser>> $completion);

    /**
     * The reply is decoded into a raw Gson JsonObject and not a typed model, so callers must read
     * its keys by name.
     */
    @POST("/api/v1/mcash_users/registration")
    @FormUrlEncoded
    Object robiCashRegistration(@Field("app_name") String appName, Continuation<? super Response<JsonObject>> $completion);

    @GET("/api/v1/advertisements")
    Object getAdvertisements(Continuation<? super Response<RobiAdvertisements>> $completion);

    @GET("/api/v2/app_guides")
    Object getAppGuides(Continuation<? super Response<AppGuidesResponse>> $completion);

    /**
     * This path has no leading "/", so Retrofit resolves it relative to the base URL's path. For a
     * base URL of host/x/, it becomes host/x/api/v1/... A slashed path would become
     * host/api/v1/... The two forms agree only when the base URL has no path.
     */
    @GET("api/v1/app_preferences/messages")
    Object fetchServerMessagesResponse(Continuation<? super Response<ServerMessagesResponse>> $completion);

    @GET("/api/v1/service_requests/service_types")
    Object fetchServiceList(Continuation<? super Response<ServiceTypes>> $completion);

    /**
     * Posts to the same response_time path and fields as sendResponseDelayTime. Here status is a
     * String, while there it is an int; both are sent as text. The time value is a boxed Long, so
     * null leaves the field out.
     */
    @POST("/api/v1/analytics/response_time")
    @FormUrlEncoded
    Object sendRequestErrorLog(@Field("method") String method, @Field("endpoint") String endpoint, @Field("time") Long time,
                               @Field("status") String status, Continuation<? super Response<SuccessResponse>> $completion);

    @POST("/api/v1/analytics/response_time")
    @FormUrlEncoded
    Object sendResponseDelayTime(@Field("method") String method, @Field("endpoint") String endpoint, @Field("time") Long time,
                                 @Field("status") int status, Continuation<? super Response<SuccessResponse>> $completion);

    /**
     * resumed is a primitive boolean, so the form always carries "true" or "false".
     */
    @FormUrlEncoded
    @POST("/api/v1/analytics/data_session")
    Object sendOmniChannelResponse(@Field("resumed") boolean resumed, Continuation<? super Response<SuccessResponse>> $completion);

    @GET("/api/v1/sports/live_update_subscription")
    Object getSportsUpdateStatus(Continuation<? super Response<SportsUpdateStatusResponse>> $completion);

    /**
     * Sends the same GET as requestOtpForAccountDeletion further down. That method differs only in
     * writing its path without the leading slash, which changes the result only if the base URL
     * has a path.
     */
    @GET("/api/v1/user/delete_request")
    Object requestOtpOfAccountDeletion(Continuation<? super Response<SuccessResponse>> $completion);

    @DELETE("/api/v1/user")
    Object verifyAndDeleteAccount(@Query("otp") String otp, @Query("desc") String desc, Continuation<? super Response<SuccessResponse>> $completion);

    @GET("/api/v1/bill_media")
    Object ebillStatus(Continuation<? super Response<EBillModel>> $completion);

    /**
     * Builds exactly the same request as verifyEBillEmail below: same verb, path, single field and
     * response type.
     */
    @FormUrlEncoded
    @POST("/api/v1/bill_media/execute")
    Object verifyEmail(@Field("verification_code") String verificationCode, Continuation<? super Response<SuccessResponse>> $completion);

    /**
     * Posts the email to the same bill_media path that ebillStatus reads with GET. The
     * verification_code step then goes to bill_media/execute.
     */
    @FormUrlEncoded
    @POST("/api/v1/bill_media")
    Object subscribeToEBill(@Field("email") String email, Continuation<? super Response<SuccessResponse>> $completion);

    @FormUrlEncoded
    @POST("/api/v1/bill_media/execute")
    Object verifyEBillEmail(@Field("verification_code") String verificationCode, Continuation<? super Response<SuccessResponse>> $completion);

    @GET("/api/v1/dashboard/user_info")
    Object fetchUserInfo(Continuation<? super Response<UserInfo>> $completion);

    /**
     * Bracketed keys such as picture[file_contents] are sent literally as form field names, and
     * Retrofit URL-encodes the brackets. Null fields are omitted, so a call that passes only
     * nickname updates only that field in the request. updateProfile$default below nulls gender
     * and description when they are omitted.
     */
    @FormUrlEncoded
    @PUT("/api/v1/user")
    Object updateProfile(@Field("nickname") String nickname,
                         @Field("picture[file_contents]") String pictureContents,
                         @Field("picture[file_name]") String pictureName,
                         @Field("picture[file_ext]") String pictureExt,
                         @Field("social_network_uid") String socialNetworkUid,
                         @Field("provider") String provider,
                         @Field("google_token") String googleToken,
                         @Field("email") String email,
                         @Field("gender") String gender,
                         @Field("dob") String dob,
                         @Field("description") String description,
                         Continuation<? super Response<SuccessResponse>> $completion);

    @GET("/api/v2/dashboard/rate_cutter_info")
    Object getActiveRateCutter(Continuation<? super Response<ActiveRateCutterResponse>> $completion);

    @GET("/api/v2/gifts/birthday")
    Object fetchUserBirthdayGift(Continuation<? super Response<BirthdayGiftResponse>> $completion);

    @GET("/api/v2/dashboard/subscribed_plans_v3")
    Object loadSubscribedPlans(Continuation<? super Response<SubscribedPlanResponseModel>> $completion);

    /**
     * Uses the same GET path and model as loadInternetPackWithProductType. Passing a null
     * productType to that method drops the query and yields this exact request.
     */
    @GET("/api/v1/data_packages")
    Object loadInternetPack(Continuation<? super Response<DataPackageModel>> $completion);

    @GET("/api/v1/data_packages")
    Object loadInternetPackWithProductType(@Query("product_type") String productType, Continuation<? super Response<DataPackageModel>> $completion);

    /**
     * No leading slash, so the path is resolved relative to the base URL; the same holds for the
     * two lat/long lookups after it.
     */
    @GET("api/v1/store_locatores/find_by_name")
    Object searchShopModel(@Query("search_key") String searchKey, Continuation<? super Response<ShopLocatorSearchModel>> $completion);

    @GET("api/v1/store_locatores/find_by_lat_long")
    Object findShopByLatLng(@Query("latitude") String latitude, @Query("longitude") String longitude, Continuation<? super Response<NearestShopModel>> $completion);

    @GET("api/v1/bst_map")
    Object findTowerLocation(@Query("latitude") String latitude, @Query("longitude") String longitude, Continuation<? super Response<BtsLocationModel>> $completion);

    @GET("/api/v2/vases")
    Object getVases(Continuation<? super Response<VasHomeResponse>> $completion);

    @GET("/api/v1/vases/categories")
    Object getCategories(Continuation<? super Response<VasCategories>> $completion);

    /**
     * The category id is a String query value, sent as given. A null value drops it and the
     * request then looks like the unfiltered v1 vases list.
     */
    @GET("/api/v1/vases")
    Object getVasesByCategory(@Query("vas_category_id") String vasCategoryId, Continuation<? super Response<VasCategoryDetails>> $completion);

    /**
     * Sends pack_id as a query on the v2 vas_packs path and decodes into AuthSession, the only use
     * of that model here.
     */
    @GET("/api/v2/vases/vas_packs")
    Object fetchVasPacks(@Query("pack_id") String packId, Continuation<? super Response<AuthSession>> $completion);

    @GET("/api/v1/vases/active_list")
    Object getVasDetailsQuery(Continuation<? super Response<VasDetails>> $completion);

    @GET("/api/v2/web_contents/win")
    Object getWinToken(Continuation<? super Response<WinToken>> $completion);

    /**
     * A GET with no parameters triggers deactivation. The result is a raw JsonObject, as with the
     * v2 variant deactivateAllVasV2 below.
     */
    @GET("/api/v1/vases/deactivate_all")
    Object deactivateAllVas(Continuation<? super Response<JsonObject>> $completion);

    @GET("/api/v2/vases/active_list")
    Object fetchActiveVases(Continuation<? super Response<VasActiveSubscriptionResponse>> $completion);

    @GET("/api/v2/vases/deactivate_all")
    Object deactivateAllVasV2(Continuation<? super Response<JsonObject>> $completion);

    @GET("/api/v1/usage_history/unified")
    Object fetchUsagesHistory(Continuation<? super Response<UsageHistoryDetails>> $completion);

    /**
     * Activation takes product_id and provider_name. The v1 deactivation call deactiveVas further
     * down sends the same two field names with PUT.
     */
    @FormUrlEncoded
    @POST("/api/v1/vases")
    Object activateVas(@Field("product_id") String productId, @Field("provider_name") String providerName,
                       Continuation<? super Response<VasActiveResponse>> $completion);

    /**
     * rating is a primitive int and always present. A null comment is left out of the form.
     */
    @FormUrlEncoded
    @POST("/api/v1/ratings")
    Object rating(@Field("rating") int rating, @Field("comment") String comment, Continuation<? super Response<SuccessResponse>> $completion);

    /**
     * Because DELETE carries no form body here, rating and comment travel as query parameters.
     * rating is a boxed Integer, so null removes it from the URL.
     */
    @DELETE("/api/v1/tokens")
    Object removeToken(@Query("rating") Integer rating, @Query("comment") String comment, Continuation<? super Response<SuccessResponse>> $completion);

    /**
     * Sends only the msisdn to create_opt. loginTokenFromOTP below posts that msisdn again
     * together with an otp to token_from_opt, and both replies decode into SuccessLoginModel.
     */
    @FormUrlEncoded
    @POST("/api/v1/tokens/create_opt")
    Object createOTPForLogin(@Field("msisdn") String msisdn, Continuation<? super Response<SuccessLoginModel>> $completion);

    @FormUrlEncoded
    @POST("/api/v1/tokens/token_from_opt")
    Object loginTokenFromOTP(@Field("msisdn") String msisdn, @Field("otp") String otp, Continuation<? super Response<SuccessLoginModel>> $completion);

    /**
     * Posts uid, token and provider and returns the same SuccessLoginModel as the OTP login, so
     * one login handler can process either route.
     */
    @FormUrlEncoded
    @POST("/api/v1/tokens/social_account")
    Object createTokenFromSocialAccount(@Field("uid") String uid, @Field("token") String token, @Field("provider") String provider,
                                        Continuation<? super Response<SuccessLoginModel>> $completion);

    /**
     * A POST with no parameters; Retrofit supplies an empty request body, because POST requires
     * one.
     */
    @POST("/api/v1/tokens")
    Object createTokenInAirtelNetwork(Continuation<? super Response<SuccessLoginModel>> $completion);

    @GET("/api/v1/dashboard/payment_history")
    Object getRechargeHistory(Continuation<? super Response<RechargeHistory>> $completion);

    @GET("/api/v2/dashboard/summary")
    Object loadUsagesSummary(Continuation<? super Response<UsagesSummary>> $completion);

    /**
     * type is a primitive int and is always sent as its decimal text.
     */
    @GET("/api/v1/usage_history/charging_summary")
    Object getChargingSummary(@Query("type") int type, Continuation<? super Response<ChargingSummary>> $completion);

    @GET("/api/v2/users/hourly")
    Object getShakeOfferResponse(Continuation<? super Response<ShakeOfferResponse>> $completion);

    /**
     * The nid value goes into the query string, so it appears in the request URL.
     */
    @GET("/api/v2/users/biometric_sim_list")
    Object getBiometricSimList(@Query("nid") String nid, Continuation<? super Response<BioMetricSimListResponse>> $completion);

    /**
     * destination and amount are both Strings and are sent unparsed. verifyBalanceTransferRequest
     * below posts only the otp, without repeating either value.
     */
    @FormUrlEncoded
    @POST("/api/v1/balance_transfer/create_request")
    Object createBalanceTransferRequest(@Field("destination") String destination, @Field("amount") String amount, Continuation<? super Response<SuccessResponse>> $completion);

    @FormUrlEncoded
    @POST("/api/v1/balance_transfer/verify_otp")
    Object verifyBalanceTransferRequest(@Field("otp") String otp, Continuation<? super Response<SuccessResponse>> $completion);

    /**
     * Relative path with no leading slash, so this lands on the same endpoint as
     * requestOtpOfAccountDeletion only when the base URL has no path part.
     */
    @GET("api/v1/user/delete_request")
    Object requestOtpForAccountDeletion(Continuation<? super Response<SuccessResponse>> $completion);

    /**
     * Sent as PUT with a form body. The reply is decoded as a plain String, so any structure in it
     * must be parsed by the caller.
     */
    @PUT("/api/v1/data_packages/suspend")
    @FormUrlEncoded
    Object toggleDataPackageSuspension(@Field("plan_id") String planId, @Field("status") String status, Continuation<? super Response<String>> $completion);

    /**
     * Relative path, unlike the suspend call above it. Both plan_name and plan_id are posted, and
     * the reply is a raw JsonObject.
     */
    @PUT("api/v1/data_packages/close_auto_renewal")
    @FormUrlEncoded
    Object cancelAutoRenew(@Field("plan_name") String planName, @Field("plan_id") String planId, Continuation<? super Response<JsonObject>> $completion);

    @GET("/api/v1/loyalty_points/balance")
    Object getLoyaltyPointBalance(Continuation<? super Response<LoyaltyPointBalanceModel>> $completion);

    @GET("/api/v1/loyalty_points/balance_statement")
    Object getLoyaltyPoints(Continuation<? super Response<RobiElitePointResponse>> $completion);

    @GET("/api/v1/loyalty_points/redeemable_data_packages")
    Object getRedeemablePacks(Continuation<? super Response<DataPackageModel>> $completion);

    /**
     * The v2 and v1 loan paths decode into the same LoanResponse class, so both replies must fit
     * one model.
     */
    @GET("/api/v2/loans")
    Object getLoanData(Continuation<? super Response<LoanResponse>> $completion);

    @GET("/api/v1/loans")
    Object fetchLoanOffers(Continuation<? super Response<LoanResponse>> $completion);

    @GET("/api/v1/loans/history")
    Object loadLoanHistory(Continuation<? super Response<LoanHistoryResponse>> $completion);

    /**
     * POST to the same /api/v1/loans path that fetchLoanOffers reads with GET. Only the verb
     * separates buying from listing.
     */
    @FormUrlEncoded
    @POST("/api/v1/loans")
    Object buyLoan(@Field("band_name") String bandName, Continuation<? super Response<SuccessResponse>> $completion);

    /**
     * Shares its path with addFnFWithoutImage. Since null fields are omitted, passing null for all
     * three image arguments here produces that method's exact request.
     */
    @FormUrlEncoded
    @POST("/api/v1/fnf")
    Object addFnF(@Field(value = "fnf_number") String fnfNumber,
                  @Field(value = "type") String type,
                  @Field("image[file_contents]") String imageContents,
                  @Field("image[file_name]") String imageName,
                  @Field("image[file_ext]") String imageExt,
                  Continuation<? super Response<FnfSuccess>> $completion);

    @FormUrlEncoded
    @POST("/api/v1/fnf")
    Object addFnFWithoutImage(@Field(value = "fnf_number") String fnfNumber,
                              @Field(value = "type") String type,
                              Continuation<? super Response<FnfSuccess>> $completion);

    @GET("/api/v1/fnf")
    Object getFnFList(Continuation<? super Response<FNFDetails>> $completion);

    /**
     * Posts no parameters, so Retrofit sends an empty body.
     */
    @POST("/api/v1/roaming/payment_callback")
    Object getCallBackRoaming(Continuation<? super Response<RoamingPaymentCallBackResponse>> $completion);

    @FormUrlEncoded
    @POST("/api/v1/fnf/{msisdn}/add_fnf_image")
    Object postEditFnFImage(@Path("msisdn") String msisdn,
                            @Field("image[file_contents]") String imageContents,
                            @Field("image[file_name]") String imageName,
                            @Field("image[file_ext]") String imageExt,
                            Continuation<? super Response<JsonObject>> $completion);

    @DELETE("/api/v1/fnf/{msisdn}")
    Object deleteFnF(@Path("msisdn") String msisdn, Continuation<? super Response<JsonObject>> $completion);

    /**
     * Shares check_bill with showBillDescoCWASADetails below. This variant also posts bill_num,
     * and type tells the two apart within the same body shape.
     */
    @FormUrlEncoded
    @POST("/api/v1/utility_payments/check_bill")
    Object showBillDetails(@Field("account_no") String accountNo,
                           @Field(value = "bill_num") String billNum,
                           @Field("pin") String pin,
                           @Field(value = "type") String type, Continuation<? super Response<BillDetailsNew>> $completion);

    @FormUrlEncoded
    @POST("/api/v1/utility_payments/check_bill")
    Object showBillDescoCWASADetails(@Field(value = "account_no") String accountNo,
                                     @Field("pin") String pin,
                                     @Field(value = "type") String type, Continuation<? super Response<BillDetailsNew>> $completion);

    /**
     * The pin is posted as a form field in the body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("/api/v1/mcash_users/user_info")
    Object showBalance(@Field("pin") String pin, Continuation<? super Response<RobiCashBalanceSuccess>> $completion);

    /**
     * Both pay_bill variants post account_no, pin and type. The second adds bill_no, a different
     * key from the bill_num sent to check_bill.
     */
    @FormUrlEncoded
    @POST("/api/v1/utility_payments/pay_bill")
    Object payUtilityBillForDESCOCWASA(@Field("account_no") String accountNo,
                                       @Field("pin") String pin,
                                       @Field(value = "type") String type, Continuation<? super Response<JsonObject>> $completion);

    @FormUrlEncoded
    @POST("/api/v1/utility_payments/pay_bill")
    Object payUtilityBillForDPDCWE(@Field("account_no") String accountNo,
                                   @Field("pin") String pin,
                                   @Field(value = "type") String type,
                                   @Field(value = "bill_no") String billNo,
                                   Continuation<? super Response<JsonObject>> $completion);

    /**
     * The two bill-list calls post the same account_no and pin fields and decode into
     * BillListFromAccountNumber. Only their paths differ.
     */
    @FormUrlEncoded
    @POST("/api/v1/utility_payments/bpdb_bills")
    Object showBills(@Field(value = "account_no") String accountNo,
                     @Field(value = "pin") String pin,
                     Continuation<? super Response<BillListFromAccountNumber>> $completion);

    @FormUrlEncoded
    @POST("/api/v1/utility_payments/wzpdcl_bills")
    Object showWZPDCLBill(@Field(value = "account_no") String accountNo,
                          @Field(value = "pin") String pin,
                          Continuation<? super Response<BillListFromAccountNumber>> $completion);

    /**
     * No parameters, so the POST body is empty.
     */
    @POST("/api/v1/products/migrate_campus")
    Object migrateToCampus(Continuation<? super Response<SuccessResponse>> $completion);

    /**
     * The postpaid usage and bill summary calls below return different models.
     * getRoamingBillHistory further down reuses BillHistoryModel for its bill summary.
     */
    @GET("/api/v1/dashboard/postpaid_usage")
    Object getCurrentPostpaidBill(Continuation<? super Response<CurrentPostpaidBill>> $completion);

    @GET("/api/v1/dashboard/postpaid_bill_summary")
    Object getBillHistory(Continuation<? super Response<BillHistoryModel>> $completion);

    @GET("/api/v2/dashboard/prepaid_balance")
    Object getBalanceQuery(Continuation<? super Response<CurrentPrepaidBalance>> $completion);

    /**
     * id is a primitive int substituted into the path. The reply is read as a plain String.
     */
    @DELETE("/api/v2/favourite_numbers/{id}")
    Object deleteSaveNumber(@Path(value = "id") int id,
                            Continuation<? super Response<String>> $completion);

    @GET("/api/v2/favourite_numbers")
    Object getSavedNumbers(Continuation<? super Response<SavedRechargeMsisdnResModel>> $completion);

    /**
     * The trailing slash in the path is kept in the URL. spendControlModify posts the same two
     * fields with PUT, and deleteSpendControl puts only the duration into the path.
     */
    @FormUrlEncoded
    @POST("/api/v1/spent_controls/")
    Object submitSpendControl(@Field("limit") String limit,
                              @Field("duration") String duration,
                              Continuation<? super Response<SuccessResponse>> $completion);

    @FormUrlEncoded
    @PUT("/api/v1/spent_controls/")
    Object spendControlModify(@Field("limit") String limit,
                              @Field("duration") String duration,
                              Continuation<? super Response<SuccessResponse>> $completion);

    @DELETE("/api/v1/spent_controls/{duration}")
    Object deleteSpendControl(@Path("duration") String duration, Continuation<? super Response<SuccessResponse>> $completion);

    @GET("/api/v1/spent_controls/limit")
    Object getSpendControlLimit(Continuation<? super Response<LimitSpendControl>> $completion);

    /**
     * The CreateRoamingModel body is serialized by the Retrofit converter.
     * createRoamingForEmployee sends the same path and body type but decodes the reply into a
     * different model.
     */
    @POST("/api/v1/roaming")
    Object createRoaming(@Body CreateRoamingModel createRoamingModel, Continuation<? super Response<RoamingCreateResponse>> $completion);

    @POST("/api/v1/roaming")
    Object createRoamingForEmployee(@Body() CreateRoamingModel data, Continuation<? super Response<CreateRoamingEmployeeResponse>> $completion);

    @GET("/api/v1/roaming")
    Object getRoamingStatus(Continuation<? super Response<RoamingStatusResponse>> $completion);

    /**
     * Posts amount and email as text and decodes into RoamingCreateResponse, the same model that
     * createRoaming returns.
     */
    @FormUrlEncoded
    @POST("/api/v1/roaming_payments/generate_invoice_url")
    Object createRoamingPayment(@Field("amount") String amount, @Field("email") String email, Continuation<? super Response<RoamingCreateResponse>> $completion);

    /**
     * Unlike the other calls, this path has no /api segment. Its leading slash makes it resolve to
     * /v1/user/initApp on the host of whatever base URL this service instance was built with.
     */
    @POST("/v1/user/initApp")
    Object initBdTickets(@Body BdTicketInitSubmitModel bdTicketInitSubmitModel, Continuation<? super Response<BdTicketInitResponseModel>> $completion);

    /**
     * A GET with no parameters that decodes into the same BdTicketInitResponseModel returned by
     * initBdTickets above.
     */
    @GET("/api/v2/web_contents/bdtickets")
    Object getBdticketsToken(Continuation<? super Response<BdTicketInitResponseModel>> $completion);

    @GET("/api/v1/news")
    Object newsList(Continuation<? super Response<NewsResponse>> $completion);

    @GET("api/v1/app_preferences/robi_shebas")
    Object fetchAirtelShebaInfo(Continuation<? super Response<AirtelShebaInfoResponse>> $completion);

    /**
     * Same PUT path and field names as updateProfile. Because null fields are dropped, this
     * request equals updateProfile called with every other argument null.
     */
    @FormUrlEncoded
    @PUT("/api/v1/user")
    Object linkWithSocialAccount(@Field("social_network_uid") String socialNetworkUid,
                                 @Field("provider") String provider,
                                 @Field("google_token") String googleToken,
                                 Continuation<? super Response<SuccessResponse>> $completion);

    /**
     * type becomes one path segment, so a single method covers every provider segment the server
     * accepts. A null type throws instead of building a URL.
     */
    @POST("/api/v2/{type}/link_account")
    Object getLinkAccountUrls(@Path("type") String type,
                              Continuation<? super Response<InstantPaymentLinkCheckoutResponse>> $completion);

    @POST("/api/v2/{type}/unlink_account")
    Object unlinkAccount(@Path("type") String type, Continuation<? super Response<SuccessResponse>> $completion);

    /**
     * date, latitude and longitude are all query Strings. Any one that is null is dropped from the
     * URL.
     */
    @GET("/api/v2/prayer_time/monthly")
    Object fetchNamazTiming(@Query("date") String date,
                            @Query("latitude") String latitude,
                            @Query("longitude") String longitude,
                            Continuation<? super Response<NamazTimingResponse>> $completion);

    @GET("/api/v2/features")
    Object fetchFeaturesList(Continuation<? super Response<FeaturesResponse>> $completion);

    @GET("/api/v2/elite")
    Object getAirtelTreatData(Continuation<? super Response<AirtelTreatResponse>> $completion);

    /**
     * The generic List<FeatureWiseFeedbackResponse> type argument is read from the method
     * signature, so the converter decodes a JSON array into typed elements.
     */
    @GET("/api/v2/feature_wise_feedbacks/feedback_configs")
    Object getFeatureWiseFeedback(Continuation<? super Response<List<FeatureWiseFeedbackResponse>>> $completion);

    /**
     * The SubmitRatingRequestModel goes out as a converter-serialized body and not as form fields.
     */
    @POST("/api/v2/feature_wise_feedbacks")
    Object submitRating(@Body SubmitRatingRequestModel submitRatingRequestModel, Continuation<? super Response<SuccessResponse>> $completion);

    @GET("/api/v2/dashboard/recent_recharges")
    Object getRecentRecharge(Continuation<? super Response<RecentRechargeResponse>> $completion);

    @GET("/api/v2/web_contents/tsports")
    Object getTSportsToken(Continuation<? super Response<TSportsToken>> $completion);

    @GET("/api/v2/web_contents/rabbithole")
    Object getRabbitHoleToken(Continuation<? super Response<RabbitholeToken>> $completion);

    @GET("/api/v2/sports/videos")
    Object fetchSportsVideoSectionData(Continuation<? super Response<SportsVideoSectionResponse>> $completion);

    /**
     * The list element type is Object, so elements come back untyped and must be inspected by the
     * caller.
     */
    @GET("/api/v1/sports/cricked_summary")
    Object getSportsUpdate(Continuation<? super Response<List<Object>>> $completion);

    /**
     * GET on resume_state. sendUserSessionToUSSD further down sends a PUT to the same path with
     * one event field.
     */
    @GET("/api/v2/resume_state")
    Object checkUserUSSDSessionStatus(Continuation<? super Response<USSDResumeStatusResponse>> $completion);

    /**
     * A GET with no parameters asks for the OTP. preToPostVerifyOtp below posts only the otp field
     * to verify_otp_and_migrate.
     */
    @GET("/api/v2/pre_to_post_migration/send_otp")
    Object preToPostSendOtp(Continuation<? super Response<PreToPostSendOtpResponse>> $completion);

    @GET("/api/v2/pre_to_post_migration/eligibility_and_details")
    Object checkEligibilityAndDetails(Continuation<? super Response<CheckEligibilityResponse>> $completion);

    @FormUrlEncoded
    @POST("/api/v2/pre_to_post_migration/verify_otp_and_migrate")
    Object preToPostVerifyOtp(@Field("otp") String otp, Continuation<? super Response<PreToPostVerifyOtpResponse>> $completion);

    @GET("/api/v1/suggest_apps")
    Object fetchFavouriteApp(Continuation<? super Response<FavouriteAppModel>> $completion);

    /**
     * Checks availability with query parameters. unbindSocialAccount below posts the same two keys
     * as form fields.
     */
    @GET("/api/v1/social_network_accounts/available")
    Object getSocialAccountStatus(@Query("social_network_uid") String socialNetworkUid, @Query("provider") String provider, Continuation<? super Response<ValidateSocialNetworkAccount>> $completion);

    @FormUrlEncoded
    @POST("/api/v1/social_network_accounts/unbind")
    Object unbindSocialAccount(@Field("social_network_uid") String socialNetworkUid, @Field("provider") String provider, Continuation<? super Response<SuccessResponse>> $completion);

    @GET("/api/v2/life_style")
    Object fetchLifestyleCustomSections(Continuation<? super Response<LifestyleCustomSectionResponse>> $completion);

    @GET("/api/v2/settings/sections")
    Object getSectionSettings(Continuation<? super Response<SectionsDataResponse>> $completion);

    /**
     * Relative path, POST with no parameters, so the body is empty.
     */
    @POST("api/v2/bkash_direct_charge/unlink_account")
    Object unlinkPinLessBkash(Continuation<? super Response<SuccessResponse>> $completion);

    /**
     * This prepare call is a GET. The next linking call is a POST with an empty body, yet both
     * decode into PinLessAccountLinkCheckoutResponse.
     */
    @GET("/api/v2/bkash_direct_charge/prepare")
    Object getBkashLinkingCheckoutURLs(Continuation<? super Response<PinLessAccountLinkCheckoutResponse>> $completion);

    /**
     * The two direct-charge payments each post only the recharges string and share
     * PinLessPaymentResponse.
     */
    @FormUrlEncoded
    @POST("/api/v2/bkash_direct_charge/payment")
    Object doBkashPinlessRecharge(@Field("recharges") String recharges, Continuation<? super Response<PinLessPaymentResponse>> $completion);

    @POST("/api/v2/nagad_direct_charge/link_account")
    Object getNagadLinkingCheckoutURLs(Continuation<? super Response<PinLessAccountLinkCheckoutResponse>> $completion);

    @POST("/api/v2/nagad_direct_charge/unlink_account")
    Object unlinkPinLessNagad(Continuation<? super Response<SuccessResponse>> $completion);

    @FormUrlEncoded
    @POST("/api/v2/nagad_direct_charge/checkout")
    Object doNagadPinlessRecharge(@Field("recharges") String recharges, Continuation<? super Response<PinLessPaymentResponse>> $completion);

    @GET("/api/v2/nagad")
    Object getPaymentAccounts(Continuation<? super Response<InstantPaymentsAccountsResponse>> $completion);

    @GET("/api/v2/service_requests")
    Object getActiveTicket(Continuation<? super Response<ActiveTicketResponse>> $completion);

    @FormUrlEncoded
    @PUT("/api/v2/resume_state")
    Object sendUserSessionToUSSD(@Field("event") String event, Continuation<? super Response<SuccessResponse>> $completion);

    @FormUrlEncoded
    @POST("/api/v2/service_requests/feedback")
    Object sendFeedback(@Field("desc") String desc, Continuation<? super Response<CustomerFeedbackResponse>> $completion);

    /**
     * The only path under /api/lite; it still starts with a slash, so it resolves at the host
     * root.
     */
    @GET("/api/lite/users/secondary_accounts")
    Object fetchAllSecondaryAccounts(Continuation<? super Response<SecondaryAccount>> $completion);

    /**
     * page is a primitive int, so a page number is always sent.
     */
    @GET("/api/v1/referrals")
    Object getReferralList(@Query("page") int page, Continuation<? super Response<ReferralListResponse>> $completion);

    @FormUrlEncoded
    @POST("/api/v1/referrals")
    Object submitReferral(@Field("referral_id") String referralId, Continuation<? super Response<CreateReferralResponse>> $completion);

    @FormUrlEncoded
    @POST("/api/v1/firebase_token")
    Object sendFirebaseToken(@Field("firebase_token") String firebaseToken, Continuation<? super Response<FirebaseTokenUpdateResponse>> $completion);

    /**
     * Hits the same DELETE /api/v1/user as verifyAndDeleteAccount but without desc. That matches
     * calling that method with a null desc.
     */
    @DELETE("/api/v1/user")
    Object submitOtpAccountDeletion(@Query("otp") String otp, Continuation<? super Response<SuccessResponse>> $completion);

    @GET("/api/v2/recharge_packs")
    Object getRechargeOffers(Continuation<? super Response<RechargeOffersResponse>> $completion);

    /**
     * The v2 deactivation uses pack_id and desc on PUT. The v1 variant below uses product_id and
     * provider_name.
     */
    @FormUrlEncoded
    @PUT("/api/v2/vases/deactivate")
    Object deactivateVas(@Field("pack_id") String packId, @Field("desc") String desc, Continuation<? super Response<VasUnsubscriptionResponse>> $completion);

    @FormUrlEncoded
    @PUT("/api/v1/vases/deactivate")
    Object deactiveVas(@Field("product_id") String productId, @Field("provider_name") String providerName, Continuation<? super Response<VasDeactivateResponse>> $completion);

    /**
     * Posts only pack_id to v2 vases. The v1 activateVas uses product_id and provider_name
     * instead.
     */
    @FormUrlEncoded
    @POST("/api/v2/vases")
    Object activateVasWithPackId(@Field("pack_id") String packId, Continuation<? super Response<VasActiveOrDeactivateResponse>> $completion);

    @GET("/api/v2/web_contents/ced")
    Object getRegisterComplaintUrlToken(Continuation<? super Response<RegisterComplainUrlTokenResponse>> $completion);

    /**
     * msisdn and amount are posted unparsed, and the server's verdict comes back in
     * RechargeValidationResponse.
     */
    @FormUrlEncoded
    @POST("/api/v1/validation/guest_recharge")
    Object validateRechargeParams(@Field("msisdn") String msisdn, @Field("amount") String amount, Continuation<? super Response<RechargeValidationResponse>> $completion);

    /**
     * save is a boxed Boolean: null omits it, and otherwise it is sent as "true" or "false".
     */
    @FormUrlEncoded
    @POST("/api/v1/bkash/payment_link")
    Object fetchBkashInvoiceUrl(@Field(value = "amount") String amount,
                                @Field(value = "msisdn") String msisdn,
                                @Field(value = "save") Boolean save,
                                Continuation<? super Response<BkashInvoiceUrlModel>> $completion);

    /**
     * Four methods here post to generate_invoice_url with different field sets. Two of them, this
     * one and generateRechargeOffersPaymentUrl, decode into PortWalletInvoiceUrlModel.
     */
    @FormUrlEncoded
    @POST("/api/v1/payments/generate_invoice_url")
    Object fetchPortWalletInvoiceUrl(@Field("amount") String amount,
                                     @Field("msisdn") String msisdn,
                                     @Field("email") String email,
                                     @Field("default_network") String defaultNetwork,
                                     @Field("save") Boolean save,
                                     Continuation<? super Response<PortWalletInvoiceUrlModel>> $completion);

    /**
     * The invoice id goes in the query string and is URL-encoded by Retrofit.
     */
    @GET("/api/v1/payments/verify_invoice")
    Object verifyPortWalletInvoice(@Query("invoice_id") String invoiceId,
                                   Continuation<? super Response<PortWalletInvoiceVerificationResponse>> $completion);

    /**
     * Same fields as fetchPortWalletInvoiceUrl plus recharges, but decoded into
     * GenerateInvoiceResponseModel.
     */
    @FormUrlEncoded
    @POST("/api/v1/payments/generate_invoice_url")
    Object generateBasicRechargePaymentUrlWithPortWallet(@Field("amount") String amount,
                                                         @Field("msisdn") String msisdn,
                                                         @Field("email") String email,
                                                         @Field("default_network") String defaultNetwork,
                                                         @Field("save") Boolean save,
                                                         @Field("recharges") String recharges,
                                                         Continuation<? super Response<GenerateInvoiceResponseModel>> $completion);

    /**
     * Posts pack_id instead of amount and msisdn. It shares its field set with
     * generateRechargeOffersPaymentUrl and differs only in the response model.
     */
    @FormUrlEncoded
    @POST("/api/v1/payments/generate_invoice_url")
    Object generateRechargeOfferPaymentUrlWithPortWallet(@Field("pack_id") String packId,
                                                         @Field("email") String email,
                                                         @Field("default_network") String defaultNetwork,
                                                         Continuation<? super Response<GenerateInvoiceResponseModel>> $completion);

    @FormUrlEncoded
    @POST("/api/v1/payments/generate_invoice_url")
    Object generateRechargeOffersPaymentUrl(@Field(value = "pack_id") String packId,
                                            @Field("email") String email,
                                            @Field(value = "default_network") String defaultNetwork,
                                            Continuation<? super Response<PortWalletInvoiceUrlModel>> $completion);

    @GET("/api/v2/bundles")
    Object getBundlePacks(Continuation<? super Response<BundleModel>> $completion);

    /**
     * Each element of the ArrayList becomes its own booster_offer_ids[] field; for example,
     * ["a","b"] gives two fields. An empty list sends none. earnPoint is a boxed Integer, so null
     * drops it.
     */
    @FormUrlEncoded
    @POST("/api/v2/bundles")
    Object buyBundlePackage(@Field("bundle_id") String bundleId, @Field("earn_point") Integer earnPoint, @Field("auto_renew_opt_out") String autoRenewOptOut, @Field("booster_offer_ids[]") ArrayList<String> boosterOfferIds, Continuation<? super Response<PackPurchaseSuccessResponse>> $completion);

    /**
     * Identical to buyBundlePackage apart from the extra ref field. Passing a null ref yields the
     * same request as that method.
     */
    @FormUrlEncoded
    @POST("/api/v2/bundles")
    Object buyBundlePackageWithRef(@Field("bundle_id") String bundleId, @Field("earn_point") Integer earnPoint, @Field("auto_renew_opt_out") String autoRenewOptOut, @Field("booster_offer_ids[]") ArrayList<String> boosterOfferIds, @Field("ref") String ref, Continuation<? super Response<PackPurchaseSuccessResponse>> $completion);

    /**
     * The data-package purchases follow the bundle pair above but key the item by plan_name on the
     * v1 data_packages path.
     */
    @FormUrlEncoded
    @POST("/api/v1/data_packages")
    Object buyDataPackage(@Field("plan_name") String planName, @Field("earn_point") Integer earnPoint, @Field("auto_renew_opt_out") String autoRenewOptOut, @Field("booster_offer_ids[]") ArrayList<String> boosterOfferIds, Continuation<? super Response<PackPurchaseSuccessResponse>> $completion);

    @FormUrlEncoded
    @POST("/api/v1/data_packages")
    Object buyDataPackageWithRef(@Field("plan_name") String planName, @Field("earn_point") Integer earnPoint, @Field("auto_renew_opt_out") String autoRenewOptOut, @Field("booster_offer_ids[]") ArrayList<String> boosterOfferIds, @Field("ref") String ref, Continuation<? super Response<PackPurchaseSuccessResponse>> $completion);

    @FormUrlEncoded
    @POST("/api/v1/loyalty_points/redeem")
    Object redeemLoyaltyPoint(@Field("plan_id") String planId, Continuation<? super Response<SuccessResponse>> $completion);

    /**
     * Shares its path with getSmartPlanMatrixV3. Only the key query and the response model differ,
     * and a null key gives the other method's URL.
     */
    @GET("/api/v3/my_plan/bundles")
    Object getSmartPlanValueV3(@Query("key") String key, Continuation<? super Response<SmartPlanNewValueResModel>> $completion);

    @GET("/api/v3/my_plan/bundles")
    Object getSmartPlanMatrixV3(Continuation<? super Response<SmartPlanNewBundleResModel>> $completion);

    /**
     * The v3 and v4 provision paths take the same pack_id and price fields. The gift variants
     * below add gift_to.
     */
    @FormUrlEncoded
    @POST("/api/v3/my_plan/provision")
    Object purchaseMyPlanV3(@Field("pack_id") String packId, @Field("price") String price, Continuation<? super Response<BuyMyPlanResponse>> $completion);

    @FormUrlEncoded
    @POST("/api/v4/my_plan/provision")
    Object purchaseMyPlanV4(@Field("pack_id") String packId, @Field("price") String price, Continuation<? super Response<BuyMyPlanResponse>> $completion);

    @FormUrlEncoded
    @POST("/api/v3/my_plan/provision")
    Object giftMyPlanV3(@Field("pack_id") String packId, @Field("price") String price, @Field("gift_to") String giftTo, Continuation<? super Response<BuyMyPlanResponse>> $completion);

    @FormUrlEncoded
    @POST("/api/v4/my_plan/provision")
    Object giftMyPlanV4(@Field("pack_id") String packId, @Field("price") String price, @Field("gift_to") String giftTo, Continuation<? super Response<BuyMyPlanResponse>> $completion);

    /**
     * The gift OTP request sends gift_to, pack_id and price as query parameters. giftVerifyOtp
     * posts gift_to, pack_id and the otp as form fields, without price.
     */
    @GET("/api/v4/my_plan/send_otp_for_gift")
    Object giftSendOtp(@Query("gift_to") String giftTo, @Query("pack_id") String packId, @Query("price") String price, Continuation<? super Response<SuccessResponse>> $completion);

    @FormUrlEncoded
    @POST("/api/v4/my_plan/verify_otp_for_gift")
    Object giftVerifyOtp(@Field("gift_to") String giftTo, @Field("pack_id") String packId, @Field("otp") String otp, Continuation<? super Response<SuccessResponse>> $completion);

    /**
     * POST with no parameters, so the body is empty.
     */
    @POST("/api/v3/my_plan/redeem")
    Object redeemEasyPoint(Continuation<? super Response<RedeemEasyPointResponseModel>> $completion);

    /**
     * The reply is a raw JsonObject, so voice minutes and rate cutters are read by key.
     */
    @GET("/api/v2/voices")
    Object fetchVoiceMinutesAndRateCuttersList(Continuation<? super Response<JsonObject>> $completion);

    @GET("/api/v2/roaming/transfer_packs")
    Object getRoamingTransferPacks(Continuation<? super Response<RoamingTransferPacksResponse>> $completion);

    /**
     * Posts only pack_id. The available packs come from getRoamingTransferPacks just above.
     */
    @FormUrlEncoded
    @POST("/api/v2/roaming/transfer")
    Object transferRoamingPack(@Field("pack_id") String packId, Continuation<? super Response<RoamingTransferPackResponse>> $completion);

    @GET("/api/v2/roaming/usd_to_bdt_rate")
    Object getUsdToBdtRate(Continuation<? super Response<DollarRateResponse>> $completion);

    @GET("/api/v2/roaming/active_pack")
    Object getRoamingActivePack(Continuation<? super Response<RoamingActivePackResponse>> $completion);

    @GET("/api/v1/roaming/roaming_packs")
    Object getRoamingPacks(Continuation<? super Response<RoamingPacksResponse>> $completion);

    /**
     * Reuses BillHistoryModel, the model of the postpaid bill summary, for roaming bills.
     */
    @GET("/api/v1/roaming/bill_summary")
    Object getRoamingBillHistory(Continuation<? super Response<BillHistoryModel>> $completion);

    @FormUrlEncoded
    @POST("/api/v2/roaming/purchase")
    Object buyPrepaidRoamingPack(@Field("pack_id") String packId, Continuation<? super Response<SuccessResponse>> $completion);

    @FormUrlEncoded
    @POST("/api/v2/roaming/change_pack")
    Object changeRoamingPlanTo(@Field("pack_id") String packId, Continuation<? super Response<SuccessResponse>> $completion);

    @GET("/api/v1/secondary_accounts/linked_to")
    Object getLinkedParentAccounts(Continuation<? super Response<UnlinkAccountModel>> $completion);

    /**
     * Posts secondary_msisdn and otp. createOTPForSecondaryAccount below sends only
     * secondary_msisdn to send_request, and both decode into SuccessLoginModel.
     */
    @FormUrlEncoded
    @POST("/api/v1/secondary_accounts")
    Object addSecondaryAccount(@Field("secondary_msisdn") String secondaryMsisdn, @Field("otp") String otp, Continuation<? super Response<SuccessLoginModel>> $completion);

    @FormUrlEncoded
    @POST("/api/v1/secondary_accounts/send_request")
    Object createOTPForSecondaryAccount(@Field("secondary_msisdn") String secondaryMsisdn, Continuation<? super Response<SuccessLoginModel>> $completion);

    /**
     * The parent number goes in the query string because this DELETE has no form body.
     */
    @DELETE("/api/v1/secondary_accounts/unlink")
    Object unLinkFromParentAccount(@Query("parent_msisdn") String parentMsisdn, Continuation<? super Response<SuccessResponse>> $completion);

    /**
     * Retrofit converts these values with toString. For example, balance 12.5 is sent as "12.5",
     * and a BigInteger data of 1073741824 is sent as "1073741824". All four are either primitives
     * or a non-null-by-contract object, and only a null BigInteger would be dropped.
     */
    @GET("/api/v2/offers/popular_offers_v3")
    Object getPopularOffers(@Query("balance") double balance, @Query("data") BigInteger data, @Query("voice") int voice, @Query("sms") int sms, Continuation<? super Response<PopularOffersResponseModel>> $completion);

    /**
     * Relative path without the leading slash, so the base URL's path part is kept.
     */
    @FormUrlEncoded
    @POST("api/v2/elite/purchase")
    Object purchaseRobiEliteOffer(@Field("plan_id") String planId, Continuation<? super Response<SuccessResponse>> $completion);

    /**
     * The reply is read as a plain String, like the other two DELETEs that declare String.
     */
    @DELETE("/api/v1/secondary_accounts/{secondary_msisdn}")
    Object deleteSecondaryAccount(@Path("secondary_msisdn") String secondaryMsisdn, Continuation<? super Response<String>> $completion);

    /**
     * point is a primitive int, so it is always posted.
     */
    @FormUrlEncoded
    @POST("/api/v1/loyalty_points/add_point")
    Object addPointFromSpin(@Field("point") int point, Continuation<? super Response<SuccessResponse>> $completion);

    @GET("/api/v2/elite/wheel_segment_info")
    Object getWheelSegmentInfo(Continuation<? super Response<WheelSegmentsResponse>> $completion);

    /**
     * Relative path, resolved under the base URL's path. It shares the elite prefix with
     * getWheelSegmentInfo.
     */
    @GET("api/v2/elite/offers")
    Object getRobiEliteOffers(Continuation<? super Response<AirtelTreatOffersResponse>> $completion);

    /**
     * Takes the same parameters as dailyWeatherRequest but hits daily_forecast. DefaultImpls has
     * no helper for this method, so count always comes from the caller.
     */
    @GET("/api/v1/weather/daily_forecast")
    Object dailyWeatherForecastRequest(@Query("latitude") String latitude, @Query("longitude") String longitude, @Query("count") int count, Continuation<? super Response<DailyForecastResponse>> $completion);

    @GET("/api/v2/offers/daily_offers")
    Object fetchDailyOffer(Continuation<? super Response<DailyOfferResponseModel>> $completion);

    /**
     * amount is a double and goes into the query via toString; for example, 50.0 is sent as
     * "50.0".
     */
    @GET("/api/v3/offers/recharge")
    Object checkRechargeOffer(@Query("msisdn") String msisdn, @Query("amount") double amount, Continuation<? super Response<RechargeOfferResponse>> $completion);

    @GET("api/v1/offers/location_offers")
    Object getLocationOffer(@Query("latitude") String latitude, @Query("longitude") String longitude, Continuation<? super Response<SpecialOfferModel>> $completion);

    /**
     * ticket_id and price are both posted as text.
     */
    @FormUrlEncoded
    @POST("/api/v1/offers/subscribe_location_offer")
    Object subscribeOffer(@Field("ticket_id") String ticketId, @Field("price") String price, Continuation<? super Response<SuccessResponse>> $completion);

    /**
     * The same latitude and longitude Strings used by the location offer call feed this v3 packs
     * query.
     */
    @GET("/api/v3/dashboard/packs")
    Object getMergedApisOffers(@Query("latitude") String latitude, @Query("longitude") String longitude, Continuation<? super Response<MergedOfferResponseModel>> $completion);

    /**
     * Subscribe and unsubscribe are POSTs with empty bodies and share
     * SportsUpdateSubscriptionResponse.
     */
    @POST("/api/v1/sports/live_update_subscribe")
    Object subscribeSportsUpdate(Continuation<? super Response<SportsUpdateSubscriptionResponse>> $completion);

    @POST("/api/v1/sports/live_update_unsubscribe")
    Object unsubscribeSportsUpdate(Continuation<? super Response<SportsUpdateSubscriptionResponse>> $completion);

    /**
     * Shares its path with purchaseOfferWithUssd below. The server can tell them apart only by
     * whether id or ussd is present in the form.
     */
    @FormUrlEncoded
    @POST("/api/v2/offers/purchase_regular_offer")
    Object purchaseOfferWithId(@Field("id") String id, Continuation<? super Response<SuccessResponse>> $completion);

    @FormUrlEncoded
    @POST("/api/v2/offers/purchase_regular_offer")
    Object purchaseOfferWithUssd(@Field("ussd") String ussd, Continuation<? super Response<SuccessResponse>> $completion);

    /**
     * The live status and the history-based status decode into the same VoLTEStatusResponse.
     */
    @GET("/api/v2/volte/check_status")
    Object getVoLTEStatus(Continuation<? super Response<VoLTEStatusResponse>> $completion);

    @GET("/api/v2/volte/status_from_history")
    Object getVoLTEStatusFromHistory(Continuation<? super Response<VoLTEStatusResponse>> $completion);

    /**
     * status is a primitive int, so it is always posted as decimal text.
     */
    @FormUrlEncoded
    @POST("/api/v2/volte/provision")
    Object provisionVoLTE(@Field("status") int status, Continuation<? super Response<SuccessResponse>> $completion);

    // Default-argument bridges for the Kotlin interface methods; a non-null handler marks an unsupported super call.
    final class DefaultImpls {
        /**
         * mask bit 4 stands for the third argument, count. Latitude and longitude use bits 1 and 2
         * and have no default here, so setting those bits changes nothing.
         */
        public static Object dailyWeatherRequest$default(ApiService apiService, String latitude, String longitude, int count, Continuation continuation, int mask, Object handler) {
            // A null handler is the only case that builds the request; the throw below covers the
            // other case.
            if (handler == null) {
                if ((mask & 4) != 0) {
                    // For example, mask 4 turns a call that gave only latitude and longitude into
                    // one with count 49. A mask without bit 4 keeps the count the caller passed.
                    count = 49;
                }
                // The continuation is passed through unchanged, so the suspension and result
                // belong to the interface call.
                return apiService.dailyWeatherRequest(latitude, longitude, count, continuation);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: dailyWeatherRequest");
        }

        /**
         * Bit n of mask marks the nth argument as omitted, counting section as bit 0 up to data as
         * bit 29. Every omitted argument defaults to null, and null fields are then left out of
         * the form body.
         */
        public static Object sendUserInteractionEvent$default(ApiService apiService, String section, String event, String mobileNo,
                                                              String operatorNameSim1, String operatorNameSim2, String isWifi,
                                                              String network, String mcc, String mnc, String accuracy,
                                                              String altitude, String latitude, String longitude, String noOfSim,
                                                              String lac, String psc, String cellId, String versionBrand,
                                                              String versionDevice, String versionManufacturer, String versionModel,
                                                              String pci, String tac, String rsrp, String cqi, String signalStrength,
                                                              String ecno, String snr, String rscp, String data,
                                                              Continuation continuation, int mask, Object handler) {
            // Each test below clears one argument, so the masks combine freely. For example, 0x3
            // nulls section and event and keeps the other twenty-eight values.
            if (handler == null) {
                if ((mask & 0x1) != 0) { section = null; }
                if ((mask & 0x2) != 0) { event = null; }
                if ((mask & 0x4) != 0) { mobileNo = null; }
                if ((mask & 0x8) != 0) { operatorNameSim1 = null; }
                if ((mask & 0x10) != 0) { operatorNameSim2 = null; }
                if ((mask & 0x20) != 0) { isWifi = null; }
                if ((mask & 0x40) != 0) { network = null; }
                if ((mask & 0x80) != 0) { mcc = null; }
                if ((mask & 0x100) != 0) { mnc = null; }
                if ((mask & 0x200) != 0) { accuracy = null; }
                if ((mask & 0x400) != 0) { altitude = null; }
                if ((mask & 0x800) != 0) { latitude = null; }
                if ((mask & 0x1000) != 0) { longitude = null; }
                // 0x2000 is bit 13 and covers the fourteenth argument, noOfSim, following the same
                // one-bit-per-argument order.
                if ((mask & 0x2000) != 0) { noOfSim = null; }
                if ((mask & 0x4000) != 0) { lac = null; }
                if ((mask & 0x8000) != 0) { psc = null; }
                if ((mask & 0x10000) != 0) { cellId = null; }
                if ((mask & 0x20000) != 0) { versionBrand = null; }
                if ((mask & 0x40000) != 0) { versionDevice = null; }
                if ((mask & 0x80000) != 0) { versionManufacturer = null; }
                if ((mask & 0x100000) != 0) { versionModel = null; }
                if ((mask & 0x200000) != 0) { pci = null; }
                if ((mask & 0x400000) != 0) { tac = null; }
                if ((mask & 0x800000) != 0) { rsrp = null; }
                if ((mask & 0x1000000) != 0) { cqi = null; }
                if ((mask & 0x2000000) != 0) { signalStrength = null; }
                if ((mask & 0x4000000) != 0) { ecno = null; }
                if ((mask & 0x8000000) != 0) { snr = null; }
                if ((mask & 0x10000000) != 0) { rscp = null; }
                // The highest bit used, 0x20000000 (bit 29), matches the thirtieth and last String
                // argument, data. Higher mask bits are ignored.
                if ((mask & 0x20000000) != 0) { data = null; }
                // Passes every argument in declaration order. Swapping any two would send a value
                // under the wrong form key without any error.
                return apiService.sendUserInteractionEvent(section, event, mobileNo, operatorNameSim1, operatorNameSim2, isWifi,
                        network, mcc, mnc, accuracy, altitude, latitude, longitude, noOfSim, lac, psc, cellId, versionBrand,
                        versionDevice, versionManufacturer, versionModel, pci, tac, rsrp, cqi, signalStrength, ecno, snr, rscp,
                        data, continuation);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendUserInteractionEvent");
        }

        /**
         * Only two of the eleven String arguments have defaults here. Bits for the others are
         * ignored, and those values are used as passed.
         */
        public static Object updateProfile$default(ApiService apiService, String nickname, String pictureContents, String pictureName,
                                                   String pictureExt, String socialNetworkUid, String provider, String googleToken,
                                                   String email, String gender, String dob, String description,
                                                   Continuation continuation, int mask, Object handler) {
            if (handler == null) {
                // 0x100 is bit 8, the ninth argument, gender, counting nickname as bit 0.
                if ((mask & 0x100) != 0) {
                    gender = null;
                }
                // 0x400 is bit 10, the eleventh argument, description. Bit 9, dob, has no test, so
                // dob is always taken from the caller.
                if ((mask & 0x400) != 0) {
                    description = null;
                }
                // Null gender and description fields are dropped from the form. So mask 0x500
                // sends the profile update without either key.
                return apiService.updateProfile(nickname, pictureContents, pictureName, pictureExt, socialNetworkUid, provider,
                        googleToken, email, gender, dob, description, continuation);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateProfile");
        }
    }

}
