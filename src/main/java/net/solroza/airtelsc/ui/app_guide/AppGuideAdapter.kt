/*
 * Lists app guides as plain text rows showing each guide's title, and hands the tapped item to
 * onClick. The rows are replaced as a whole through setItems.
 */
package net.solroza.airtelsc.ui.app_guide

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.model.app_guide.AppGuidesResponse

/** One row of the app-guide list. */
class AppGuideItem(val guide: AppGuidesResponse.Guide)

/** The app guides by title; a tap on one hands it to [onClick]. */
class AppGuideAdapter(private val onClick: (AppGuideItem) -> Unit) : RecyclerView.Adapter<AppGuideAdapter.GuideViewHolder>() {

    private val items = ArrayList<AppGuideItem>()

    fun setItems(list: List<AppGuideItem>?) {
        items.clear()
        // A null list leaves the adapter empty.
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GuideViewHolder(TextView(parent.context))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: GuideViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.guide.title
        // The item is captured at bind time, so the tap reports the guide that row shows.
        holder.title.setOnClickListener { onClick(item) }
    }

    class GuideViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)
}
