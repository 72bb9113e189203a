/*
 * Last step of the name-tune view-all branch: takes the search results and opens
 * NameTuneSeeAllActivity in a fresh task. It passes the results, the query read through
 * ChartLookupCallback's outer ProfileCallback, and the caller-source label from resources.
 */
package com.vallevel.rbtsdkui

import android.content.Intent
import com.vallevel.rbtsdkui.activities.NameTuneSeeAllActivity
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO

class NameTuneLaunchCallback(
    private val outer: ChartLookupCallback
) : AppBaselineCallback<ChartItemDTO?> {
    override fun success(intermediateChartItemDTO: ChartItemDTO?) {
      val mContext = RbtSdkClient.mContext
        val query = outer.outer.query
        val callerClassName = mContext.resources.getString(R.string.ClassNameForNameTunesSource)
        val i = Intent(mContext, NameTuneSeeAllActivity::class.java)
        i.putExtra("key:data-item", intermediateChartItemDTO)
        i.putExtra("key:search-query", query)
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The explicit Intent constructor sets component, so the !! does not throw and the extra
        // holds the target class name.
        i.putExtra("key:class-redirect-activity", i.component!!.className)
        i.putExtra("key:intent-caller-source", callerClassName)

        FlowManager.routeLaunchIntent(RbtSdkClient.mContext, i)
    }

    override fun failure(error: String) {
    }

}
