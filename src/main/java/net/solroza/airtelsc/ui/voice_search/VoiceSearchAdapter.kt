/*
 * Lists search results as tappable rows that show each page name rendered from HTML. The activity
 * replaces the whole list through updateList, and a tap reports the item back through
 * onItemSelected. Each holder sets its click listener once and looks up the item by its current
 * adapter position at tap time.
 */
package net.solroza.airtelsc.ui.voice_search

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.ItemVoiceSearchBinding
import net.solroza.airtelsc.model.VoiceSearchModel

class VoiceSearchAdapter(
    var onItemSelected: (model: VoiceSearchModel) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the caller's list as given and starts out empty.
     */
    private var items: List<VoiceSearchModel> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<VoiceSearchModel>) {
        items = list
        // A full refresh, since the new list is not diffed against the old one.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemVoiceSearchBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only this adapter's own holder type gets bound; any other holder is left untouched.
        when (val viewHolder = holder) {
            is ViewHolder -> viewHolder.bind(items[position])
        }
    }

    private inner class ViewHolder(val binding: ItemVoiceSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val mContext: Context by lazy {
            binding.root.context
        }

        init {
            binding.itemContainer.setOnClickListener {
                // The position is read at tap time, so a row that has been rebound reports its
                // current item. NO_POSITION, which occurs while an update is pending, is ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemSelected(items[position])
                }
            }
        }

        fun bind(model: VoiceSearchModel) {
            // The name goes through HTML parsing, so markup in pageName is shown as formatting
            // rather than as raw tags.
            binding.tvPageName.text = Html.fromHtml(model.pageName)
        }
    }
}
