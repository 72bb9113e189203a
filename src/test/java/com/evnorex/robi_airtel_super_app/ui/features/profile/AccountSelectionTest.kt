/*
 * Tests linked-account selection in AccountViewModel against the test server. A two-entry
 * linked_accounts catalogue is installed, the profile is loaded, and the view model's linked
 * accounts are refreshed. A row is then ticked through AccountStateUpdater, the active linked list
 * is read back, and it is cleared again with setLinkedAccountsSelected(false).
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile

import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.AccountStateUpdater
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.AccountViewModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountInfoUiModel
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import testsupport.awaitUntil

// Job 89 (linked accounts): ticking a number in the tab's delete mode puts it into the delete sheet.
@RunWith(RobolectricTestRunner::class)
class AccountSelectionTest {
    @Test
    fun tickedNumbersGoToTheDeleteSheetAndCloseClearsThem() {
        OperatorApi.signIn("01812345692")
        // The catalogue must be in place before the profile load and before the view model is
        // built, since its own first fetch can start at that point.
        TestServer.server.state.catalogues["linked_accounts"] = JsonParser.parseString(
            """{"paths": ["linked_account_list"], "items": [
                {"msisdn": "8801812345692", "name": "Me", "user_id": 1, "is_default": true, "is_active": true},
                {"msisdn": "8801812345693", "name": "Son", "user_id": 2, "is_default": false, "is_active": true}]}"""
        ).asJsonObject
        val profiles = OperatorApi.profileRepository()
        // The profile is loaded through the same repository that is later handed to the view
        // model.
        runBlocking { profiles.getProfile(true) }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val viewModel = AccountViewModel(
            OperatorApi.accountRepository(), ContactRepositoryImpl(context, Dispatchers.IO), profiles, OperatorApi.preferences(), context,
        )
        runBlocking { viewModel.refreshLinkedAccounts() }
        // The view model's own first fetch may be the one in flight: a second refresh returns without waiting for it.
        awaitUntil { viewModel.getActiveLinkedAccounts() != null }

        // The linked list matches a ticked row by its number.
        val son = AccountInfoUiModel(userId = 2, name = "Son", msisdn = "8801812345693", profilePicUrl = null, isPrimary = false)
        // Ticking Son makes his number the only entry in the active list; Me, the default account,
        // is not added by it.
        AccountStateUpdater(viewModel, 1).invoke(son, true)
        assertEquals(listOf("8801812345693"), viewModel.getActiveLinkedAccounts()!!.map { it.msisdn })

        // Clearing the selection empties the list but leaves it non-null, which the !! below
        // depends on.
        viewModel.setLinkedAccountsSelected(false)
        assertEquals(emptyList<String>(), viewModel.getActiveLinkedAccounts()!!.map { it.msisdn })
    }
}
