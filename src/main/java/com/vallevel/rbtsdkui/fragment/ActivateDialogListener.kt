/*
 * Reacts to the two buttons of the activation dialog for one activity row. The first button puts
 * the row's dto back at its position. The second button shows the fragment's shared progress
 * dialog, takes an id and a type from the item, and asks the connector to fetch the song.
 * ActivateDialogCallback then finishes the flow. The fragment reference is public so that callback
 * can reach the fragment's dialog and activity.
 */
package com.vallevel.rbtsdkui.fragment

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.vallevel.rbtsdkui.AppManager
import com.vallevel.rbtsdkui.R
import com.vallevel.rbtsdkui.dialog.AppDialog
import com.vallevel.rbtsdkui.dialog.listeners.DialogListener
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO
import com.vallevel.rbtsdkui.model.UserActivityRbtDTO
import java.io.Serializable

/**
 * Called after activation confirmation
 */
internal class ActivateDialogListener(@JvmField val fragment: FragmentActRbt,
                                       /**
                                        * we need a reference to activity to show
                                        */
                                       private val activity: FragmentActivity?,
                                       /**
                                        * we need a reference to item
                                        */
                                       private val item: Serializable?,
                                       private val position: Int,
                                       private val dto: UserActivityRbtDTO) : DialogListener {

    /**
     * Puts the stored dto back at its position and posts a redraw of that row.
     */
    override fun onFirstButtonClick() {
        fragment.replaceItem(position, dto)
    }

    override fun onSecondButtonClick(dialog: DialogInterface) {

        // The dialog is created once and kept on the fragment, so later activations reuse it. It
        // is made non-cancelable so it stays up while the request runs.
        if (fragment.progressDialog == null) {
            fragment.progressDialog = if (activity == null) null else AppDialog.createProgressDialog(
                    activity, activity.getString(R.string.str_activation_requested))
            fragment.progressDialog!!.setCancelable(false)
        }

        if (activity != null)
            fragment.progressDialog!!.setMessage(activity.getString(R.string.str_activating_ringtone))
        fragment.progressDialog!!.show()

        var id: String? = null
        var type: String? = null

        // Only RingBackToneDTO and ChartItemDTO provide an id and a type. A chart id is turned
        // into a string with toString.
        if (item is RingBackToneDTO) {
            id = item.getId()
            type = item.getType()
        } else if (item is ChartItemDTO) {
            id = item.id.toString()
            type = item.getType()
        }

        // Any other item, or one missing either value, ends with the default error and makes no
        // request.
        if (id == null || type == null) {
            fragment.progressDialog!!.dismiss()
            fragment.baseActivity.showInfoMessage(fragment.getString(R.string.str_default_error))
        } else {
            AppManager.getInstance().connector.fetchSongByIds(id, type, ActivateDialogCallback(this))
        }
    }
}
