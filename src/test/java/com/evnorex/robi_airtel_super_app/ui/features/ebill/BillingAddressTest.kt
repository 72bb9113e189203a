/*
 * Checks that the billing-address model reads the address from the account profile on its first
 * status check and keeps that result, so a later change to the profile does not show on a second
 * check. The test writes the house and road properties into the account profile and removes them
 * at the end, so the account's profile is left without them.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill

import androidx.lifecycle.SavedStateHandle
import com.evnorex.robi_airtel_super_app.data.api.services.EBillApiService
import com.evnorex.robi_airtel_super_app.data.repository.EBillRepositoryImpl
import com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification.BillingAddressViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.CommerceApi

// Job 77 (bill by post): the billing address on record is read once and kept.
@RunWith(RobolectricTestRunner::class)
class BillingAddressTest {
    @Test
    fun theAddressOnRecordIsReadOnce() = runBlocking<Unit> {
        val account = CommerceApi.account
        account.profile.addProperty("house", "12/A")
        account.profile.addProperty("road", "Road 5")
        val model = BillingAddressViewModel(
            EBillRepositoryImpl(CommerceApi.service(EBillApiService::class.java)),
            CommerceApi.profileRepository(),
            CommerceApi.preferences(),
            SavedStateHandle(),
        )

        // The first check reads the profile, where house is "12/A".
        model.checkBillingAddressStatus()
        assertEquals("12/A", model.addressStatus.value?.address?.house)

        // The profile now says "99", but the second check must still report "12/A" and the road
        // from the first read, which shows the first result is kept and not read again.
        account.profile.addProperty("house", "99")
        model.checkBillingAddressStatus()
        assertEquals("12/A", model.addressStatus.value?.address?.house)
        assertEquals("Road 5", model.addressStatus.value?.address?.road)
        account.profile.remove("house")
        account.profile.remove("road")
    }
}
