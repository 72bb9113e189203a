/*
 * Signs in through OperatorApi, builds PYMLViewModel from OperatorApi's package repository,
 * preferences and profile repository, and waits until its state is Success or Fail. Waiting for
 * either state lets a failed call end the wait at once and fail on the assertTrue, instead of
 * running out the wait. The packs are then compared by name and by id, in the order the server
 * lists them.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.PYMLUiState
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.PYMLViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.awaitUntil

// Job 37 (packs you may like): the home row lists the packs the server's cso-packages answer gives, by name.
@RunWith(RobolectricTestRunner::class)
class PacksYouMayLikeTest {
    @Test
    fun rowListsTheServersPacks() {
        OperatorApi.signIn("01812345637")
        val viewModel = PYMLViewModel(OperatorApi.packageRepository(), OperatorApi.preferences(), OperatorApi.profileRepository())
        awaitUntil { viewModel.uiState.value is PYMLUiState.Success || viewModel.uiState.value is PYMLUiState.Fail }
        // items is read from the state before its type is checked, so it must be available on
        // every PYMLUiState, not only on Success.
        val packs = viewModel.uiState.value.items
        assertTrue(viewModel.uiState.value is PYMLUiState.Success)
        assertEquals(listOf("1 GB 3 Days", "5 GB 7 Days"), packs.map { it.packName })
        assertEquals(listOf("1101", "1201"), packs.map { it.id })
    }
}
