/*
 * Plays one video with ExoPlayer, shows its title and summary, and lists other videos of the same
 * category and subcategory. onCreate reads the Data item and both ids from the intent, then in a
 * coroutine gets the repository, builds VideoViewModel, observes its list and requests page "1"; a
 * Success result fills a NextVideosAdapter that gets this activity as its VideoDataListener. The
 * player is built and released in the lifecycle callbacks, and releasePlayer saves position, item
 * index and playWhenReady so the next initializePlayer and bindVideoData resume there. A toggle
 * button and configuration changes switch between a fullscreen landscape layout with hidden system
 * bars and the normal portrait one, tracked by isPortrait.
 */
package com.zenvotor.noorlibrary.ui.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.zenvotor.noorlibrary.R
import com.zenvotor.noorlibrary.base.BaseActivity
import com.zenvotor.noorlibrary.data.rest.Status
import com.zenvotor.noorlibrary.data.rest.api.RestRepository
import com.zenvotor.noorlibrary.model.video.category.Data
import com.zenvotor.noorlibrary.model.video.category.VideosByCategoryApiResponse
import com.zenvotor.noorlibrary.ui.adapter.NextVideosAdapter
import com.zenvotor.noorlibrary.util.RepositoryProvider
import com.zenvotor.noorlibrary.util.handleClickEvent
import com.zenvotor.noorlibrary.util.setStatusBarColor
import com.zenvotor.noorlibrary.viewModel.VideoViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView

import com.google.android.exoplayer2.util.Util

import kotlinx.coroutines.launch

class VideoPlayerHomeActivity : BaseActivity(), VideoDataListener {

    /**
     * Records the layout last applied by the toggle or by onConfigurationChanged; the toggle reads
     * it to decide which way to switch.
     */
    private var isPortrait: Boolean = true
    /**
     * These three are written by releasePlayer and read when the next player is built and bound,
     * so playback resumes where it stopped.
     */
    private var playWhenReady = true
    private var playbackPosition: Long = 0L
    private var playbackWindowIndex: Int = 0
    /**
     * Starts as the intent's item and is replaced by bindVideoData; its reference identity tells a
     * new pick from a rebind of the current video.
     */
    private lateinit var videoData: Data
    private lateinit var videoCatId: String
    private lateinit var videoSubCatId: String
    /**
     * Null between releasePlayer and the next initializePlayer; onResume tests this to decide
     * whether to build one.
     */
    private var player: ExoPlayer? = null
    private lateinit var videoModel: VideoViewModel
    /**
     * Assigned in setUpPlayerControlView, so bindVideoData needs initializePlayer to have run
     * first.
     */
    private lateinit var videoTitleText: TextView

    private lateinit var nextVideosAdapter: NextVideosAdapter
    /**
     * Assigned inside the coroutine in onCreate and usable only after its join.
     */
    private lateinit var repository: RestRepository

    // Views
    private lateinit var parentLayout: ConstraintLayout
    private lateinit var toolBar: ConstraintLayout
    private lateinit var titleView: AppCompatTextView
    private lateinit var backButton: ImageButton
    private lateinit var videoListView: RecyclerView
    private lateinit var videoView: PlayerView
    private lateinit var titleText: AppCompatTextView
    private lateinit var otherInfoText: AppCompatTextView
    private lateinit var playerControlView: ConstraintLayout

