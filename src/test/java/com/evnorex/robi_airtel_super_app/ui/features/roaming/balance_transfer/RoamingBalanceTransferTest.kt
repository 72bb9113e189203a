package com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer

import com.evnorex.robi_airtel_super_app.data.api.services.RoamingApiServices
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepositoryImpl
import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.model.TransferItemUiModel
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.CommerceApi
import testsupport.TestServer

// Job 73 (employee roaming balance transfer): the transfer packs come from the server with their rate; a picked pack
// is transferred; a pack without an id is refused without a request.
@RunWith(RobolectricTestRunner::class)
class RoamingBalanceTransferTest {
    @After
    fun forget() {
        TestServer.server.state.catalogues.remove("transfer")
    }

    @Test
    fun aPickedPackIsTransferred() = runBlocking {
        TestServer.server.state.catalogues["transfer"] = JsonParser.parseString(
            """{"paths": ["transfer"], "items": [{"id": 7, "title": "10 USD", "price": 1250, "balance": 10}]}"""
        ).asJsonObject
        CommerceApi.signIn()
        val model = TransferViewModel(RoamingRepositoryImpl(
            CommerceApi.service(RoamingApiServices::class.java), CommerceApi.preferences(), CommerceApi.profileRepository(),
            CoroutineScope(Dispatchers.IO), CommerceApi.cache(),
        ))

        model.getProductList()
        val pack = model.productList.value!!.value.single()
        assertEquals(TransferItemUiModel(7, "10 USD", 1250, 10), pack)
        val done = model.transferBalance(pack)
        assertTrue(done.isSuccess)
        assertTrue(model.transferBalance(pack.copy(id = null)).isFailure)
    }
}
