/*
 * Checks ReviewViewModel.getExperience in both credential states. With a token stored it reaches
 * DialogState.ReviewDialog; without one it calls onNoExperience and leaves the dialog state null.
 * The AccountRepositoryImpl talks to TestServer through Retrofit with the app's own Gson. It
 * shares the authUtils of a HomeRepositories instance, so a token stored by the test is the one
 * the repository sees.
 */
package com.evnorex.robi_airtel_super_app.ui.features.rating

import com.evnorex.robi_airtel_super_app.data.api.dto.response.login.LoginResponse
import com.evnorex.robi_airtel_super_app.data.api.services.AccountApiService
import com.evnorex.robi_airtel_super_app.data.model.AuthCredentials
import com.evnorex.robi_airtel_super_app.data.repository.AccountRepositoryImpl
import com.evnorex.robi_airtel_super_app.di.DataModule
import com.evnorex.robi_airtel_super_app.ui.features.home_page.HomeRepositories
import com.evnorex.robi_airtel_super_app.ui.features.rating.model.DialogState
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import testsupport.TestServer
import testsupport.awaitUntil

// Job 24: the experience review dialog opens with the server's experience; without sign-in no request is made and the caller is told.
@RunWith(RobolectricTestRunner::class)
class RatingTest {
    /**
     * JUnit makes a new test-class instance for each test method, so each test builds its own
     * repositories and repository client.
     */
    private val repositories = HomeRepositories()
    private val accounts = AccountRepositoryImpl(
        Dispatchers.IO,
        Retrofit.Builder().baseUrl(TestServer.server.url())
            .addConverterFactory(GsonConverterFactory.create(DataModule.provideGson())).build()
            .create(AccountApiService::class.java),
        repositories.authUtils
    )

    @Test
    fun signedInUserGetsTheReviewDialog() {
        // The stored credentials hold "access" and "refresh" with the other two fields null. The
        // test needs only that some token is present.
        repositories.authUtils.updateToken(LoginResponse().apply { token = AuthCredentials("access", null, "refresh", null) })
        val viewModel = ReviewViewModel(accounts)
        viewModel.getExperience(onNoExperience = {})
        // awaitUntil keeps checking until the dialog state becomes a ReviewDialog, because
        // getExperience answers asynchronously.
        awaitUntil { viewModel.dialogStateFlow.value is DialogState.ReviewDialog }
    }

    @Test
    fun withoutSignInNoDialogOpens() {
        var told = false
        val viewModel = ReviewViewModel(accounts)
        viewModel.getExperience(onNoExperience = { told = true })
        // The test first waits for the callback, then checks the dialog state, so the null it
        // reads is the state after the call has finished.
        awaitUntil { told }
        assertNull(viewModel.dialogStateFlow.value)
        // This confirms the no-dialog path ran with no credentials stored.
        assertEquals(false, repositories.authUtils.hasCredentials())
    }
}
