/*
 * Two checks on the accounts tab. AccountViewModel turns the server's linked_accounts catalogue
 * into userAccounts, with the default number first and primary and primaryAccountActive set.
 * ContactsPermissionHandler is given a denial while the system would still show a rationale.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.ui.components.ContactsPermissionHandler
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.AccountViewModel
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer
import testsupport.awaitUntil

// Job 89 (linked accounts): the accounts tab lists the numbers linked to the signed-in one.
@RunWith(RobolectricTestRunner::class)
class LinkedAccountsTest {
    @Test
    fun linkedNumbersAreListedWithTheActivePrimary() {
        OperatorApi.signIn("01812345692")
        // Installed before the profile load and the view model so that every fetch sees both
        // entries.
        TestServer.server.state.catalogues["linked_accounts"] = JsonParser.parseString(
            """{"paths": ["linked_account_list"], "items": [
                {"msisdn": "8801812345692", "name": "Me", "user_id": 1, "is_default": true, "is_active": true},
                {"msisdn": "8801812345693", "name": "Son", "user_id": 2, "is_default": false, "is_active": true}]}"""
        ).asJsonObject
        val profiles = OperatorApi.profileRepository()
        runBlocking { profiles.getProfile(true) }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val viewModel = AccountViewModel(
            OperatorApi.accountRepository(), ContactRepositoryImpl(context, Dispatchers.IO), profiles, OperatorApi.preferences(), context,
        )

        runBlocking { viewModel.refreshLinkedAccounts() }
        // A collector is launched in the view model's scope so that userAccounts has a subscriber
        // while awaitUntil polls its value.
        viewModel.viewModelScope.launch { viewModel.userAccounts.collect {} }
        awaitUntil { viewModel.userAccounts.value != null }

        assertTrue(viewModel.primaryAccountActive.value)
        // The order follows the catalogue, and isPrimary mirrors is_default, true only for
        // 8801812345692.
        assertEquals(listOf("8801812345692", "8801812345693"), viewModel.userAccounts.value!!.map { it.msisdn })
        assertEquals(listOf(true, false), viewModel.userAccounts.value!!.map { it.isPrimary })
    }

    // Contacts denied once (the system would still ask again): the deny callback runs, and the app's
    // settings screen stays shut.
    @Test
    fun aFirstContactsDenialRunsTheDenyCallback() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Setting the rationale flag to true for READ_CONTACTS makes the denial one the system
        // would ask about again.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(android.Manifest.permission.READ_CONTACTS, true)
        var denied = false
        // invoke(false) feeds the handler a not-granted result; the last lambda records whether
        // the deny callback ran.
        ContactsPermissionHandler({}, true, activity, { denied = true }).invoke(false)
        assertTrue(denied)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
