/*
 * Shows the details screen for one video-on-demand item and plays it, building on
 * BaseContentDetailActivity for the player and the shared playback fields. onCreate sets up the
 * window, toolbar and view model, then starts the customer and product requests; the product
 * response arrives in contentDetailInfo. That method copies the product into the inherited fields
 * and then does one of three things: shows a subscribe dialog, hands off to a partner page and
 * closes, or starts the player and fills both lists. Related items are kept in
 * Utility.relatedProducts, with Utility.xtf as the current index, and playRelatedContentVod and
 * nextContentPlay move through them. The empty Player.Listener overrides ignore those player
 * events.
 */
package com.elvotec.bingemini.screen.movie_details

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import com.elvotec.bingemini.R
import com.elvotec.bingemini.model.productdetails.ProductDetailsModel
import com.elvotec.bingemini.network.APIInterface
import com.elvotec.bingemini.network.BaseUrlCollection
import com.elvotec.bingemini.uitility.AppUtils
import com.elvotec.bingemini.uitility.Constant
import com.elvotec.bingemini.uitility.GlobalVariable
import com.elvotec.bingemini.uitility.UiUtils
import com.elvotec.bingemini.uitility.Utility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivityVodContentDetail : BaseContentDetailActivity() {
    /**
     * Holds the last product response passed to contentDetailInfo; it stays null until the first
     * response arrives.
     */
    var contentDetails: ProductDetailsModel? = null

    override fun attachBaseContext(baseContext: Context) {
        // Wraps the context with the locale from UiUtils before any resources are loaded, so
        // layouts and strings use that locale.
        super.attachBaseContext(UiUtils.setLocale(baseContext))
    }

    private fun initUi() {
        // The requests start first; the switch listener is attached after they are sent.
        callAllApi()
        findViewById<SwitchCompat>(R.id.autoPlaySwitch).setThumbResource(R.drawable.ic_play_thumb)
        findViewById<SwitchCompat>(R.id.autoPlaySwitch).setOnCheckedChangeListener { buttonView, isChecked ->
            onAutoPlaySwitchChanged(
                this,
                buttonView,
                isChecked
            )
        }
    }

    /**
     * The only effect of the toggle is to copy its checked state into the inherited isAutoPlay
     * flag of the activity passed in.
     */
    private fun onAutoPlaySwitchChanged(
        detail: ActivityVodContentDetail,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        detail.isAutoPlay = isChecked
    }

    private fun startPlayer() {
        // Sets the reload flag before the player is shown, then swaps the preview image and play
        // button for the player view before initPlayer runs.
        Utility.isReloadRequired = true
        findViewById<ImageView>(R.id.previewImage).visibility = View.GONE
        findViewById<ImageView>(R.id.playBtn).visibility = View.GONE
        findViewById<View>(R.id.playerView).visibility = View.VISIBLE
        initPlayer()
    }

    private fun callAllApi() {
        // Customer details are requested before product details; the product result comes back
        // through contentDetailInfo.
        callCustomerDetails()
        callApiForDetails()
    }

    /**
     * Runs each time a product response arrives. It copies the fields into the inherited playback
     * state, then either blocks, redirects or starts playback.
     */
    public override fun contentDetailInfo(contentDetails: ProductDetailsModel) {
        contentDetails.toString()
        this.contentDetails = contentDetails
        val product = contentDetails.product
        tvodDetailsList = contentDetails.product.tvod_details
        // A null name becomes an empty string here, so movieName is never null after this line.
        movieName = contentDetails.product.name ?: ""
        movieUrl = Constant.getVODURL(product.hls_url)
        isPrime = contentDetails.product.free_or_premium
        movieId = contentDetails.product.id.toString()
        movieImage = BaseUrlCollection.BASE_URL_IMAGE + contentDetails.product.image_square
        // The three timing fields are multiplied by 1000, so an intro_start_time of 15 gives
        // 15000.
        startIntroTime = 1000 * contentDetails.product.intro_start_time
        endIntroTime = 1000 * contentDetails.product.intro_end_time
        closingStartTime = 1000 * contentDetails.product.closing_start_time

        // Any exception while filling GlobalVariable is swallowed, so the gating and playback
        // below still run.
        try {
            GlobalVariable.setContentId(contentDetails.product.id)
            GlobalVariable.setContentTitle(contentDetails.product.name)
            val selectedCategories = product.categories
            // Categories and genres are replaced only when the response has them, and their names
            // are passed with a comma separator.
            if (selectedCategories != null) {
                categories = selectedCategories
                GlobalVariable.setContentCategories(
                    AppUtils.convertListToStringWithSeparator(
                        selectedCategories,
                        ",",
                        { category -> category.name }
                    )
                )
            }
            val selectedGenres = product.genres
            if (selectedGenres != null) {
                genres = selectedGenres
                GlobalVariable.setContentGenres(
                    AppUtils.convertListToStringWithSeparator(
                        selectedGenres,
                        ",",
                        { genre -> genre.name }
                    )
                )
            }
        } catch (e: Exception) {
        }

        // A user who is not prime, viewing a product whose free_or_premium is 2, gets only the
        // subscribe dialog: no player, no lists and no redirect.
        if (Utility.getPaidOrUnpaidUser(
                context
            ) != Constant.prime && isPrime == 2
        ) {
            showSubscribeAlertDialog()
        } else {
            // Content served by a partner app is handed over and this screen closes
            try {
                // The checks run in a fixed order: rabbithole pack, then T Sports, then SonyLIV.
                // The first match opens its page, finishes the activity and returns before
                // startPlayer.
                if (contentDetails.product.is_rabbithole_pack() == 1) {
                    AppUtils.openRabbitHolePage(this)
                    finish()
                    return
                }
                // A null T Sports flag counts as 0; a flag of 1 redirects only when a redirect URL
                // is present, and otherwise falls through to the SonyLIV check.
                if ((contentDetails.product.is_tsports_content() ?: 0) == 1) {
                    if (!contentDetails.product.tsportsRedirectionUrl.isNullOrEmpty()) {
                        AppUtils.openTSportsPage(this, contentDetails.product.tsportsRedirectionUrl!!)
                        finish()
                        return
                    }
                }
                if (!contentDetails.product.sonyliveRedirectionUrl.isNullOrEmpty()) {
                    AppUtils.openSonyLivPage(this, contentDetails.product.sonyliveRedirectionUrl)
                    finish()
                    return
                }
            } catch (e: Exception) {
                e.toString()
            }
            startPlayer()
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
            // The related list is stored in Utility so that nextContentPlay and
            // playRelatedContentVod can index it through Utility.xtf.
            Utility.relatedProducts = contentDetails.product.related_product
            findViewById<RecyclerView>(R.id.recyclerView).adapter = object : ContentDetailRVAdapter(this, contentDetails) {
                override fun removeFromVodMyList(contentDetails: ProductDetailsModel) {
                    performRemoveMyList(contentDetails)
                }

                override fun saveMyList(productDetailsModel: ProductDetailsModel) {

                    // Adds the item to the wish list using the stored token and customer id.
                    // toInt() throws if the stored id is not numeric, and the empty callback
                    // ignores the response.
                    APIInterface.create().addtoWishList(
                        Utility.getCustomerTokenFromPrefer(this@ActivityVodContentDetail),
                        Utility.getCustomerIdFromPrefer(this@ActivityVodContentDetail).toInt(),
                        productDetailsModel.product.id
                    ).enqueue { }
                }
            }

            // The episode group is hidden when there are no related items, and the episodeRV
            // adapter is set only when there are some.
            if (Utility.relatedProducts.isEmpty()) {
                findViewById<Group>(R.id.episodeGroup).visibility = View.GONE
            } else {
                findViewById<Group>(R.id.episodeGroup).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.episodeRV).adapter =
                    object : RelatedVodContentRVAdapter(this, Utility.relatedProducts) {
                        // Tapping a related item plays it at the tapped position.
                        override fun loadMovie(position: Int) = playRelatedContentVod(position)
                    }
            }
        }
    }

    /**
     * The toolbar's up arrow goes through handleBackPress instead of the default up navigation.
     */
    fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.tvToolbar))
        supportActionBar?.show()
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.tvToolbar).setNavigationOnClickListener {
            handleBackPress()
        }
    }

    /**
     * Moves the index forward by one. With 3 related items and xtf at 2, xtf becomes 3, which is
     * greater than 2, so the flags are set and nothing plays. With xtf at 0, it becomes 1, the
     * current item is ended and item 1 plays.
     */
    fun nextContentPlay(view: View) {

        Utility.xtf++
        if (Utility.xtf > Utility.relatedProducts.size - 1) {
            isNextContentNull = true
            isPlayNextBtnAlreadyClickedForLastContent = true
        } else {
            isNextContentNull = false
            performPlayerStateEndAction()
            playRelatedContentVod(Utility.xtf)

        }
    }

    /**
     * Switches playback to the related item at position. It fills the same inherited fields as
     * contentDetailInfo, puts that product into row 0 of the detail adapter, and requests that
     * product's details. An out-of-range position or a missing adapter lands in the catch, which
     * only prints the trace.
     */
    override fun playRelatedContentVod(position: Int) {
        try {
            stopSubscriptionCountDownTimer()
            isEnd = false
            // The index is set before the list lookup, so later nextContentPlay calls count on
            // from the item chosen here.
            Utility.xtf = position

            val product = Utility.relatedProducts[Utility.xtf]
            product.name
            movieId = product.id.toString()
            movieName = product.name
            movieUrl = Constant.getVODURL(product.hls_url)
            movieImage = BaseUrlCollection.BASE_URL_IMAGE + product.image_square
            isPrime = product.free_or_premium
            tvodDetailsList = product.tvod_details
            startIntroTime = 1000 * product.intro_start_time
            endIntroTime = 1000 * product.intro_end_time
            closingStartTime = 1000 * product.closing_start_time

            val contentDetailAdapter =
                findViewById<RecyclerView>(R.id.recyclerView).adapter as ContentDetailRVAdapter
            val details = contentDetailAdapter.contentDetails

            // Puts the related product into the detail adapter's model, and notifyItemChanged(0)
            // redraws the top row with it.
            details.product = Utility.relatedProducts[position]

            contentDetailAdapter.notifyItemChanged(0)
            callApiForRelateProductDetails(product.id.toString())
            Utility.isReloadRequired = true
            val relatedVodContentRVAdapter =
                findViewById<RecyclerView>(R.id.episodeRV).adapter as RelatedVodContentRVAdapter
            // Passes the playing position to the related-list adapter and redraws the whole list.
            relatedVodContentRVAdapter.clickPos = position
            relatedVodContentRVAdapter.notifyDataSetChanged()


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The Player.Listener callbacks below with empty bodies ignore their events on this screen.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
    }

    /**
     * The layout is set before any findViewById call. initUi runs last, so the requests start only
     * after initToolbar and initViewModel have run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_vod_content_detail)
        // FLAG_SECURE keeps the window out of screenshots, screen recordings and non-secure
        // displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        initToolbar()
        initViewModel()
        initUi()
    }


    /**
     * Keeps the menu and both lock items in inherited fields so the lock actions can switch them
     * later. The menu starts with lock visible, lock_open hidden and the cast button hidden.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.activity_vod_menu, menu)
        this.menu = menu
        lockIV = this.menu?.findItem(R.id.lock)
        lockOpenIV = this.menu?.findItem(R.id.lock_open)
        lockIV?.isVisible = true

        lockOpenIV?.isVisible = false
        castMediaButton?.isVisible = false

        return true
    }

    override fun onCues(cues: CueGroup) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The coroutine runs on a new scope that is not tied to the activity, so the close-content
        // call goes on after the activity is destroyed.
        CoroutineScope(Dispatchers.IO).launch {
            callForFetchingCloseContentResponse()

        }

    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onMetadata(metadata: Metadata) {
    }

    /**
     * Maps the two lock items to their actions and reports every item as handled, including any
     * that match neither id.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.lock -> {
                lockBtnAction(null)
            }

            R.id.lock_open -> {
                openLockBtnAction(null)
            }
        }

        return true
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    override fun onSeekProcessed() {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    override fun onTracksChanged(tracks: Tracks) {
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    override fun onVolumeChanged(volume: Float) {
    }

    override fun onCues(cues: List<Cue>) {
    }

}
