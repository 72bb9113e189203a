/*
 * When the activity has see-all data, a click re-anchors the activity's shared app list popup to
 * the given view, sets the first item bean on it, shows it as a dropdown, posts a refresh to its
 * list and marks it showing. Without see-all data nothing happens.
 */
package com.moengage.inapp.internal.engine.nudges

import android.view.View
import com.vallevel.rbtsdkui.activities.SearchSeeAllActivity
import com.vallevel.rbtsdkui.dialog.AppListPopupWindow
import com.vallevel.rbtsdkui.dialog.PopupRefreshRunnable

/**
 * OnClickListener that shows the app list popup anchored to the given view.
 */
internal class AppListPopupClickListener(
    private val activity: SearchSeeAllActivity,
    private val anchorView: View,
    private val itemBeans: Array<AppListPopupWindow.ItemBean>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (activity.seeAllData != null) {
            val window = activity.appListPopupWindow
            // Only the first bean is used, so an empty array throws here.
            val bean = itemBeans[0]
            window.anchorView = anchorView
            window.itemBean = bean
            window.showAsDropDown(anchorView)
            // The refresh is posted, so it runs after the dropdown's list is laid out.
            window.listView.post(PopupRefreshRunnable(window))
            window.setPopupShowing(true)
        }
    }
}
