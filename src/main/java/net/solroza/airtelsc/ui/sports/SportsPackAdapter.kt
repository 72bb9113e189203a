/*
 * Binds a fixed list of sports packs to plain TextView rows built in code, with no layout file.
 * The adapter has no way to replace its list, so new packs need a new adapter.
 */
package net.solroza.airtelsc.ui.sports

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.model.sports.SportsSubscriptionResponse

/** The sports-video packs on offer by title; a tap on one hands it to [onClick]. */
class SportsPackAdapter(
    private val packs: List<SportsSubscriptionResponse.Pack>,
    private val onClick: (SportsSubscriptionResponse.Pack) -> Unit
) : RecyclerView.Adapter<SportsPackAdapter.PackViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PackViewHolder(TextView(parent.context))

    override fun getItemCount() = packs.size

    override fun onBindViewHolder(holder: PackViewHolder, position: Int) {
        val pack = packs[position]
        holder.title.text = pack.title
        // The listener is set anew on each bind and captures this position's pack, so a recycled
        // row never reports the pack it showed before.
        holder.title.setOnClickListener { onClick(pack) }
    }

    class PackViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)
}
