/*
 * Checks AdvancePackViewModel against the CommerceApi backend and a session cache. An offer not
 * flagged as an advance pack gives null. A flagged one gives the heading the backend's profile
 * holds. A later change on the backend is not seen, because the repeat answer comes from the
 * session cache. The heading property is removed at the end so later tests on the shared account
 * do not see it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.local_storage.AppSessionWiseDataCacher
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider
import com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack.AdvancePackViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.CommerceApi

// Job 52 (advance pack): the advance packs of a pack come from the server once per session, then from the session cache.
@RunWith(RobolectricTestRunner::class)
class AdvancePackTest {
    @Test
    fun advancePacksAreFetchedOnceAndAPackWithoutParentHasNone() = runBlocking<Unit> {
        val context = ApplicationProvider.getApplicationContext<Application>()
        LocaleProvider.instance = LocaleProvider(context)
        val model = AdvancePackViewModel(CommerceApi.packageRepository(), AppSessionWiseDataCacher(context))

        // Only the id is set, so isAdvancePack keeps its default, and the model returns null.
        assertNull(model.getAdvancePackages(Offer(id = 7)))

        CommerceApi.account.profile.addProperty("heading", "Buy before it ends")
        val first = model.getAdvancePackages(Offer(id = 7, isAdvancePack = true))
        assertNotNull(first)
        assertEquals("Buy before it ends", first?.heading)

        // The backend's heading changes after the first fetch. Getting the old heading back for
        // the same offer shows the second call was served from the session cache.
        CommerceApi.account.profile.addProperty("heading", "changed on the server")
        assertEquals("Buy before it ends", model.getAdvancePackages(Offer(id = 7, isAdvancePack = true))?.heading)
        CommerceApi.account.profile.remove("heading")
    }
}
