package com.evnorex.robi_airtel_super_app.ui.features.my_family

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.MemberType
import com.evnorex.robi_airtel_super_app.data.api.services.MyFamilyApiService
import com.evnorex.robi_airtel_super_app.data.api.services.PackageApiServices
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.MyFamilyRepositoryImpl
import com.evnorex.robi_airtel_super_app.di.DataModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import testsupport.TestServer

// Job 62 (family landing): a family's parent loads the family, whose parent is listed first as the owner.
@RunWith(RobolectricTestRunner::class)
class MyFamilyLandingTest {
    @Test
    fun parentSeesTheFamilyWithThemselvesAsOwner() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val retrofit = Retrofit.Builder().baseUrl(TestServer.server.url())
            .addConverterFactory(GsonConverterFactory.create(DataModule.provideGson())).build()
        val viewModel = MyFamilyViewModel(
            MyFamilyRepositoryImpl(retrofit.create(MyFamilyApiService::class.java), retrofit.create(PackageApiServices::class.java)),
            ContactRepositoryImpl(context, Dispatchers.IO),
            PreferenceStorage(context),
            context
        )
        runBlocking { viewModel.getFamilyMemberStatus() }

        assertEquals(MemberType.parent, viewModel.eligibility.value?.type)
        assertNotNull(viewModel.familyInfoFlow.value)
        assertEquals(true, viewModel.contactsFlow.value?.first()?.isOwner)
    }
}
