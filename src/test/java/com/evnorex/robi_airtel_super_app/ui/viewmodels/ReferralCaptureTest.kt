package com.evnorex.robi_airtel_super_app.ui.viewmodels

import android.net.Uri
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job 7 (referral-link capture): a link's "referral" parameter is stored, a link without one stores
// nothing, and once signed in the stored id is acknowledged to the server and then forgotten.
@RunWith(RobolectricTestRunner::class)
class ReferralCaptureTest {
    @Test
    fun referralIsStoredThenAcknowledged() = runBlocking {
        val preferences = OperatorApi.preferences()
        val viewModel = DynamicLinkReferralViewModel(preferences, OperatorApi.accountRepository())

        assertFalse(viewModel.saveReferralId(Uri.parse("https://app.example/open?offer=1")))
        viewModel.saveReferralId(Uri.parse("https://app.example/open?referral=8801812345711"))
        assertEquals("8801812345711", viewModel.referrerFlow.first())

        OperatorApi.signIn("01812345710")
        viewModel.acknowledgeReferral("8801812345711")
        assertNull(viewModel.referrerFlow.first())
    }
}
