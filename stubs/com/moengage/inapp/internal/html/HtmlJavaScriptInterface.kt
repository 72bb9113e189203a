// Stand-in for MoEngage In-App SDK (com.moengage:inapp): not served by the registry; performs the
// actions an HTML campaign asks for on its own view.
package com.moengage.inapp.internal.html

import android.view.View
import android.view.ViewGroup
import com.moengage.inapp.internal.model.actions.Action
import com.moengage.inapp.internal.model.actions.DismissAction

class HtmlJavaScriptInterface(private val campaignView: View) {

    /** Actions performed, in order. */
    val performedActions: MutableList<Action> = mutableListOf()

    /** Performs [action]; a dismiss removes the campaign view from the screen. */
    fun a(action: Action) {
        performedActions.add(action)
        if (action is DismissAction) {
            campaignView.post { (campaignView.parent as? ViewGroup)?.removeView(campaignView) }
        }
    }
}
