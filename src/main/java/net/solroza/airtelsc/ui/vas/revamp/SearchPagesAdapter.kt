/*
 * Keeps its own copy of the results, replaced whole by setItems, and renders each name as
 * legacy-mode HTML in the voice-search row layout. The click listener is stored apart from the
 * items and may be set before or after them.
 */
package net.solroza.airtelsc.ui.vas.revamp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.ItemVoiceSearchBinding

/** The VAS search results of VasSearchActivity: one row per found VAS, a tap hands it to the listener. */
class SearchPagesAdapter : RecyclerView.Adapter<SearchPagesAdapter.ViewHolder>() {

    private val items = ArrayList<SearchResultItem>()
    private var onItemClick: ((SearchResultItem) -> Unit)? = null

    fun setItems(list: List<SearchResultItem>) {
        // Copying into the owned list means later changes to the caller's list do not reach the
        // adapter. notifyDataSetChanged rebinds every row, because no diff is computed.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (SearchResultItem) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemVoiceSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size

    inner class ViewHolder(val binding: ItemVoiceSearchBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SearchResultItem) {
            // Names are parsed as HTML, so markup in them, such as "<b>Song</b>", shows styled
            // rather than as tags.
            binding.tvPageName.text = HtmlCompat.fromHtml(item.name, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // The listener is read at tap time, so one set after binding still gets the item. With
            // none set, the tap is ignored.
            binding.root.setOnClickListener { onItemClick?.invoke(item) }
        }
    }
}
