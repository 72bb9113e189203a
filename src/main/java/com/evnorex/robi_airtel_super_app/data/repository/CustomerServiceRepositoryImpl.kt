/*
 * Wraps the customer-care API service as the customer-service repository, with each override a
 * one-line suspend call. Each one forwards its arguments unchanged to the method of the same name
 * on the injected service and returns that response's `data` property. No caching, retrying,
 * validation or mapping happens here, so null arguments and any exception thrown by the service
 * reach the caller as they are.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.customer_service.ComplainExperienceRecordBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.customer_service.ComplainUpdateBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.customer_service.FeedbackSubmissionBody
import com.evnorex.robi_airtel_super_app.data.api.services.CustomerCareApiService
import javax.inject.Singleton

@Singleton
class CustomerServiceRepositoryImpl(
    @JvmField val customerCareApiService: CustomerCareApiService
) : CustomerServiceRepository {
    override suspend fun getFeedbackList() =
        customerCareApiService.getFeedbackList().data

    override suspend fun getCustomerServices() =
        customerCareApiService.getCustomerServices().data

    override suspend fun getComplaintList() =
        customerCareApiService.getComplaintList().data

    override suspend fun getComplaintDetail(complaintId: String?) =
        customerCareApiService.getComplaintDetail(complaintId).data

    /**
     * The seven arguments are passed by position in this same order, so any reordering here must
     * match the service signature. Each one is nullable and goes through without checks.
     */
    override suspend fun getComplaintCreationLink(
        complaintType: String?,
        latitude: Double?,
        longitude: Double?,
        cellId: Int?,
        mnc: String?,
        mcc: String?,
        lac: Int?
    ) =
        customerCareApiService.getComplaintCreationLink(
            complaintType,
            latitude,
            longitude,
            cellId,
            mnc,
            mcc,
            lac
        ).data

    /**
     * The nullable request body is forwarded without validation, and this override, like the last
     * two, returns only the response's `data`.
     */
    override suspend fun submitFeedback(body: FeedbackSubmissionBody?) =
        customerCareApiService.submitFeedback(body).data

    override suspend fun getFeedbackCategoryList(type: String?) =
        customerCareApiService.getFeedbackCategoryList(type).data

    override suspend fun getSocialServiceLink() =
        customerCareApiService.getSocialServiceLink().data

    override suspend fun updateComplainStatus(body: ComplainUpdateBody?) =
        customerCareApiService.updateComplainStatus(body).data

    override suspend fun saveExperienceRecord(body: ComplainExperienceRecordBody?) =
        customerCareApiService.saveExperienceRecord(body).data
}
