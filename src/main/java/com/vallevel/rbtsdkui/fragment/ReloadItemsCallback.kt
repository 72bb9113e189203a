/*
 * Handles the subscription list fetched by reloadItems. On success it resets the list and paging,
 * then either builds rows at once or first loads contacts through FetchPhoneContacts with the
 * response; with history enabled, the first history page is requested after the rows. On failure
 * the store refresh event is still posted, and history loading or the empty state follows.
 */
package com.vallevel.rbtsdkui.fragment

import android.view.View
import com.vallevel.rbtsdkui.R
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues
import com.vallevel.rbtsdkui.event.RefreshStoreEvent
import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfSongsResponseDTO
import com.vallevel.rbtsdkui.util.PermissionUtil
import org.greenrobot.eventbus.EventBus

/**
 * Callback on loading items
 */
class ReloadItemsCallback(private val fragment: FragmentActRbt) : AppBaselineCallback<ListOfSongsResponseDTO?> {

    override fun success(response: ListOfSongsResponseDTO?) {

        if (!fragment.isAdded) return

        fragment.items!!.clear()
        fragment.pageOffset = 0
        fragment.totalCount = -1
        fragment.loadedCount = 0

        fragment.adapter!!.loadMoreRequested = false

        val hasPermission = PermissionUtil.hasPermissions(
                fragment.hostActivity,
                *PermissionUtil.Permission.CONTACTS)

        // This reduces to: contacts already loaded, or no contacts permission. Without permission
        // callers stay as raw ids, so no contacts are needed.
        if (fragment.contacts != null && hasPermission ||
                !hasPermission) {

            // Populate the list here
            fragment.populateList(response, false)
            // Rows are built with isPageLoad false, so the type 9 row comes first and pending
            // activations are tracked.
            fragment.recyclerView.scrollToPosition(0)

            fragment.adapter!!.loadMoreRequested = false

            if (AppConfigurationValues.isHistoryEnabled()) {
                fragment.loadNextPage()
            }

            EventBus.getDefault().post(RefreshStoreEvent())

        } else {

            fragment.adapter!!.loadMoreRequested = false

            // With permission but no contacts yet, the response goes to FetchPhoneContacts so
            // caller names can be resolved before the rows are built.
            fragment.FetchPhoneContacts(fragment.baseActivity, response).execute()
        }

        fragment.progressBar.visibility = View.GONE
    }

    override fun failure(message: String) {

        if (!fragment.isAdded) return

        EventBus.getDefault().post(RefreshStoreEvent())

        if (!AppConfigurationValues.isHistoryEnabled()) {

            // With history off, only the two listed error messages go through loadNextPage, which
            // then shows the empty state if the list is empty; any other error shows it directly.
            if (message.equals(fragment.getString(R.string.str_err_rb_3), ignoreCase = true)
                    || message.equals(fragment.getString(R.string.str_err_rb_4), ignoreCase = true)) {
                fragment.adapter!!.loadMoreRequested = false
                fragment.loadNextPage()
            } else {
                fragment.showEmptyState()
            }

        } else {
            fragment.adapter!!.loadMoreRequested = false
            fragment.loadNextPage()
        }
    }
}
