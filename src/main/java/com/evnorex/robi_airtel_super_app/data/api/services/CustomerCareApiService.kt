/*
 * Declares the customer-care calls as Retrofit suspend functions. Each call returns an ApiResponse
 * wrapper around its typed payload. Because every path starts with a slash, Retrofit keeps only
 * the host of the base URL and drops any path segment it has. Reads are GETs with optional query
 * filters, and writes are POSTs that carry a body. Non-2xx replies and network errors come back as
 * exceptions thrown from the suspend call, not as a value.
 */
package com.evnorex.robi_airtel_super_app.data.api.services

import com.evnorex.robi_airtel_super_app.data.api.dto.response.rating.ExperienceRecordResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.customer_service.feedback.FeedbackCategoryResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.customer_service.feedback.FeedbackSubmissionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.customer_service.CustomerServicesResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.customer_service.SocialServiceLinkResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.customer_service.complaints.ComplaintCreationLinkResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.customer_service.complaints.ComplaintDetailResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.customer_service.complaints.ComplaintListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.customer_service.feedback.FeedbackListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.request.customer_service.ComplainExperienceRecordBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.customer_service.ComplainUpdateBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.customer_service.FeedbackSubmissionBody
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface of the customer-care endpoints; paths are resolved against the base URL setting.
 */
interface CustomerCareApiService {

    @GET("/customer-care/api/v1/feedback-list")
    suspend fun getFeedbackList(): ApiResponse<FeedbackListResponse>

    @GET("/customer-care/api/v1/customer-services")
    suspend fun getCustomerServices(): ApiResponse<CustomerServicesResponse>

    @GET("/customer-care/api/v1/complaint-list")
    suspend fun getComplaintList(): ApiResponse<ComplaintListResponse>

    /**
     * A null complaintId leaves the parameter out of the URL entirely rather than sending an empty
     * value.
     */
    @GET("/customer-care/api/v1/complaint-detail")
    suspend fun getComplaintDetail(@Query("complaintId") complaintId: String?): ApiResponse<ComplaintDetailResponse>

    /**
     * Every argument is nullable, and each null one is dropped from the query string, so a call
     * with only complaintType set still goes out. cellId and lac are sent as integers and the
     * coordinates as decimal text, e.g. latitude 23.78 becomes latitude=23.78.
     */
    @GET("/customer-care/api/v1/complaint-creation-link")
    suspend fun getComplaintCreationLink(@Query("complaintType") complaintType: String?, @Query("latitude") latitude: Double?, @Query("longitude") longitude: Double?, @Query("cellId") cellId: Int?, @Query("mnc") mnc: String?, @Query("mcc") mcc: String?, @Query("lac") lac: Int?): ApiResponse<ComplaintCreationLinkResponse>

    /**
     * The body is nullable in the signature, but Retrofit rejects a null body value when it builds
     * the request, so callers must pass a FeedbackSubmissionBody.
     */
    @POST("/customer-care/api/v1/submit-feedback")
    suspend fun submitFeedback(@Body body: FeedbackSubmissionBody?): ApiResponse<FeedbackSubmissionResponse>

    /**
     * type narrows the category list; passing null sends the request with no type parameter.
     */
    @GET("/customer-care/api/v1/feedback-category-list")
    suspend fun getFeedbackCategoryList(@Query("type") type: String?): ApiResponse<FeedbackCategoryResponse>

    @GET("/customer-care/api/v1/social-service-link")
    suspend fun getSocialServiceLink(): ApiResponse<SocialServiceLinkResponse>

    /**
     * The reply payload is typed as Any, so callers read the ApiResponse wrapper fields rather
     * than rely on a data shape. A null body is rejected in the same way as in submitFeedback.
     */
    @POST("/customer-care/api/v1/update-complain-status")
    suspend fun updateComplainStatus(@Body body: ComplainUpdateBody?): ApiResponse<Any>

    @POST("/customer-care/api/v1/save-experience-record")
    suspend fun saveExperienceRecord(@Body body: ComplainExperienceRecordBody?): ApiResponse<ExperienceRecordResponse>
}
