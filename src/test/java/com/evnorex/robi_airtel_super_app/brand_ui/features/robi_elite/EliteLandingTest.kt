/*
 * Sets the shared account's points, signs in and builds EliteLandingViewModel from the home
 * repositories. Its profile header flow is collected on MainScope for the whole test. The test
 * then checks that the header carries the points and the signed-in profile's number, and restores
 * the points in finally.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite

import com.evnorex.robi_airtel_super_app.ui.features.home_page.HomeRepositories
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.CommerceApi
import testsupport.awaitUntil

// Job 107 (Elite landing): the header shows the loyalty status's points with the signed-in profile's contact.
@RunWith(RobolectricTestRunner::class)
class EliteLandingTest {
    @Test
    fun theHeaderShowsTheServersPointsAndTheProfile() {
        // Saved so that finally can put back the value other tests expect.
        val pointsBefore = CommerceApi.account.points
        CommerceApi.account.points = 1234
        CommerceApi.signIn()
        val repositories = HomeRepositories()
        val model = EliteLandingViewModel(repositories.profile, repositories.loyalty, CommerceApi.packageRepository(repositories.profile))
        val watcher = MainScope().launch { model.profileHeaderFlow.collect {} }
        try {
            // Any failure from getStatus is ignored: only the header it emits matters here.
            val profile = runBlocking {
                // The header is emitted before getStatus parses the target date.
                runCatching { model.getStatus() }
                // The fresh profile's msisdn is what the header's contact number is compared
                // against.
                repositories.profile.getProfile(true)
            }
            // The contact arrives asynchronously, so the test waits for it before reading the
            // header.
            awaitUntil { model.profileHeaderFlow.value?.contact != null }
            val header = model.profileHeaderFlow.value
            assertEquals(1234, header?.points)
            assertEquals(profile?.msisdn, header?.contact?.number)
        } finally {
            watcher.cancel()
            CommerceApi.account.points = pointsBefore
        }
    }
}