    private lateinit var shareButton: ImageButton
    private lateinit var orientationToggleButton: AppCompatImageButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player_home)

        setStatusBarColor(this, R.color.bg)

        setupToolbar()

        // Keeps the display awake while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)


        // Finds Views
        parentLayout = findViewById(R.id.layoutParent)
        videoListView = findViewById(R.id.rvVideoList)
        toolBar = findViewById(R.id.toolBar)
        titleView = toolBar.findViewById(R.id.title)
        backButton = toolBar.findViewById(R.id.btnBack)
        titleText = findViewById(R.id.tvTitle)
        otherInfoText = findViewById(R.id.tvOtherInfo)
        videoView = findViewById(R.id.videoView)

        titleView.text = getString(R.string.app_name)

        // The cast and the two !! throw if the VideoData, VideoCatId or VideoSubCatId extra is
        // absent.
        videoData = intent.getSerializableExtra("VideoData") as Data
        videoCatId = intent.getStringExtra("VideoCatId")!!
        videoSubCatId = intent.getStringExtra("VideoSubCatId")!!

        backButton.handleClickEvent {
            finish()
        }

        // Joining the inner launch makes the ViewModel setup wait until repository is assigned.
        lifecycleScope.launch {
            launch {
                repository = RepositoryProvider.getRepository()
            }.join()

            val viewModelFactory = VideoViewModel.FACTORY(repository)
            videoModel =
                ViewModelProvider(
                    this@VideoPlayerHomeActivity,
                    viewModelFactory
                ).get(VideoViewModel::class.java)

            // The observer is tied to this activity's lifecycle, so results stop arriving after it
            // is destroyed.
            videoModel.videoList.observe(this@VideoPlayerHomeActivity) {
                when (it.status) {
                    Status.Success -> {
                        // size is built but not used
                        "" + (it.data as VideosByCategoryApiResponse?)?.data?.size

                        // Each Success builds a new adapter from the response list; the !! throws
                        // if the response or its list is null.
                        nextVideosAdapter = NextVideosAdapter(
                            (it.data as VideosByCategoryApiResponse?)?.data!!,
                            this@VideoPlayerHomeActivity
                        )
                        videoListView.adapter = nextVideosAdapter
                    }
                    // Loading and Error change nothing on screen.
                    Status.Loading -> {

                    }
                    Status.Error -> {

                    }
                }
            }

            // Requests page "1" for the ids from the intent; the result reaches the observer
            // above.
            videoModel.loadIslamicVideosByCatId(
                videoCatId,
                videoSubCatId,
                "1"
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // When Util.SDK_INT is at least Build.VERSION_CODES.N, the player lives from onStart to onStop.
        // Otherwise it lives from onResume to onPause. The two branches must stay mirrored in all
        // four callbacks so every created player is released once.
        if (Util.SDK_INT >= Build.VERSION_CODES.N) {
            // bindVideoData must follow initializePlayer, since it uses videoTitleText and the new
            // player.
            initializePlayer()
            bindVideoData(videoData)
        }
    }

    override fun onResume() {
        super.onResume()
        // On newer SDKs onStart has normally built the player already, so this branch runs there
        // only when player is null.
        if (Util.SDK_INT < Build.VERSION_CODES.N || player == null) {
            initializePlayer()
            bindVideoData(videoData)
        }
    }

    override fun onPause() {
        super.onPause()
        // Mirrors onResume: older SDKs release here.
        if (Util.SDK_INT < Build.VERSION_CODES.N) {
            releasePlayer()
        }
    }

    override fun bindVideoData(data: Data) {
        titleText.text = data.contenTtitle
        otherInfoText.text = data.miniSummary
        videoTitleText.text = data.contenTtitle
        // Reference check, not equals: rebinding the same object from onStart or onResume keeps
        // the saved point, so a player released at 42000 ms seeks back to 42000 ms.
        if (data !== videoData) {
            // A video picked from the list starts from its beginning, not from the saved point.
            playbackPosition = 0L
            playbackWindowIndex = 0
        }
        videoData = data

        val mediaItem: MediaItem = MediaItem.fromUri(data.contentFullUrl)
        // With player null the media item and seek are skipped, but the texts above still change.
        player?.setMediaItem(mediaItem)

        // The player was already prepared in initializePlayer, so this seek applies to the new
        // item.
        player?.seekTo(playbackWindowIndex, playbackPosition)
    }

    override fun onStop() {
        super.onStop()
        // Mirrors onStart: newer SDKs release here.
        if (Util.SDK_INT >= Build.VERSION_CODES.N) {
            releasePlayer()
        }
    }

    private fun initializePlayer() {
        // Control views must be looked up first, because the listener below and bindVideoData use
        // them.
        setUpPlayerControlView()
        val player = ExoPlayer.Builder(this).build()
        videoView.setPlayer(player)

        // Restores the play or pause choice saved by the last release; true on first start.
        player.playWhenReady = playWhenReady

        // The spinner shows while buffering and hides when ready; other states leave it as it is.
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_READY -> {
                        playerControlView.findViewById<ProgressBar>(R.id.progressCircular).visibility = View.GONE
                    }
                    Player.STATE_BUFFERING -> {
                        playerControlView.findViewById<ProgressBar>(R.id.progressCircular).visibility = View.VISIBLE
                    }
                }
            }
        })

        player.prepare()

        // The field is set last; until then the local player shadows it.
        this.player = player
    }

    private fun releasePlayer() {
        player?.let {
            // Position, item index and play state are read before release, since the released
            // player cannot report them.
            playbackPosition = it.currentPosition
            playbackWindowIndex = it.currentMediaItemIndex
            playWhenReady = it.playWhenReady
            it.release()
        }
        player = null
    }

    private fun setUpPlayerControlView() {
        playerControlView = findViewById<ConstraintLayout>(R.id.playerControlView)!!

        videoTitleText = playerControlView.findViewById(R.id.tvVideoTitle)
        shareButton = playerControlView.findViewById(R.id.btnShare)
        // The toggle is found inside videoView, while title and share come from playerControlView.
        orientationToggleButton = videoView.findViewById(R.id.toggleOrientationButton)

        // Registered again on each initializePlayer; each click switches layout and then flips
        // isPortrait.
        orientationToggleButton.handleClickEvent {
            if (isPortrait) {
                enterLandscape()
                isPortrait = false
            } else {
                exitLandscape()
                isPortrait = true
            }
        }
    }

    private fun enterLandscape() {
        setFullscreenLayout()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    private fun exitLandscape() {
        setNormalLayout()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun hideSystemBars() {
        toolBar.visibility = View.GONE
        // Lets content draw behind the bars; hidden bars come back briefly on a swipe.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowInsetsController = WindowInsetsControllerCompat(window, parentLayout)
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    private fun showSystemBars() {
        toolBar.visibility = View.VISIBLE
        // Returns the content to the area inside the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        val windowInsetsController = WindowInsetsControllerCompat(window, parentLayout)
        windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
    }

    private fun setFullscreenLayout() {
        orientationToggleButton.setImageResource(R.drawable.ic_baseline_fullscreen_exit_24)
        val params: ConstraintLayout.LayoutParams =
            videoView.layoutParams as ConstraintLayout.LayoutParams
        // Changes the existing params object in place so the player fills its parent.
        params.width = FrameLayout.LayoutParams.MATCH_PARENT
        params.height = FrameLayout.LayoutParams.MATCH_PARENT

        hideSystemBars()
    }

    private fun setNormalLayout() {
        orientationToggleButton.setImageResource(R.drawable.ic_baseline_fullscreen_24)
        val params: ConstraintLayout.LayoutParams =
            videoView.layoutParams as ConstraintLayout.LayoutParams
        // In a ConstraintLayout a size of 0 means match constraints, so the player returns to the
        // size its layout constraints give it.
        params.width = 0
        params.height = 0

        showSystemBars()
    }

    /**
     * Back closes the activity directly.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Android calls this only for changes the activity declares it handles itself; otherwise it
     * recreates the activity.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Keeps the layout and isPortrait in step with the reported orientation, so a later toggle
        // goes the right way; other values change nothing.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                setNormalLayout()
                isPortrait = true
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                setFullscreenLayout()
                isPortrait = false
            }

            else -> {}
        }
    }
}
