/*
 * Shows one news item that arrives as JSON in an intent extra. setupUI turns the extra into a
 * NewsItem with Gson and hands it to bindNewsItem, which fills the title, date, description and
 * banner views. It also sets up the read-more link to open WebViewActivity. When the extra is
 * missing, nothing is bound and the layout stays as inflated.
 */
package net.solroza.airtelsc.ui.news_details

import android.content.Intent
import android.graphics.Paint
import android.widget.TextView
import coil.load
import com.google.gson.Gson
import net.solroza.airtelsc.databinding.NewsDetailsBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.model.NewsResponse
import net.solroza.airtelsc.ui.airtel_webview.WebViewActivity

  class NewsDetailsActivity : CoreBaseWithBackActivity<EmptyViewModel, NewsDetailsBinding>() {

    override fun getPageBackgroundColor(): Int {
      return getColorCompat(this, R.color.page_bg_purple_light)
    }

    override fun initTitleView(titleView: TextView) {
      titleView.text = getString(R.string.details)
    }

    override fun inflateBinding(): NewsDetailsBinding {
      return NewsDetailsBinding.inflate(layoutInflater)
    }

    override fun setupUI() {

      val newsJsonString = intent.getStringExtra("bundleKeySelectedNews")

      newsJsonString?.let { json ->
        val newsItem: NewsResponse.NewsItem = Gson().fromJson(json, NewsResponse.NewsItem::class.java)
        bindNewsItem(newsItem)
      }
    }

    fun bindNewsItem(newsItem: NewsResponse.NewsItem) {

      val newsTitle = newsItem.title
      var publishedDate = newsItem.publishedDate
      // The published date is parsed as a zoneless date-time with a literal T and rewritten as a
      // 12-hour time with seconds and AM/PM, then day, short month name and year. On a
      // ParseException the raw string from the item is shown unchanged.
      val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
      try {
        val date = dateFormat.parse(publishedDate)
        val sdf = SimpleDateFormat("h:mm:ss aaa, dd MMM yyyy")
        publishedDate = sdf.format(date)
      } catch (e: ParseException) {
        e.printStackTrace()
      }
      val newsDescription = newsItem.description
      // The banner field is treated as a path and appended to a fixed host base to build the full
      // image address.
      val newsImageUrl = "https://app.example" + newsItem.banner
      val newsDetailWebUrl = newsItem.url

      binding.tvNewsTitle.text = newsTitle
      binding.tvPublishedDate.text = publishedDate
      binding.tvDescription.text = newsDescription

      // Coil loads the banner asynchronously and fades it in once it is ready.
      binding.imageViewNewsBanner.load(newsImageUrl) {
        crossfade(true)
      }

      binding.tvReadMore.run {
        // OR-ing in the flag keeps the text's existing paint flags and adds an underline, so the
        // text reads as a link.
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        setOnClickListener {
          startActivity(
              Intent(this@NewsDetailsActivity, WebViewActivity::class.java).apply {
                putExtra("ARG_WEB_PAGE_TITLE", getString(R.string.details))
                // The web screen gets the item's url and uses the same details title as this
                // screen.
                putExtra("WebUrl", newsItem.url)
              }
          )
        }
      }
    }
  }
