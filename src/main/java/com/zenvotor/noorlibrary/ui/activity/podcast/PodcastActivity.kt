package com.zenvotor.noorlibrary.ui.activity.podcast

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.R
import com.zenvotor.noorlibrary.model.podcast.LiveVideosResponse
import com.zenvotor.noorlibrary.ui.adapter.podcast.LiveVideoAdapter
import com.zenvotor.noorlibrary.util.RepositoryProvider
import kotlinx.coroutines.launch

/**
 * The podcast page: the live and recorded Islamic talks, those of one topic when it is started with
 * the topic's sub-category under "Podcast Tag" (IslamicDiscussAdapter). A subscriber's tap opens the
 * talk's link; LiveVideoAdapter sends everyone else to the subscription options.
 */
class PodcastActivity : AppCompatActivity(), LiveVideoCallback {

    companion object {
        /** The content category of the talks. */
        const val PODCAST_CATEGORY_ID = "podcast"
    }

    private lateinit var list: RecyclerView
    private lateinit var progress: View
    private lateinit var noData: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_podcast)
        list = findViewById(R.id.rvPodcast)
        progress = findViewById(R.id.progressBar)
        noData = findViewById(R.id.noData)
        loadTalks(intent.getStringExtra("Podcast Tag"))
    }

    private fun loadTalks(topic: String?) {
        progress.visibility = View.VISIBLE
        lifecycleScope.launch {
            val talks = try {
                val repository = RepositoryProvider.getRepository()
                if (topic.isNullOrEmpty()) repository.getLiveVideos(PODCAST_CATEGORY_ID)
                else repository.getLiveVideosBySubCategory(PODCAST_CATEGORY_ID, topic)
            } catch (e: Exception) {
                null
            }?.data?.filterNotNull().orEmpty()
            progress.visibility = View.GONE
            noData.visibility = if (talks.isEmpty()) View.VISIBLE else View.GONE
            list.adapter = LiveVideoAdapter(talks, this@PodcastActivity)
        }
    }

    override fun onVideoClicked(item: LiveVideosResponse.LiveVideoItem) {
        val link = item.getRefUrl()
        if (link.isNullOrEmpty()) return
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            // no app on the device opens the link
        }
    }
}
