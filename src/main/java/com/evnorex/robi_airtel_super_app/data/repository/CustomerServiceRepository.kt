package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.customer_service.ComplainExperienceRecordBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.customer_service.ComplainUpdateBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.customer_service.FeedbackSubmissionBody
import com.evnorex.robi_airtel_super_app.data.api.dto.response.customer_service.complaints.ComplaintCreationLinkResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.customer_service.feedback.FeedbackCategoryResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.customer_service.feedback.FeedbackListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.customer_service.feedback.FeedbackSubmissionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.rating.ExperienceRecordResponse

/**
 * Repository for customer service: complaints and feedback.
 */
interface CustomerServiceRepository {

    suspend fun getFeedbackList(): FeedbackListResponse?

    suspend fun getCustomerServices(): Any?

    suspend fun getComplaintList(): Any?

    suspend fun getComplaintDetail(complaintId: String?): Any?

    /**
     * Every parameter is nullable and passed on as given, so a call with no location or category
     * is allowed.
     */
    suspend fun getComplaintCreationLink(
        complaintType: String?,
        latitude: Double?,
        longitude: Double?,
        categoryId: Int?,
        subCategoryId: Int?,
        serviceId: Int?,
        sourceId: Int?,
    ): ComplaintCreationLinkResponse?

    suspend fun submitFeedback(body: FeedbackSubmissionBody?): FeedbackSubmissionResponse?

    suspend fun getFeedbackCategoryList(type: String?): FeedbackCategoryResponse?

    suspend fun getSocialServiceLink(): Any?

    suspend fun updateComplainStatus(body: ComplainUpdateBody?): Any?

    suspend fun saveExperienceRecord(body: ComplainExperienceRecordBody?): ExperienceRecordResponse?
}
