/*
 * Declares the home screen's Retrofit calls as Kotlin suspend functions, each marked by its
 * trailing Continuation parameter. Each one returns a Response, so callers check the HTTP status
 * and read body or errorBody rather than catching an exception for a non-2xx reply. Paths start
 * with a slash, so they resolve from the base URL's host root.
 */
package net.solroza.airtelsc.networking.services;

import kotlin.coroutines.Continuation;

import net.solroza.airtelsc.model.SuccessResponse;
import net.solroza.airtelsc.model.contextual_data.NoticeContextualDataResponse;
import net.solroza.airtelsc.model.daily_offer.DailyOfferResponseModel;
import net.solroza.airtelsc.model.partner_offers.PartnerOfferEligibilityResponse;
import net.solroza.airtelsc.model.partner_offers.PartnerOffersResponse;
import net.solroza.airtelsc.model.shake_offer.ShakeOfferResponse;
import net.solroza.airtelsc.model.smart_plan_new.SmartPlanNewBundleResModel;
import net.solroza.airtelsc.model.smart_plan_new.SmartPlanNewValueResModel;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HomeApiService {
    /**
     * partnerCode becomes the partner_code query parameter. Retrofit leaves out a query parameter
     * whose value is null.
     */
    @GET("/api/v2/elite/check_offer_eligibility")
    Object checkPartnerOfferEligibility(@Query("partner_code") String partnerCode, Continuation<? super Response<PartnerOfferEligibilityResponse>> continuation);

    @GET("/api/v2/notice/all")
    Object getContextualCardData(Continuation<? super Response<NoticeContextualDataResponse>> continuation);

    @GET("/api/v3/offers/daily_welcome")
    Object getDailyOffer(Continuation<? super Response<DailyOfferResponseModel>> continuation);

    @GET("/api/v2/elite/partner_offers_v3")
    Object getPartnerOffersV3(Continuation<? super Response<PartnerOffersResponse>> continuation);

    @GET("/api/v2/users/hourly")
    Object getShakeOfferResponse(Continuation<? super Response<ShakeOfferResponse>> continuation);

    @GET("/api/v3/my_plan/bundles")
    Object getSmartPlanMatrixV3(@Query("status") boolean status, Continuation<? super Response<SmartPlanNewBundleResModel>> continuation);

    /**
     * Shares its path with getSmartPlanMatrixV3. The two differ only in the query they send (key
     * instead of a boolean status) and in the model Gson parses the reply into, so the server must
     * answer each query with the matching shape.
     */
    @GET("/api/v3/my_plan/bundles")
    Object getSmartPlanValueV3(@Query("key") String key, Continuation<? super Response<SmartPlanNewValueResModel>> continuation);

    /**
     * Sends rating and comment as form fields in a POST body. rate is sent as its decimal text,
     * and a null comment is left out of the form.
     */
    @POST("/api/v1/ratings")
    @FormUrlEncoded
    Object rating(@Field("rating") int rate, @Field("comment") String comment, Continuation<? super Response<SuccessResponse>> continuation);
}
