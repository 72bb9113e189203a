/*
 * One click listener serves three kinds of rows, chosen by type: grid items in
 * ContentSearchAdapter, contact rows in ContactsRecyclerAdapter, and the last item of
 * SearchContentAdapter. owner and payload are untyped and cast per type, so a caller must pass the
 * pair that matches the type or the click throws ClassCastException.
 */
package com.vallevel.rbtsdkui.adapter

import android.view.View
import com.vallevel.rbtsdkui.http.api_action.dtos.search.CategoricalSearchItemDTO

class RowClickListener(
    private val position: Int,
    private val type: Int,
    private val owner: Any?,
    private val payload: Any?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            FOR_GRID_ADAPTER_ITEM_CLICK -> {
                (owner as ContentSearchAdapter.ViewHolder).also {
                    (payload as CategoricalSearchItemDTO).also {
                        // Passes the clicked view, the item DTO and the position; if the adapter
                        // has no listener the click does nothing.
                        owner.adapter.itemClickListener?.onItemClick(
                            v, payload, position
                        )
                    }
                }
            }

            FOR_CONTACT_ADAPTER_ITEM_CLICK -> {
                (owner as ContactsRecyclerAdapter).run {

                    (payload as ContactsRecyclerAdapter.ContentViewHolder).run {
                        // Single-choice selection: the previously checked row is unchecked through
                        // updateChecked and this position is recorded; tapping the already checked
                        // row changes nothing.
                        if (!radioButton.isChecked) {
                            updateChecked(checkedPosition, false)
                            checkedPosition = this@RowClickListener.position
                            radioButton.isChecked = true
                        }
                    }
                }
            }

            else -> {
                (owner as SearchContentAdapter).run {
                    (payload as SearchContentAdapter.LastItemViewHolder).also {
                        // Every type other than 0 and 1 lands here and reports the viewAllRoot
                        // view with no item.
                        owner.itemClickListener.onItemClick(
                            payload.viewAllRoot,
                            null,
                            position
                        )
                    }
                }

            }
        }
    }

    companion object {
        const val FOR_GRID_ADAPTER_ITEM_CLICK = 0
        const val FOR_CONTACT_ADAPTER_ITEM_CLICK = 1

    }

}
