package net.solroza.airtelsc

import android.app.Activity
import com.evnorex.robi_airtel_super_app.ByUse
import com.evnorex.robi_airtel_super_app.RobiAirtelSuperApplication
import com.evnorex.robi_airtel_super_app.Start
import net.solroza.airtelsc.model.bus_model.MorePageMenuItemClickBusModel
import net.solroza.airtelsc.ui.dashboard.more.MorePageMenuKey
import org.greenrobot.eventbus.EventBus
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.Ui
import testsupport.Views

@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
class ProbeI37Test : ByUse() {
    fun own(a: Activity): List<String> { Ui.layoutViews(); val out = ArrayList<String>()
        fun walk(v: android.view.View) { if (v.visibility != 0) return; (v as? android.widget.TextView)?.text?.toString()?.takeIf { it.isNotBlank() }?.let { out += it }; if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(a.window.decorView); return out }
    @Test
    fun probe() {
        LegacyStart.signIn("8801812037001")
        val dash = LegacyStart.open()
        Ui.waitFor(3000) { false }
        dash.findViewById<android.view.View>(5).performClick(); Ui.idle()
        val more = Start.launch(shadowOf(dash).nextStartedActivity)
        Ui.waitFor(3000) { false }
        println("MORE\n" + Views.dump())
        val keys = System.getProperty("keys", "").split(",").filter { it.isNotBlank() }
        for (k in (if (keys.isEmpty()) listOf("PAGE_INTERNATIONAL_ROAMING","PAGE_PRE_TO_POST","PAGE_MIGEATE_TO_YOLO","PAGE_VOLTE","PAGE_VIEW_PIN_PUK","PAGE_YOUR_SIMS","PAGE_SECONDARY_ACCOUNTS","PAGE_PARENT_ACCOUNTS","PAGE_EDIT_PROFILE","PAGE_APP_CUSTOMIZATION","PAGE_APP_GUIDE","PAGE_CUSTOMER_SERVICES","PAGE_AIRTEL_CARE_LOCATOR","PAGE_REFER_A_FRIEND","PAGE_AIRTEL_TREAT","PAGE_BUY_TICKETS","PAGE_BINGE") else keys)) {
            while (shadowOf(more).nextStartedActivity != null) {}
            Thread.sleep(550)
            EventBus.getDefault().post(MorePageMenuItemClickBusModel(MorePageMenuKey.valueOf(k)))
            Ui.idle()
            val next = shadowOf(more).nextStartedActivity
            println("==== $k -> ${next?.component?.className}")
            if (next == null) { println(Views.dump()); continue }
            try {
                val a: Activity = Start.launch(next)
                Ui.waitFor(5000) { false }
                println(own(a).joinToString(" | "))
                a.finish(); Ui.idle()
            } catch (e: Throwable) { println("FAILED $e"); e.printStackTrace(System.out) }
        }
    }
}
