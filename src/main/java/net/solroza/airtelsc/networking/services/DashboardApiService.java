/*
 * Declares Retrofit HTTP calls on the dashboard API. Each method takes a Continuation, which makes
 * it a Kotlin suspend function that returns Object when seen from Java. The result is wrapped in
 * Response, so an HTTP error status does not throw; it gives a null body and an errorBody instead.
 * Paths start with a slash, so Retrofit resolves them from the base URL's host root, dropping any
 * path on the base URL.
 */
package net.solroza.airtelsc.networking.services;

import kotlin.coroutines.Continuation;

import net.solroza.airtelsc.model.SuccessResponse;
import net.solroza.airtelsc.model.daily_offer.DailyOfferResponseModel;
import net.solroza.airtelsc.model.ussd_resume.USSDResumeStatusResponse;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface DashboardApiService {
    @GET("/api/v2/resume_state")
    Object checkUserUSSDSessionStatus(Continuation<? super Response<USSDResumeStatusResponse>> continuation);

    @GET("/api/v2/offers/daily_offers")
    Object getDailyOffer(Continuation<? super Response<DailyOfferResponseModel>> continuation);

    @POST("/api/v1/analytics/data_session")
    @FormUrlEncoded
    Object sendOmniChannelResponse(@Field("resumed") boolean isResume, Continuation<? super Response<SuccessResponse>> continuation);

    /**
     * Uses the same path as checkUserUSSDSessionStatus, but with PUT, and sends event as a
     * form-encoded field.
     */
    @PUT("/api/v2/resume_state")
    @FormUrlEncoded
    Object sendUserSessionToUSSD(@Field("event") String event, Continuation<? super Response<SuccessResponse>> continuation);
}
