package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import android.os.Looper
import com.evnorex.robi_airtel_super_app.data.api.services.EasyPlanApiService
import com.evnorex.robi_airtel_super_app.data.api.services.PackageApiServices
import com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.dao.EasyPlanDao
import com.evnorex.robi_airtel_super_app.data.repository.EasyPlanRepositoryImpl
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.termsandcondition.TNCViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.CommerceApi

// Job 59 (EasyPlan T&C): the terms page's view model loads the plan's terms from the server once the page watches it.
@RunWith(RobolectricTestRunner::class)
class EasyPlanTermsTest {
    @Test
    fun theTermsPageLoadsTheTerms() {
        CommerceApi.signIn()
        // no stored plan combinations are needed for the terms
        val noCombinations = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EasyPlanDao::class.java)) { _, _, _ -> null } as EasyPlanDao
        val repository = EasyPlanRepositoryImpl(
            CommerceApi.service(EasyPlanApiService::class.java), noCombinations, CommerceApi.service(PackageApiServices::class.java), CommerceApi.preferences(),
        )
        val model = TNCViewModel(repository)
        val watcher = CoroutineScope(Dispatchers.Unconfined).launch { model.termsAndCondition.collect {} }
        // the view model works on the main looper: run it until the terms are there (at most 10 s)
        val until = System.currentTimeMillis() + 10_000
        while (model.termsAndCondition.value == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        watcher.cancel()
        assertNotNull(model.termsAndCondition.value?.content)
    }
}
