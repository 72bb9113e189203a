package com.evnorex.robi_airtel_super_app.ui.features.feedback

import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.services.CustomerCareApiService
import com.evnorex.robi_airtel_super_app.data.repository.CustomerServiceRepositoryImpl
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel.StatusTag
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer

// Jobs 84-86 (customer service, complaints, feedback): the hub's services and the complaint list through FeedbackViewModel.
@RunWith(RobolectricTestRunner::class)
class FeedbackViewModelTest {
    private fun viewModel(): FeedbackViewModel {
        TestServer.server.state.catalogues["complaints"] = JsonParser.parseString(
            """{"paths": ["complaint_list"], "items": [
                {"complaintId": "C1", "createdAt": "2026-12-01", "status": "closed", "statusText": "Closed"},
                {"complaintId": "C2", "createdAt": "2026-12-02", "status": "queued", "statusText": "Queued"}]}"""
        ).asJsonObject
        val repository = CustomerServiceRepositoryImpl(OperatorApi.service(CustomerCareApiService::class.java))
        return FeedbackViewModel(repository, ApplicationProvider.getApplicationContext())
    }

    @Test
    fun complaintsComeWithTheirStatus() = runBlocking {
        val complaints = viewModel().getComplaintList(isRefresh = true)!!

        assertEquals(listOf("C1", "C2"), complaints.map { it.id })
        assertEquals(StatusTag.CLOSED, complaints[0].complaintStatus.tag)
        // a status the app does not know shows as in progress
        assertEquals(StatusTag.IN_PROGRESS, complaints[1].complaintStatus.tag)
    }

    @Test
    fun theHubListsItsServices() = runBlocking {
        TestServer.server.state.catalogues["serviceTypes"] = JsonParser.parseString(
            """{"paths": ["customer_services"], "items": [
                {"title": "Complaint", "summary": "Tell us what went wrong", "link": {"type": "in_app", "url": "complaint"}},
                {"title": "Feedback", "summary": "Share your experience", "link": {"type": "in_app", "url": "feedback"}}]}"""
        ).asJsonObject
        val viewModel = viewModel()

        assertEquals(listOf("Complaint", "Feedback"), viewModel.getCustomerServices()!!.map { it.title })
    }
}
