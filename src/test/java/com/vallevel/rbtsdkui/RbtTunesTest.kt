/*
 * Drives the ring-back-tone screens and sheets under Robolectric against the test server, then
 * checks the outcome in the server's per-number account state. Each test first builds a client for
 * a number. Some tests then load the app config through AppManager's connector, or swap the served
 * config's baseline section for the span of one block. Purchase tests open a PreBuyActivity that
 * holds one tune and show a bottom sheet on it. They read the account balance once the confirm
 * control is enabled, click through to the success sheet and compare balances. The @Before step
 * drops the settings-store singleton so no earlier user token carries over.
 */
package com.vallevel.rbtsdkui

import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.vallevel.rbtsdk.dto.MsisdnType
import com.vallevel.rbtsdkui.activities.HomeActivity
import com.vallevel.rbtsdkui.activities.MyAccountActivity
import com.vallevel.rbtsdkui.activities.NameTuneSeeAllActivity
import com.vallevel.rbtsdkui.fragment.FragmentNameTune
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.activities.PreBuyActivity
import com.vallevel.rbtsdkui.bottomsheet.SetAzaanMainBSFragment
import com.vallevel.rbtsdkui.bottomsheet.SetAzaanPlansBSFragment
import com.vallevel.rbtsdkui.bottomsheet.SetCallerTunePlansBSFragment
import com.vallevel.rbtsdkui.bottomsheet.CreateNameTuneBSFragment
import com.vallevel.rbtsdkui.bottomsheet.CreateNameTuneMainFragment
import com.vallevel.rbtsdkui.bottomsheet.SetNameTuneMainBSFragment
import com.vallevel.rbtsdkui.bottomsheet.SetNameTunePlansBSFragment
import com.vallevel.rbtsdkui.bottomsheet.SetProfileTuneMainBSFragment
import com.vallevel.rbtsdkui.bottomsheet.SetProfileTunePlansBSFragment
import com.vallevel.rbtsdkui.bottomsheet.SetTuneSuccessBSFragment
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.Baseline2DTO
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.EventPromotion
import com.vallevel.rbtsdkui.model.ListItem
import com.vallevel.rbtsdkui.sdkexception.IRBTSDKEventlistener
import com.vallevel.rbtsdkui.util.WidgetUtils
import com.vallevel.rbtsdkui.http.cache.userdb.UserSettingsDatabaseManager
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import com.vallevel.rbtsdkui.dialog.custom.PurchaseConfirmDialog
import testsupport.TestServer
import testsupport.awaitUntil

