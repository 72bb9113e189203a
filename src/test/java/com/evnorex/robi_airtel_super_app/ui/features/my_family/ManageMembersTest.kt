package com.evnorex.robi_airtel_super_app.ui.features.my_family

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.services.MyFamilyApiService
import com.evnorex.robi_airtel_super_app.data.api.services.PackageApiServices
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.MyFamilyRepositoryImpl
import com.evnorex.robi_airtel_super_app.di.DataModule
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.deleteMembersAndRefresh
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

// Job 63 (manage members): a member added through the server joins the family; in remove mode the
// member can be marked but the owner cannot, and removing the marked member leaves only the owner.
@RunWith(RobolectricTestRunner::class)
class ManageMembersTest {
    @Test
    fun parentMarksAMemberAndRemovesIt() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val retrofit = Retrofit.Builder().baseUrl(TestServer.server.url())
            .addConverterFactory(GsonConverterFactory.create(DataModule.provideGson())).build()
        val repository = MyFamilyRepositoryImpl(retrofit.create(MyFamilyApiService::class.java), retrofit.create(PackageApiServices::class.java))
        val viewModel = MyFamilyViewModel(repository, ContactRepositoryImpl(context, Dispatchers.IO), PreferenceStorage(context), context)
        // The add-member path: the picked number goes to the server, then the family is reloaded.
        runBlocking { repository.addFamilyMember(listOf("8801800000002"))?.also { viewModel.getFamilyMemberStatus() } }
        assertEquals(listOf("8801800000002"), viewModel.contactsFlow.value!!.filter { !it.isOwner }.map { it.contact.number })
        // Remove mode: the member can be marked, the owner stays as it is.
        viewModel.updateContactStatus(Status.UNCHECKED)
        viewModel.contactsFlow.value!!.forEach { viewModel.toggleContactStatus(it) }
        assertEquals(Status.VIEW, viewModel.contactsFlow.value!!.first { it.isOwner }.status)
        val marked = viewModel.contactsFlow.value!!.filter { it.status == Status.CHECKED }.mapNotNull { it.contact.number }
        assertEquals(listOf("8801800000002"), marked)

        // "Remove" sends the marked numbers and reloads: only the owner is left.
        assertNotNull(runBlocking { deleteMembersAndRefresh(viewModel, marked, mutableStateOf(true)) })
        assertEquals(listOf(true), viewModel.contactsFlow.value!!.map { it.isOwner })
    }
}
