/*
 * An abstract ExoPlayer activity for video-on-demand playback. Subclasses fill fields such as
 * movieUrl, movieId, isPrime and the intro and closing times, and onStart then builds a player
 * through the DRM helper, attaches this activity as its listener and seeks to startPosition. While
 * the activity is started, a coroutine polls the player every three seconds to show or hide the
 * skip-intro and next buttons. A preview countdown, restarted on each play, checks entitlement
 * once vodPreviewTime has run; on refusal it releases the player and shows a subscription dialog.
 * Watch time is uploaded on stop and at the end, and STATE_ENDED steps through
 * Utility.relatedProducts using the shared index Utility.xtf and the abstract
 * playRelatedContentVod.
 */
package com.elvotec.bingemini.screen.movie_details

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlayer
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
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.video.VideoSize
import com.evnorex.robi_airtel_super_app.ui.ui_utils.PipUtils
import com.elvotec.bingemini.R
import com.elvotec.bingemini.model.productdetails.Category
import com.elvotec.bingemini.model.productdetails.Genre
import com.elvotec.bingemini.model.productdetails.TvodDetail
import com.elvotec.bingemini.network.APIInterface
import com.elvotec.bingemini.screen.subscription.PackageSubscriptionActivity
import com.elvotec.bingemini.uitility.AppUtils
import com.elvotec.bingemini.uitility.Constant
import com.elvotec.bingemini.uitility.GlobalVariable
import com.elvotec.bingemini.uitility.UiUtils
import com.elvotec.bingemini.uitility.Utility

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity is itself the Player.Listener, so the same instance is added to every player
 * launchPlayer creates and removed again in releasePlayer and playNext. Among the listener
 * callbacks, only onPlayerError and onPlayerStateChanged have bodies.
 */
abstract class PlayerBase : AppCompatActivity(), Player.Listener {

    @JvmField
    val TAG: String = "PlayerBase"
    private val CODE_DRAW_OVER_OTHER_APP_PERMISSION = 2002
    var movieName: String = ""
    var isAutoPlay: Boolean = true
    var isPrime: Int = 1
    /**
     * Position in ms saved by releasePlayer from the outgoing player and used as the seek target
     * by playVideo; initiExoPlayerNxt zeroes it for a new item.
     */
    private var playBackPosition: Long = 0
    var currentWindow: Int = 0
    var movieUrl: String = ""
    var movieId: String = ""
    var movieImage: String = ""
    /**
     * Set by skipIntroVideo; once true, the polling loop keeps the skip-intro button hidden, and
     * unlocking or leaving cast no longer re-evaluates it.
     */
    var isSkipIntroBtnAlreadyClicked: Boolean = false
    /**
     * When true, openLockBtnAction and handleControllerVisibilityForCast skip re-evaluating the
     * next button.
     */
    var isPlayNextBtnAlreadyClickedForLastContent: Boolean = false
    /**
     * Created in onCreate by initSubscriptionDialog, so showSubscribeAlertDialog must not run
     * before onCreate.
     */
    lateinit var subscriptionDialog: Dialog
    /**
     * These lists and tvodDetailsList are passed unchanged to
     * AppUtils.canUserPlayVodPremiumContent; null is allowed, and handleOnNetUserAction treats a
     * null or empty tvodDetailsList as having no rental details.
     */
    var customerTvodIdsList: List<Int>? = null
    var customerTvodVodIdList: List<Int>? = null
    var customerTvodTvChannelList: List<Int>? = null
    var tvodDetailsList: List<TvodDetail>? = null

    var castMediaButton: MenuItem? = null
    var lockIV: MenuItem? = null
    lateinit var ivVideoHead: ImageView
    /**
     * True while the controls are locked; the polling loop hides both the skip-intro and next
     * buttons while it is set.
     */
    var isLocked: Boolean = false
    var menu: Menu? = null
    var lockOpenIV: MenuItem? = null
    var videoStartTime: Long = 0
    /**
     * Wall-clock ms at which the player became READY with playWhenReady false, or 0 when not
     * paused.
     */
    var pauseStartTime: Long = 0
    /**
     * endIntroTime, startIntroTime and closingStartTime are player positions in ms; a value of 0
     * turns the related button off.
     */
    var endIntroTime: Long = 0
    var closingStartTime: Long = 0
    /**
     * When true, the polling loop never shows the next button.
     */
    var isNextContentNull: Boolean = false
    /**
     * Seek target used by handleSeekForPlayer.
     */
    var remoteCurrentPlaybackPos = 0L
    /**
     * Parsed from preferences in onCreate and handed to the analytics manager.
     */
    private var customerId: Long = 0
    /**
     * Ensures the error dialog in launchPlayer appears at most once for this activity instance,
     * however many playback errors follow.
     */
    var isErrorDialogShownOnce = false
    var categories: List<Category>? = null
    var genres: List<Genre>? = null
    /**
     * Replaced on each launchPlayer that passes the entitlement check; the old manager is
     * cancelled and its listeners removed first, and releasePlayer and onDestroy clear it.
     */
    var metricsLogger: BingeContentPlayerAnalyticsEventsManager? = null
    lateinit var scaleGestureDetector: ScaleGestureDetector

