package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge

import com.evnorex.robi_airtel_super_app.data.api.services.AutoPayApiService
import com.evnorex.robi_airtel_super_app.data.repository.AutoPayRepositoryImpl
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager
import com.evnorex.robi_airtel_super_app.ui.features.OperatorApi
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.AutoRechargeListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job 78 (AutoPay list, modify, delete): the landing list is fetched once and kept; deleting an
// autopay goes to the server and drops the kept list, so the landing shows a fresh one.
@RunWith(RobolectricTestRunner::class)
class AutoPayListTest {
    @Test
    fun deleteDropsTheKeptList() {
        OperatorApi.signIn("01800000078")
        val autoPay = AutoPayRepositoryImpl(OperatorApi.service(AutoPayApiService::class.java), Dispatchers.IO, OkHttpCacheManager(OkHttpClient()))
        val viewModel = AutoRechargeListViewModel(autoPay)

        val list = runBlocking { viewModel.autoRechargeList.fetchData(false) }
        assertNotNull(list.items)
        assertSame(list, runBlocking { viewModel.autoRechargeList.fetchData(false) })

        assertNotNull(runBlocking { viewModel.deleteAutoPay(5) })
        assertNull(viewModel.autoRechargeList.cachedData)
        assertNotNull(runBlocking { viewModel.autoRechargeList.fetchData(false) }.items)
    }
}
