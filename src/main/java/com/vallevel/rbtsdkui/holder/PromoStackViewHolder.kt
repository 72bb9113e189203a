/*
 * A stack card for promotions. It finds its image, title and recycler views in initViews and keeps
 * the current promotion list in currentItems. Each assignment to currentItems writes the first
 * promotion's event_title into the title view. Because that view is lateinit, initViews must have
 * run on a non-null contentView before the first assignment, or it throws.
 */
package com.vallevel.rbtsdkui.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallevel.rbtsdkui.R
import com.vallevel.rbtsdkui.model.EventPromotion
import com.vallevel.rbtsdkui.model.PromoDTO

class PromoStackViewHolder(
    context: Context, contentView: View, loadingLayout: View,
    emptyLayout: View
) : StackViewHolder<PromoDTO>(context, contentView, loadingLayout, emptyLayout) {
    private lateinit var playlistImage: ImageView
    private lateinit var playlistTitle: TextView
    private lateinit var recyclerView: RecyclerView

    /** The promotions the card shows; the first one's title heads the card. */
    var currentItems: List<EventPromotion> = emptyList()
        set(value) {
            field = value
            // An empty list gives a null title, which sets the TextView's text to null.
            playlistTitle.text = value.firstOrNull()?.event_title
        }

    override fun onInitialized() {}
    override fun initViews() {
        // When contentView is null the lateinit views stay unset, and reading them throws
        // UninitializedPropertyAccessException.
        if (contentView != null) {
            playlistImage = contentView!!.findViewById(R.id.promotion_image)
            playlistTitle = contentView!!.findViewById(R.id.promotion_event_title)
            recyclerView = contentView!!.findViewById(R.id.promo_recycler_view)
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
