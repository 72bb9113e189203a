/*
 * Checks the library's sign-in and a content call against the test server. signIn passes "88" plus
 * the given digits to Noor.authNoor and polls until a callback sets outcome. Tests then compare
 * the token map kept by the server and AppPreference's stored number with the signed-in number, or
 * fetch literature through RepositoryProvider's repository inside runBlocking.
 */
package com.zenvotor.noorlibrary

import androidx.test.core.app.ApplicationProvider
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.util.RepositoryProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import testsupport.awaitUntil

// The Islamic content API, through the part's own facade and repository, against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class NoorApiTest {
    /**
     * Null until a sign-in callback fires; JUnit makes a new instance for each test, so every test
     * starts with null.
     */
    private var outcome: String? = null

    @Before
    fun start() {
        TestServer.server
    }

    private fun signIn(pin: String) {
        // For example, "01812345611" goes out as "8801812345611", the number the first test
        // expects on both sides.
        Noor.authNoor(ApplicationProvider.getApplicationContext(), "88$pin", object : NoorAuthCallback {
            override fun onAuthSuccess() { outcome = "signed in" }
            override fun onAuthFailed() { outcome = "failed" }
        })
        awaitUntil { outcome != null }
    }

    @Test
    fun authNoorSignsInTheNumber() {
        signIn("01812345611")

        assertEquals("signed in", outcome)
        // The server's token map must tie the token the library stored to the number that signed
        // in.
        assertEquals("8801812345611", TestServer.server.state.tokens[AppPreference.token])
        assertEquals("8801812345611", AppPreference.userNumber)
    }

    @Test
    fun literatureComesFromTheServer() {
        signIn("01812345612")

        val list = runBlocking { RepositoryProvider.getRepository().getTextLiteratureBySubCategory("1", "1", "1") }

        assertTrue(list.data!!.any { it.title == "Sahih al-Bukhari" })
    }
}
