/*
 * Renders the parent family landing content with one owner and one member, then drives it with two
 * taps: tapping the member's row must hand that member to the selection callback, and tapping the
 * share-packs tab must show the prompt to select a pack, since no pack has been bought. The
 * composition locals the content reads, a navigation controller and an analytics manager, are
 * provided around it. A theme model is placed in the activity's store before setContent, so it
 * already exists when the content is first composed.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import android.os.Bundle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.repository.RemoteConfigRepository
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.LocalAnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AdjustAnalyticsService
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsService
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.remote_config.models.SdkConfig
import kotlinx.coroutines.flow.flowOf
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.EligibilityResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.MemberType
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.ParentUserLandingContent
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.ContactUiModel
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job 62 (family landing, parent): the manage page lists the members and a tap opens the member;
// the share page, with no pack bought yet, asks to pick a pack.
@RunWith(RobolectricTestRunner::class)
class ParentLandingTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Analytics service that ignores every event, so the screen's tracking calls have no effect.
     */
    private val noSend = object : AnalyticsService {
        override fun trackEvent(event: String, analytics: List<AnalyticsType>, data: Bundle) {}
    }
    /**
     * Remote config with fixed answers: nothing is fetched, every feature is off, every kill
     * switch is on, and one null config is emitted; it only feeds the analytics service built
     * below.
     */
    private val remoteConfig = object : RemoteConfigRepository {
        override suspend fun fetchAndActivate() = false
        override fun isFeatureEnabled(sdkIdentifier: String) = false
        override fun isKillSwitchOn(eventIdentifier: String) = true
        override fun observeRemoteConfig() = flowOf<SdkConfig?>(null)
    }

    @Test
    fun managePageOpensAMemberAndSharePageAsksForAPack() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Sets the global locale provider before anything is composed, so code that reads
        // LocaleProvider.instance finds one.
        LocaleProvider.instance = LocaleProvider(ApplicationProvider.getApplicationContext())
        // The returned model is discarded: the call only creates ThemeViewModel in the activity's
        // store, so later lookups of that class on the activity get this instance.
        ViewModelProvider(compose.activity, viewModelFactory { initializer { ThemeViewModel(PreferenceStorage(context)) } })[ThemeViewModel::class.java]
        // The first contact is flagged as owner. Both contacts are passed as familyMembers and as
        // addedMembersContactUiModels.
        val owner = ContactUiModel(Contact("Karim", "8801800000001", null), isOwner = true)
        val member = ContactUiModel(Contact("Rahim", "8801800000002", null), nextDeleteTimeStamp = null)
        // Set by onMemberSelectedClick. It stays null if the tap never reaches the callback, and
        // then the equality check below fails.
        var opened: ContactUiModel? = null
        // Only the second slot gets a service that reads the remote config; every other slot gets
        // the silent service.
        val analytics = AnalyticsManager(noSend, AdjustAnalyticsService(context, remoteConfig), noSend, noSend, noSend, noSend)
        compose.setContent {
            CompositionLocalProvider(LocalNavHostController provides rememberNavController(), LocalAnalyticsManager provides analytics) {
                // familyPacks and purchasedPacks are both empty, which is the no-pack state the
                // share-page check at the end relies on.
                ParentUserLandingContent(
                    familyName = "Family", familyEligibility = EligibilityResponse("Family", null, 5, null, null, MemberType.parent, null),
                    familyMembers = listOf(owner, member), familyPacks = emptyList(), purchasedPacks = emptyList(), rateCutter = null,
                    updateUserInfo = {}, selectedPack = null, isDataVolumeSharingDialogVisible = true, selectedTab = 2, isLoading = false,
                    onConfirmBtnClick = {}, onCloseIconClick = {}, addedMembersContactUiModels = listOf(owner, member),
                    isDataVolShared = false, isShareBtnEnabled = false, onMemberSelectedClick = { opened = it },
                    onMemberSharingPermissionToggle = {}, onAddMemberBtnClick = {}, onRemoveMemberBtnClick = {},
                    onSharePackBtnClick = {}, onPackDetailsBtnClick = {},
                )
            }
        }

        // The member's displayed name is the tap target. waitForIdle lets the click's callback run
        // before `opened` is read.
        compose.onNodeWithText("Rahim").performClick()
        compose.waitForIdle()
        assertEquals(member, opened)

        // Tab and prompt labels are read from string resources, so the lookups match whatever text
        // the current locale gives.
        compose.onNodeWithText(context.getString(R.string.share_packs)).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(context.getString(R.string.select_a_pack)).assertExists()
    }
}
