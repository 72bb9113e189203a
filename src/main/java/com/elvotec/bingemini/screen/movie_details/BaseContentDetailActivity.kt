/*
 * Serves as the shared base for content detail screens: onCreate reads the section and genre
 * extras, sends a usage report and builds the blocking fetch dialog, and subclasses then call
 * initViewModel before any of the call* loaders that go through MovieDetailsActivityVM. Each
 * loader observes a LiveData of Result and switches on its status, showing or dismissing the
 * shared dialog. A successful product detail load is handed to the abstract contentDetailInfo, and
 * a related-product result updates the player and the first row of the detail list. Category
 * results fill categoryRV through an adapter whose loadCategoryProducts hook fetches each row's
 * products. The customer's tvod lists and the my-list removal flow also live here, while the
 * player listener callbacks are left empty.
 */
package com.elvotec.bingemini.screen.movie_details

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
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
import com.google.gson.Gson
import com.elvotec.bingemini.AppDataSource
import com.elvotec.bingemini.AppDataSourceRepository
import com.elvotec.bingemini.R
import com.elvotec.bingemini.model.category_all.Category
import com.elvotec.bingemini.model.category_all.CategoryAllModel
import com.elvotec.bingemini.model.productdetails.ProductDetailsModel
import com.elvotec.bingemini.network.APIInterface
import com.elvotec.bingemini.network.Result
import com.elvotec.bingemini.uitility.AppUtils
import com.elvotec.bingemini.uitility.Constant
import com.elvotec.bingemini.uitility.GlobalVariable
import com.elvotec.bingemini.uitility.UiUtils
import com.elvotec.bingemini.uitility.Utility
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class BaseContentDetailActivity : PlayerBase(), MovieDetailsView {

    /**
     * Assigned only by initViewModel, not by onCreate, so a subclass must call initViewModel
     * before any call* method here, or reading this lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var movieDetailViewModel: MovieDetailsActivityVM

    /**
     * Built in onCreate by initFetchDialog and shared by every loader, each of which shows or
     * dismisses it according to the status of its own request.
     */
    lateinit var dialog: FetchingDialog

    /**
     * Stays empty unless the launching intent carries a contentSection extra; contentGenre below
     * follows the same rule.
     */
    var contentSection: String = ""
    var contentGenre: String = ""


    /**
     * Assigned only after a category response with is_success, so it is uninitialized until
     * callForCategoryProduct succeeds.
     */
    lateinit var homeAllCategoryAdapter: HomeAllCategoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getString with a default returns "" when the value is null or not a String, so
        // the field ends up empty rather than null; any exception is swallowed and the default is
        // kept.
        try {
            if (intent.extras?.containsKey("contentSection") == true) {
                contentSection =
                    intent.extras?.getString("contentSection", "").toString()
            }

        } catch (_: Exception) {
        }

        try {
            if (intent.extras?.containsKey("contentGenre") == true) {
                contentGenre =
                    intent.extras?.getString("contentGenre", "").toString()
            }

        } catch (_: Exception) {

        }

        // initDi runs before initFetchDialog, so the usage report is sent before the dialog
        // exists; neither step needs the view model.
        initDi()
        initFetchDialog()
    }


    private fun <T> handleApiErrorCase(resource: Result<T>) {
        try {
            resource.errorCode
        } catch (e: Exception) {

        }
    }


    /**
     * Does nothing when the response is null or is_success is false, leaving categoryRV without a
     * new adapter.
     */
    private fun performAllCategoryTask(data: CategoryAllModel?) {


        if (data != null) {
            if (data.is_success) {
                try {
                    // The anonymous subclass supplies the per-row loading hook, so each row
                    // fetches its own category products through the view model.
                    homeAllCategoryAdapter =
                        object : HomeAllCategoryAdapter(this, data) {
                            override fun loadCategoryProducts(
                                position: Int,
                                category: Category,
                                viewHolder: RecyclerView.ViewHolder
                            ) {
                                // Each call observes a fresh LiveData tied to the activity
                                // lifecycle, and its observers are removed once SUCCESS or ERROR
                                // arrives. A result is applied only on SUCCESS, only with a
                                // non-empty movie_list, and only when the holder is a
                                // ContentListHolder. In every other case the row is left as it
                                // was.
                                val categoryProduct = movieDetailViewModel.getCategoryProduct(category)
                                categoryProduct
                                    .observe(this@BaseContentDetailActivity) { result ->
                                        if (result != null) {
                                            when (result.status) {
                                                Result.Status.LOADING -> {
                                                }

                                                // Removing the observers first means this holder is
                                                // bound at most once from this LiveData, even if the
                                                // source emits again.
                                                Result.Status.SUCCESS -> {
                                                    categoryProduct.removeObservers(this@BaseContentDetailActivity)
                                                    try {
                                                        if (result.data?.movie_list?.isEmpty() == false) {
                                                            try {
                                                                if (viewHolder is ContentListHolder) {
                                                                    viewHolder.setDataInfo(
                                                                        category,
                                                                        result.data,
                                                                        this@BaseContentDetailActivity
                                                                    )
                                                                }
                                                            } catch (_: Exception) {
                                                            }
                                                        }
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                }

                                                Result.Status.ERROR -> {
                                                    categoryProduct.removeObservers(this@BaseContentDetailActivity)
                                                }
                                            }
                                        }
                                    }
                            }
                        }
                    // Any failure while building the adapter or finding categoryRV is only
                    // printed, and the list keeps its previous adapter.
                    findViewById<RecyclerView>(R.id.categoryRV).adapter = homeAllCategoryAdapter
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Sends the customer token, the customer id and Constant.PRODUCT_ID, both converted with
     * toInt, plus fixed values 6, 0L and 0; the response and any failure are ignored.
     */
    private fun storeuserUsage() {

        val apiInterface = APIInterface.create()


        enqueue(
            apiInterface.userUsage(Utility.getCustomerTokenFromPrefer(this), Utility.getCustomerIdFromPrefer(this).toInt(),
                Constant.PRODUCT_ID.toInt(), 6, 0L, 0)
        ) {
            setOnResponse {
            }

            setOnFailure {
            }
        }

    }


    /**
     * Reads Constant.PRODUCT_ID rather than taking a parameter, so the product must be stored
     * there before this is called.
     */
    fun callApiForDetails() {
        movieDetailViewModel.loadAllMovieData(Constant.PRODUCT_ID)
            .observe(this) { result ->
                try {
                    when (result.status) {
                        Result.Status.LOADING -> {
                            // The isShowing check keeps repeated LOADING emissions from calling
                            // show again.
                            if (!dialog.isShowing) {
                                dialog.show()
                            }
                        }

                        Result.Status.SUCCESS -> {
                            try {
                                if (dialog.isShowing) {
                                    dialog.dismiss()
                                }

                                // When data is present but productDetailsResult or its data is
                                // null, nothing further happens: the dialog is already dismissed
                                // and no error is shown.
                                result.data?.let { data ->
                                    val onOffNetStatusResult = data.onOffNetStatusResult
                                    data.productDetailsResult?.let { productDetailsResult ->
                                        productDetailsResult.data?.let { productDetailsModel ->
                                            if (productDetailsModel.is_success) {
                                                // Only this path reaches the subclass; every other
                                                // SUCCESS outcome ends in an error dialog whose
                                                // button goes back.
                                                contentDetailInfo(productDetailsModel)
                                            } else {
                                                UiUtils.showMessageDialog(
                                                    this@BaseContentDetailActivity, Constant.ERROR_HEADER,
                                                    Constant.ERROR_DESCRIPTION
                                                ) {
                                                    onBackPressed()
                                                }
                                            }
                                        }
                                    }
                                } ?: run {
                                    if (this@BaseContentDetailActivity.dialog.isShowing == true) {
                                        dialog.dismiss()
                                    }
                                    UiUtils.showMessageDialog(
                                        this@BaseContentDetailActivity, Constant.ERROR_HEADER,
                                        Constant.ERROR_DESCRIPTION
                                    ) {
                                        onBackPressed()
                                    }
                                }

                            } catch (e: Exception) {
                                UiUtils.showMessageDialog(
                                    this@BaseContentDetailActivity, Constant.ERROR_HEADER,
                                    Constant.ERROR_DESCRIPTION
                                ) {
                                    onBackPressed()
                                }
                                e.printStackTrace()
                            }
                        }

                        // The toast and the error dialog both appear for every ERROR, whatever the
                        // error code.
                        Result.Status.ERROR -> {
                            Toast.makeText(this@BaseContentDetailActivity, "error5", Toast.LENGTH_LONG)
                                .show()
                            UiUtils.showMessageDialog(
                                this@BaseContentDetailActivity,
                                Constant.ERROR_HEADER,
                                Constant.ERROR_DESCRIPTION
                            ) {
                                onBackPressed()
                            }


                            // With errorCode 401 the fetching dialog is left showing, and only the
                            // error dialog's callback goes back; any other code, or none,
                            // dismisses it.
                            if (result.errorCode == null || result.errorCode != 401) {
                                try {
                                    if (this@BaseContentDetailActivity.dialog.isShowing == true) {
                                        dialog.dismiss()
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }

                        else -> {}
                    }
                } catch (e:Exception){
                    e.printStackTrace()
                    UiUtils.showMessageDialog(
                        this@BaseContentDetailActivity, Constant.ERROR_HEADER,
                        Constant.ERROR_DESCRIPTION
                    ) {
                        onBackPressed()
                    }

                }
            }
    }


    abstract fun contentDetailInfo(product: ProductDetailsModel)

    /**
     * Unlike callApiForDetails, this loader never shows the dialog on LOADING; it only dismisses
     * it when a result arrives.
     */
    fun callApiForRelateProductDetails(productId: String) {
        movieDetailViewModel.loadRelatedMovieData(productId).observe(this) { result ->
            try {
                when (result.status) {
                    Result.Status.SUCCESS -> {
                        try {
                            result.data?.let { contentDetails ->
                                if (dialog.isShowing) {
                                    dialog.dismiss()
                                }
                                if (contentDetails.is_success) {
                                    // Runs before the inner try, so a null product throws here and
                                    // is caught by the outer catch, which dismisses the dialog and
                                    // skips the rest of the update.
                                    Utility.isRabbitHoleContainerForRelatedContent = contentDetails.product!!.is_rabbithole_pack()
                                    try {
                                        // Missing categories or genres become empty lists, and a
                                        // missing id or name becomes 0 or "", so the globals never
                                        // hold null.
                                        categories = contentDetails.product?.categories ?: listOf()
                                        genres = contentDetails.product?.genres ?: listOf()
                                        GlobalVariable.contentId = contentDetails.product?.id ?: 0
                                        GlobalVariable.contentTitle = contentDetails.product?.name ?: ""
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }


                                    try {

                                        // Opening the rabbit hole page does not stop this method;
                                        // the player and list updates below still run.
                                        if (contentDetails.product!!.is_rabbithole_pack() == 1 ){
                                            AppUtils.openRabbitHolePage(this@BaseContentDetailActivity)
                                        }


                                    } catch (_: Exception) {

                                    }


                                    // The player is switched to the related product's hls_url only
                                    // when it already exists; otherwise no player is created here.
                                    if (simpleExoPlayer != null) {
                                        initiExoPlayerNxt(contentDetails.product!!.hls_url)
                                    }


                                    (findViewById<RecyclerView>(R.id.recyclerView).adapter as ContentDetailRVAdapter).apply {
                                        this.contentDetails.product = contentDetails.product!!
                                        // Only position 0 is rebound, so just the row showing the
                                        // product reflects the new data.
                                        notifyItemChanged(0)
                                    }
                                } else {
                                    if (!contentDetails.is_success) {
                                        if (dialog.isShowing) {
                                            dialog.dismiss()
                                        }
                                    } else {
                                        if (dialog.isShowing) {
                                            dialog.dismiss()
                                        }
                                    }
                                }
                            } ?: run {
                                if (dialog.isShowing) {
                                    dialog.dismiss()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                        }
                    }

                    Result.Status.LOADING -> {

                    }

                    Result.Status.ERROR -> {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    }

                    else -> {

                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }





    /**
     * On SUCCESS all three tvod lists are replaced, each possibly null when the customer is
     * missing.
     */
    fun callCustomerDetails() {
        movieDetailViewModel.getCustomerInfo()
            .observe(this) { result ->
                result?.let {
                    if (Result.Status.SUCCESS == it.status) {

                        this@BaseContentDetailActivity.customerTvodIdsList =
                            it.data?.customer?.tvod_ids
                        this@BaseContentDetailActivity.customerTvodVodIdList =
                            it.data?.customer?.tvod_products
                        this@BaseContentDetailActivity.customerTvodTvChannelList =
                            it.data?.customer?.tvod_tv_channels


                    } else {

                        // Any status other than SUCCESS, including LOADING if one is emitted,
                        // clears only the id list; the product and channel lists keep their
                        // previous values.
                        this@BaseContentDetailActivity.customerTvodIdsList = null


                    }
                } ?: run {
                    // A null result is treated like a failure and clears only the id list.
                    customerTvodIdsList = null
                }
            }
    }


    /**
     * The observer ignores every emission; the call only subscribes this activity to the returned
     * LiveData for its lifecycle.
     */
    fun callForAdCategoryProduct() {
        movieDetailViewModel.getAdCategoryList().observe(this) {

        }
    }


    fun callForCategoryProduct() {
        // Only SUCCESS is acted on, and its data is passed on even when null, where
        // performAllCategoryTask ignores it.
        movieDetailViewModel.getCategoryList().observe(this) { result ->
            result?.let {
                when (result.status) {
                    Result.Status.LOADING -> {

                    }

                    Result.Status.SUCCESS -> {
                        performAllCategoryTask(result.data)

                    }

                    Result.Status.ERROR -> {

                    }


                }
            }
        }
    }


    /**
     * The request is sent with the customer token, and both the response and any failure are
     * ignored.
     */
    fun callForFetchingCloseContentResponse() {
        val apiService = APIInterface.create()
        apiService.getCloseContentResponse(Utility.getCustomerTokenFromPrefer(this))
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                }
            })
    }


    /**
     * Exceptions raised while the usage request is built, such as a non-numeric customer or
     * product id failing toInt, are swallowed so onCreate continues.
     */
    fun initDi() {
        try {
            storeuserUsage()
        } catch (e: Exception) {

        }
    }

    /**
     * One preferences instance is passed to the repository twice and also to the factory;
     * ViewModelProvider returns the existing MovieDetailsActivityVM for this activity if one was
     * already created.
     */
    fun initViewModel() {
        val appSharedPrefer = PreferenceManager.getDefaultSharedPreferences(this)
        val apiInterface = APIInterface.create()
        val appDataSource = AppDataSource(apiInterface)

        val appGson = Gson()
        val appDataSourceRepository =    AppDataSourceRepository(appDataSource, appSharedPrefer, appGson, appSharedPrefer)
        val factory = AppViewModelFactory(appDataSourceRepository,appSharedPrefer)
        movieDetailViewModel=     ViewModelProvider(this, factory).get(MovieDetailsActivityVM::class.java)

    }



    /**
     * The transparent window background leaves only the dialog's own content visible, and since it
     * cannot be cancelled the user cannot dismiss it with back; only the code paths in this class
     * close it.
     */
    fun initFetchDialog() {
        dialog = FetchingDialog(this).apply {
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setCancelable(false)
        }
    }

    /**
     * Every Player listener callback from here to the end of the list has an empty body, so player
     * events reach this class without changing anything here unless a subclass overrides them.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {

    }

    override fun onCues(cues: CueGroup) {

    }

    override fun onCues(cues: List<Cue>) {

    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {

    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {

    }

    override fun onTracksChanged(tracks: Tracks) {

    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {

    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {

    }

    override fun onIsLoadingChanged(isLoading: Boolean) {

    }

    override fun onPositionDiscontinuity(reason: Int) {

    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

    }

    override fun onSeekProcessed() {

    }

    override fun onMetadata(metadata: Metadata) {

    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {

    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {

    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {

    }

    override fun onRenderedFirstFrame() {

    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {

    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {

    }

    override fun onVolumeChanged(volume: Float) {

    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {

    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {

    }

    override fun onEvents(player: Player, events: Player.Events) {

    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {

    }

    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun onPlaybackStateChanged(playbackState: Int) {

    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {

    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

    }

    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {

    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {

    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {

    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {

    }



    /**
     * These three overrides only delegate to the superclass, so a subclass can override them to
     * change what happens after a my-list change.
     */
    override fun setViewAfterInsertMovie() {
        super.setViewAfterInsertMovie()
    }

    override fun setViewAfterRemoveMovie() {
        super.setViewAfterRemoveMovie()
    }

    override fun isMovieExistInMyListDB(isExist: Boolean) {
        super.isMovieExistInMyListDB(isExist)
    }

    /**
     * The dialog is shown before the request and dismissed in both the response and failure
     * callbacks.
     */
    fun performRemoveMyList(contentDetails: ProductDetailsModel) {
        dialog.show()

        val apiInterface = APIInterface.create()
        enqueue(
            apiInterface.deleteMyFavTVItem(
                Utility.getCustomerTokenFromPrefer(this),
                Utility.getCustomerIdFromPrefer(this), contentDetails.product!!.id
            )
        ) {

            setOnResponse {
                if (it.is_success) {

                    dialog.dismiss()

                    // Resetting the flag after a success lets the next failure open the error
                    // screen again.
                    setViewAfterRemoveMovie()
                    setIsErrorDialogCalled(false)
                } else {

                    dialog.dismiss()

                    val intent = Intent(applicationContext, ErrorHandlingDialog::class.java)
                    intent.putExtra("errorMessage", it.message.toString())
                    intent.putExtra("showCloseBtn", true)
                    // The flag allows at most one error screen until a success resets it; the
                    // intent is built first but discarded when one is already open.
                    if (isErrorDialogCalled) {
                        return@setOnResponse
                    }
                    startActivity(intent)
                    setIsErrorDialogCalled(true)
                }
            }

            setOnFailure {
                dialog.dismiss()

                // This intent has no errorMessage or showCloseBtn extras, so the error screen
                // opens with whatever defaults it uses for them.
                val intent = Intent(applicationContext, ErrorHandlingDialog::class.java)
                if (isErrorDialogCalled) {
                    return@setOnFailure
                }
                startActivity(intent)
                setIsErrorDialogCalled(true)
            }

        }

    }
}
