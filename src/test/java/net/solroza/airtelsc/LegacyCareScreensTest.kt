/*
 * Drives two customer care screens under Robolectric against the test server. Before each test,
 * signIn stores a token that the server's state issued for a fixed number, sets the PIN, resets
 * ApiClient and gives the active network internet over cellular. The feedback test builds its
 * activity fully and waits for the thank-you popup. The locator test never makes its activity
 * visible and checks that a picked suggestion reaches the screen's view model.
 */
package net.solroza.airtelsc

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.custom_view.TextAreaInputView
import net.solroza.airtelsc.model.shop_locator_search_model.Store
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.ui.airtel_sheba_locator.AirtelShebaLocatorActivity
import net.solroza.airtelsc.ui.airtel_sheba_locator.AirtelShebaLocatorViewModel
import net.solroza.airtelsc.ui.airtel_sheba_locator.widget.WidgetLocatorSearchWithSuggestion
import net.solroza.airtelsc.ui.customer_service.CustomerServiceActivity
import net.solroza.airtelsc.ui.customer_service.feedback.CustomerServiceFeedbackActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.TestServer
import testsupport.awaitUntil

// Customer care screens (J57 hub, J59 feedback, J60 care locator) against the stand-in server.
@RunWith(RobolectricTestRunner::class)
class LegacyCareScreensTest {
    /**
     * A getter, so it is read afresh on each access and follows the application Robolectric sets
     * up for the running test.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Before
    fun signIn() {
        AppManager.init(context)
        // The token is issued by the server's own state so that the server accepts the requests
        // the screens make with it.
        PreferenceManager.setAuthToken(TestServer.server.state.issueToken("8801812345611"))
        GlobalVariable.pin = "1812345611"
        // Called only once the token and PIN are in place, before any screen in the test starts a
        // request.
        ApiClient.reset()
        val cm = context.getSystemService(ConnectivityManager::class.java)
        // Connectivity checks made through ConnectivityManager then see an active network with
        // internet capability over cellular transport.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            })
    }

    /** J59: submit stays off until something is written; a sent feedback is thanked for. */
    @Test
    fun writtenFeedbackIsSentAndThankedFor() {
        val screen = Robolectric.buildActivity(CustomerServiceFeedbackActivity::class.java).setup().get()
        val submit = screen.findViewById<View>(R.id.btnSubmit)
        val input = screen.findViewById<TextAreaInputView>(R.id.feedbackInput)
        // With the text area still empty, the submit button starts disabled.
        assertFalse(submit.isEnabled)

        input.findViewById<EditText>(R.id.editText).setText("The network drops at home")
        assertTrue(submit.isEnabled)
        submit.performClick()

        // The reply comes back from the server asynchronously, so awaitUntil polls until the
        // single-button popup is attached by its tag.
        awaitUntil { screen.supportFragmentManager.findFragmentByTag("ShowSingleButtonPopUpDialog") != null }
    }

    /** J60: a picked search suggestion is handed to the map and the suggestions close. */
    @Test
    fun pickedCareCentreGoesToTheMap() {
        // not made visible: the map tab (Google Maps, which needs Play services) is never laid out
        val screen = Robolectric.buildActivity(AirtelShebaLocatorActivity::class.java).create().start().postCreate(null).resume().get()
        val search = screen.findViewById<WidgetLocatorSearchWithSuggestion>(R.id.searchWidget)
        val list = search.findViewById<RecyclerView>(R.id.rvLocatorSearch)
        val store = Store(address = "Gulshan 2", name = "Care centre Gulshan", latitude = 23.79, longitude = 90.41)

        search.findViewById<EditText>(R.id.edtLocatorSearch).setText("Gulshan")
        search.showSuggestions(listOf(store))
        assertEquals(View.VISIBLE, list.visibility)
        // A RecyclerView creates no view holders until it is measured and laid out, so it is sized
        // by hand to 1000 by 1000 here to make position 0 exist before it is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // ViewModelProvider on the same activity returns the instance that activity already holds,
        // so this reads the value the click set.
        val viewModel = ViewModelProvider(screen)[AirtelShebaLocatorViewModel::class.java]
        assertEquals(store, viewModel.viewSearchClickedPoint.value)
        assertEquals(View.GONE, list.visibility)
    }
}