    lateinit var drm: DRM

    /**
     * Null before the first launch and after releasePlayer(true), which is why every use goes
     * through ?. or let.
     */
    var simpleExoPlayer: ExoPlayer? = null

    /**
     * Toggled only by enterFullScreen; handleBackPress and showSubscribeAlertDialog read it to
     * leave full screen first.
     */
    var fullscreen = false

    /**
     * Takes a View so it fits a click-handler signature; the view is ignored and the method
     * behaves like the back button.
     */
    fun closeActivity(v: View) {
        handleBackPress()
    }

    /**
     * Swaps the force-not-fullscreen window flag for FLAG_FULLSCREEN and sets immersive-sticky
     * flags that hide both the status and navigation bars; showSystemUi undoes these same flags.
     * Exceptions are printed and swallowed, so enterFullScreen still goes on to change orientation
     * and layout.
     */
    private fun hideSystemUi() {
        try {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showSystemUi() {
        try {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Assigned to the activity itself at the start of onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * oldTime is the wall-clock start of the current timing window, reset by initiExoPlayer and
     * onResume; newTime is its end, written by saveUsageHistory and uploadStatistics.
     */
    var oldTime: Long = 0
    var newTime: Long = 0
    /**
     * Sum of ms spent paused, built up in onPlayerStateChanged and subtracted in saveUsageHistory.
     */
    var totalPauseTime: Long = 0

    /**
     * ms counted by the preview timer's onTick, reset to 0 whenever a play starts.
     */
    var vodTimer: Long = 0
    /**
     * Preview length in ms; it is read once, when the CountDownTimer is built in onCreate.
     */
    var vodPreviewTime: Long = 0


    var startIntroTime: Long = 0


    /**
     * Where launchPlayer seeks after prepare; onPlayerError sets it to the failure position so
     * playback resumes there.
     */
    var startPosition: Long = 0
    lateinit var dateAndMonth: String
    /**
     * Set by handleControllerVisibilityForCast; while true, the polling loop hides both buttons.
     */
    var isCastSessionAvailable = false
    /**
     * Set by onPlayerError, read and then cleared by the next launchPlayer.
     */
    var isErrorOccurred: Boolean = false
    /**
     * Guards playNext from acting twice: cleared when a related item is started, set again at the
     * next STATE_READY.
     */
    var isPlayNextExecute = true

    /**
     * The order matters: context is set first because later calls use it, vodPreviewTime is
     * adjusted before initSubscriptionCountDownTimer because CountDownTimer fixes its duration
     * when constructed, and drm must exist before onStart calls playContent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this

        setContentView(R.layout.activity_vod_player)

        // When the customer's country code differs from Constant.BD, the preview length becomes 0,
        // so the timer's start ends at once and checks entitlement at the start of playback.
        if (!Utility.getCustomerCountryNameCode(this@PlayerBase).equals(Constant.BD, ignoreCase = true)) {
            vodPreviewTime = 0
        }
        // A stored id that does not parse falls back to 0 instead of failing onCreate.
        customerId = try {
            Utility.getCustomerIdFromPrefer(context).toLong()
        } catch (e: Exception) {
            0
        }

        initSubscriptionDialog()

        drm = DRM(this@PlayerBase)

        initSubscriptionCountDownTimer()

        // repeatOnLifecycle(STARTED) cancels the polling loop at onStop and restarts it at each
        // onStart, so it never runs while the activity is hidden.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                runGetSeekBarListener()
            }
        }
    }

    // Polls the player every 3 seconds and toggles the skip intro / next buttons
    suspend fun runGetSeekBarListener() {
        // The loop is hosted on IO, but each check switches to Main, because the views and the
        // player are touched there. Example: with startIntroTime 5000, endIntroTime 60000 and
        // position 30000, skip intro is shown unless locked, casting or already clicked.
        withContext(Dispatchers.IO) {
            while (true) {
                withContext(Dispatchers.Main) {
                    simpleExoPlayer?.let {
                        if (startIntroTime > 0L && it.currentPosition >= startIntroTime &&
                            it.currentPosition <= endIntroTime && !isLocked &&
                            !isCastSessionAvailable && !isSkipIntroBtnAlreadyClicked
                        ) {
                            findViewById<TextView>(R.id.skip_intro).visibility = View.VISIBLE
                        } else {
                            findViewById<TextView>(R.id.skip_intro).visibility = View.GONE
                        }
                        // The next button has no upper bound; once the position reaches
                        // closingStartTime, it stays visible until the end.
                        if (closingStartTime > 0L && it.currentPosition >= closingStartTime &&
                            !isLocked && !isNextContentNull && !isCastSessionAvailable
                        ) {
                            findViewById<TextView>(R.id.next_play).visibility = View.VISIBLE
                        } else {
                            findViewById<TextView>(R.id.next_play).visibility = View.GONE
                        }
                    }
                }
                // Because of the three-second delay, button visibility can lag a seek by up to 3
                // s.
                delay(3000)
            }
        }
    }

    /**
     * Both buttons dismiss the dialog and finish this activity; yes first opens the subscription
     * screen. The dialog is not cancelable, so these buttons are its only way out.
     */
    private fun initSubscriptionDialog() {
        subscriptionDialog = subscriptionAlertDialogInstance

        //set button click on dialog btns
        subscriptionDialog.findViewById<Button>(R.id.btn_yes)
            .setOnClickListener {
                subscriptionDialog.dismiss()
                startActivity(
                    Intent(
                        this,
                        PackageSubscriptionActivity::class.java
                    )
                )
                finish()
            }

        subscriptionDialog.findViewById<Button>(R.id.btn_no)
            .setOnClickListener {
                subscriptionDialog.dismiss()
                finish()
            }
    }

    /**
     * Each read builds a new Dialog, so the value is read once and stored in subscriptionDialog,
     * on which the click listeners are set.
     */
    val subscriptionAlertDialogInstance: Dialog
        get() {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_subscribe_content)
            dialog.setCancelable(false)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            return dialog
        }


    /**
     * Sends the customer and product ids as ints; toInt throws NumberFormatException on a
     * non-numeric movieId. The outcome is ignored through empty handlers, and it is called from
     * performPlayerStateEndAction only for logged-in users.
     */
    fun deleteItemFromServerContinueWatch(movieId: String) {

        val map = mutableMapOf<String, Int>()
        map["customer_id"] = Utility.getCustomerIdFromPrefer(context).toInt()
        map["product_id"] = movieId.toInt()
        val apii = APIInterface.create()
        val call = apii.deleteItemFromContinueWatch(
            Utility.getCustomerTokenFromPrefer(
                context
            ), map
        )
        call!!.enqueue {
            onResponse = {}
            onFailure = {}
        }
    }

    /**
     * Lets a caller fill onResponse and onFailure inside a lambda; the filled adapter is then
     * handed to Retrofit's own enqueue.
     */
    fun <T> Call<T>.enqueue(callback: CallBackKt<T>.() -> Unit) {
        val callBackKt = CallBackKt<T>()
        callback.invoke(callBackKt)
        this.enqueue(callBackKt)
    }

    /**
     * Adapter from Retrofit's Callback to two nullable lambdas; a lambda left unset means that
     * outcome is silently ignored.
     */
    class CallBackKt<T> : Callback<T> {

        var onResponse: ((Response<T>) -> Unit)? = null
        var onFailure: ((Throwable) -> Unit)? = null

        override fun onFailure(call: Call<T>, t: Throwable) {
            this.onFailure?.invoke(t)
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            this.onResponse?.invoke(response)
        }
    }

    /**
     * Keeps the screen on for playback, then launches movieUrl and restarts the preview countdown;
     * any exception is printed and playback is not retried.
     */
    fun initPlayer() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        try {
            var customerWatchTime: String? = null
            if (AppUtils.isCustomerUserLoggedIn(this)) {
                customerWatchTime = 0.toString()
            }
            if (!Utility.isClicked) {
                Utility.isClicked = true
            }
            if ((customerWatchTime != null || !AppUtils.isCustomerUserLoggedIn(this)) && customerWatchTime != null && customerWatchTime.toInt() > 0) {
                playBackPosition = customerWatchTime.toLong()
                startPosition = playBackPosition
            }
            // Reset before the timer restarts, so the preview is counted from zero for this play.
            vodTimer = 0
            initiExoPlayer(movieUrl)
            startSubscriptionCountDownTimer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns the controller back on, since enterPIPMode turns it off, then launches movieUrl.
     * Because onStart reaches it, each return to the foreground builds a new player that seeks to
     * startPosition.
     */
    private fun playContent() {
        val playerView: PlayerView = findViewById(R.id.player_view1)
        playerView.useController = true

        initiExoPlayer(movieUrl)
    }

    /**
     * Opens a new timing window, then launches only for a non-empty url; a null or empty url
     * leaves the current player untouched.
     */
    private fun initiExoPlayer(url: String?) {

        oldTime = Date().time

        if (url != null && url != "") {
            launchPlayer(url)
        }
    }

    /**
     * Without network nothing happens. Otherwise it builds the player through drm, binds it to the
     * view, gets the media source, prepares it and seeks.
     */
    private fun launchPlayer(url: String) {
        if (drm.isNetworkAvailable()) {
            try {
                simpleExoPlayer = drm.createSingletonVodPlayer(movieName, movieUrl, false)
                simpleExoPlayer?.let {

                    // The listener is what delivers onPlayerError and onPlayerStateChanged to this
                    // activity; releasePlayer removes it.
                    it.addListener(this)

                    val playerView: PlayerView = findViewById(R.id.player_view1)

                    playerView.player = simpleExoPlayer

                    val drmEncryptMediaSource = drm.getDrmEncryptMediaSource(url)

                    // The analytics manager is replaced only when no error is pending and the
                    // entitlement check passes with null lists and id 0; on an error retry, the
                    // existing manager is kept.
                    if (!isErrorOccurred && AppUtils.canUserPlayVodPremiumContent(
                            this@PlayerBase, isPrime, null,
                            null, null, null, 0
                        )
                    ) {

                        metricsLogger?.cancelLogging()
                        metricsLogger?.removeListeners()
                        metricsLogger = BingeContentPlayerAnalyticsEventsManager(
                            simpleExoPlayer, context, customerId, GlobalVariable.contentId,
                            GlobalVariable.contentTitle, categories ?: emptyList(),
                            genres ?: emptyList(), lifecycleScope
                        )
                    }

                    // playWhenReady is set before prepare, so playback begins as soon as enough is
                    // buffered.
                    simpleExoPlayer?.playWhenReady = true
                    simpleExoPlayer?.prepare(drmEncryptMediaSource)

                    // On the first error, a dialog whose action finishes the activity is shown and
                    // the seek lands 2 s past the failure point, for example 120000 becomes
                    // 122000. Later errors resume at the exact position.
                    if (isErrorOccurred && !isErrorDialogShownOnce) {
                        isErrorDialogShownOnce = true
                        UiUtils.showMessageDialog(
                            this,
                            Constant.ERROR_HEADER,
                            Constant.ERROR_DESCRIPTION
                        ) { finish() }
                        simpleExoPlayer?.seekTo(startPosition + 2000)
                    } else {
                        simpleExoPlayer?.seekTo(startPosition)
                    }
                    // Cleared here so the next launch behaves as a normal start.
                    isErrorOccurred = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Switches to another url: the current player is released without being destroyed, the
     * positions are zeroed, url is launched from 0 and the preview countdown restarts.
     */
    fun initiExoPlayerNxt(url: String) {

        try {
            AppUtils.isCustomerUserLoggedIn(this)
            oldTime = Date().time
            startPosition = 0
            releasePlayer()
            playBackPosition = 0


        } catch (e: Exception) {
            e.printStackTrace()
        }

        vodTimer = 0

        // simpleExoPlayer still refers to the outgoing player here, since releasePlayer was called
        // without true.
        simpleExoPlayer?.seekTo(startPosition)
        initiExoPlayer(url)

        startSubscriptionCountDownTimer()
    }

    /**
     * Built once, with a 1 s interval. Each tick adds 1000 to vodTimer, and once it reaches
     * vodPreviewTime the timer is cancelled and entitlement is checked. Example: with a preview of
     * 5000, the tick that brings vodTimer to 5000 triggers the check, and cancelling stops
     * onFinish from checking a second time. With a preview of 0, CountDownTimer calls onFinish
     * straight from start.
     */
    fun initSubscriptionCountDownTimer() {

        try {
            subscriptionCountDownTimer =
                object : CountDownTimer(
                    vodPreviewTime, 1000
                ) {

                    override fun onTick(arg0: Long) {
                        vodTimer += 1000

                        if (vodTimer >= vodPreviewTime) {
                            stopSubscriptionCountDownTimer()
                            checkUserPlayVodPremiumContent()
                        }
                    }

                    override fun onFinish() {
                        checkUserPlayVodPremiumContent()
                    }
                }
        } catch (e: Exception) {
            e.message
            e.printStackTrace()
        }
    }


    var job: Job? = null

    /**
     * Starts playback on every onStart, including returns from the background.
     */
    override fun onStart() {
        super.onStart()

        handleVodContentPlay()
    }


    override fun onResume() {
        super.onResume()

        // A new timing window begins on resume, so time spent in the background is not measured.
        oldTime = Date().time
        videoStartTime = Date().time
    }

    override fun onStop() {
        super.onStop()

        // Usage is saved while the player is still in its current play or pause state, before the
        // pause below.
        saveUsageHistory()

        simpleExoPlayer?.pause()
    }

    /**
     * Works out the end of the watched window: if paused, it ends at pauseStartTime; otherwise,
     * the total pause time is subtracted. Example: oldTime 0, now 300000, totalPauseTime 60000
     * gives 240000 ms, which is 4 minutes. Nothing is computed when there is no player.
     */
    fun saveUsageHistory() {

        try {
            newTime = Date().time
            val timespend: Int
            simpleExoPlayer?.let {
                if (pauseStartTime > 0L && it.playbackState == ExoPlayer.STATE_READY && !it.playWhenReady) {
                    newTime = pauseStartTime //pause the time
                } //its for paused state
                else if (totalPauseTime > 0L) {
                    newTime -= totalPauseTime
                }


                // This call resets newTime to the current time, so the adjusted end time is kept
                // beforehand and the diff below is measured from oldTime to it.
                val adjustedNewTime = newTime
                uploadStatistics() // calling statistics API
                val diff = adjustedNewTime - oldTime
                val seconds = (diff / 1000).toFloat()
                val minutes = seconds / 60
                // Strictly over one minute, truncated: 61 s adds 1, 4.9 minutes adds 4, and
                // exactly 60 s adds nothing.
                if (minutes > 1) {
                    timespend = minutes.toInt()

                    // Only adds to an existing positive total; a stored value of 0 is never raised
                    // here.
                    if (Utility.getSpendControlTime(this) > 0) {
                        val spendControlTime = Utility.getSpendControlTime(this)
                        val total = spendControlTime + timespend
                        Utility.editIntegerInPreference(
                            this,
                            Constant.watchedTimeHistory,
                            total
                        )
                    }


                    AppUtils.isCustomerUserLoggedIn(this)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops the countdown, resets the related-content index to -1 so the next player starts at the
     * first related item, and fully releases the player and analytics; super.onDestroy runs on
     * both paths.
     */
    override fun onDestroy() {

        try {
            stopSubscriptionCountDownTimer()
            Utility.xtf = -1

            releasePlayer(true)
            if (metricsLogger != null) {
                metricsLogger?.removeListeners()
                metricsLogger?.cancelLogging()
                metricsLogger = null
            }
            super.onDestroy()
        } catch (e: Exception) {
            super.onDestroy()
        }

    }

    /**
     * Hides the controls, the skip and next buttons, the cast item and the up arrow; isLocked
     * keeps the polling loop from showing the buttons again.
     */
    open fun lockBtnAction(view: View?) {

        lockIV?.isVisible = false
        lockOpenIV?.isVisible = true


        findViewById<LinearLayout>(R.id.basic_control).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.seek_control).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.skip_intro).visibility = View.GONE
        findViewById<TextView>(R.id.next_play).visibility = View.GONE
        isLocked = true

        castMediaButton?.isVisible = false

        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    /**
     * Restores the controls and re-evaluates the skip and next buttons at once, instead of waiting
     * up to 3 s for the polling loop.
     */
    open fun openLockBtnAction(view: View?) {

        lockIV?.isVisible = true
        lockOpenIV?.isVisible = false

        findViewById<LinearLayout>(R.id.basic_control).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.seek_control).visibility = View.VISIBLE
        isLocked = false

        if (!isSkipIntroBtnAlreadyClicked) {
            setSkipIntroBtnVisibility()
        }
        if (!isPlayNextBtnAlreadyClickedForLastContent) {
            setNextBtnVisibility()
        }

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Shows skip intro while the position is at or before endIntroTime; unlike the polling loop,
     * startIntroTime is not checked here. Example: endIntroTime 60000 and position 10000 gives
     * visible. Exceptions are swallowed.
     */
    private fun setSkipIntroBtnVisibility() {
        try {
            if (endIntroTime > 0L) {
                simpleExoPlayer?.let {
                    if (it.currentPosition > endIntroTime) {
                        findViewById<TextView>(R.id.skip_intro).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.skip_intro).visibility = View.VISIBLE
                    }
                } ?: run {
                    findViewById<TextView>(R.id.skip_intro).visibility = View.GONE
                }
            } else {
                findViewById<TextView>(R.id.skip_intro).visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Shows next once the position reaches closingStartTime. Example: closingStartTime 1500000
     * with position 1500000 gives visible, and with 1499000 gives hidden.
     */
    private fun setNextBtnVisibility() {
        try {
            if (closingStartTime > 0L) {
                simpleExoPlayer?.let {
                    if (it.currentPosition >= closingStartTime) {
                        findViewById<TextView>(R.id.next_play).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.next_play).visibility = View.GONE
                    }
                } ?: run {
                    findViewById<TextView>(R.id.next_play).visibility = View.GONE
                }
            } else {
                findViewById<TextView>(R.id.next_play).visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Only seeks forward; if the position is already past endIntroTime, the button is just hidden
     * and marked as clicked.
     */
    fun skipIntroVideo(view: View) {
        findViewById<TextView>(R.id.skip_intro).visibility = View.GONE
        isSkipIntroBtnAlreadyClicked = true
        if (endIntroTime > 0L) {
            simpleExoPlayer?.let {
                if (it.currentPosition < endIntroTime) {
                    it.seekTo(endIntroTime)
                }
            }
        }
    }


    /**
     * Empty hook that subclasses may override.
     */
    open fun onSeekProcessed() {}
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}
    override fun onIsLoadingChanged(isLoading: Boolean) {}
    override fun onIsPlayingChanged(isPlaying: Boolean) {}
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}
    override fun onTracksChanged(tracks: Tracks) {}
    override fun onEvents(player: Player, events: Player.Events) {}
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
    override fun onMetadata(metadata: Metadata) {}
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
    override fun onPlaybackStateChanged(playbackState: Int) {}
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
    override fun onAudioSessionIdChanged(audioSessionId: Int) {}
    override fun onCues(cues: List<Cue>) {}
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}
    override fun onRenderedFirstFrame() {}
    override fun onRepeatModeChanged(repeatMode: Int) {}
    override fun onPlayerErrorChanged(error: PlaybackException?) {}
    /**
     * Remembers where playback failed, flags the error and relaunches movieUrl. Example: an error
     * at 45000 gives startPosition 45000, and the first such relaunch seeks to 47000 with the
     * error dialog.
     */
    override fun onPlayerError(error: PlaybackException) {
        startPosition = simpleExoPlayer?.currentPosition ?: 0
        isErrorOccurred = true
        initiExoPlayer(movieUrl)
    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
    override fun onVolumeChanged(volume: Float) {}

    override fun onCues(group: CueGroup) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun onPositionDiscontinuity(reason: Int) {
    }


    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int
    ) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {

    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {

    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {

    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {

    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

    }

    /**
     * Always reports the touch as consumed, whatever super returns.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)
        return true
    }

    /**
     * Set at the end of playback; after that, uploadStatistics takes the duration-only branch.
     */
    var isEnd: Boolean = false


    /**
     * READY keeps track of pause intervals and ENDED finishes the item. Example: paused at wall
     * time 100000 and resumed at 130000 adds 30000 to totalPauseTime.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

        when (playbackState) {
            ExoPlayer.STATE_READY -> {

                // Each READY re-arms playNext for the next end of playback.
                isPlayNextExecute = true

                try {
                    if (!playWhenReady) {
                        pauseStartTime = Date().time
                    } else {
                        if (pauseStartTime > 0L) {
                            // Date().time and System.currentTimeMillis read the same clock, so the
                            // difference is the paused duration in ms.
                            totalPauseTime = totalPauseTime + (System.currentTimeMillis() - pauseStartTime)
                            pauseStartTime = 0L
                        }
                    }
                } catch (e: Exception) {
                }
            }
            ExoPlayer.STATE_ENDED -> {


                try {
                    // The end action runs first, so the finished item's statistics are sent before
                    // the next item starts.
                    performPlayerStateEndAction()

                    playNext(isPlayNextExecute)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * isEnd is set before uploadStatistics, so this upload goes through sendVodDurationOnly.
     */
    fun performPlayerStateEndAction() {
        isEnd = true

        uploadStatistics()

        if (AppUtils.isCustomerUserLoggedIn(this)) {
            deleteItemFromServerContinueWatch(movieId)
        }
    }

    /**
     * Implemented by subclasses to play the related item at index xtfCounter of
     * Utility.relatedProducts.
     */
    abstract fun playRelatedContentVod(xtfCounter: Int)


    /**
     * Example with three related products: xtf goes from -1 to 0, then to 1, then to 2; when xtf
     * is 2, size-1 is 2, so xtf resets to -1 and the player stops and detaches. With autoplay off,
     * nothing advances, and a false argument only re-arms the flag.
     */
    fun playNext(isExecute: Boolean) {

        if (isExecute) {
            if (Utility.relatedProducts != null && Utility.relatedProducts.size > 0) {
                if (Utility.relatedProducts.size - 1 <= Utility.xtf) {
                    Utility.xtf = -1
                    simpleExoPlayer?.stop()
                    simpleExoPlayer?.removeListener(this)
                    return
                }
                if (isAutoPlay) {
                    // Cleared before the next item starts, so a second ENDED before its READY
                    // cannot advance the index again.
                    isPlayNextExecute = false
                    Utility.xtf += 1
                    playRelatedContentVod(Utility.xtf)
                }
            }
        } else {
            isPlayNextExecute = true
        }
    }

    var subscriptionCountDownTimer: CountDownTimer? = null
    /**
     * Cancel then start restarts the countdown from its full duration; if the timer was never
     * built, nothing happens.
     */
    fun startSubscriptionCountDownTimer() {
        try {
            subscriptionCountDownTimer?.let {
                it.cancel()
                it.start()
            }
        } catch (e: Exception) {
        }
    }

    fun stopSubscriptionCountDownTimer() {
        try {
            subscriptionCountDownTimer?.cancel()
        } catch (e: Exception) {
        }
    }

    /**
     * Seeks to the position last saved by releasePlayer and resumes.
     */
    fun playVideo(v: View) {
        simpleExoPlayer?.let {
            it.seekTo(playBackPosition)
            it.playWhenReady = true
        }
    }

    /**
     * Seeks 10 s forward from the current position, for example from 95000 to 105000;
     * moveToBackWard subtracts the same amount.
     */
    fun moveToForward(v: View) {
        simpleExoPlayer?.let {
            it.seekTo(it.currentPosition + 1000 * 10)
        }
    }

    fun moveToBackWard(v: View) {
        simpleExoPlayer?.let {
            it.seekTo(it.currentPosition - 1000 * 10)
        }
    }

    /**
     * Toggles between full-screen landscape with immersive bars and a match-parent player, and
     * portrait with visible bars and the player height set to R.dimen.vod_height.
     */
    fun enterFullScreen(v: View) {

        try {

            if (fullscreen) {
                findViewById<ImageView>(R.id.full_screen).setImageDrawable(
                    getDrawable(R.drawable.exo_controls_fullscreen_enter)
                )

                showSystemUi()
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                val params =
                    findViewById<View>(R.id.playerView).layoutParams as ConstraintLayout.LayoutParams
                params.width =
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                params.height =
                    context.resources.getDimension(R.dimen.vod_height).toInt()
                findViewById<View>(R.id.playerView).layoutParams = params
                fullscreen = false
            } else {
                findViewById<ImageView>(R.id.full_screen).setImageDrawable(
                    getDrawable(R.drawable.exo_controls_fullscreen_exit)
                )
                hideSystemUi()

                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                val params =
                    findViewById<View>(R.id.playerView).layoutParams as ConstraintLayout.LayoutParams
                params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                params.height = ConstraintLayout.LayoutParams.MATCH_PARENT
                findViewById<View>(R.id.playerView).layoutParams = params
                fullscreen = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        handleBackPress()
    }

    /**
     * In full screen, back first leaves full screen; only a back in normal mode reaches the
     * default behaviour.
     */
    fun handleBackPress() {
        try {
            if (fullscreen) {
                val view = findViewById<ImageView>(R.id.full_screen)
                enterFullScreen(view)
            } else {
                super.onBackPressed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun handleBackPressForPlayer(view: View) {
        handleBackPress()
    }

    /**
     * Needs API 24 and the picture-in-picture system feature, otherwise it does nothing. It hides
     * the controller, then uses PipUtils on API 26 and above, or the parameterless
     * enterPictureInPictureMode below that.
     */
    fun enterPIPMode() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getPackageManager().hasSystemFeature(
                    PackageManager.FEATURE_PICTURE_IN_PICTURE
                )
            ) {

                findViewById<PlayerView>(R.id.player_view1).useController = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    PipUtils.prepare()

                    PipUtils.setParams(this, PipUtils.paramsBuilder().build())

                } else {
                    enterPictureInPictureMode()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * If the first attempt throws, it tries once more; an exception from the second attempt
     * reaches onStart.
     */
    private fun handleVodContentPlay() {
        try {
            playContent()
        } catch (e: Exception) {
            playContent()
        }
    }

    /**
     * While casting, the seek controls and both buttons are hidden; afterwards, the seek controls
     * return and each button is re-evaluated unless it was already clicked.
     */
    private fun handleControllerVisibilityForCast(isAvailable: Boolean) {

        castMediaButton?.isVisible = castMediaButton?.isVisible == true
        isCastSessionAvailable = isAvailable

        if (isAvailable) {
            findViewById<LinearLayout>(R.id.seek_control).visibility = View.GONE
            findViewById<TextView>(R.id.skip_intro).visibility = View.GONE
            findViewById<TextView>(R.id.next_play).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.seek_control).visibility = View.VISIBLE
            if (!isSkipIntroBtnAlreadyClicked) {
                setSkipIntroBtnVisibility()
            }
            if (!isPlayNextBtnAlreadyClickedForLastContent) {
                setNextBtnVisibility()
            }
        }
    }

    private fun handleSeekForPlayer() {
        simpleExoPlayer?.seekTo(remoteCurrentPlaybackPos)
    }

    /**
     * Always saves the position, stops playback, detaches this listener, drops analytics and
     * unbinds the view. Only with true is the player released, nulled and drm.nullifyPlayers
     * called; otherwise simpleExoPlayer keeps its reference. Failures show a debug toast.
     */
    fun releasePlayer(isReleasePlayer: Boolean = false) {
        try {
            simpleExoPlayer?.let {
                playBackPosition = it.currentPosition
                it.playWhenReady = false
                it.removeListener(this)
            }

            if (metricsLogger != null) {
                metricsLogger?.cancelLogging()
                metricsLogger?.removeListeners()
                metricsLogger = null
            }

            if (isReleasePlayer) {
                simpleExoPlayer?.release()
                simpleExoPlayer = null

                drm.nullifyPlayers()
            }

            findViewById<PlayerView>(R.id.player_view1).player = null

        } catch (e: Exception) {
            e.printStackTrace()
            e.message
            AppUtils.showToastMsgForDebugging(this@PlayerBase, "releasePlayer: ${e.message}")
        }


    }

    /**
     * Runs the end action, fully releases the player, then disables play, pause and the seek
     * buttons so the emptied view cannot be used.
     */
    private fun performReleaseTask() {
        performPlayerStateEndAction()
        releasePlayer(true)
        findViewById<ImageButton>(R.id.exo_play).isEnabled = false
        findViewById<ImageButton>(R.id.exo_pause).isEnabled = false
        findViewById<ImageView>(R.id.forward).isEnabled = false
        findViewById<ImageView>(R.id.backward).isEnabled = false
    }

    /**
     * Uses the full customer lists and movieId; toInt throws for a non-numeric id.
     */
    private fun checkUserPlayVodPremiumContent() {

        if (!AppUtils.canUserPlayVodPremiumContent(
                this, isPrime, customerTvodIdsList,
                customerTvodVodIdList, customerTvodTvChannelList, tvodDetailsList, movieId.toInt()
            )
        ) {
            showSubscribeAlertDialog()
        }
    }

    /**
     * Leaves full screen, stops the countdown and releases playback before showing the dialog, so
     * nothing keeps playing behind it.
     */
    fun showSubscribeAlertDialog() {
        if (fullscreen) {
            val v = findViewById<ImageView>(R.id.full_screen)
            enterFullScreen(v)
        }

        if (fullscreen) {
            val v = findViewById<ImageView>(R.id.full_screen)
            enterFullScreen(v)
        }

        stopSubscriptionCountDownTimer()

        performReleaseTask()

        subscriptionDialog.show()
    }

    /**
     * Sends the whole seconds since oldTime, for example oldTime 0 and now 90500 gives 90.5, sent
     * as 90. Before the end it also sends the position in ms; once isEnd is set, only the duration
     * is sent. Without network nothing is sent, and exceptions are swallowed.
     */
    fun uploadStatistics() {
        newTime = Date().time
        val diff = (newTime - oldTime) / 1000.0
        if (AppUtils.isNetworkAvailable(this) && !isEnd) {
            try {
                val uploadVODThread = UploadVodDuration
                uploadVODThread.sendVodDuration(
                    APIInterface.create(),
                    Utility.getCustomerTokenFromPrefer(this), Utility.getCustomerIdFromPrefer(this),
                    movieId.toInt(), Constant.STATUS_ID, diff.toLong(),
                    simpleExoPlayer?.currentPosition ?: 0, 0
                )
            } catch (e2: Exception) {
            }
        } else if (AppUtils.isNetworkAvailable(this)) {
            try {
                val uploadVODThread = UploadVodDuration
                uploadVODThread.sendVodDurationOnly(
                    APIInterface.create(),
                    Utility.getCustomerTokenFromPrefer(this), Utility.getCustomerIdFromPrefer(this),
                    movieId.toInt(), Constant.STATUS_ID, diff.toLong(), 0
                )
            } catch (e3: Exception) {
            }
        }
    }

    /**
     * Any positive volume counts as unmuted: it sets 0 then, and otherwise 1.
     */
    fun muteAudio(v: View) {

        simpleExoPlayer?.let {
            val volume = it.volume
            if (volume > 0) {
                it.volume = 0f
            } else {
                it.volume = 1f
            }
        }
    }

    /**
     * Returns early when isPrime is 1 and there are no rental details, and stops the preview
     * countdown for on-net users without rental details. Otherwise, for example with a preview of
     * 300000 and position 310000, it checks entitlement at once.
     */
    private fun handleOnNetUserAction(onNetUser: Boolean) {

        if (isPrime == 1 && tvodDetailsList.isNullOrEmpty()) {
            return
        }
        if (onNetUser && tvodDetailsList.isNullOrEmpty()) {
            stopSubscriptionCountDownTimer()
            return
        }
        // if player current position is greater or equal vod preview time then we have to give subscription command
        if (simpleExoPlayer != null && simpleExoPlayer!!.currentPosition >= vodPreviewTime) {
            checkUserPlayVodPremiumContent()
        }
    }

}
