/*
 * Plays a live TV channel through two ExoPlayer instances bound to two stacked PlayerViews: the
 * visible one keeps playing while the hidden one prepares a new channel or resolution, and once it
 * reports STATE_READY the views swap and the old player stops. The stream URL comes from the
 * selected Product and is wrapped by drm.getDrmEncryptMediaSource before each prepare. The
 * category list comes from the cached companion model or a view model fetch, and the customer's
 * purchase lists from getCustomerInfo feed the premium check in onStart. onStart starts playback,
 * onStop fully releases both players and adds watched minutes to preferences, and onDestroy sends
 * a close-content request. Companion fields such as product, isError and the category adapter are
 * shared across instances and must be set before the code that reads them.
 */
package com.elvotec.bingemini.screen.tv_details

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.material.chip.ChipGroup
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.elvotec.bingemini.AppDataSource
import com.elvotec.bingemini.AppDataSourceRepository
import com.elvotec.bingemini.R
import com.elvotec.bingemini.model.customer.CustomerInformationModel
import com.elvotec.bingemini.model.livetv.LiveTvModel
import com.elvotec.bingemini.model.movielist_category.Product
import com.elvotec.bingemini.model.movielist_category.ProductListFromCategory
import com.elvotec.bingemini.model.productdetails.ProductDetailsModel
import com.elvotec.bingemini.model.productdetails.TvodDetail
import com.elvotec.bingemini.model.tv_category.AllTvCategoryModel
import com.elvotec.bingemini.model.tv_category.Category
import com.elvotec.bingemini.network.APIInterface
import com.elvotec.bingemini.network.BaseUrlCollection
import com.elvotec.bingemini.network.Result
import com.elvotec.bingemini.screen.movie_details.AppViewModelFactory
import com.elvotec.bingemini.screen.movie_details.DRM
import com.elvotec.bingemini.screen.movie_details.FetchingDialog
import com.elvotec.bingemini.screen.subscription.PackageSubscriptionActivity
import com.elvotec.bingemini.screen.tv_details.tv_details.DetailsTvAllCategoryAdapter
import com.elvotec.bingemini.screen.tv_details.tv_details.ViewHolderGerneralTV
import com.elvotec.bingemini.uitility.AppUtils
import com.elvotec.bingemini.uitility.Constant
import com.elvotec.bingemini.uitility.Utility
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityTvPlayerClearKeyDrm : BaseTvActivity(), Player.Listener {

    private val TAG = "ActivityTvPlayer"
    /**
     * Detail record for the channel, filled only by a successful getTvChannelDetails. While
     * non-null, onStart runs the premium check instead of plain initPlayer; showSubscriptionDialog
     * clears it so that check is skipped afterwards.
     */
    private var currentPlayingTvChannel: com.elvotec.bingemini.model.productdetails.Product? = null
    lateinit var progressBar: ProgressBar
    lateinit var simpleExoPlayerView: PlayerView
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Front player, bound to simpleExoPlayerView. player_back is bound to simpleExoPlayerVie_back;
     * whichever view is VISIBLE is the one on screen, and the other player is used to preload the
     * next source.
     */
    var player : ExoPlayer? = null
    var player_back : ExoPlayer? = null
    lateinit var nameList: ArrayList<String>
    lateinit var recyclerView: RecyclerView
    lateinit var drm : DRM
    /**
     * Set by processURL and cleared on the next READY that swaps views; together with isClicked it
     * marks a pending switch so onPlayerStateChanged swaps views instead of only hiding the
     * spinner.
     */
    var is_resulationChanged = false
    var isClicked=false
    /**
     * Tracks the full-screen toggle state; enterFullScreen flips it and handleBackAction reads it
     * so back leaves full screen before leaving the screen.
     */
    var fullscreen=false
    lateinit var relativeLayout: RelativeLayout
    lateinit var chipsGroup: ChipGroup
    var flag_added_wishlist: Boolean = false
    lateinit var simpleExoPlayerVie_back: PlayerView
    /**
     * Purchase lists from the customer record, passed with tvodDetailsList to
     * AppUtils.canUserPlayVodPremiumContent; they stay null until callCustomerDetails succeeds.
     */
    var customerTvodIdsList: List<Int>? = null
    var customerTvodVodIdList: List<Int>? = null
    var customerTvodTvChannelList: List<Int>? = null
    var tvodDetailsList: List<TvodDetail>? = null
    lateinit var tvThumb: ImageView
    var tvChannelImage:String=""
    var tvChannelId:Int=0
    private var drmToken: String? = null
     var videoStartTime = 0L
    lateinit var suggestedListAdapter: SuggestedListAdapter
    var channelListSnackbar: Snackbar? = null
    var menu: Menu? = null
    /**
     * Start of the current visible session, set in onCreate and onStart; onStop subtracts it from
     * newTime to get watched minutes.
     */
    var oldTime: Long = 0L
    lateinit var dateAndMonth: String
    var newTime: Long = 0L
    lateinit var subscriptionDialog: Dialog
    /**
     * Lateinit: set only by setTvProductDetailOnView when the product has a clear-key or plain HLS
     * link. If neither exists, the first read in playTvChannelVideo throws and is caught there, so
     * no player gets a source.
     */
    lateinit var hlsTVChannelUrl: String
    /**
     * Created on first access only, so the dialog is built only if something asks for it.
     */
    val fetchDialog by lazy {
        FetchingDialog(
            this,
            getString(R.string.please_wait_msg)
        ).setTransparentBackGroundResource()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_player_clearkey_drm)
        // FLAG_SECURE keeps the window out of screenshots, screen recordings and non-secure
        // displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        );

        // Built first so the subscription dialog exists before any playback check; if building
        // fails, the field stays uninitialized, which onStart guards with isInitialized.
        initSubscriptionDialog()
        // The channel arrives as JSON in the "product" extra and is stored in the shared companion
        // field; setTvProductDetailOnView below needs it to derive hlsTVChannelUrl before
        // initPlayer runs at the end of onCreate.
        product=Gson().fromJson(intent.getStringExtra("product"), Product::class.java)
        tvThumb = findViewById<ImageView>(R.id.live)

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

        val dataSource = AppDataSource(APIInterface.create())
        val appDataRepository =
            AppDataSourceRepository(dataSource, sharedPreferences, Gson(), sharedPreferences)
        val viewModelFactory = AppViewModelFactory(appDataRepository, sharedPreferences)
        // tvViewModel must exist before callCustomerDetails and the category fetch below, both of
        // which observe its LiveData with this activity as lifecycle owner.
        tvViewModel = ViewModelProvider(this, viewModelFactory)[WatchTvFragmentViewModel::class.java]
        callCustomerDetails()

        initToolbar()

        simpleExoPlayerView = findViewById<PlayerView>(R.id.player_view)
        simpleExoPlayerVie_back = findViewById<PlayerView>(R.id.player_view_1)
        // Date kept as a year/month/day string with slashes; oldTime marks the start of the watch
        // session used by onStop.
        val formatterDate = SimpleDateFormat("yyyy/MM/dd")
        dateAndMonth = formatterDate.format(Date())
        val date = Date()
        oldTime = date.time

        setTvProductDetailOnView(product)

        // Reuses the category model cached in the companion object if another screen filled it;
        // otherwise fetches it. This branch shows the fetched data but does not store it in the
        // cache.
        if (allTvCategoryModel != null) {
                showCategoryList(allTvCategoryModel!!)
        } else {
            with(tvViewModel.fetchTvChannelCategory()) {
                observe(
                    this@ActivityTvPlayerClearKeyDrm,
                    Observer<Result<AllTvCategoryModel>>{
                        when (it.status) {
                            Result.Status.SUCCESS -> {
                                dialog.dismiss()
                                it.data?.let { data ->
                                    showCategoryList(data)
                                }
                            }

                            else -> {}
                        }
                    })
            }
        }

        progressBar = findViewById<ProgressBar>(R.id.progressBar)
        relativeLayout = findViewById<RelativeLayout>(R.id.current_program)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The DRM helper must exist before initPlayer, because playTvChannelVideo creates both
        // players and media sources through it.
        drm = DRM(this)

        // The fullscreen-exit icon and the chlist icon both toggle full screen; each passes the
        // exit icon only as the view argument.
        findViewById<ImageView>(R.id.tv_full_screen_ext_iv).setOnClickListener {
            val main_screen = findViewById<ImageView>(R.id.tv_full_screen_ext_iv)
            enterFullScreen(main_screen)
        }
        findViewById<ImageView>(R.id.chlist).setOnClickListener {
            val main_screen = findViewById<ImageView>(R.id.tv_full_screen_ext_iv)
            enterFullScreen(main_screen)
        }
        initPlayer()
    }

    fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.tvToolbar))
        supportActionBar?.show()
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Set after setSupportActionBar, so it replaces the action bar's own navigation handler:
        // the up arrow runs handleBackAction, which first leaves full screen if active.
        findViewById<Toolbar>(R.id.tvToolbar).setNavigationOnClickListener {
            handleBackAction()
        }
    }

    /**
     * A failed detail response fully releases both players and their DRM instances, leaving
     * nothing playing until the next initPlayer.
     */
    private fun handleErrorTvChannelDetail() {
        releasePlayer(isReleasePlayer = true)
    }

    private fun initSubscriptionDialog() {
        try {
            subscriptionDialog = getSubscriptionAlertDialogInstance()
            // The dialog is built non-cancelable, so these two buttons are the only way out: Yes
            // opens the subscription screen and No closes this activity; both finish this screen.
            subscriptionDialog.findViewById<Button>(R.id.btn_yes).setOnClickListener {
                subscriptionDialog.dismiss()
                val intent = Intent(this, PackageSubscriptionActivity::class.java)
                startActivity(intent)
                finish()
            }
            subscriptionDialog.findViewById<Button>(R.id.btn_no).setOnClickListener {
                subscriptionDialog.dismiss()
                finish()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Stores the customer's purchased ids for the premium check. On a failed or null result only
     * customerTvodIdsList is cleared; the VOD and channel lists keep any earlier values.
     */
    fun callCustomerDetails() {
        with(tvViewModel.getCustomerInfo()) {
            observe(this@ActivityTvPlayerClearKeyDrm, Observer<Result<CustomerInformationModel>> {
                if (it != null) {
                    if (Result.Status.SUCCESS == it.status) {

                        customerTvodIdsList = it.data?.customer?.tvod_ids
                        customerTvodVodIdList = it.data?.customer?.tvod_products

                        customerTvodTvChannelList = it.data?.customer?.tvod_tv_channels

                    } else {
                        customerTvodIdsList = null
                    }
                } else {
                    customerTvodIdsList = null
                }
            })
        }
    }

    /**
     * Fetches the full detail record for a channel id. A successful body with is_success true
     * caches it and its wishlist and TVOD data; a body with is_success false releases the players.
     */
    private fun getTvChannelDetails(channelId: Int) {
        with(tvViewModel.getProductDetails(channelId)) {
            observe(this@ActivityTvPlayerClearKeyDrm, Observer<Result<ProductDetailsModel>> {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        try {
                            if (it.data!=null && it.data?.is_success == true) {
                                currentPlayingTvChannel = it.data?.product
                                setTvChannelDetail()
                            } else if (it.data!=null && (it.data?.is_success) != true) {
                                handleErrorTvChannelDetail()

                            }
                        } catch (ex: Exception) {

                        }

                    }

                    Result.Status.ERROR -> {
                        it.errorCode
                    }

                    else -> {}
                }
            })
        }
    }

    /**
     * Copies the wishlist flag and TVOD details from the cached channel so the premium check in
     * onStart and performUserTvChannelWatchAction can use them.
     */
    private fun setTvChannelDetail() {
        if (currentPlayingTvChannel != null) {
            flag_added_wishlist = currentPlayingTvChannel!!.is_wishlist
            tvodDetailsList = currentPlayingTvChannel!!.tvod_details
        }
    }


    /**
     * Runs only after onStart's premium check passes. initPlayer prepares the front player with
     * playWhenReady true, and the next line turns that off, so the channel ends up prepared but
     * paused.
     */
    private fun handleTvChannelPlay() {
        try {
            initPlayer()
            player?.playWhenReady = false
        } catch (e: Exception) {
        }
    }

    /**
     * After an error (companion isError), players are stopped and detached first, not released.
     * The front view is then always made visible and the back one hidden, resetting which view
     * counts as current before a fresh playTvChannelVideo.
     */
    private fun initPlayer() {
        if (isError) {
            releasePlayer()
        }
        simpleExoPlayerView.visibility = View.VISIBLE
        simpleExoPlayerVie_back.visibility = View.INVISIBLE
        playTvChannelVideo()
    }

    /**
     * Used when the user picks another channel: updates title, thumbnail, id and URL, then
     * requests the new channel's detail record using the id just stored.
     */
    fun initData(productS: Product) {
        setTvProductDetailOnView(productS)
        getTvChannelDetails(tvChannelId)
    }

    private fun setTvProductDetailOnView(product: Product) {
        findViewById<TextView>(R.id.tv_title).text = product.name


        // The thumbnail is loaded with NO_CACHE and NO_STORE, so Picasso neither reads from nor
        // writes to its cache and a changed image is shown each time.
        val requestCreator = Picasso.get().load(Constant.BASE_URL_IMAGE + product.thumb_path)
        requestCreator.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
        requestCreator.into(tvThumb)

        tvChannelId=product.id
        tvChannelImage=BaseUrlCollection.BASE_URL_IMAGE + product.thumb_path
        // Prefers the clear-key HLS link over the plain HLS link; when neither is set,
        // hlsTVChannelUrl keeps its previous value, or stays uninitialized on first call.
        if (product.clearKeyHlsUrl !=null) {
            hlsTVChannelUrl=Utility.getHlsTVURL(product.clearKeyHlsUrl.toString())

        }else if (product.hlsLink !=null) {
            hlsTVChannelUrl=Utility.getHlsTVURL(product.hlsLink.toString())
        }


    }

    override fun performTvListShowTask(liveTvModel: LiveTvModel) {

    }

    fun callForAdCategoryProduct(holder: DetailsTvAllCategoryAdapter.ViewHolderForChip) {

    }


    /**
     * Builds the vertical category list. With zero categories it returns before creating the
     * adapter, so the shared tvAllCategoryAdapter keeps any earlier instance or stays
     * uninitialized.
     */
    fun showCategoryList(response: AllTvCategoryModel) {


        chipsGroup = findViewById(R.id.chipsgroup)
        nameList = ArrayList()
        try {
            if (response.categories.size == 0) {
                return
            } else {
                layoutManager = LinearLayoutManager(this);
                tvAllCategoryAdapter= object:
                    DetailsTvAllCategoryAdapter(this@ActivityTvPlayerClearKeyDrm, response) {
                    override fun loadCategoryProducts(
                        position: Int,
                        category: Category,
                        itemViewHolder: ViewHolderGerneralTV?
                    ) {
                        // Each category row lazily loads its own products; only a non-empty
                        // product list is passed to setRelatedProductsList for that row's view
                        // holder.
                        with(tvViewModel.getCategoryTV(category)) {
                            observe(this@ActivityTvPlayerClearKeyDrm, Observer<Result<ProductListFromCategory>>{
                                when (it.status) {
                                    Result.Status.SUCCESS -> {
                                        try {
                                            if (it.data != null) {
                                                val productsList = it.data
                                                if (!productsList?.selectedCategory!!.selectedCategoryProducts.isNullOrEmpty()) {
                                                    productsList?.let { it1 ->
                                                        category.category?.let { it2 ->
                                                            setRelatedProductsList(
                                                                it1, category,
                                                                it2, itemViewHolder!!
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (ex: java.lang.Exception) {
                                            ex.printStackTrace()
                                        }
                                    }

                                    Result.Status.ERROR -> {
                                    }

                                    else -> {}
                                }
                            })
                        }
                    }

                    // Ignores taps on the channel already playing. Otherwise the order matters:
                    // initData sets the URL, product is assigned before onRvItemClickLoadTvChannel
                    // because that method re-derives the URL from the shared product, and the
                    // adapter refresh redraws the list.
                    override fun loadTVPlayer(productS: Product) {
                        if (tvChannelId == productS.id) return
                        initData(productS)
                        product = productS
                        tvAllCategoryAdapter.notifyDataSetChanged()
                        onRvItemClickLoadTvChannel(productS)
                    }

                    // Scrolls the category list so the tapped chip's category sits at the top with
                    // zero offset.
                    override fun onChipItemClick(position: Int) {
                        try {
                            layoutManager.scrollToPositionWithOffset(position, 0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                recyclerView = findViewById<RecyclerView>(R.id.recyler_view)
                    recyclerView.setLayoutManager(layoutManager);



                recyclerView.setAdapter(tvAllCategoryAdapter);
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Switches channel without a blank screen: the hidden player is prepared with the new source
     * while the visible one keeps playing, and isClicked makes the next READY callback swap the
     * views. If the product has a clear-key URL it overrides the URL set by initData.
     */
    fun onRvItemClickLoadTvChannel(productPlayable: Product) {
        try {
            if (hlsTVChannelUrl != null) {
                if (product.clearKeyHlsUrl != null) {
                    hlsTVChannelUrl=Utility.getHlsTVURL(product.clearKeyHlsUrl)
                }
                tvChannelId=productPlayable.id
                tvChannelImage=BaseUrlCollection.BASE_URL_IMAGE + productPlayable.thumb_path
                isClicked = true
                findViewById<TextView>(R.id.tv_title).text = productPlayable.name
                progressBar.visibility = View.VISIBLE
                val source: MediaSource = drm.getDrmEncryptMediaSource(hlsTVChannelUrl)
                if (simpleExoPlayerView.visibility == View.VISIBLE) {
                    // resetPosition and resetState true make the preloaded player start the new
                    // source from scratch instead of keeping the old channel's position or tracks.
                    player_back!!.prepare(source, true, true);
                    player_back!!.setPlayWhenReady(true);
                    simpleExoPlayerVie_back.setPlayer(player_back)
                } else if (simpleExoPlayerVie_back.visibility == View.VISIBLE) {
                    // The front player is already attached to simpleExoPlayerView from
                    // playTvChannelVideo, so only preparation is needed on this path.
                    player!!.prepare(source, true, true);
                    player!!.setPlayWhenReady(true);
                    findViewById<ConstraintLayout>(R.id.castRunLayout).visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Toggles full screen on both player views together, so whichever is visible after a swap has
     * the same size and controls.
     */
    fun enterFullScreen(v: View) {
        try {

            if (fullscreen) {
                (findViewById<ImageView>(R.id.chlist))
                    .setImageDrawable(
                        getDrawable(R.drawable.exo_controls_fullscreen_enter)
                    )
                // Leaving full screen: restore portrait, the detail panel and system bars, dismiss
                // any channel-strip snackbar, and put both views back to the vod_height dimension
                // with controls hidden.
                findViewById<View>(R.id.detailLayout).visibility = View.VISIBLE
                showSystemUi()
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                try {
                    if (channelListSnackbar != null) {
                        channelListSnackbar!!.dismiss()
                        channelListSnackbar = null
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // Replacing the listeners with empty ones stops surface taps from opening the
                // channel strip outside full screen.
                simpleExoPlayerView.getVideoSurfaceView()?.setOnClickListener { }
                simpleExoPlayerVie_back.getVideoSurfaceView()?.setOnClickListener { }

                // The cast needs the player view's parent to be a RelativeLayout; any other parent
                // throws ClassCastException, which the outer catch swallows, leaving the toggle
                // half applied.
                val params = simpleExoPlayerView.getLayoutParams() as RelativeLayout.LayoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = resources.getDimension(R.dimen.vod_height).toInt()
                simpleExoPlayerView.setLayoutParams(params)
                simpleExoPlayerView.setUseController(false)
                val parms_2 = simpleExoPlayerVie_back.getLayoutParams() as RelativeLayout.LayoutParams
                parms_2.width = ViewGroup.LayoutParams.MATCH_PARENT
                parms_2.height = resources.getDimension(R.dimen.vod_height).toInt()
                simpleExoPlayerVie_back.setLayoutParams(parms_2)
                simpleExoPlayerVie_back.setUseController(false)
                fullscreen = false
            } else {
                (findViewById<ImageView>(R.id.chlist))
                    .setImageDrawable(
                        getDrawable(R.drawable.exo_controls_fullscreen_exit)
                    )
                // Entering full screen: hide the detail panel and system bars, force landscape,
                // let surface taps open the channel strip, and stretch both views to match_parent
                // with controls shown.
                findViewById<View>(R.id.detailLayout).visibility = View.GONE
                hideSystemUi()
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)

                simpleExoPlayerView.getVideoSurfaceView()?.setOnClickListener {
                    showSnakeBar()
                }

                simpleExoPlayerVie_back.getVideoSurfaceView()?.setOnClickListener {
                    showSnakeBar()
                }

                val params = simpleExoPlayerView.getLayoutParams() as RelativeLayout.LayoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                simpleExoPlayerView.setLayoutParams(params)
                simpleExoPlayerView.setUseController(true)
                simpleExoPlayerView.showController()
                val parms_2 = simpleExoPlayerVie_back.getLayoutParams() as RelativeLayout.LayoutParams
                parms_2.width = ViewGroup.LayoutParams.MATCH_PARENT
                parms_2.height = ViewGroup.LayoutParams.MATCH_PARENT
                simpleExoPlayerVie_back.setLayoutParams(parms_2)
                simpleExoPlayerVie_back.setUseController(true)
                simpleExoPlayerVie_back.showController()
                fullscreen = true
            }
        } catch (e: java.lang.Exception) {
            e.message
            e.printStackTrace()
        }
    }


    /**
     * Sets portrait with bars shown and shrinks only the views that are currently visible to
     * vod_height; unlike enterFullScreen it leaves the fullscreen flag, controllers and click
     * listeners alone.
     */
    fun enterMinimalScreen(v: View) {
        try {
            showSystemUi()
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            if (simpleExoPlayerView.getVisibility() == View.VISIBLE) {
                val params = simpleExoPlayerView.getLayoutParams() as RelativeLayout.LayoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = resources.getDimension(R.dimen.vod_height).toInt()
                simpleExoPlayerView.setLayoutParams(params)
            }
            if (simpleExoPlayerVie_back.getVisibility() == View.VISIBLE) {
                val parms_2 = simpleExoPlayerVie_back.getLayoutParams() as RelativeLayout.LayoutParams
                parms_2.width = ViewGroup.LayoutParams.MATCH_PARENT
                parms_2.height = resources.getDimension(R.dimen.vod_height).toInt()
                simpleExoPlayerVie_back.setLayoutParams(parms_2)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Creates both players through the DRM helper from the current title and URL, binds the front
     * player to the front view, and starts the front player on the DRM media source; the back
     * player only gets the listener here and a source later.
     */
    fun playTvChannelVideo() {
        try {
            player = drm.createSingletonInstancePlayerTV(
                findViewById<TextView>(R.id.tv_title).getText().toString(),
                hlsTVChannelUrl,
                true,
                true
            )
            player_back = drm.createSingletonInstancePlayerTV(findViewById<TextView>(R.id.tv_title).getText().toString(), hlsTVChannelUrl, true, false)
            if (player != null && player_back != null) {
                simpleExoPlayerView.setPlayer(player)
                simpleExoPlayerView.setUseController(false)
                simpleExoPlayerVie_back.setUseController(false)
                player_back!!.addListener(this)

                val source: MediaSource = drm.getDrmEncryptMediaSource(hlsTVChannelUrl)
                simpleExoPlayerView.requestFocus()
                if (simpleExoPlayerView.visibility == View.VISIBLE) {
                    player!!.prepare(source)
                    player!!.addListener(this)
                    player!!.setPlayWhenReady(true)

                } else if (simpleExoPlayerView.visibility == View.VISIBLE) {
                    player_back!!.prepare(source)
                    player_back!!.addListener(this)
                    player_back!!.setPlayWhenReady(true)

                }
                // Once the options menu exists, re-applies its item at index 0; if that item is
                // unchecked, onClickMenuItem only moves the check mark to auto and prepares
                // nothing.
                if (menu != null ) {
                    val m = menu!!.getItem(0);
                    onClickMenuItem(m);
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With the default false, players are stopped, rewound and detached but kept for reuse; with
     * true they are released and nulled and the DRM helper drops its own references. Two try
     * blocks keep the back-player cleanup running even if the front-player part throws.
     */
    fun releasePlayer(isReleasePlayer: Boolean = false) {
        try {

            // If either player is already null, these !! calls throw and the catch skips the rest
            // of the first block, including detaching the front view.
            player_back!!.removeListener(this);
            player!!.removeListener(this);
            if (player != null) {
                player!!.setPlayWhenReady(false);
                player?.stop();
                player_back!!.setPlayWhenReady(false);
                player_back?.stop();
                player_back?.seekTo(0)
            } else if (player_back != null) {
                player?.setPlayWhenReady(false);
                player?.stop();
                player_back!!.setPlayWhenReady(false);
                player_back?.stop();
                player_back?.seekTo(0)
            }

            player?.setPlayWhenReady(false);
            if (isReleasePlayer) {
                player?.release()
                player = null
            }
            simpleExoPlayerView.setPlayer(null);

        } catch (e: Exception) {
            e.printStackTrace();
        }
        try {
            player_back?.setPlayWhenReady(false);
            if (isReleasePlayer) {
                player_back?.release()
                player_back = null
            }
            simpleExoPlayerVie_back.setPlayer(null);

        } catch (e: Exception) {
            e.printStackTrace();
        }
        if (isReleasePlayer) {
            drm.nullifyPlayers();
        }
    }

    /**
     * On any playback error, both views are hidden and the player on the visible view is stopped.
     * isError is then set, so initPlayer stops and detaches both players, shows the front view
     * again and restarts the current URL. isError goes back to false only on a READY that
     * completes a pending switch.
     */
    override fun onPlayerError(error: PlaybackException) {
        try {
            if (simpleExoPlayerView.getVisibility() == View.VISIBLE) {
                progressBar.visibility = View.GONE;
                simpleExoPlayerView.setVisibility(View.INVISIBLE);
                simpleExoPlayerVie_back.setVisibility(View.INVISIBLE);
                isClicked = false;
                player?.stop();
            } else if (simpleExoPlayerVie_back.getVisibility() == View.VISIBLE) {
                progressBar.visibility = View.GONE;
                simpleExoPlayerView.setVisibility(View.INVISIBLE);
                simpleExoPlayerVie_back.setVisibility(View.INVISIBLE);
                isClicked = false;
                player_back!!.stop();
            }

        } catch (e: Exception) {
            e.printStackTrace();
            AppUtils.showToastMsgForDebugging(this, e.message ?: "","ERROR -> ")
        }
        isError = true
        initPlayer();


    }

    /**
     * The Player.Listener callbacks below are empty; only onPlayerError and onPlayerStateChanged
     * change state, and both are registered on both players.
     */
    override fun onRenderedFirstFrame() {}

    override fun onPlaybackStateChanged(playbackState: Int) {}

    /**
     * Because both players share this listener, a READY from either one triggers the swap while
     * isClicked or is_resulationChanged is set. Example: front visible and the back player becomes
     * READY, so the front view is hidden, the back view shown and the front player stopped. Each
     * READY also restarts videoStartTime and hides the spinner.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_BUFFERING) {
            try {
                progressBar.visibility = View.VISIBLE
            } catch (e: Exception) {
                if (e.message != null) {
                }
            }
        } else if (playbackState == Player.STATE_READY) {
            try {
                if (isClicked || is_resulationChanged) {
                    isError=false
                    if (simpleExoPlayerView.getVisibility() == View.VISIBLE) {
                        progressBar.visibility = View.GONE;
                        simpleExoPlayerView.setVisibility(View.INVISIBLE);
                        simpleExoPlayerVie_back.setVisibility(View.VISIBLE);
                        isClicked = false;
                        player?.stop();
                    } else if (simpleExoPlayerVie_back.getVisibility() == View.VISIBLE) {
                        progressBar.visibility = View.GONE;
                        simpleExoPlayerView.setVisibility(View.VISIBLE);
                        simpleExoPlayerVie_back.setVisibility(View.INVISIBLE);
                        isClicked = false;
                        player_back!!.stop();
                    }
                    is_resulationChanged = false
                }
                videoStartTime = System.currentTimeMillis()
                progressBar.visibility = View.GONE
            } catch (e: java.lang.Exception) {
                if (e.message != null) {
                }
            }
        }
    }

    /**
     * In full screen, back only leaves full screen; a second back press leaves the screen.
     */
    private fun handleBackAction() {
        if (fullscreen) {
            val main_screen = findViewById<Toolbar>(R.id.tvToolbar)
            enterFullScreen(main_screen)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Restarts the playback timer whenever the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        videoStartTime = System.currentTimeMillis()
    }

    /**
     * FLAG_FULLSCREEN hides the status bar at window level; IMMERSIVE_STICKY lets the bars
     * reappear briefly on a swipe and hide again without clearing the flags.
     */
    private fun hideSystemUi() {
        try {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            window.decorView.systemUiVisibility = ((View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    // Hide the nav bar and status bar
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Shows the system bars by clearing all the system UI visibility flags.
    private fun showSystemUi() {
        try {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * After onStop has released and nulled both players, restarting here rebuilds them. With a
     * channel detail cached, playback requires the premium check to pass; otherwise a new player
     * is built only if none exists and the subscription dialog is not on screen. Any exception
     * still falls back to initPlayer.
     */
    override fun onStart() {
        super.onStart()
        oldTime = Date().time
        try {
            if (currentPlayingTvChannel != null) {
                val canUserPlay = AppUtils.canUserPlayVodPremiumContent(
                    this,
                    currentPlayingTvChannel?.free_or_premium,
                    customerTvodIdsList,
                    customerTvodVodIdList,
                    customerTvodTvChannelList,
                    tvodDetailsList,
                    currentPlayingTvChannel!!.id

                )
                if (canUserPlay) {
                    handleTvChannelPlay()
                }
            } else if (player == null && !(::subscriptionDialog.isInitialized && subscriptionDialog.isShowing)) {
                initPlayer()
            }

        } catch (e: Exception) {
            initPlayer()
        }

    }

    /**
     * Releases both players fully whenever the screen is hidden. Watched minutes use integer
     * seconds divided by 60f: 150000 ms gives 150 / 60 = 2.5, which is over 1, so 2 minutes are
     * added; 59000 ms gives 0.98, which adds nothing. Time is stored only if an earlier
     * spend-control value is above zero.
     */
    override fun onStop() {
        super.onStop()
        try {
            releasePlayer(true);
            val date = Date()
            newTime = date.time
            val calTime = ((newTime - oldTime) / 1000 / 60f)
            if (calTime > 1 && Utility.getSpendControlTime(this) > 0) {
                val totalSpendTime = Utility.getSpendControlTime(this) + calTime.toInt()
                Utility.editIntegerInPreference(
                    this,
                    Constant.watchedTimeHistory,
                    totalSpendTime
                )
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Checks the same purchase rules as onStart for a given channel and shows the subscription
     * dialog when the user may not watch it.
     */
    private fun performUserTvChannelWatchAction(tvChannel: com.elvotec.bingemini.model.productdetails.Product) {
        try {
            val canUserPlay = AppUtils.canUserPlayVodPremiumContent(
                this,
                tvChannel.free_or_premium,
                customerTvodIdsList,
                customerTvodVodIdList,
                customerTvodTvChannelList,
                tvodDetailsList,
                tvChannel.id
            )
            if (!canUserPlay) {
                showSubscriptionDialog(tvChannel.id)
            }

        } catch (e: Exception) {

        }
    }

    /**
     * Leaves full screen first so the dialog appears in the portrait layout, clears the cached
     * channel so onStart skips the premium branch, and fully releases the players before showing
     * the dialog.
     */
    private fun showSubscriptionDialog(videoId: Int) {
        try {
            if (fullscreen) {
                val main_screen = findViewById<ImageView>(R.id.chlist)
                enterFullScreen(main_screen)
            }
            currentPlayingTvChannel = null
            releasePlayer(true)
            subscriptionDialog.show()

        } catch (e: Exception) {

        }
    }

    /**
     * The dialog has no title, a transparent window background and cannot be dismissed by back or
     * outside taps; its buttons are wired in initSubscriptionDialog.
     */
    fun getSubscriptionAlertDialogInstance(): Dialog {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_subscribe_content)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }


    /**
     * An unchecked item only moves the check mark to auto without touching the stream. A checked
     * item keeps its check and maps to a resolution token: auto to "all", and the 240, 360 and 720
     * items to "240p", "360p" and "720p". onOptionsItemSelected checks the item first, so taps
     * from the menu always take this second path.
     */
    fun onClickMenuItem(item: MenuItem) {
        if (!item.isChecked) {
            uncheckAllResMenuItems();
            val menuItem = menu?.findItem(R.id.auto);
            menuItem?.setChecked(true);
        } else {
            uncheckAllResMenuItems();
            item.setChecked(true);
            val id = item.getItemId();
            if (id == R.id.auto) {
                //adaptive
                processURL("all")
            } else if (id == R.id.res240) {
                processURL("240p")
            } else if (id == R.id.res360) {
                processURL("360p")
            } else if (id == R.id.res720) {
                processURL("720p")
            }

        }
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}
    override fun onPositionDiscontinuity(reason: Int) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onCues(cues: MutableList<Cue>) {}

    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}



    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    fun onSeekProcessed() {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    override fun onVolumeChanged(volume: Float) {}

    override fun onTracksChanged(tracks: Tracks) {}

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    override fun onCues(cueGroup: CueGroup) {}

    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onMetadata(metadata: Metadata) {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    override fun onEvents(player: Player, events: Player.Events) {}

    /**
     * Needs onCreateOptionsMenu to have run, since menu!! throws on null; it clears the check mark
     * on every item, including the plain "Choose Resolution" entry.
     */
    fun uncheckAllResMenuItems() {
        var i = 0
        val itemCount = menu!!.size()
        while (i < itemCount) {
            val item = menu?.getItem(i)
            item?.setChecked(false);
            i++
        }
    }

    /**
     * Builds a resolution-specific URL by replacing every "all" in the stream URL with the token
     * and, for any fixed resolution, removing "ngrp:". For example a path part "ngrp:x_all" with
     * "360p" becomes "x_360p". The substituted URL is not stored, so the next change starts again
     * from hlsTVChannelUrl. The hidden player preloads it and the READY callback swaps views.
     */
    fun processURL(resulation: String) {
        try {
            is_resulationChanged = true
            hlsTVChannelUrl=Utility.getHlsTVURL(hlsTVChannelUrl)
            var url = hlsTVChannelUrl.replace("all", resulation)
            if (resulation != "all") {
                url = url.replace("ngrp:", "")
            }

            progressBar.visibility = View.VISIBLE
            val source: MediaSource = drm.getDrmEncryptMediaSource(url)
            if (simpleExoPlayerView.visibility == View.VISIBLE) {
                player_back!!.prepare(source, /* resetPosition= */true, /* resetState= */true)
                player_back!!.setPlayWhenReady(true)
                simpleExoPlayerVie_back.setPlayer(player_back)
            } else if (simpleExoPlayerVie_back.visibility == View.VISIBLE) {
                player!!.prepare(source, /* resetPosition= */true, /* resetState= */true)
                player!!.setPlayWhenReady(true)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The close-content request is started before super.onDestroy; enqueue already runs
     * asynchronously, and its callbacks are empty, so the response and any failure are ignored.
     */
    override fun onDestroy() {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                callForFetchingCloseContentResponse()
            }
            super.onDestroy()

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    private fun callForFetchingCloseContentResponse() {
        APIInterface.create().getCloseContentResponse(Utility.getCustomerTokenFromPrefer(this))
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                }
            })
    }

    /**
     * A plain "Choose Resolution" item is added before the inflated resolution items, and the menu
     * is kept so playTvChannelVideo and uncheckAllResMenuItems can reach it later.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add("Choose Resolution");
        getMenuInflater().inflate(R.menu.tv_resulation_menu, menu);
        this.menu = menu;
        return true;
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        item.setChecked(true);
        onClickMenuItem(item);
        return true;
    }

    /**
     * Shows the horizontal channel strip over the player in full screen. Snackbar.make throws when
     * it finds no suitable parent; then the reference is cleared and nothing shows.
     */
    fun showSnakeBar() {
        var snackbar: Snackbar
        try {
            snackbar = Snackbar.make(simpleExoPlayerView, "", Snackbar.LENGTH_LONG);
        } catch (e: java.lang.Exception) {
            channelListSnackbar = null;
            return;
        }
        val snackbarLayout = snackbar.view;
        try {
            var snackView = layoutInflater.inflate(R.layout.custom_snackbar_view, null);
            // Transparent background and zero padding leave only the inflated strip visible; it is
            // inserted at index 0 of the snackbar layout, and duration 5000 ms replaces
            // LENGTH_LONG.
            snackbarLayout.setBackgroundColor(Color.TRANSPARENT);
            (snackbarLayout as Snackbar.SnackbarLayout).setPadding(0, 0, 0, 0);
            val rv = snackView.findViewById<RecyclerView>(R.id.recyler);
            rv.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            suggestedListAdapter = object : SuggestedListAdapter(this,all_tv) {
                // Same order as the list's loadTVPlayer: update views and URL, set the shared
                // product, then preload the new channel and refresh both adapters. Unlike
                // loadTVPlayer, this does not skip the channel already playing.
                override fun loadAnotherTV(product: Product) {
                    try {
                        initData(product)
                        ActivityTvPlayerClearKeyDrm.product = product

                        onRvItemClickLoadTvChannel(product);
                        suggestedListAdapter.notifyDataSetChanged()
                        tvAllCategoryAdapter.notifyDataSetChanged()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace();
                    }
                }
            };
            rv.setAdapter(suggestedListAdapter);
            snackbarLayout.addView(snackView, 0);
            snackbar.duration = 5000;
            snackbar.show();
            channelListSnackbar = snackbar;
        } catch (e: java.lang.Exception) {
            channelListSnackbar = null
        }
    }


    /**
     * Companion state outlives any single activity instance: the category cache and all_tv list
     * can be filled elsewhere, and product and tvAllCategoryAdapter are lateinit, so reading them
     * before assignment throws.
     */
    companion object {
        var allTvCategoryModel: AllTvCategoryModel? = null
        var isError: Boolean = false
        lateinit var product:Product
        lateinit var tvAllCategoryAdapter: DetailsTvAllCategoryAdapter
        lateinit var url: String
        var all_tv= ArrayList<Product>()
    }
}
