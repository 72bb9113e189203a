package com.moengage.inapp.internal.engine.nudges

import android.view.View
import android.widget.ImageView
import com.vallevel.rbtsdkui.activities.SearchSeeAllActivity
import com.vallevel.rbtsdkui.dialog.AppListPopupWindow
import com.vallevel.rbtsdkui.dialog.PopupRefreshRunnable

/**
 * OnClickListener for mute/unmute button.
 */
internal class ButtonClickListener(
    private val videoBuilder: VideoNudgeBuilder,
    private val buttonToBeHidden: View,
    private val finalButton: View,
    private val flag: Boolean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The flag is used both as the new mute state and to choose which button stays visible.
        videoBuilder.setMuted(flag)
        // Both views must be ImageViews, or the casts throw.
        ResizeableNudgeBuilder.setMuteUnmuteVisibility(
            flag,
            buttonToBeHidden as ImageView,
            finalButton as ImageView
        )
    }
}

/**
 * OnClickListener that shows the app list popup anchored to the given view.
 */
internal class AppListPopupClickListener(
    private val activity: SearchSeeAllActivity,
    private val anchorView: View,
    private val itemBeans: Array<AppListPopupWindow.ItemBean>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Nothing is shown until the activity has its see-all data.
        if (activity.seeAllData != null) {
            val window = activity.appListPopupWindow
            // itemBeans must not be empty, because only its first entry is used.
            val bean = itemBeans[0]
            window.anchorView = anchorView
            window.itemBean = bean
            window.showAsDropDown(anchorView)
            // The refresh is posted to the list so it runs after the dropdown has been shown.
            window.listView.post(PopupRefreshRunnable(window))
            window.setPopupShowing(true)
        }
    }
}
