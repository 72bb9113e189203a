/*
 * Shows news items in a horizontal RecyclerView created once per holder. Each bind installs a new
 * adapter that draws every item through ViewHolderNewsItem.
 */
package net.solroza.airtelsc.ui.dashboard.home.home_view_holder.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.NewsBinding
import net.solroza.airtelsc.databinding.NewsItemBinding
import net.solroza.airtelsc.model.NewsResponse
import net.solroza.airtelsc.ui.dashboard.lifestyle.adapter.ViewHolderNewsItem

/** The home feed's news row: the news items in a horizontal list (a tap opens the news). */
class NewsViewHolder(val binding: NewsBinding) : RecyclerView.ViewHolder(binding.root) {
    private val list = RecyclerView(binding.root.context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.root.addView(this)
    }

    fun bind(news: NewsResponse?) {
        // A null response, or one with no embedded news, becomes an empty list, so the row shows
        // no items instead of failing.
        val items = news?.embedded?.news.orEmpty()
        // The adapter captures this snapshot of items, so a later change needs another bind before
        // it is shown.
        list.adapter = object : RecyclerView.Adapter<ViewHolderNewsItem>() {
            override fun getItemCount() = items.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                ViewHolderNewsItem(NewsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            override fun onBindViewHolder(holder: ViewHolderNewsItem, position: Int) = holder.bind(items[position])
        }
    }
}
