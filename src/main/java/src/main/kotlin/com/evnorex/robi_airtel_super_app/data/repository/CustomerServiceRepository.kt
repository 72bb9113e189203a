package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.customer_service.ComplainExperienceRecordBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.customer_service.ComplainUpdateBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.customer_service.FeedbackSubmissionBody

/**
 * Repository for customer service: complaints and feedback.
 */
interface CustomerServiceRepository {

    /**
     * Every call here returns Any, so callers must cast the result to whatever type the
     * implementation produces.
     */
    suspend fun submitFeedback(body: FeedbackSubmissionBody): Any

    suspend fun fetchComplaintCategories(): Any

    /**
     * Every parameter except type is nullable, and fetchComplaintsWithDefaults passes null for all
     * six, so implementations must handle a call with no location, paging or offset.
     */
    suspend fun fetchComplaints(
        type: String,
        latitude: Double?,
        longitude: Double?,
        page: Int?,
        pageSize: Int?,
        limit: Int?,
        offset: Int?,
    ): Any

    suspend fun fetchFeedbackTopics(): Any

    suspend fun updateComplaint(body: ComplainUpdateBody): Any

    suspend fun fetchComplaintDetails(id: String): Any

    suspend fun fetchComplaintHistory(): Any

    suspend fun cancelComplaint(id: String): Any

    suspend fun fetchServiceStatus(): Any

    suspend fun submitComplainExperience(body: ComplainExperienceRecordBody): Any

    /**
     * Fetches complaints with only the type set and all other parameters null.
     */
    suspend fun fetchComplaintsWithDefaults(): Any =
        fetchComplaints("complaints", null, null, null, null, null, null)
}
