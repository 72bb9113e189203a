/*
 * Drives PackShareViewmodel over repositories built on a Retrofit client aimed at TestServer, with
 * the family set directly through its state. After a purchased pack whose bundle starts at 2048 is
 * set, the test waits for the member's contact state and marks it selected. It then types amounts
 * through PackShareInputHandler and checks the member's share and the owner's remaining amount.
 * Finally it replaces the family and checks that the removed member's state is gone.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.Msisdn
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family.FamilyResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.purchased_pack.BundlePack
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.purchased_pack.Usage
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.services.MyFamilyApiService
import com.evnorex.robi_airtel_super_app.data.api.services.PackageApiServices
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.MyFamilyRepositoryImpl
import com.evnorex.robi_airtel_super_app.di.DataModule
import com.evnorex.robi_airtel_super_app.ui.features.home_page.HomeRepositories
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.share_pack_screen.PackShareInputHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import testsupport.TestServer
import testsupport.awaitUntil

// Job 66 (share pack): internet shared with a member comes out of the owner's remaining pack; an
// amount beyond what is left is refused and gives the member's earlier share back to the owner; a
// member no longer in the family keeps no share.
@RunWith(RobolectricTestRunner::class)
class PackShareTest {
    @Test
    fun sharedInternetComesOutOfTheOwnersPack() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The converter uses the app's own Gson from DataModule, so JSON is parsed the same way
        // the app parses it.
        val retrofit = Retrofit.Builder().baseUrl(TestServer.server.url())
            .addConverterFactory(GsonConverterFactory.create(DataModule.provideGson())).build()
        val viewModel = PackShareViewmodel(
            HomeRepositories().profile,
            ContactRepositoryImpl(context, Dispatchers.IO),
            MyFamilyRepositoryImpl(retrofit.create(MyFamilyApiService::class.java), retrofit.create(PackageApiServices::class.java))
        )
        val member = "01811111111"
        viewModel.familyResponse.value = FamilyResponse(1, null, listOf(Msisdn(msisdn = member)), null, null, 4, null)
        runBlocking {
            // setPurchasedPack is a suspend function, so runBlocking waits for it to finish. The
            // bundle's 2048 is the owner's starting remaining internet, which the checks below
            // measure against.
            viewModel.setPurchasedPack(Offer(id = 7, usage = Usage(0, null, null, null, null, null, BundlePack(2048, 10, 100, null, null))))
        }
        // Contact states are filled asynchronously, so the test waits for the member's entry
        // before reading it.
        awaitUntil { viewModel.contactStates[member] != null }
        val state = viewModel.contactStates.getValue(member)
        // With isGb false, the checks below show a typed 512 stored as 512 with no unit
        // conversion. The state must be selected before typing, because the handler reads it.
        state.value = state.value.copy(isSelected = true, isGb = false)
        // The handler is called like a function with the typed text.
        val internet = PackShareInputHandler(viewModel, Contact(null, member, null), 0)

        // Worked case: sharing 512 out of 2048 leaves the owner 2048 - 512 = 1536.
        internet("512")
        assertEquals(512, state.value.sharedInternet)
        assertEquals(1536, viewModel.ownerPackStateFlow.value.remainingInternet)

        // 4096 is more than the 2048 the pack holds, so the amount is refused. The remaining
        // amount returns to 2048, meaning the member's earlier 512 went back to the owner rather
        // than being kept.
        internet("4096")
        assertEquals(true, state.value.hasInternetError)
        assertEquals(2048, viewModel.ownerPackStateFlow.value.remainingInternet)

        // the family answers anew without the member: its share is dropped, not sent by the next share
        val other = "01822222222"
        // Writing a new family value that lists only another number makes the model rebuild its
        // contact states from it.
        viewModel.familyResponse.value = FamilyResponse(1, null, listOf(Msisdn(msisdn = other)), null, null, 4, null)
        awaitUntil { viewModel.contactStates[other] != null }
        assertNull(viewModel.contactStates[member])
    }
}
