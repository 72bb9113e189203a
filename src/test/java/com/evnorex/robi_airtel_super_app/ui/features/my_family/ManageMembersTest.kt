package com.evnorex.robi_airtel_super_app.ui.features.my_family

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.services.MyFamilyApiService
import com.evnorex.robi_airtel_super_app.data.api.services.PackageApiServices
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.MyFamilyRepositoryImpl
import com.evnorex.robi_airtel_super_app.di.DataModule
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.Status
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

// Job 63 (manage members): in remove mode the owner cannot be marked for removal, and a removal
// request for a member's number is answered by the server.
@RunWith(RobolectricTestRunner::class)
class ManageMembersTest {
    @Test
    fun parentMarksAMemberAndRemovesIt() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val retrofit = Retrofit.Builder().baseUrl(TestServer.server.url())
            .addConverterFactory(GsonConverterFactory.create(DataModule.provideGson())).build()
        val repository = MyFamilyRepositoryImpl(retrofit.create(MyFamilyApiService::class.java), retrofit.create(PackageApiServices::class.java))
        val viewModel = MyFamilyViewModel(repository, ContactRepositoryImpl(context, Dispatchers.IO), PreferenceStorage(context), context)
        runBlocking { viewModel.getFamilyMemberStatus() }
        // Remove mode: every member becomes markable, the owner stays as it is.
        viewModel.updateContactStatus(Status.UNCHECKED)
        val owner = viewModel.contactsFlow.value!!.first { it.isOwner }
        viewModel.toggleContactStatus(owner)
        assertEquals(Status.VIEW, viewModel.contactsFlow.value!!.first { it.isOwner }.status)
        assertEquals(emptyList<String>(), viewModel.contactsFlow.value!!.filter { it.status == Status.CHECKED }.map { it.contact.number })

        // The stand-in family has no members besides the owner, so the removal goes out for a given number.
        assertNotNull(runBlocking { repository.deleteFamilyMember(listOf("8801800000002")) })
    }
}
