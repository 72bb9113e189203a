/*
 * Adapts the ice score dialog's three-argument submit callback by passing type, score and
 * description unchanged to onIceScorePositiveBtnClicked on the dashboard.
 */
package net.solroza.airtelsc.ui.dashboard.extensions

import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.dialogs.IceScoreDialog

class IceScoreSubmitHandler(private val activity: DashboardActivity) : (IceScoreDialog.IceScoreType, Int, String) -> Unit {
    override fun invoke(iceScoreType: IceScoreDialog.IceScoreType, iceScore: Int, description: String) {
        activity.onIceScorePositiveBtnClicked(iceScoreType, iceScore, description)
    }
}
