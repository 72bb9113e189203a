/*
 * Pages daily login offers whose views are built entirely in code. Each holder stacks a title, a
 * message, a skip button and a close button. Binding fills them from an Offer, or blanks them for
 * any other model. List updates are diffed first by itemId, then by equality.
 */
package net.solroza.airtelsc.ui.dashboard.home.home_view_holder.daily_login_offer

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.R
import net.solroza.airtelsc.model.daily_offer.DailyOfferUiModel
import net.solroza.airtelsc.model.daily_offer.Offer

/**
 * The daily login offer pages: each offer shows its title and message with a "skip" button
 * (reports its position to [onSkip]) and a "close" button (runs [onDismiss]). The empty
 * placeholder page shows nothing.
 */
class DailyLoginOfferAdapter(
    private val onSkip: (position: Int) -> Unit,
    private val onDismiss: () -> Unit
) : ListAdapter<DailyOfferUiModel, DailyLoginOfferAdapter.PageHolder>(DIFF) {

    class PageHolder(val page: LinearLayout) : RecyclerView.ViewHolder(page) {
        val title = TextView(page.context).also { page.addView(it) }
        val message = TextView(page.context).also { page.addView(it) }
        val skip = Button(page.context).apply { setText(R.string.skip) }.also { page.addView(it) }
        val close = Button(page.context).apply { setText(R.string.close) }.also { page.addView(it) }
    }

    /**
     * Each page fills its parent in both directions.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageHolder(
        LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    )

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // Any model that is not an Offer, such as the placeholder, casts to null, which gives
        // empty texts and sets both buttons to GONE.
        val offer = getItem(position) as? Offer
        holder.title.text = offer?.title.orEmpty()
        holder.message.text = offer?.message.orEmpty()
        val buttonVisibility = if (offer == null) android.view.View.GONE else android.view.View.VISIBLE
        holder.skip.visibility = buttonVisibility
        holder.close.visibility = buttonVisibility
        // The position is read when the button is tapped, not captured at bind, so it follows
        // later list changes; during a removal it can be RecyclerView.NO_POSITION (-1).
        holder.skip.setOnClickListener { onSkip(holder.bindingAdapterPosition) }
        holder.close.setOnClickListener { onDismiss() }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<DailyOfferUiModel>() {
            override fun areItemsTheSame(oldItem: DailyOfferUiModel, newItem: DailyOfferUiModel) = oldItem.itemId == newItem.itemId

            // Contents are compared with the model's own equals, so whether an unchanged page is
            // redrawn depends on how DailyOfferUiModel implements equals.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: DailyOfferUiModel, newItem: DailyOfferUiModel) = oldItem == newItem
        }
    }
}
