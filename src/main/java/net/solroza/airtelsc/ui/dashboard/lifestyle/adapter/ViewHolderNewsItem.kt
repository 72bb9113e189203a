/*
 * Binds one news entry to a list row. The banner is loaded with Glide, and the title and formatted
 * date are set on the row's text views. Tapping the row turns the whole item into JSON with Gson
 * and opens NewsDetailsActivity with that JSON in a Bundle. The click listener is attached inside
 * bind, so a row does nothing on tap until it has been bound at least once.
 */
package net.solroza.airtelsc.ui.dashboard.lifestyle.adapter

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.formatDate
import net.solroza.airtelsc.extension.navigateToActivity
import net.solroza.airtelsc.model.NewsResponse
import net.solroza.airtelsc.ui.news_details.NewsDetailsActivity
import net.solroza.airtelsc.databinding.NewsItemBinding

class ViewHolderNewsItem(private val binding: NewsItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The context is read from the root view on first use and then kept for the life of the
     * holder.
     */
    private val contextLazy = lazy { binding.root.context }
    private val context: Context by contextLazy

    fun bind(newsItem: NewsResponse.NewsItem) {

        // The banner value is appended to a fixed base address. DiskCacheStrategy.DATA keeps the
        // downloaded source data on disk. The placeholder shows while the image loads and also
        // stays if the load fails.
        Glide.with(context)
            .load("https://app.example${newsItem.banner}")
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(R.drawable.app_placeholder)
            .error(R.drawable.app_placeholder)
            .into(binding.ivNews)

        binding.tvPost.text = newsItem.title.orEmpty()

        // If there is no published date, the date text is set to an empty string.
        binding.tvDate.text = newsItem.publishedDate?.formatDate("dd MMMM yyyy").orEmpty()

        // The listener is replaced on every bind, so a recycled row opens the item it currently
        // shows.
        itemView.setOnClickListener {
            openNewsDetails(newsItem, this)
        }
    }

    private fun openNewsDetails(newsItem: NewsResponse.NewsItem, holder: ViewHolderNewsItem) {

        // The item is passed as a JSON string inside the Bundle.
        val selectedNews = Gson().toJson(newsItem)
        val destinationClass = NewsDetailsActivity::class.java
        val context = holder.context
        val bundle = Bundle().apply {
            putString("bundleKeySelectedNews", selectedNews)
        }

        context.navigateToActivity(destinationClass, bundle)
    }
}
