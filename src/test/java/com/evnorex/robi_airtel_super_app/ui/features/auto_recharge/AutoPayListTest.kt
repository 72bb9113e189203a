package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge

import com.evnorex.robi_airtel_super_app.data.api.services.AutoPayApiService
import com.evnorex.robi_airtel_super_app.data.repository.AutoPayRepositoryImpl
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.AutoRechargeListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.CommerceApi

// Job 78 (AutoPay list and delete): the list is read once and cached; a delete drops the cache.
@RunWith(RobolectricTestRunner::class)
class AutoPayListTest {
    @Test
    fun theListIsCachedUntilAnAutoPayIsDeleted() = runBlocking<Unit> {
        val model = AutoRechargeListViewModel(
            AutoPayRepositoryImpl(CommerceApi.service(AutoPayApiService::class.java), Dispatchers.IO, CommerceApi.cache())
        )

        val list = model.autoRechargeList.fetchData(false)
        assertNotNull(list.items)
        assertNotNull(model.autoRechargeList.cachedData)

        assertNotNull(model.deleteAutoPay(7))
        assertNull(model.autoRechargeList.cachedData)
    }
}
