/*
 * Renders GiftPopUpContent with a gift card, taps Download and checks the share intent the
 * activity starts. Coil is given a loader that answers every image at once, the view model's
 * repositories are proxies that return nothing, and the screen is drawn by hand once so the
 * capture can happen. The started activity is read through Robolectric's shadow, and Coil is reset
 * after the test.
 */
package com.evnorex.robi_airtel_super_app.ui.features.update

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import coil.Coil
import coil.ImageLoader
import coil.decode.DataSource
import coil.intercept.Interceptor
import coil.request.SuccessResult
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet.RasaBottomSheetViewModel
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.GiftUIModel
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.TextUIModel
import com.evnorex.robi_airtel_super_app.ui.features.popup.PopUpUiModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Job 21 (home pop-ups): the gift pop-up's Download captures the gift card it draws (Capturable)
// and shares the picture.
@RunWith(RobolectricTestRunner::class)
class GiftCardDownloadTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /** A repository the download never asks: empty flows, null answers. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        when {
            // StateFlow is checked before Flow because a StateFlow is also a Flow; reversed,
            // StateFlow methods would get an emptyFlow, which is not a StateFlow.
            StateFlow::class.java.isAssignableFrom(method.returnType) -> MutableStateFlow(null)
            Flow::class.java.isAssignableFrom(method.returnType) -> emptyFlow<Any>()
            else -> null
        }
    } as T

    @After
    fun imageLoader() = Coil.reset()

    @Test
    fun downloadSharesTheCapturedCard() {
        val activity = compose.activity
        // The card's background comes at once (no network), as a plain colour.
        Coil.setImageLoader(ImageLoader.Builder(activity).components {
            // The interceptor never calls chain.proceed, so no request reaches the network; every
            // image succeeds as this drawable from memory.
            add(Interceptor { chain -> SuccessResult(ColorDrawable(0xFF2E7D32.toInt()), chain.request, DataSource.MEMORY) })
        }.build())
        // Only PreferenceStorage and the context are real; the four other repositories are empty
        // proxies.
        val viewModel = RasaBottomSheetViewModel(unused(), unused(), PreferenceStorage(activity), unused(), unused(), activity.applicationContext)
        val background = Images("http://localhost/card.png", "http://localhost/card.png")
        val card = GiftUIModel(TextUIModel("Rahim"), TextUIModel("Eid Mubarak"), TextUIModel("Karim"), TextUIModel("10 GB"), TextUIModel(""), background)
        compose.setContent {
            GiftPopUpContent(Modifier, PopUpUiModel(1, "A gift for you", null, null, null, "gift", null, null), card, false, {}, {}, viewModel, null, {})
        }

        compose.onNodeWithText(activity.getString(R.string.download)).performClick()
        compose.waitForIdle()
        // Robolectric draws no frames by itself: draw the screen once, as the next frame would. The
        // card is drawn first; the buttons' vector icons after it are beyond Robolectric's legacy
        // graphics, which cannot make their bitmaps.
        compose.runOnUiThread { runCatching { activity.window.decorView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) } } }
        // peekNextStartedActivity looks without taking, so the activity is still there for
        // nextStartedActivity below.
        compose.waitUntil(10_000) { shadowOf(activity).peekNextStartedActivity() != null }

        // The started intent wraps the share intent in EXTRA_INTENT, as a chooser does; the
        // assertions check that inner intent.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/png", share.type)
        // The image's Uri must end in gift_card.png.
        assertEquals("gift_card.png", share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.lastPathSegment)
    }
}
