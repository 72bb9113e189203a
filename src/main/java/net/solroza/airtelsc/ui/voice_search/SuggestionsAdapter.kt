/*
 * Shows a fixed list of quick links in the voice-search row layout, each by its title, or by its
 * key when the title is null.
 */
package net.solroza.airtelsc.ui.voice_search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.ItemVoiceSearchBinding
import net.solroza.airtelsc.model.quick_link_model.QuickLink

/** The quick links offered under the search box, by title; a tap hands the link to [onSuggestionClick]. */
class SuggestionsAdapter(
    private val items: List<QuickLink>,
    private val onSuggestionClick: (QuickLink) -> Unit,
) : RecyclerView.Adapter<SuggestionsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemVoiceSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvPageName.text = items[position].title ?: items[position].key
    }

    inner class ViewHolder(val binding: ItemVoiceSearchBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The click listener is set once per holder and finds the item by bindingAdapterPosition
         * at tap time. This way, a reused holder reports the link it currently shows.
         */
        init {
            binding.root.setOnClickListener { onSuggestionClick(items[bindingAdapterPosition]) }
        }
    }
}
