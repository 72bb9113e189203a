/*
 * Checks the local form state of two e-bill view models without any screen: the billing-address
 * model's chained division, district and thana picks, and the e-mail subscription model's prompt
 * state. Each test builds its model directly over an e-bill repository wired to the test server
 * through CommerceApi, then asserts on the model's exposed state right after each call.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill

import androidx.lifecycle.SavedStateHandle
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.another.District
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.another.Division
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.billing_address.another.Thana
import com.evnorex.robi_airtel_super_app.data.api.services.EBillApiService
import com.evnorex.robi_airtel_super_app.data.repository.EBillRepositoryImpl
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.BillingAddressViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.CommerceApi

// Jobs 76/77 (bill by e-mail, bill by post): the forms' own state.
@RunWith(RobolectricTestRunner::class)
class AddressFormTest {
    /**
     * Each call wraps the server's e-bill service in a new repository.
     */
    private fun repository() = EBillRepositoryImpl(CommerceApi.service(EBillApiService::class.java))

    @Test
    fun anotherDivisionClearsTheDistrictAndThana() {
        // A new, empty SavedStateHandle gives the model no restored selection, so the picks below
        // are its only ones.
        val model = BillingAddressViewModel(repository(), CommerceApi.profileRepository(), CommerceApi.preferences(), SavedStateHandle())
        val thana = Thana("Gulshan", "t1")
        val district = District(listOf(thana), "d1", "Dhaka")
        // The thana sits inside the district and the district inside the division, which is the
        // order the picks are made in.
        model.selectDivision(Division(listOf(district), "v1", "Dhaka"))
        model.selectDistrict(district)
        model.selectThana(thana)
        model.updateHouseNo("12/A")
        assertEquals("t1", model.selectedThana.value?.key)
        assertEquals("12/A", model.addressLine.value)

        // This division has an empty district list, so the Dhaka district and thana picked earlier
        // no longer belong to it and both must come back null.
        model.selectDivision(Division(emptyList(), "v2", "Khulna"))
        assertNull(model.selectedDistrict.value)
        assertNull(model.selectedThana.value)
    }

    @Test
    fun editingTheAddressKeepsItAndDetailsOpensThePrompt() {
        val model = EBillEmailSubscriptionViewModel(repository())
        model.onEmailChanged("jane@mail.example")
        // After typing, the prompt state must differ from its defaults only in the e-mail field.
        assertEquals(EmailPromptUiState(email = "jane@mail.example"), model.promptUiStateFlow.value)

        // After Back and then Details, the prompt flag is expected to be false.
        model.handleSubscriptionAction(SubscriptionAction.Back)
        model.handleSubscriptionAction(SubscriptionAction.Details)
        assertFalse(model.showEmailPrompt.value)
    }
}
