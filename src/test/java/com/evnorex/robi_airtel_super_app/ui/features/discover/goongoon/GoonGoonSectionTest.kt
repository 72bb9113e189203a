/*
 * Signs a number in on OperatorApi, loads its profile, then asks GoonGoonViewModel for at most two
 * "TRENDING" tunes and waits for the content state to reach Success or Error. The test passes only
 * on Success with between one and two tunes.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.goongoon

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.CommonState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.awaitUntil

// Job 101 (GoonGoon on Discover): the section starts the ring-back-tone part for the signed-in number and shows at
// most the asked number of the part's trending tunes from the server.
@RunWith(RobolectricTestRunner::class)
class GoonGoonSectionTest {
    @Test
    fun sectionListsTheTrendingTunes() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        LocaleProvider.instance = LocaleProvider(ApplicationProvider.getApplicationContext())
        OperatorApi.signIn("01812345601")
        val profile = OperatorApi.profileRepository()
        // The profile is fetched before the view model is built on the repository, so the view
        // model sees the signed-in number's profile.
        runBlocking { profile.getProfile(true) }
        val viewModel = GoonGoonViewModel(context, profile)
        runBlocking { viewModel.getContentList("TRENDING", null, 2) }
        // Waits for either outcome, so a server error fails the assertion with the state in its
        // message instead of timing out.
        awaitUntil { viewModel.contentState.value is CommonState.Success || viewModel.contentState.value is CommonState.Error }
        val state = viewModel.contentState.value
        assertTrue("$state", state is CommonState.Success)
        val tunes = (state as CommonState.Success).data
        // At least one tune arrived, and no more than the limit of 2 passed above.
        assertTrue("$tunes", tunes.size in 1..2)
    }
}
