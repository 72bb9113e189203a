/*
 * Declares the suspending data operations behind customer service: listing and submitting feedback
 * with its categories, listing and viewing complaints, getting a link to create one, updating
 * complaint status, saving experience records, and fetching service and social links. Every method
 * returns a nullable result, so callers must handle null whatever the implementation does. Most
 * parameters are nullable too and go straight through. The status update is typed only as Any?, so
 * callers get no typed response from it.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.customer_service.ComplainExperienceRecordBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.customer_service.ComplainUpdateBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.customer_service.FeedbackSubmissionBody
import com.evnorex.robi_airtel_super_app.data.api.dto.response.customer_service.CustomerServicesResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.customer_service.SocialServiceLinkResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.customer_service.complaints.ComplaintCreationLinkResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.customer_service.complaints.ComplaintDetailResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.customer_service.complaints.ComplaintListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.customer_service.feedback.FeedbackCategoryResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.customer_service.feedback.FeedbackListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.customer_service.feedback.FeedbackSubmissionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.rating.ExperienceRecordResponse

/**
 * Repository for customer service: complaints and feedback.
 */
interface CustomerServiceRepository {

    /**
     * Takes no parameters, unlike getFeedbackCategoryList, which is narrowed by a type string.
     * Like every method here it suspends, so it can only be called from a coroutine or another
     * suspend function.
     */
    suspend fun getFeedbackList(): FeedbackListResponse?

    suspend fun getCustomerServices(): CustomerServicesResponse?

    suspend fun getComplaintList(): ComplaintListResponse?

    suspend fun getComplaintDetail(complaintId: String?): ComplaintDetailResponse?

    /**
     * Every parameter is nullable and passed on as given, so a call with no location or cell
     * is allowed.
     */
    suspend fun getComplaintCreationLink(
        complaintType: String?,
        latitude: Double?,
        longitude: Double?,
        cellId: Int?,
        mnc: String?,
        mcc: String?,
        lac: Int?,
    ): ComplaintCreationLinkResponse?

    suspend fun submitFeedback(body: FeedbackSubmissionBody?): FeedbackSubmissionResponse?

    suspend fun getFeedbackCategoryList(type: String?): FeedbackCategoryResponse?

    suspend fun getSocialServiceLink(): SocialServiceLinkResponse?

    suspend fun updateComplainStatus(body: ComplainUpdateBody?): Any?

    suspend fun saveExperienceRecord(body: ComplainExperienceRecordBody?): ExperienceRecordResponse?
}
