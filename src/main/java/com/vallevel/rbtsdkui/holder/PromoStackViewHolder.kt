package com.vallevel.rbtsdkui.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallevel.rbtsdkui.R
import com.vallevel.rbtsdkui.model.PromoDTO

/**
 * Promotion card holder with an image, a title and a recycler view. It only looks up these views.
 */
class PromoStackViewHolder(
    context: Context, contentLayout: View, loadingLayout: View,
    emptyLayout: View
) : StackViewHolder<PromoDTO>(context, contentLayout, loadingLayout, emptyLayout) {
    private lateinit var playlistImage: ImageView
    private lateinit var playlistTitle: TextView
    private lateinit var recyclerView: RecyclerView

    override fun onInitialized() {}
    override fun initViews() {
        // When contentLayout is null the lateinit views stay unset, and reading them throws
        // UninitializedPropertyAccessException.
        if (contentLayout != null) {
            playlistImage = contentLayout!!.findViewById(R.id.promotion_image)
            playlistTitle = contentLayout!!.findViewById(R.id.promotion_event_title)
            recyclerView = contentLayout!!.findViewById(R.id.promo_recycler_view)
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
