/*
 * Receives each history page requested by loadNextPage or reloadItems and passes it to
 * populateList as a page load. On a null body or a failure, it drops the trailing loading row and
 * clears loadMoreRequested.
 */
package com.vallevel.rbtsdkui.fragment

import android.view.View
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfSongsResponseDTO

/**
 * Callback for loading the next page
 */
internal class PageLoadCallback(private val fragment: FragmentActRbt) : AppBaselineCallback<ListOfSongsResponseDTO?> {

    override fun success(response: ListOfSongsResponseDTO?) {
        if (response == null) {
            fragment.removeLoadingItem(true)

            if (fragment.items.size == 0) {
                fragment.showEmptyState()
            }
        } else {
            fragment.populateList(response, true)
        }
    }

    override fun failure(message: String) {
        if (!fragment.isAdded) return

        fragment.removeLoadingItem(true)

        // With rows already on screen, a short toast is enough. With none, the error panel
        // replaces the list and shows the message with a retry button.
        if (fragment.items.size > 0) {
            fragment.baseActivity.showShortToast(message)
        } else {
            fragment.emptyLayout.visibility = View.GONE
            fragment.recyclerView.visibility = View.GONE
            fragment.errorContainer.visibility = View.VISIBLE
            fragment.progressBar.visibility = View.GONE
            fragment.errorText.text = message
            fragment.errorText.visibility = View.VISIBLE
            fragment.retryButton.visibility = View.VISIBLE
        }
    }

}
