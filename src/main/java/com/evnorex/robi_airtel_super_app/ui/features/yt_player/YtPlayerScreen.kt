/*
 * Plays one YouTube video full screen, with the player's own controls hidden and a round close
 * button in the top-right corner that leaves the screen. YoutubePlayerScreen passes in a modifier
 * padded for safe drawing and a back action, and YoutubePlayer builds the layout around a player
 * view created once inside AndroidView. A listener registered before initialization hooks a
 * remembered tracker into the player and starts the video once the player is ready. A coroutine
 * then polls that tracker once a second until playback ends, while transparent 100dp strips at the
 * top and bottom sit over the player and take taps there.
 */
package com.evnorex.robi_airtel_super_app.ui.features.yt_player

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

import kotlinx.coroutines.delay

import java.util.Objects

@Composable
fun YoutubePlayerScreen(videoId: String) {
    val controller = rootNavHostController()
    val modifier: Modifier = Modifier
        .fillMaxSize()
        .safeDrawingPadding()

    // The trailing lambda becomes backCallback, so tapping the close button pops one entry off the
    // root navigation back stack.
    YoutubePlayer(videoId, modifier) {
        controller.popBackStack()
    }

}

@Composable
fun YoutubePlayer(videoId: String, modifier: Modifier, backCallback: () -> Unit) {
    // Remembered so the same tracker survives recomposition; it is both the listener attached in
    // onReady and the key of the polling effect at the end.
    val youTubePlayerTraker = remember { YouTubePlayerTracker() }

    // System bar insets are excluded, so innerPadding ignores them and inset handling comes from
    // the modifier the caller passes in, such as safeDrawingPadding from YoutubePlayerScreen.
    Scaffold(
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.exclude(WindowInsets.systemBars),
    ) { innerPadding ->
        Box(
            modifier = modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {

            // The factory runs once, when the view is first created, so the player is set up and
            // initialized a single time; onRelease frees the player when this AndroidView leaves
            // composition.
            AndroidView(
                factory = { context ->
                    YouTubePlayerView(context).apply {
                        // Initialized manually below
                        enableAutomaticInitialization = false

                        // controls(0) hides the iframe's own playback controls, so the only
                        // controls drawn by this screen are the overlays below.
                        val iFramePlayerOptions = IFramePlayerOptions.Builder()
                            .controls(0)
                            .build()

                        // Registered before initialize, so this listener receives onReady; the
                        // listener handed to initialize itself is empty.
                        addYouTubePlayerListener(
                            object : AbstractYouTubePlayerListener() {
                                override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                                    super.onCurrentSecond(youTubePlayer, second)

                                }

                                override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                                    super.onStateChange(youTubePlayer, state)
                                    when (state) {
                                        PlayerConstants.PlayerState.UNSTARTED -> {
                                            // Handle unstarted state
                                        }
                                        PlayerConstants.PlayerState.ENDED -> {
                                            // Handle ended state
                                        }
                                        PlayerConstants.PlayerState.PLAYING -> {
                                            // Handle playing state
                                        }
                                        PlayerConstants.PlayerState.PAUSED -> {
                                            // Handle paused state
                                        }
                                        PlayerConstants.PlayerState.BUFFERING -> {
                                            // Handle buffering state
                                        }
                                        PlayerConstants.PlayerState.VIDEO_CUED -> {
                                            // Handle video cued state
                                        }
                                        else -> {
                                            // Handle unknown state
                                        }
                                    }
                                }

                                // Start tracking playback and open the video from the beginning
                                override fun onReady(youTubePlayer: YouTubePlayer) {
                                    youTubePlayer.addListener(youTubePlayerTraker)
                                    // loadVideo starts playback right away from 0 seconds, rather
                                    // than only preparing the video as cueVideo would.
                                    youTubePlayer.loadVideo(videoId, 0f)
                                }

                                override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                                    super.onVideoDuration(youTubePlayer, duration)
                                }

                            }
                        )

                        // Lets playback keep going when the view is no longer visible, instead of
                        // pausing.
                        enableBackgroundPlayback(true)

                        // Called last in the factory so the listener above is already registered;
                        // the controls setting from iFramePlayerOptions takes effect only through
                        // this call.
                        initialize(
                            object : AbstractYouTubePlayerListener() {},
                            iFramePlayerOptions
                        )
                    }
                },
                modifier = modifier.fillMaxSize(),
                onRelease = { it.release() }
            )

            // Drawn after the AndroidView, this strip lies above the player, so taps in the top
            // 100dp reach its clickable rather than the player's web content.
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(100.dp)
                    .background(Color.Transparent, shape = RectangleShape)
                    .align(Alignment.TopCenter)
                    .debouncedClickable {
                        // Handle click event here
                    }
            )

            // Covers the bottom 100dp of the player in the same way as the top strip.
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(100.dp)
                    .background(Color.Transparent, shape = RectangleShape)
                    .align(Alignment.BottomCenter)
                    .debouncedClickable {
                        // Handle click event here
                    }
            )


            // Padding comes first in the chain, so the 40dp white circle and its click area sit
            // 16dp in from the top and right edges, and taps in that margin do not call
            // backCallback. Because it is drawn after the top strip, taps on the circle reach this
            // button rather than the strip beneath it.
            Box(
                modifier = Modifier
                    .padding(top = 16.dp, end = 16.dp)  // Bring further inside the edge
                    .size(40.dp)  // Adjust container size
                    .background(colorResource(R.color.whiteColor), shape = CircleShape)  // Set background color and make it round
                    .debouncedClickable { backCallback() }
                    .align(Alignment.TopEnd)  // Align to top-right
            ) {
                // The cross icon is tinted with the theme's rowColor and has no content
                // description.
                Image(
                    painter = painterResource(R.drawable.iv_cross_ic),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)  // Adjust the size as needed
                        .align(Alignment.Center),  // Center within the background box
                    colorFilter = ColorFilter.tint(color = rowColor())
                )
            }
        }
    }

   // Keyed on the remembered tracker, so it starts once when this composable enters composition
   // and is cancelled when it leaves. The loop stops only after the tracker reports ENDED; if the
   // video never ends, it runs until cancellation.
   LaunchedEffect(youTubePlayerTraker) {
       while (youTubePlayerTraker.state != PlayerConstants.PlayerState.ENDED) {
           // The ENDED check comes before each one-second wait, so each pass reads tracker values
           // at least a second after the previous check.
           delay(1000)

           val PlayerState: PlayerConstants.PlayerState = youTubePlayerTraker.state
           val videoDuration: Float = youTubePlayerTraker.videoDuration
           val videoCurrentTime: Float = youTubePlayerTraker.currentSecond
           val trackedVideoId: String? = youTubePlayerTraker.videoId
           Objects.toString(PlayerState)
       }
   }
}
