package com.evnorex.robi_airtel_super_app.ui.features.binge

import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job 114 (Binge launcher): the landing opens the video part with the signed-in number from the profile.
@RunWith(RobolectricTestRunner::class)
class BingeViewModelTest {
    @Test
    fun theProfileGivesTheNumberToOpenTheVideoPartWith() = runBlocking {
        OperatorApi.signIn("01812345699")
        val profiles = OperatorApi.profileRepository()
        val viewModel = BingeViewModel(profiles)

        profiles.getProfile(true)

        assertEquals("8801812345699", viewModel.profileFlow.first()?.msisdn)
    }
}
