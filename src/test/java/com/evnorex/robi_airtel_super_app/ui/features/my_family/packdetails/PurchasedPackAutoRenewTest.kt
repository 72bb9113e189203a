package com.evnorex.robi_airtel_super_app.ui.features.my_family.packdetails

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.services.AccountApiService
import com.evnorex.robi_airtel_super_app.data.api.services.MyFamilyApiService
import com.evnorex.robi_airtel_super_app.data.api.services.PackageApiServices
import com.evnorex.robi_airtel_super_app.data.repository.AccountRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.MyFamilyRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.utils.AuthUtils
import com.evnorex.robi_airtel_super_app.gen_utils.LocalBroadCastUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.CommerceApi
import testsupport.awaitUntil

// Job 65 (purchased family pack details): turning auto-renew off goes to the server, which stops renewing the pack,
// and the page shows it off.
@RunWith(RobolectricTestRunner::class)
class PurchasedPackAutoRenewTest {
    @Test
    fun autoRenewTurnedOffStopsRenewal() = runBlocking<Unit> {
        CommerceApi.signIn()
        val account = CommerceApi.account
        account.packs.clear()
        account.packs.add(JsonObject().apply { addProperty("pack_id", "FAM10"); addProperty("auto_renewal", true) })
        val context = ApplicationProvider.getApplicationContext<Context>()
        val authUtils = AuthUtils(CommerceApi.preferences(), LocalBroadCastUtils(CommerceApi.appInfo), CoroutineScope(Dispatchers.IO), Dispatchers.Main)
        val model = PurchasedPackDetailsViewModel(
            ContactRepositoryImpl(context, Dispatchers.IO),
            MyFamilyRepositoryImpl(CommerceApi.service(MyFamilyApiService::class.java), CommerceApi.service(PackageApiServices::class.java)),
            AccountRepositoryImpl(Dispatchers.IO, CommerceApi.service(AccountApiService::class.java), authUtils),
        )
        model.seedPurchasedPack(Offer(packId = "FAM10", purchaseSeq = "1", renewActive = true))
        awaitUntil { model.autoRenew.value == true }

        assertNotNull(model.disableAutoRenew())

        assertEquals(false, model.autoRenew.value)
        assertEquals(false, account.packs.single().get("auto_renewal").asBoolean)
    }
}