// Setting tunes in the ring-back-tone part (jobs 6-9, 11, 12), opened as the host opens it, against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class RbtTunesTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val msisdn = "8801812345678"
    /**
     * A getter, not a stored value: each read looks the account up in the server state for msisdn
     * again, so balance reads before and after a purchase see the server's current entry.
     */
    private val account get() = TestServer.server.state.account(msisdn)

    /**
     * Passed to the builder's init; its callbacks do nothing, so a failure shows only through the
     * test's own waits and assertions.
     */
    private val events = object : IRBTSDKEventlistener {
        override fun onStart(params: Bundle?) {}
        override fun onExitSDK(params: Bundle?) {}
        override fun onFailed(errorCode: Int, errorMessage: String?) {}
    }

    @Before
    fun server() {
        // Reads the server property so whatever its access sets up happens before the test body;
        // the value itself is discarded.
        TestServer.server
        // a new process opens the part's settings store anew (an earlier test's store kept that test's user token)
        UserSettingsDatabaseManager.instance = null
    }

    /**
     * The number defaults to msisdn; the history test passes its own number so its account data
     * stays apart. The operator string is passed exactly as written.
     */
    private fun client(number: String = msisdn) = RbtSdkClient.Builder()
        .init(context, "Data", "bn", events)
        .setMsisdn(number)
        .setMsisdnType(MsisdnType.PRIMARY)
        .setOperator("YWlydGVs")
        .setUpEnvironment(Environment.PRODUCTION)
        .build()

    /** The app config, as the part loads it at start. */
    private fun RbtSdkClient.loadConfig(): Any? {
        // Holds whichever string arrives first, success or failure text; it stays null until a
        // callback runs, and awaitUntil polls on that. The config tests expect the literal
        // "success".
        var config: Any? = null
        AppManager.getInstance().connector.fetchAppConfig(object : AppBaselineCallback<String> {
            override fun success(s: String?) { config = s }
            override fun failure(e: String?) { config = e }
        })
        awaitUntil { config != null }
        return config
    }

    /** The app config the server answers, with its baseline section [baseline] for the time of [block]. */
    private fun <T> withBaseline(baseline: com.google.gson.JsonElement, block: () -> T): T {
        // The first item of the "rbt-config" catalogue is the JSON object the server answers as
        // app config; the !! ends the test at once if that catalogue is absent.
        val config = TestServer.server.state.catalogues["rbt-config"]!!.getAsJsonArray("items")[0].asJsonObject
        // Saved so the finally block can put back the parsed config that the block's own config
        // load may replace.
        val kept = AppConfigDataManipulator.getAppConfigParentDTO()
        // Gson's add replaces any baseline2 member already present.
        config.add("baseline2", baseline)
        try {
            return block()
        } finally {
            // Removes the member outright, so afterwards the served config has no baseline2
            // section, whatever it held before.
            config.remove("baseline2")
            AppConfigDataManipulator.setAppConfigParentDTO(kept)
        }
    }

    /**
     * setup() takes the activity through create, start and resume; the single tune travels in a
     * ListItem under "key:data-list-item", and the returned activity hosts the sheets.
     */
    private fun preBuy(tune: RingBackToneDTO) = Robolectric.buildActivity(PreBuyActivity::class.java,
        Intent(context, PreBuyActivity::class.java).putExtra("key:data-list-item", ListItem(null, arrayListOf(tune))))
        .setup().get()

    @Test
    fun myTunesListsTheTuneTheUserSet() {
        client()
        // The copy of catalogue tune T2 goes into the account's packs, so the server reports it as
        // the user's; deepCopy keeps later changes to the pack from reaching the catalogue entry.
        TestServer.server.state.catalogues["tunes"]!!.getAsJsonArray("items")
            .first { it.asJsonObject.get("id").asString == "T2" }.let { account.packs.add(it.asJsonObject.deepCopy()) }

        val mine = Robolectric.buildActivity(HomeActivity::class.java).setup().get().actRbtFragment
        awaitUntil { mine.items.any { it.item?.title == "River Song" } }
    }

    @Test
    fun settingTheAzaanTuneBuysItAndShowsTheSuccessSheet() {
        client()
        val azaan = RingBackToneDTO().apply { id = "AZ1"; name = "Fajr Azaan"; type = "ringback" }
        val host = preBuy(azaan)
        val sheet = SetAzaanMainBSFragment().apply {
            arguments = Bundle().apply { putString("key:intent-caller-source", "Azaan card"); putSerializable("key:data-item", azaan) }
        }
        sheet.show(host.supportFragmentManager, "azaan")
        // Waits for the sheet to be attached and for it to have put its plans child in place; only
        // then can the child be looked up with single().
        awaitUntil { sheet.isAdded && sheet.childFragmentManager.fragments.any { it is SetAzaanPlansBSFragment } }
        val plans = sheet.childFragmentManager.fragments.filterIsInstance<SetAzaanPlansBSFragment>().single()
        // The balance is read only after the button is enabled, so it is the balance from before
        // this purchase.
        awaitUntil { plans.confirmButton.isEnabled }
        val before = account.balance

        plans.confirmButton.performClick()

        awaitUntil { sheet.childFragmentManager.fragments.any { it is SetTuneSuccessBSFragment } }
        // With a 20 deduction, a balance of 100 must end at 80; the 0.01 delta absorbs double
        // rounding.
        assertEquals(before - 20, account.balance, 0.01)
    }

    @Test
    fun settingANameTuneBuysItAndShowsTheSuccessSheet() {
        client()
        val nameTune = RingBackToneDTO().apply { id = "NT1"; name = "Rahim"; type = "ringback" }
        val host = preBuy(nameTune)
        val sheet = SetNameTuneMainBSFragment().apply {
            arguments = Bundle().apply { putString("key:intent-caller-source", "Name tune"); putSerializable("key:data-item", nameTune) }
        }
        sheet.show(host.supportFragmentManager, "name")
        awaitUntil { sheet.isAdded && sheet.childFragmentManager.fragments.any { it is SetNameTunePlansBSFragment } }
        val plans = sheet.childFragmentManager.fragments.filterIsInstance<SetNameTunePlansBSFragment>().single()
        awaitUntil { plans.submitButton.isEnabled }
        val before = account.balance

        plans.submitButton.performClick()
        // Unlike the azaan path, the name-tune submit goes through a PurchaseConfirmDialog, whose
        // yes button has to be clicked before anything is bought.
        awaitUntil { ShadowDialog.getLatestDialog() is PurchaseConfirmDialog }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.button_yes).performClick()

        awaitUntil { sheet.childFragmentManager.fragments.any { it is SetTuneSuccessBSFragment } }
        assertEquals(before - 30, account.balance, 0.01) // the plan checked (GoonGoon monthly - 30 BDT) is bought with it
    }

    @Test
    fun nameTuneSearchListsTheNameTunesOfThatName() {
        client()
        var found: ChartItemDTO? = null
        AppManager.getInstance().connector.searchNameTunes(0, "rahim", null, object : AppBaselineCallback<ChartItemDTO> {
            override fun success(c: ChartItemDTO?) { found = c }
            // A failure stores an empty ChartItemDTO so the wait ends and the next assertion fails
            // on an empty list instead of waiting on.
            override fun failure(e: String?) { found = ChartItemDTO() }
        })
        awaitUntil { found != null }
        assertEquals(listOf("NT1"), found!!.ringBackToneDTOS.map { it.id })

        // The search result and its query are handed to the screen through extras; the
        // FragmentNameTune inside must then show exactly that one tune.
        val screen = Robolectric.buildActivity(NameTuneSeeAllActivity::class.java, Intent(context, NameTuneSeeAllActivity::class.java)
            .putExtra("key:data-item", found).putExtra("key:search-query", "rahim")).setup().get()
        val list = screen.supportFragmentManager.fragments.filterIsInstance<FragmentNameTune>().single()
        assertEquals(1, list.adapter.itemCount)
    }

    @Test
    fun historyWithPlaylistsThatCannotBeReadIsReportedOnceWithTheOnesThatCan() {
        val number = "8801812345679" // a caller of its own: the playlists stay out of the other tests' account
        val account = TestServer.server.state.account(number)
        client(number).loadConfig()
        // The profile's "udp" entry names only P1, while the packs hold P1, P8 and P9.
        account.profile.add("udp", com.google.gson.JsonParser.parseString("""[{"id":"P1","name":"Evening mix","type":"shuffle_list"}]"""))
        for (id in listOf("P1", "P8", "P9")) account.packs.add(com.google.gson.JsonParser.parseString("""{"id":"$id","type":"shuffle_list"}""").asJsonObject)
        val answers = ArrayList<Any?>()
        AppManager.getInstance().connector.fetchUserHistory(0, object : AppBaselineCallback<com.vallevel.rbtsdkui.http.api_action.dtos.ListOfSongsResponseDTO> {
            override fun success(r: com.vallevel.rbtsdkui.http.api_action.dtos.ListOfSongsResponseDTO?) { answers.add(r) }
            override fun failure(e: String?) { answers.add("error $e") }
        })
        awaitUntil { answers.isNotEmpty() }
        // the playlists' requests all answered (P8 and P9 are no playlists of the caller's)
        val settle = System.currentTimeMillis() + 2_000
        // After the first answer, the test waits a fixed two seconds so that any later callback
        // would still be counted before size is checked.
        awaitUntil { System.currentTimeMillis() > settle }

        assertEquals(1, answers.size)
        val history = answers.single() as com.vallevel.rbtsdkui.http.api_action.dtos.ListOfSongsResponseDTO
        // Only P1, the playlist the profile describes, appears in the single history answer.
        assertEquals(listOf("P1"), history.chartItemDTO.map { it.id })
    }

    @Test
    fun aMissingNameTuneIsRequestedAndTheSheetCloses() {
        client().loadConfig()
        val host = preBuy(RingBackToneDTO().apply { id = "T1"; name = "Morning Raga"; type = "ringback" })
        val sheet = CreateNameTuneMainFragment().apply { arguments = Bundle().apply { putString("key:search-query", "Karim") } }
        sheet.show(host.supportFragmentManager, "create")
        awaitUntil { sheet.isAdded && sheet.childFragmentManager.fragments.any { it is CreateNameTuneBSFragment } }
        val form = sheet.childFragmentManager.fragments.filterIsInstance<CreateNameTuneBSFragment>().single()
        // The form's language defaults to "Bangla" before any choice.
        assertEquals("Bangla", form.selectedLanguage)

        form.view!!.findViewById<android.view.View>(R.id.genreNextBtn).performClick()

        // The click counts as done once the whole sheet is removed, not merely the form.
        awaitUntil { !sheet.isAdded }
    }

    @Test
    fun theConfigLoadsWithoutABaselineSection() {
        val client = client()
        // JsonNull puts baseline2 in the served config as an explicit null.
        val loaded = withBaseline(JsonNull.INSTANCE) { client.loadConfig() }
        assertEquals("success", loaded)
    }

    @Test
    fun theConfigLoadsWhenItsEventPromotionIsNotFound() {
        val client = client()
        // Keeps the server URL up to "/rbt" and appends a path the server does not serve, so
        // fetching the promotion fails.
        val promotion = System.getProperty("vallevel.server.url").substringBefore("/rbt") + "/no-such-promotion" // answered 404
        val baseline = JsonParser.parseString("{\"event_promotion\": {\"enabled\": true, \"url\": \"$promotion\"}}")
        val loaded = withBaseline(baseline) { client.loadConfig() }
        assertEquals("success", loaded)
    }

    /** An event promotion enabled in the app config: my tunes open and show it (a user who is not cocp). */
    @Test
    fun anEventPromotionInTheConfigShowsInMyTunes() {
        client().loadConfig()
        val config = AppConfigDataManipulator.getAppConfigParentDTO().appConfigDTO
        val baseline = config.baseline2DTO
        // A copy of the card map, because the home screen adds its promotion card to the live map.
        val cards = HashMap(config.cardIndexMap)
        // Edits the loaded DTO in place rather than the served JSON, so the home screen reads the
        // enabled promotion without another load.
        config.baseline2DTO = Baseline2DTO().apply { eventPromotionDTO = EventPromotion(true, "") }
        try {
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            awaitUntil { home.actRbtFragment.view != null }

            // The fragment's promoView must be visible once its view exists.
            assertEquals(android.view.View.VISIBLE, home.actRbtFragment.promoView.visibility)
        } finally {
            config.baseline2DTO = baseline
            config.cardIndexMap = cards // the home's stack adds its promotion card to the map
        }
    }
}
