package purchase

import android.app.Activity
import net.solroza.airtelsc.utils.AppStartupHelper

/** Runs a success page's next action: it names the dashboard page to open next. */
object ActionHandler {
    fun handle(activity: Activity, nextAction: String) {
        AppStartupHelper.openPage(activity, nextAction)
        activity.finish()
    }
}
