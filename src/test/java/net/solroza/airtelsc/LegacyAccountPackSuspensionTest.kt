/*
 * Tests the account page's data-pack suspension request and two balance-row adapters against
 * TestServer. The first test signs a number in with a token issued by the server's state and seeds
 * a pack "D1" on that account. It then sends the suspension request twice through AccountViewModel
 * and reads the "suspended" field that the server writes into the pack. The other two tests bind
 * one view holder to two items in turn and check what the second bind leaves behind.
 */
package net.solroza.airtelsc

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.model.SubscribedPlanResponseModel.Account
import net.solroza.airtelsc.model.SubscribedPlanResponseModel.Balance
import net.solroza.airtelsc.model.SubscribedPlanResponseModel.DataPlan
import net.solroza.airtelsc.model.SubscribedPlanResponseModel.DataPlanBalance
import net.solroza.airtelsc.model.SubscribedPlanResponseModel.Product
import net.solroza.airtelsc.model.SubscribedPlanResponseModel.SmsPlan
import net.solroza.airtelsc.model.SubscribedPlanResponseModel.VoicePlan
import net.solroza.airtelsc.model.network_response.Status
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.networking.repo.AccountRepository
import net.solroza.airtelsc.networking.repo.UserDetailsRepository
import net.solroza.airtelsc.ui.account.AccountViewModel
import net.solroza.airtelsc.ui.account.view_holder.balance.InternetItemAdapter
import net.solroza.airtelsc.ui.account.view_holder.balance.SmsItemAdapter
import net.solroza.airtelsc.ui.account.view_holder.balance.VoiceItemAdapter
import net.solroza.airtelsc.utils.PreferenceManager
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        // The token belongs to msisdn, so the server answers for that account; ApiClient.reset()
        // comes after the token is stored, as in every test here that signs in.
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken(msisdn))
        ApiClient.reset()
        val pack = JsonObject().apply { addProperty("plan_id", "D1") }
        // The test keeps its own reference to the object it adds, so reading "suspended" from
        // `pack` later shows whatever the server wrote into it.
        TestServer.server.state.account(msisdn).packs.add(pack)
        val params = ApiClient.commonRepoParams
        // Both repositories get the same commonRepoParams taken after the reset.
        val vm = AccountViewModel(UserDetailsRepository(MainScope(), params), AccountRepository(params))

        fun toggle(willEnable: Boolean): Boolean {
            val answer = vm.editPlanSuspensionState("D1", willEnable)
            // The empty observer makes the LiveData active; a LiveData that only starts work when
            // observed would never send the request without one.
            answer.observeForever { }
            // ERROR also ends the wait, so a refused request fails on the assertion below instead
            // of waiting on.
            awaitUntil { answer.value?.status == Status.SUCCESS || answer.value?.status == Status.ERROR }
            assertEquals(Status.SUCCESS, answer.value?.status)
            return pack.get("suspended").asBoolean
        }

        // Enabling runs first, then disabling. Differing results show the flag followed the
        // switch, whichever boolean the server uses for each direction.
        assertNotEquals(toggle(true), toggle(false))
    }

    /** A minute or SMS row scrolled from a plan renewing itself onto one that does not cancels no plan's renewal. */
    @Test
    fun aRecycledRowCancelsNoRenewal() {
        AppManager.init(ApplicationProvider.getApplicationContext())
        // The parent gets a context from a set-up AppCompatActivity, which inflating the rows
        // needs.
        val parent = FrameLayout(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        val cancelled = mutableListOf<String?>()
        val balance = Balance(availableAmount = "600", allowedUsageAmount = "1200")
        // The plans are named "VYes" (autoRenew "Yes") and "VNo" (autoRenew "No"); the callback
        // records the name of any plan whose renewal is cancelled.
        val voice = VoiceItemAdapter(listOf("Yes", "No").map { VoicePlan(balance = balance, product = Product(name = "V$it", autoRenew = it)) }) { cancelled += it.product?.name }
        val sms = SmsItemAdapter(listOf("Yes", "No").map { SmsPlan(balance = balance, product = Product(name = "S$it", autoRenew = it)) }) { cancelled += it.product?.name }
        val voiceRow = voice.onCreateViewHolder(parent, 0)
        val smsRow = sms.onCreateViewHolder(parent, 0)
        // Binding position 0 and then position 1 to the same holder acts like a recycled row; a
        // callback fired by the second bind would add a name to `cancelled`.
        voice.onBindViewHolder(voiceRow, 0); voice.onBindViewHolder(voiceRow, 1)
        sms.onBindViewHolder(smsRow, 0); sms.onBindViewHolder(smsRow, 1)
        assertEquals(emptyList<String?>(), cancelled)
    }

    /** The use-this-pack switch shows each pack's own state: on for an active pack, off for a suspended one. */
    @Test
    fun theSwitchShowsThePacksState() {
        AppManager.init(ApplicationProvider.getApplicationContext())
        val parent = FrameLayout(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        // Each pack's Account state is "active" or "suspended", and its product is named the same
        // way.
        val packs = listOf("active", "suspended").map { DataPlan(Account(state = it), DataPlanBalance(availableAmount = "1", allowedUsageAmount = "2"), Product(name = it)) }
        val adapter = InternetItemAdapter(packs, {}, { _, _ -> })
        val row = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(row, 0)
        // The value is read before the rebind, because the second bind reuses the same switch
        // view.
        val first = row.binding.switchAutoRenew.isChecked
        adapter.onBindViewHolder(row, 1)
        assertEquals(listOf(true, false), listOf(first, row.binding.switchAutoRenew.isChecked))
    }
}
