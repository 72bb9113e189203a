/*
 * Binds each dashboard patch into an item_common_content card, and tapping the title opens or
 * closes its item list. Open cards are tracked by adapter position in expanded. Both
 * setItemExpanded and the title tap change that set, and each bind reads it to restore a recycled
 * card. Item taps and the options button go to the page captured at construction, cast to
 * whichever callback each one needs; if the page is not that callback, nothing happens.
 */
package com.zenvotor.noorlibrary.ui.adapter.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.R
import com.zenvotor.noorlibrary.callbacks.ItemActionCallback
import com.zenvotor.noorlibrary.model.common.subcatcardlist.Detail
import com.zenvotor.noorlibrary.model.dashboard.Data
import com.zenvotor.noorlibrary.util.AppFragmentHolder
import listeners.PatchItemCallback

/**
 * A sub-category's patches as cards: the patch name opens and closes the list of its items, an
 * item tap goes to the page as onPatchItemClicked(patch name, item), and the options button asks
 * for the card's options (the patch as a content card: its items' titles, texts and Arabic).
 * The page is the one on screen when the adapter was built.
 */
class SubCatPatchAdapter(private val patches: List<Data>) : RecyclerView.Adapter<SubCatPatchAdapter.ViewHolder>() {

    /**
     * Read once, so callbacks reach the page that was on screen when the adapter was built, even
     * if another page is on screen later.
     */
    private val page = AppFragmentHolder.currentFragment
    private val expanded = HashSet<Int>()

    fun setItemExpanded(position: Int, isExpanded: Boolean) {
        if (isExpanded) expanded.add(position) else expanded.remove(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_common_content, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(patches[position], position)

    override fun getItemCount(): Int = patches.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title = itemView.findViewById<AppCompatTextView>(R.id.contentTitle)
        private val details = itemView.findViewById<LinearLayout>(R.id.contentDetails)

        fun bind(patch: Data, position: Int) {
            title.text = patch.name
            // A recycled card still holds the previous patch's item views, so they are cleared
            // before this patch's items are added.
            details.removeAllViews()
            patch.items.orEmpty().forEach { item ->
                details.addView(AppCompatTextView(itemView.context).apply {
                    // Falls back to featureTitle when the item has no itemTitle.
                    text = item.itemTitle ?: item.featureTitle
                    setPadding(0, 8, 0, 8)
                    setOnClickListener { (page as? PatchItemCallback)?.onPatchItemClicked(patch.name.orEmpty(), item) }
                })
            }
            details.visibility = if (position in expanded) View.VISIBLE else View.GONE
            title.setOnClickListener {
                // remove returns true when the card was open, so open is the new state: an open
                // card closes and a closed card opens.
                val open = !expanded.remove(position)
                if (open) expanded.add(position)
                details.visibility = if (open) View.VISIBLE else View.GONE
                (page as? ItemActionCallback)?.onItemExpandedChanged(absoluteAdapterPosition, open)
            }
            // Builds a content card from the patch again on each tap. A patch id that is not an
            // integer string gives a null card id.
            itemView.findViewById<View>(R.id.contentMore).setOnClickListener {
                (page as? ItemActionCallback)?.showItemOptions(
                    com.zenvotor.noorlibrary.model.common.subcatcardlist.Data(
                        id = patch.id?.toIntOrNull(),
                        title = patch.name,
                        details = patch.items.orEmpty().map {
                            // An item's missing title, subtitle or Arabic text becomes an empty
                            // string.
                            Detail(title = it.itemTitle.orEmpty(), text = it.itemSubTitle.orEmpty(), textInArabic = it.arabicText.orEmpty())
                        }
                    )
                )
            }
        }
    }
}
