package net.solroza.airtelsc

import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.model.network_response.Status
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.networking.repo.AccountRepository
import net.solroza.airtelsc.networking.repo.UserDetailsRepository
import net.solroza.airtelsc.ui.account.AccountViewModel
import net.solroza.airtelsc.utils.PreferenceManager
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import testsupport.awaitUntil

// J27: the account page's "use this pack" switch sends the data pack's suspension state to the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyAccountPackSuspensionTest {

    @Test
    fun theSwitchReachesTheServersPack() {
        val msisdn = "8801812345661"
        AppManager.init(ApplicationProvider.getApplicationContext())
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken(msisdn))
        ApiClient.reset()
        val pack = JsonObject().apply { addProperty("plan_id", "D1") }
        TestServer.server.state.account(msisdn).packs.add(pack)
        val params = ApiClient.commonRepoParams
        val vm = AccountViewModel(UserDetailsRepository(MainScope(), params), AccountRepository(params))

        fun toggle(willEnable: Boolean): Boolean {
            val answer = vm.editPlanSuspensionState("D1", willEnable)
            answer.observeForever { }
            awaitUntil { answer.value?.status == Status.SUCCESS || answer.value?.status == Status.ERROR }
            assertEquals(Status.SUCCESS, answer.value?.status)
            return pack.get("suspended").asBoolean
        }

        assertNotEquals(toggle(true), toggle(false))
    }
}
