package com.evnorex.robi_airtel_super_app.ui.features.my_family

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.platform.app.InstrumentationRegistry
import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.Start
import com.evnorex.robi_airtel_super_app.byuse.webPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.TestServer
import testsupport.Ui
import java.io.File

// Jobs 62-66 (My Family), signed in, from the app's family links.
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class MyFamilyByUseTest : ByUse() {
    private fun myFamily(msisdn: String, ready: String, link: String = "robiairtel://my_family"): Activity {
        Start.signIn(msisdn)
        shadowOf(Start.app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val home = Start.home()
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        assertTrue(Ui.dump(home), Ui.waitFor(20_000) { Ui.find(home, ready) != null })
        // the app asks for a rating after some starts: "Later" puts it off
        if (Ui.find(home, "Rate us") != null) Ui.click(home, "Later")
        return home
    }

    /** Taps the first clickable node that follows the node showing [text] (the add button beside a typed number). */
    private fun clickAfter(a: Activity, text: String) {
        val nodes = Ui.nodes(a)
        val at = nodes.indexOfFirst { Ui.text(it).contains(text) }
        nodes.drop(at + 1).first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        Ui.idle()
    }

    // Job 62: one in no family creates it with a number typed in the picker (the server accepts the number first);
    // the family's detail shows the member.
    @Test
    fun aFamilyIsCreatedWithATypedNumber() {
        val a = myFamily("8801812033201", "Create My Family")
        Ui.click(a, "Create My Family")
        Ui.type(a, "01812033291", "Search")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "to your family") != null })
        clickAfter(a, "to your family")
        Ui.click(a, "Continue")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Your family was created") != null })
        assertEquals(listOf("8801812033291"), TestServer.server.state.account("8801812033201").family)
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "০১৮১২০৩৩২৯১") != null && Ui.find(a, "১ active members out of ৫") != null })
    }

    // Job 63 (manage members: add, delete): the head of a family adds a typed number from Manage members (the server's
    // family holds both members, the list shows the new one), then removes the first with the card's delete icon.
    @Test
    fun aMemberIsAddedAndRemovedFromManageMembers() {
        val a = myFamily("8801812033502", "Create My Family")
        Ui.click(a, "Create My Family")
        Ui.type(a, "01812033592", "Search")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "to your family") != null })
        clickAfter(a, "to your family")
        Ui.click(a, "Continue")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Your family was created") != null })
        Ui.click(a, "Buy family pack")
        Ui.click(a, "Manage members")
        Ui.click(a, "Add family member")
        Ui.type(a, "01812033593", "Search")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "to your family") != null })
        clickAfter(a, "to your family")
        Ui.click(a, "Continue")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "8801812033593") != null })
        assertEquals(listOf("8801812033592", "8801812033593"), TestServer.server.state.account("8801812033502").family)
        // the family has no rate cutter: the members card names none
        assertNull(Ui.dump(a), Ui.find(a, "rate cutter"))
        // the card's header icons are its delete and close icons: delete turns the rows into check boxes
        val delete = Ui.nodes(a).first { it.config.contains(SemanticsActions.OnClick) && Ui.text(it).isEmpty() && it.children.isEmpty() }
        delete.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(Ui.dump(a), Ui.waitFor { Ui.find(a, "Remove family member") != null })
        clickAfter(a, "8801812033592")
        Ui.click(a, "Remove family member")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { TestServer.server.state.account("8801812033502").family == listOf("8801812033593") })
    }

    // Job 64 (buy a family pack): the app's buy link, given to the launcher, opens the family landing for one in no family;
    // a popular family pack's details show the pack and the balance, Buy now pays its price from the balance (100 - 79)
    // and the server keeps the pack.
    @Test
    fun aFamilyPackIsBoughtFromItsLink() {
        Start.signIn("8801812033504")
        shadowOf(Start.app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val splash = Start.launch(Start.launcherIntent().apply { action = Intent.ACTION_VIEW; data = Uri.parse("robiairtel://family_plan_buy_pack") })
        val a = Start.launch(Start.handOff(splash))
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.find(a, "Family 10 GB 7 Days") != null })
        Ui.click(a, "Family 10 GB 7 Days")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Buy now") != null && Ui.find(a, "10 GB internet shared by 3 members") != null })
        Ui.click(a, "Buy now")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { TestServer.server.state.account("8801812033504").balance == 21.0 })
        assertEquals(listOf("Family 10 GB 7 Days"), TestServer.server.state.account("8801812033504").packs.map { it["title"].asString })
    }

    // Job 64 (the head of a family with no pack): Share packs' "Share group data" leads to the buy tab of the family packs;
    // one dearer than the balance (299 of 100) is bought using the balance and a recharge: Buy now recharges the rest (199)
    // at the server and opens its invoice's gateway page, where it stays unpaid, nothing paid or kept; the buy link opens
    // the same tab, where a pack the balance covers is bought from the balance (100 - 79), kept for the family, its result shown.
    @Test
    fun aFamilyHeadBuysAPackFromTheBuyTab() {
        val msisdn = "8801812033509"
        val state = TestServer.server.state
        state.account(msisdn).family.add("8801812033599")
        val a = myFamily(msisdn, "Share group data", "robiairtel://family_plan_share_pack")
        Ui.click(a, "Share group data")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Family 40 GB 30 Days") != null })
        Ui.click(a, "Family 40 GB 30 Days")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Balance and recharge") != null && Ui.find(a, "Recharge only") != null })
        Ui.click(a, "Buy now")
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { state.invoices.values.any { it["msisdn"].asString == msisdn } })
        val invoices = state.invoices.values.filter { it["msisdn"].asString == msisdn }
        assertEquals("$invoices", listOf(199.0 to "unpaid"), invoices.map { it["amount"].asDouble to it["payment_status"].asString })
        val page = TestServer.server.url() + "pay/" + invoices.single()["invoice_id"].asString
        assertTrue(Ui.waitFor(20_000) { webPage(a.window.decorView) == page })
        assertEquals(100.0, state.account(msisdn).balance, 0.001)
        assertTrue(state.account(msisdn).packs.isEmpty())
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(a, Intent(Intent.ACTION_VIEW, Uri.parse("robiairtel://family_plan_buy_pack")))
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Buy using") == null && Ui.find(a, "Family 10 GB 7 Days") != null })
        Ui.click(a, "Family 10 GB 7 Days")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Balance", exact = true) != null && Ui.find(a, "Recharge using card") != null })
        Ui.click(a, "Buy now")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Purchase details") != null })
        assertTrue(state.account(msisdn).packs.any { it["title"].asString == "Family 10 GB 7 Days" })
        assertEquals(21.0, state.account(msisdn).balance, 0.001)
    }

    /** The head of a family of one member who bought the first family pack (data/family-packs.json), signed in; [link] opened. */
    private fun headWithPack(msisdn: String, member: String, link: String): Activity {
        val state = TestServer.server.state
        state.account(msisdn).family.add(member)
        state.account(msisdn).packs.add(state.catalogues["family-packs"]!!.getAsJsonArray("items")[0].asJsonObject.deepCopy())
        return myFamily(msisdn, "Family 10 GB 7 Days", link)
    }

    // Job 65 (purchased pack details, auto-renew off): on Manage members the head taps the bought pack; its details show
    // the pack with the auto-renew switch, which turned off stops the renewal on the server and leaves the details.
    @Test
    fun aPurchasedPacksAutoRenewIsTurnedOff() {
        val a = headWithPack("8801812033505", "8801812033595", "robiairtel://family_plan_manage_pack")
        Ui.click(a, "Family 10 GB 7 Days")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Share pack") != null && Ui.find(a, "Unlimited data") != null })
        clickAfter(a, "Unlimited data")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Unlimited data") == null && Ui.find(a, "Share pack") != null })
        assertEquals(false, TestServer.server.state.account("8801812033505").packs[0].get("auto_renewal").asBoolean)
    }

    // Job 66 (share a pack with members): the head picks the bought pack on Share packs, selects the member, gives 1 GB
    // of its data, confirms and Share: the success screen shows and the server's pack is shared with the member.
    @Test
    fun aPurchasedPackIsSharedWithAMember() {
        val a = headWithPack("8801812033506", "8801812033596", "robiairtel://family_plan_share_pack")
        Ui.click(a, "Family 10 GB 7 Days")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Share now") != null && Ui.find(a, "Unknown") != null })
        clickAfter(a, "Total allocation")
        Ui.click(a, "Share now")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Share MB") != null && Ui.find(a, "SMS/") != null && Ui.find(a, "Unknown") != null })
        clickAfter(a, "SMS/")
        Ui.type(a, "1", index = 0)
        Ui.click(a, "Share MB")
        Ui.click(a, "Share", exact = true)
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) { Ui.find(a, "Pack shared") != null })
        assertEquals("[{\"msisdn\":\"8801812033596\",\"sms\":0,\"voice\":0,\"internet\":1024}]",
            TestServer.server.state.account("8801812033506").packs[0].get("shared").toString())
    }

    // Job 63 (manage members: opt out): a member of another's family taps the family's head on the landing; the opt-out
    // sheet asks, and Confirm takes the member out of the family on the server.
    @Test
    fun aMemberOptsOutOfTheFamily() {
        TestServer.server.state.account("8801812033597").family.add("8801812033507")
        val parent = Start.app.getString(R.string.members_section_title_parent)
        val a = myFamily("8801812033507", parent)
        // the rows come with the family's answer (a member not in the contacts is listed under its number)
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "8801812033507") != null })
        clickAfter(a, parent)
        Ui.click(a, Start.app.getString(R.string.confirm), exact = true)
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { TestServer.server.state.account("8801812033597").family.isEmpty() })
    }

    // Job 63 (manage members: edit info): a member taps its own row on the landing; Edit my family takes a new name, and
    // Save changes keeps it as the family's name on the server.
    @Test
    fun aMemberEditsTheFamilyInfo() {
        TestServer.server.state.account("8801812033598").family.add("8801812033508")
        val child = Start.app.getString(R.string.members_section_title_child)
        val a = myFamily("8801812033508", child)
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "8801812033508") != null })
        clickAfter(a, child)
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Save changes") != null })
        Ui.type(a, "Rahman family", index = 0)
        Ui.click(a, "Save changes")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { TestServer.server.state.account("8801812033598").profile.get("familyName")?.asString == "Rahman family" })
    }

    // Job 63 (manage members: edit photo): on Manage members the head taps a member; Update picture opens the gallery,
    // the image picked there is sent, the member's page closes and the server keeps the picture for the member.
    @Test
    fun aMembersPictureIsChangedFromTheGallery() {
        val a = headWithPack("8801815101301", "8801815101391", "robiairtel://family_plan_manage_pack")
        Ui.click(a, "8801815101391")
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Update picture") != null })
        shadowOf(Start.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        Ui.click(a, "Update picture")
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val photo = File(Start.app.cacheDir, "member.png")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertTrue(Ui.dump(a), Ui.waitFor(20_000) {
            TestServer.server.state.account("8801815101391").profile.get("image")?.asString?.startsWith("data:image/jpeg;base64,") == true
        })
        assertTrue(Ui.dump(a), Ui.waitFor(15_000) { Ui.find(a, "Update picture") == null && Ui.find(a, "8801815101391") != null })
    }
}
