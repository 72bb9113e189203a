/*
 * Fetches video details from the player endpoint in one of two ways: the caller either suspends
 * for the result or launches the request on the supplied scope and gets it through a callback.
 * Both ways build the service through createApiService. Both send the key from getYoutubeApiKey
 * and a body from YoutubeBody.create.
 */
package com.zenvotor.noorlibrary.data.rest.youtube

import com.zenvotor.noorlibrary.data.rest.api.RetrofitBuilder
import com.zenvotor.noorlibrary.model.youtube.YoutubeBody
import com.zenvotor.noorlibrary.model.youtube.YoutubeVideoDetails
import com.zenvotor.noorlibrary.util.getYoutubeApiKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class YoutubeRepository(private val scope: CoroutineScope) {

    suspend fun fetchVideoDetails(videoId: String, isPodcast: Boolean) = createApiService()
        .videoDetails(getYoutubeApiKey(), YoutubeBody.create(videoId, isPodcast))

    /**
     * Runs the request on IO within the given scope. If anything throws, the error is only printed
     * and callbackFunc is never called.
     */
    fun fetchVideo(videoId: String, isPodcast: Boolean, callbackFunc: (video: YoutubeVideoDetails) -> Unit) {
        scope.launch(Dispatchers.IO) {
            try {
                val video = fetchVideoDetails(videoId = videoId, isPodcast = isPodcast)
                // The callback is delivered on the main thread
                withContext(Dispatchers.Main) {
                    callbackFunc(video)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun createApiService(): YoutubeApiService {
        return RetrofitBuilder().getYoutubeService("https://www.youtube.com/youtubei/v1/")
    }
}
