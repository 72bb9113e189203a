/*
 * Calls SmartPlanNewVM.loadSmartPlanMatrix directly, with no views, after issuing a server token
 * and resetting ApiClient. It then polls the view model's LiveData until an answer arrives and
 * checks both the success flag and that the payload is a SmartPlanNewBundleResModel.
 */
package net.solroza.airtelsc

import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.model.smart_plan_new.SmartPlanNewBundleResModel
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.smart_plan_new.SmartPlanNewVM
import net.solroza.airtelsc.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestServer
import testsupport.awaitUntil

// J24: the easy plan builder loads its slider matrix from the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyEasyPlanMatrixTest {

    @Test
    fun matrixLoads() {
        AppManager.init(ApplicationProvider.getApplicationContext())
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken("8801812345644"))
        ApiClient.reset()

        val vm = SmartPlanNewVM()
        vm.loadSmartPlanMatrix()

        // The value stays null until the request completes, so the poll ends on any answer,
        // whether it succeeded or failed.
        awaitUntil { vm.smartPlanMatrixLiveData.value != null }
        val answer = vm.smartPlanMatrixLiveData.value!!
        assertEquals(true, answer.success)
        // Checked separately because a successful answer could still carry data of another type.
        assertTrue(answer.data is SmartPlanNewBundleResModel)
    }
}
