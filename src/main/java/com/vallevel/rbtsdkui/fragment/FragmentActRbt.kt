/*
 * Shows the user's ringback activity: current tones from the subscription request followed by
 * pages of history, each row with a switch and an options sheet. reloadItems clears the list and
 * starts a request, and its callback (ReloadItemsCallback or PageLoadCallback) calls populateList.
 * populateList maps the response into typed UserActivityRbtDTO rows in the items list the adapter
 * draws. Row actions go through dialogs, bottom sheets and helper listeners, which call back into
 * replaceItem, activateRingBack or reloadItems. A pending activation stores a timestamp and
 * schedules a WorkManager job, and the reload is then driven by onResume or onPendingRefresh.
 */
package com.vallevel.rbtsdkui.fragment

import android.app.ProgressDialog
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.vallevel.rbtsdkui.AppManager
import com.vallevel.rbtsdkui.HttpModuleHelper
import com.vallevel.rbtsdkui.R
import com.vallevel.rbtsdkui.activities.MyAccountActivity
import com.vallevel.rbtsdkui.activities.base.BaseActivity
import com.vallevel.rbtsdkui.adapter.ActivityRbtAdapter
import com.vallevel.rbtsdkui.application.instance
import com.vallevel.rbtsdkui.bottomsheet.SetAzaanMainBSFragment
import com.vallevel.rbtsdkui.bottomsheet.SetNameTuneMainBSFragment
import com.vallevel.rbtsdkui.bottomsheet.SetProfileTuneMainBSFragment
import com.vallevel.rbtsdkui.bottomsheet.action.BSLAModel
import com.vallevel.rbtsdkui.bottomsheet.action.BottomSheetListActionFragment
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues
import com.vallevel.rbtsdkui.dialog.AppDialog
import com.vallevel.rbtsdkui.event.RBTStatus
import com.vallevel.rbtsdkui.event.RefreshStoreEvent
import com.vallevel.rbtsdkui.event.SubscriptionChangedEvent
import com.vallevel.rbtsdkui.fragment.base.BaseFragment
import com.vallevel.rbtsdkui.http.api_action.HttpUtils
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfSongsResponseDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.PlayRuleDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters.EMode
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters.EModeSubType
import com.vallevel.rbtsdkui.listener.OnActivityRbtItemClickListener
import com.vallevel.rbtsdkui.model.ContactModelDTO
import com.vallevel.rbtsdkui.model.PlanBean
import com.vallevel.rbtsdkui.model.UserActivityItemDTO
import com.vallevel.rbtsdkui.model.UserActivityRbtDTO
import com.vallevel.rbtsdkui.sdkexception.SDKUtils
import com.vallevel.rbtsdkui.util.ContactsProvider
import com.vallevel.rbtsdkui.util.Logger
import com.vallevel.rbtsdkui.util.PermissionUtil
import com.vallevel.rbtsdkui.util.Util
import com.vallevel.rbtsdkui.util.WidgetUtils
import com.vallevel.rbtsdkui.widget.LabeledView
import com.vallevel.rbtsdkui.widget.PendingActivityRefreshWorker
import java.lang.ref.WeakReference
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentActRbt : BaseFragment() {

    lateinit var recyclerView: RecyclerView
    @JvmField var adapter: ActivityRbtAdapter? = null
    /**
     * Offset sent with the next history request. It starts at 0 and grows by 10 after each loaded
     * page.
     */
    @JvmField var pageOffset = 0
    /**
     * Total history count reported by the server. -1 means no page has arrived yet, which lets
     * loadNextPage ask for the first page.
     */
    @JvmField var totalCount = 0

    /** Page of the history list being shown (restarted with the contact sync). */
    @JvmField var currentPage = 0
    /**
     * Rows counted toward totalCount, raised by 10 per page whatever the page's real size.
     */
    var loadedCount = 0
    lateinit var dateFormat: SimpleDateFormat
    /**
     * Backing list of the adapter. reloadItems and ReloadItemsCallback clear it in place; initData
     * is the only place that assigns a new list, right before building the adapter from it.
     */
    @JvmField var items = ArrayList<UserActivityRbtDTO>()
    lateinit var errorContainer: ViewGroup
    lateinit var progressBar: ContentLoadingProgressBar
    lateinit var errorText: AppCompatTextView
    lateinit var retryButton: AppCompatButton
    /**
     * Phone contacts used to turn caller numbers into names. It stays null until
     * FetchPhoneContacts finishes.
     */
    var contacts: ArrayList<ContactModelDTO>? = null
    /**
     * Progress dialog shared with ActivateDialogListener and the activation callbacks. It is
     * created on first use and reused afterwards.
     */
    @JvmField var progressDialog: ProgressDialog? = null
    lateinit var emptyLayout: LinearLayout
    /**
     * True from onResume until onPause. A pending refresh event reloads only while it is set.
     */
    var resumed = false

    lateinit var scrollView: NestedScrollView
    /**
     * Screen density, read in bindContentView to turn the top padding into pixels.
     */
    var density: Float = 0f

    lateinit var promoView: View
    lateinit var loggedInView: View
    lateinit var accountView: LabeledView
    lateinit var msisdnView: LabeledView

    override fun getLayoutId(): Int = R.layout.fragment_act_rbt

    override fun getDefaultScreenName(): String = "FragmentActRbt"

    override fun readArguments(args: Bundle?) {
    }

    override fun initViews(convertView: View) {

    }

    /**
     * Clears the stored pending-refresh timestamp. It then sets up the list, the promo view and
     * the cocp header, and starts the first load last.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Logger.init()

        // Resetting flag for pending refresh
        instance.putLong(0L, "activity_pending_in_millies")

        // recyclerView and adapter are used right after this call, so bindContentView and initData
        // must have run by now.
        super.onActivityCreated(savedInstanceState)

        // Set up recycler view
        recyclerView.setHasFixedSize(false)
        // Up to 100 off-screen rows are kept without rebinding. With no item animator, replaced
        // rows change in place without animation.
        recyclerView.setItemViewCacheSize(100)
        recyclerView.setItemAnimator(null)
        recyclerView.layoutManager = LinearLayoutManager(baseActivity)
        recyclerView.adapter = adapter

        if (!isCocpUser()) {
            // The promo view shows only for non-cocp users whose baseline config has an enabled
            // event promotion.
            if (AppConfigDataManipulator.getBaseline2DtoAppConfig() != null
                    && AppConfigDataManipulator.getBaseline2DtoAppConfig().eventPromotionDTO != null
                    && AppConfigDataManipulator.getBaseline2DtoAppConfig().eventPromotionDTO.enabled) {
                promoView.visibility = View.VISIBLE
                Glide.with(requireContext())
            }
        }

        // Cocp users get the logged-in header. It holds the account row, shown only when My
        // Account is enabled, and their decrypted number.
        if (isCocpUser()) {
            loggedInView.visibility = View.VISIBLE

            if (AppConfigurationValues.isMyAccountEnabled()) {
                accountView.setListener(labeledListener)
                accountView.visibility = View.VISIBLE
                updateAccountInfo()
            } else {
                accountView.visibility = View.GONE
            }

            var msisdn = SDKUtils.getDecryptedString(instance.getString("msisdn"))

            var shouldAddZeroPrefix: Boolean

            // If the feature config cannot be read, no zero prefix is added.
            try {
                shouldAddZeroPrefix = AppConfigDataManipulator.getFeatureConfig().isPrefixZeroInMsisdnDisplaySupported()
            } catch (e: Exception) {
                shouldAddZeroPrefix = false
            }

            // With the prefix enabled, a stored value of 123 becomes 0123. A value that already
            // starts with 0 is left as it is.
            if (shouldAddZeroPrefix && !msisdn.startsWith("0")) {
                msisdn = "0${msisdn}"
            }

            val lang = AppManager.getInstance().languageCode

            // For Bengali, each ASCII digit is swapped for its Bengali digit one at a time, so
            // 0123 becomes ০১২৩. An empty number is skipped.
            if (lang == "bn" && !msisdn.isEmpty()) {
                msisdn = msisdn
                        .replace("0", "০")
                        .replace("1", "১")
                        .replace("2", "২")
                        .replace("3", "৩")
                        .replace("4", "৪")
                        .replace("5", "৫")
                        .replace("6", "৬")
                        .replace("7", "৭")
                        .replace("8", "৮")
                        .replace("9", "৯")
            }

            msisdnView.setValue(msisdn)
        }

        reloadItems()
    }

    /**
     * Opens MyAccountActivity with request code 2342 when the account row is clicked. In the
     * middle branch the host activity starts it, so the result goes to the activity rather than to
     * this fragment.
     */
    val labeledListener = object : LabeledView.OnLabeledListener {
        override fun onLabelClick(tv: LabeledView) {
            if (tv.id == accountView.id) {
                if (AppManager.getInstance().connector.isSubscriptionActive) {
                    val intent = Intent(baseActivity, MyAccountActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    startActivityForResult(intent, 2342)
                } else if (AppConfigurationValues.isTopPaddingEnabled()) {
                    val intent = Intent(baseActivity, MyAccountActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    activity!!.startActivityForResult(intent, 2342)
                } else {
                    val intent = Intent(baseActivity, MyAccountActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    startActivityForResult(intent, 2342)
                }
            }
        }

        override fun onSwitchChanged(tv: LabeledView?, value: Boolean) {
        }
    }

    /**
     * Fills the account row with the plan text, or with a fallback label when the HTTP module is
     * not ready or building the plan throws. Plan lines are joined with " / ", so a plan text of
     * "A" and "B" on two lines reads "A / B". For cocp users the fallback also removes the click
     * listener, so the row no longer opens My Account.
     */
    fun updateAccountInfo() {

        if (!AppConfigurationValues.isMyAccountEnabled()) {
            return
        }

        if (HttpModuleHelper.isHttpModuleReady()) {

            accountView.setListener(labeledListener)

            try {
                val subsModel = PlanBean.Builder()
                        .build(context, AppManager.getInstance().connector.userSubscription)
                        .planText
                        .replace("\n", " / ")

                accountView.setValue(subsModel)

            } catch (e: Exception) {
                e.printStackTrace()
                if (isCocpUser()) {
                    accountView.setValue(getString(R.string.str_label_9))
                    accountView.setListener(null)
                } else {
                    accountView.setValue(getString(R.string.str_no_subscription_text))
                }
            }

        } else {
            if (isCocpUser()) {
                accountView.setValue(getString(R.string.str_label_9))
                accountView.setListener(null)
            } else {
                accountView.setValue(getString(R.string.str_no_subscription_text))
            }
        }
    }

    /**
     * Looks up every view the fragment uses later. All lateinit view fields get their value here,
     * and the tv_browse text gets its click listener.
     */
    override fun bindContentView(convertView: View) {
        recyclerView = convertView.findViewById(R.id.recycler_view)
        errorContainer = convertView.findViewById(R.id.error_container)
        progressBar = convertView.findViewById(R.id.progress_bar)
        errorText = convertView.findViewById(R.id.error_text)
        retryButton = convertView.findViewById(R.id.retry_button)
        emptyLayout = convertView.findViewById(R.id.layout_empty)

        scrollView = convertView.findViewById(R.id.scrollView)

        convertView.findViewById<TextView>(R.id.tv_browse).setOnClickListener (
                ActRbtHomeClickListener(this, 1)
        )

        retryButton.setOnClickListener(retryListener)

        density = resources.displayMetrics.density

        if (AppConfigurationValues.isTopPaddingEnabled()) {
            // Rounds density times 110 to whole pixels. For example, density 2.75 gives 302.5,
            // plus 0.5 is 303.0, which truncates to 303.
            val topPadding = (density * 110f + 0.5f).toInt()
            scrollView.setPadding(0, topPadding, 0, 0)
        }

        val eventPromoIconView: ImageView = convertView.findViewById(R.id.promo_icon)
        val tvExploreEvent: TextView = convertView.findViewById(R.id.tv_explore_event)

        promoView = convertView.findViewById(R.id.promo_layout)
        loggedInView = convertView.findViewById(R.id.logged_in_layout)
        accountView = convertView.findViewById(R.id.my_account)
        msisdnView = convertView.findViewById(R.id.my_msisdn)
    }

    /**
     * Creates the adapter over a fresh items list and the yyyy-MM-dd format used to shorten set
     * times. It then registers for EventBus events; onDestroy unregisters.
     */
    override fun initData() {
        setHasOptionsMenu(true)

        items = ArrayList()
        adapter = ActivityRbtAdapter(items, itemClickListener)

        dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        EventBus.getDefault().register(this)
    }

    /**
     * Resets paging and the list, then shows only the spinner. It then starts one of three paths:
     * the subscription list through ReloadItemsCallback, the first history page through
     * PageLoadCallback, or the empty state.
     */
    fun reloadItems() {
        emptyLayout.visibility = View.GONE
        recyclerView.visibility = View.GONE
        errorContainer.visibility = View.VISIBLE
        progressBar.visibility = View.VISIBLE
        errorText.visibility = View.GONE
        retryButton.visibility = View.GONE

        // Clear all items
        val currentSize = items.size
        items.clear()

        pageOffset = 0
        // -1 marks the total as unknown, so loadNextPage will request the first page.
        totalCount = -1
        loadedCount = 0

        // An adapter update is posted only when rows were actually removed. post queues it on the
        // list's UI thread.
        if (currentSize > 0) {
            recyclerView.post(FragmentActRbtAdapterRunnable(this, 1))
        }

        // The condition reduces to: active subscription or baseline mode.
        if ((AppManager.getInstance().connector.isSubscriptionActive && !AppConfigurationValues.isBaselineMode()) || AppConfigurationValues.isBaselineMode()) {
            AppManager.getInstance().connector.fetchSubscriptionInfo(ReloadItemsCallback(this));
        } else if (AppConfigurationValues.isHistoryEnabled()) {
            // With history enabled but no subscription path, the first page is fetched directly,
            // and the store is told to refresh.
            AppManager.getInstance().connector.fetchUserHistory(pageOffset, PageLoadCallback(this))
            EventBus.getDefault().post(RefreshStoreEvent())
        } else {
            // Reaching here means neither baseline mode nor an active subscription, so this check
            // holds and the empty state shows.
            if (!AppConfigurationValues.isBaselineMode() && !AppManager.getInstance().connector.isSubscriptionActive) {
                showEmptyState();
                EventBus.getDefault().post(RefreshStoreEvent());
            }
        }
    }

    /**
     * Appends an empty loading row, posts an insert for its index, and requests the page at
     * pageOffset. That row stays last until removeLoadingItem takes it away when the page arrives
     * or fails.
     */
    fun loadNextPage() {
        if (AppConfigurationValues.isHistoryEnabled()) {
            // The request goes out before the first page (total -1), or while rows remain and
            // loadMoreRequested is false. For example, with a total of 25, loadedCount 20 allows
            // one more page and 30 stops.
            if (totalCount == -1 || (loadedCount < totalCount && !adapter!!.loadMoreRequested)) {
                val size = items.size

                items.add(UserActivityRbtDTO())

                recyclerView.post(ActRbtPositionRunnable(this, size, 2))

                AppManager.getInstance().connector.fetchUserHistory(pageOffset, PageLoadCallback(this))
            }
        } else {
            // Without history the list ends here, and an empty list switches to the empty state.
            if (items.size == 0)
                showEmptyState()
        }
    }

    /**
     * Does nothing when the fragment is not added or is being removed. Otherwise only the empty
     * layout is left visible.
     */
    fun showEmptyState() {
        if (isAdded && !isRemoving) {
            recyclerView.visibility = View.GONE
            errorContainer.visibility = View.GONE
            emptyLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Turns one response into rows. isPageLoad true means a history page from PageLoadCallback:
     * the loading row is removed, a cancel-all header (type 1) leads the first page, and the
     * paging counters advance. false means the subscription list from ReloadItemsCallback: a type
     * 9 row comes first and pending activations are tracked. Rows follow in a fixed order: charts,
     * ring back tones, downloaded charts, then downloaded ring back tones.
     */
    fun populateList(responseDTO: ListOfSongsResponseDTO?, isPageLoad: Boolean) {

        if (!isAdded) return

        // All four lists null or empty count as the end of the data. The last row is removed,
        // loadMoreRequested is cleared, and an empty list shows the empty state.
        if (responseDTO == null || (
                        // DTO not valid, so we may have reached end of list
                        (responseDTO.getRingBackToneDTOS() == null || responseDTO.getRingBackToneDTOS().size <= 0)
                                && (responseDTO.getChartItemDTO() == null || responseDTO.getChartItemDTO().size <= 0)
                                && (responseDTO.getDownloadedRingBackToneDTOS() == null || responseDTO.getDownloadedRingBackToneDTOS().size <= 0)
                                && (responseDTO.getDownloadedChartItemDTO() == null || responseDTO.getDownloadedChartItemDTO().size <= 0)
                                )
        ) {
            removeLoadingItem(true)

            if (items.size < 1) {
                showEmptyState()
            }

            return
        }

        val chartItems = responseDTO.getChartItemDTO()
        val ringBackItems = responseDTO.getRingBackToneDTOS()
        val downloadedChartItems = responseDTO.getDownloadedChartItemDTO()
        val downloadedRingBackItems = responseDTO.getDownloadedRingBackToneDTOS()

        // Sums the four list sizes. For example, 2 charts, 3 tones and no downloads give 5.
        var itemCount = if (chartItems != null) chartItems.size else 0

        if (ringBackItems != null) {
            itemCount += ringBackItems.size
        }

        if (downloadedChartItems != null) {
            itemCount += downloadedChartItems.size
        }

        if (downloadedRingBackItems != null) {
            itemCount += downloadedRingBackItems.size
        }

        if (itemCount == 0) {

            if (isPageLoad && items.size == 0) {
                removeLoadingItem(true)
                showEmptyState()
            }
            return
        }

        // We got some items, and this means loading success.
        if (isPageLoad) {
            // Drops the loading row added by loadNextPage. Passing false leaves loadMoreRequested
            // set until it is cleared near the end of this method.
            removeLoadingItem(false)

            // Only the first page (offset 0) gets the cancel-all header and the load-more wiring.
            if (pageOffset == 0) {
                // Add cancel all item to top
                val cancelAllItem = UserActivityItemDTO()
                cancelAllItem.actHeading = getString(R.string.str_act_cancel_all)

                val cancelAllDto = UserActivityRbtDTO(1, cancelAllItem, true)
                items.add(cancelAllDto)

                if (AppConfigurationValues.isHistoryEnabled()) {
                    // Removing the scroll listener before adding it keeps it from being registered
                    // twice when the list is reloaded.
                    adapter!!.loadMoreListener = FragmentLoadMoreChipListener(this@FragmentActRbt, 0)
                    recyclerView.removeOnScrollListener(adapter!!.scrollListener)
                    recyclerView.addOnScrollListener(adapter!!.scrollListener)
                }
            }

            pageOffset += 10;
        } else {
            // Subscription loads start with a type 9 row built from an empty item.
            val cancelAllItem = UserActivityItemDTO()

            val cancelAllDto = UserActivityRbtDTO(9, cancelAllItem, false)
            items.add(cancelAllDto)
        }

        if (!isPageLoad) {
            // The pending flag is recomputed for each subscription list; history pages never
            // change it.
            hasPendingActivation = false
        }

        // Only chart items typed station, ringback station or shuffle list (case-insensitive)
        // become rows, as type 7; other chart types are skipped. On subscription loads, any item
        // with an ACTIVATION_PENDING status sets the pending flag, even one that is skipped.
        if (chartItems != null) {
            for (item in chartItems) {
                val item: ChartItemDTO = item
                val playRuleDTO = item.playRuleDTO

                // We will set the hasPendingActivation flag, this will be used for refreshing the page after a while
                if (!isPageLoad && !hasPendingActivation
                        && playRuleDTO != null && !TextUtils.isEmpty(playRuleDTO!!.status)
                        && playRuleDTO!!.status.equals(APIRequestParameters.UserType.ACTIVATION_PENDING.value, ignoreCase = true)
                ) {
                    hasPendingActivation = true
                }

                var activityItemDTO: UserActivityItemDTO? = null
                var type: Int = 0

                if (EMode.RBTSTATION.value().equals(item.type, ignoreCase = true)
                        || EMode.RINGBACK_STATION.value().equals(item.type, ignoreCase = true)
                        || EMode.SHUFFLE_LIST.value().equals(item.type, ignoreCase = true)
                ) {

                    activityItemDTO = toChartActivityItem(item, isPageLoad)
                    type = 7
                }

                if (activityItemDTO != null) {
                    items.add(UserActivityRbtDTO(type, activityItemDTO, isPageLoad))
                }
            }
        }

        // Ring back tones of mode song or ringback, compared with exact case, map by sub type:
        // music tune 3, profile 4, azan 10, name tune 6. Any other sub type skips the tone through
        // continue, and other modes give no row.
        if (ringBackItems != null) {
            for (item in ringBackItems) {
                val item: RingBackToneDTO = item
                val playRuleDTO = item.playRuleDTO

                // We will set the hasPendingActivation flag, this will be used for refreshing the page after a while
                if (!isPageLoad && !hasPendingActivation
                        && playRuleDTO != null && !TextUtils.isEmpty(playRuleDTO!!.status)
                        && playRuleDTO!!.status.equals(APIRequestParameters.UserType.ACTIVATION_PENDING.value, ignoreCase = true)
                ) {
                    hasPendingActivation = true
                }

                var activityItemDTO: UserActivityItemDTO? = null
                var type: Int = 0

                if (EMode.SONG.value().equals(item.type) || EMode.RINGBACK.value().equals(item.type)) {

                    when (item.getSubType()) {
                        EModeSubType.RINGBACK_MUSICTUNE -> type = 3
                        EModeSubType.RINGBACK_PROFILE -> type = 4
                        EModeSubType.RINGBACK_AZAN -> type = 10
                        EModeSubType.RINGBACK_NAMETUNE -> type = 6
                        else -> continue
                    }

                    activityItemDTO = toRingBackActivityItem(isPageLoad, item)
                }

                if (activityItemDTO != null) {
                    items.add(UserActivityRbtDTO(type, activityItemDTO, isPageLoad))
                }
            }
        }

        // Downloaded charts follow the same rules as charts and are added after all ring back
        // tones.
        if (downloadedChartItems != null) {
            for (item in downloadedChartItems) {
                val item: ChartItemDTO = item
                val playRuleDTO = item.playRuleDTO

                // We will set the hasPendingActivation flag, this will be used for refreshing the page after a while
                if (!isPageLoad && !hasPendingActivation
                        && playRuleDTO != null && !TextUtils.isEmpty(playRuleDTO!!.status)
                        && playRuleDTO!!.status.equals(APIRequestParameters.UserType.ACTIVATION_PENDING.value, ignoreCase = true)
                ) {
                    hasPendingActivation = true
                }

                var activityItemDTO: UserActivityItemDTO? = null
                var type: Int = 0

                if (EMode.RBTSTATION.value().equals(item.type, ignoreCase = true)
                        || EMode.RINGBACK_STATION.value().equals(item.type, ignoreCase = true)
                        || EMode.SHUFFLE_LIST.value().equals(item.type, ignoreCase = true)
                ) {

                    activityItemDTO = toChartActivityItem(item, isPageLoad)
                    type = 7
                }

                if (activityItemDTO != null) {
                    items.add(UserActivityRbtDTO(type, activityItemDTO, isPageLoad))
                }
            }
        }

        // Downloaded ring back tones use the same mapping as ring back tones and come last.
        if (downloadedRingBackItems != null) {
            for (item in downloadedRingBackItems) {
                val item: RingBackToneDTO = item
                val playRuleDTO = item.playRuleDTO

                // We will set the hasPendingActivation flag, this will be used for refreshing the page after a while
                if (!isPageLoad && !hasPendingActivation
                        && playRuleDTO != null && !TextUtils.isEmpty(playRuleDTO!!.status)
                        && playRuleDTO!!.status.equals(APIRequestParameters.UserType.ACTIVATION_PENDING.value, ignoreCase = true)
                ) {
                    hasPendingActivation = true
                }

                var activityItemDTO: UserActivityItemDTO? = null
                var type: Int = 0

                if (EMode.SONG.value().equals(item.type) || EMode.RINGBACK.value().equals(item.type)) {

                    when (item.getSubType()) {
                        EModeSubType.RINGBACK_MUSICTUNE -> type = 3
                        EModeSubType.RINGBACK_PROFILE -> type = 4
                        EModeSubType.RINGBACK_AZAN -> type = 10
                        EModeSubType.RINGBACK_NAMETUNE -> type = 6
                        else -> continue
                    }

                    activityItemDTO = toRingBackActivityItem(isPageLoad, item)
                }

                if (activityItemDTO != null) {
                    items.add(UserActivityRbtDTO(type, activityItemDTO, isPageLoad))
                }
            }
        }

        // One adapter update is posted after all four lists are added, not one per row.
        recyclerView.post(FragmentActRbtAdapterRunnable(this, 2))

        if (isPageLoad) {
            // Each page counts as 10 whatever its real size. With a total of 25 the counter goes
            // 10, 20, 30, and loading stops after the third page.
            loadedCount += 10;
            totalCount = responseDTO.getTotalItemCount()
            adapter!!.loadMoreRequested = false
        }

        // Save the time in UTC millies when this list was loaded, and set up the work if needed
        if (hasPendingActivation) {
            // onResume and onPendingRefresh read this timestamp to decide whether a reload is due.
            // A value of 0 means nothing is pending.
            instance.putLong(System.currentTimeMillis(), "activity_pending_in_millies")
        }

        if (hasPendingActivation) {
            // Only one refresh job is kept. Earlier jobs with the tag are cancelled, and the new
            // job runs after the configured number of seconds once a network is connected; an
            // interval of 120 delays it at least two minutes.
            val workManager = WorkManager.getInstance()

            // CancelAll any previous operation by tag name
            workManager.cancelAllWorkByTag("activity_refresh")

            val interval = AppConfigurationValues.getPendingRefreshInterval()

            val workerConstraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

            val refreshRequest = OneTimeWorkRequest.Builder(PendingActivityRefreshWorker::class.java)
                    .setInitialDelay(interval.toLong(), TimeUnit.SECONDS)
                    .setConstraints(workerConstraints)
                    .addTag("activity_refresh")
                    .build()

            workManager.enqueue(refreshRequest)
        }

        // Ends with the list shown and both the spinner panel and the empty view hidden.
        emptyLayout.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        errorContainer.visibility = View.GONE
    }

    /**
     * Set by populateList when a subscription row is ACTIVATION_PENDING. It drives the scheduled
     * refresh and the check in onResume.
     */
    var hasPendingActivation: Boolean = false

    val retryListener = ActRbtHomeClickListener(this, 0)

    /**
     * Handles two click targets per row. The options button opens an action sheet. The toggle
     * switch leads to deactivation after some checks, or opens the edit sheet.
     */
    val itemClickListener = object : OnActivityRbtItemClickListener {
        override fun onRbtItemClick(v: View, item: UserActivityRbtDTO, position: Int) {
            if (v.id == R.id.options) {

                // Set up selection list
                val playlist = ArrayList<BSLAModel>()

                val type = item.type
                // Profile (4) and azan (10) rows get no options sheet. Of the types mapped below,
                // only 3, 6 and 7 are reached, and any other type keeps 0.
                if (type == 4 || type == 10) {
                    return
                }

                var sheetType = 0

                when (item.type) {
                    3 -> sheetType = 1
                    4 -> sheetType = 2
                    6 -> sheetType = 3
                    7 -> sheetType = 4
                    10 -> sheetType = 5
                }

                val deactivate = BSLAModel(1, getString(R.string.str_act_deactivate))
                val activate = BSLAModel(2, getString(R.string.str_activate))

                // Rows not marked as downloads may offer deactivate; downloaded rows only offer
                // activate.
                if (!item.isMyDownload) {

                    val c = item.item

                    val container = c.content

                    // Check if this song is pending validation
                    var isActivationPending = false

                    if (container != null) {
                        var rbtId: String? = null

                        if (container is RingBackToneDTO) {
                            rbtId = container!!.id
                        } else if (container is ChartItemDTO) {
                            rbtId = container!!.id.toString()
                        }

                        if (!TextUtils.isEmpty(rbtId)) {
                            // Collects all play rules for this tone id. Any rule that is
                            // ACTIVATION_PENDING hides deactivate, and so does an on-demand row
                            // outside baseline mode.
                            val playRuleDTOs = AppManager.getInstance().connector.collectPlayRulesById(rbtId)

                            if (playRuleDTOs != null && playRuleDTOs!!.size > 0) {
                                // Iterate over playRuleDTOs and find if we have pending refresh
                                for (ruleDTO in playRuleDTOs!!) {
                                    if (ruleDTO != null
                                            && !TextUtils.isEmpty(ruleDTO!!.status)
                                            && ruleDTO!!.status.equals(APIRequestParameters.UserType.ACTIVATION_PENDING.value, ignoreCase = true)
                                    ) {
                                        isActivationPending = true
                                        break
                                    }
                                }
                            }
                        }
                    }

                    if (!isActivationPending && (AppConfigurationValues.isBaselineMode() || !c.onDemand)) {
                        playlist.add(deactivate)
                    }
                } else {
                    playlist.add(activate)
                }

                // An empty action list, such as for a pending tone, shows no sheet.
                if (playlist.size > 0) {
                    val frag = BottomSheetListActionFragment(sheetType,
                            item,
                            playlist,
                            ActRbtBottomSheetListener(this@FragmentActRbt,
                                    deactivate,
                                    item,
                                    position,
                                    activate))

                    frag.show(childFragmentManager, tag)
                }

            } else if (v.id == R.id.toggle) {
                val switcher = v.findViewById<SwitchCompat>(R.id.toggle)

                val isChecked = switcher.isChecked

                // Switching off a row that is not a download, in baseline mode or on demand, leads
                // to deactivation. A switched-off row that fails this check falls through and does
                // nothing, because the edit path below needs isChecked.
                if (!isChecked && !item.isMyDownload) {
                    // The same as isBaselineMode() || item.item.onDemand.
                    if (AppConfigurationValues.isBaselineMode() || !AppConfigurationValues.isBaselineMode() && item.item.onDemand) {
                        val container = item.item.content

                        // Azaan and profile tones skip the last-selection check and go straight to
                        // confirmation.
                        if (container is RingBackToneDTO && (container.getSubType() == APIRequestParameters.EModeSubType.RINGBACK_AZAN
                                        || container.getSubType() == APIRequestParameters.EModeSubType.RINGBACK_PROFILE)
                        ) {
                            confirmActivateRingBack(position, item)
                            return
                        }

                        var dialog = true

                        // We need to check the delete last selection option and act accordingly
                        try {
                            // If the feature config cannot be read, dialog stays true and the
                            // last-selection check is skipped.
                            dialog = AppManager.getInstance().connector.featureConfig.isDeleteLastSelection()
                        } catch (e: Exception) {
                        }

                        // When deleting the last selection is not allowed, the code counts active
                        // tones (excluding azaan and profile), then active charts, and stops at 2.
                        // Exactly 1 means this row is the last one: the row is restored and a
                        // message is shown. For example, one active music tune and no active chart
                        // give 1 and block; a second active chart gives 2 and allows deactivation.
                        // A count of 0 also continues.
                        if (!dialog) {
                            var contSize = 0

                            val songsList = AppManager.getInstance().connector.songsList

                            if (songsList.getRingBackToneDTOS() != null) {
                                for (item in songsList.getRingBackToneDTOS()) {
                                    if (item.playRuleDTO.status.equals(APIRequestParameters.UserType.ACTIVE.value)
                                            && (item.getSubType() != EModeSubType.RINGBACK_AZAN && item.getSubType() != EModeSubType.RINGBACK_PROFILE)
                                    ) {
                                        contSize++

                                        if (contSize > 1) {
                                            break
                                        }
                                    }
                                }
                            }

                            if (contSize <= 1 && songsList.getChartItemDTO() != null) {
                                for (item in songsList.getChartItemDTO()) {
                                    if (item.playRuleDTO.status.equals(APIRequestParameters.UserType.ACTIVE.value)) {
                                        contSize++

                                        if (contSize > 1) {
                                            break
                                        }
                                    }
                                }
                            }

                            dialog = contSize == 1

                            if (dialog) {

                                // Replace the actual item with this item
                                replaceItem(position, item)

                                baseActivity.showInfoMessage(getString(R.string.str_last_selection_cant_deactivate))

                                return
                            }
                        }

                        confirmActivateRingBack(position, item)
                        return
                    }
                }

                // Switching on a downloaded row, or a row that is not on demand outside baseline
                // mode, opens the edit sheet for its type.
                if (isChecked && (item.isMyDownload || !AppConfigurationValues.isBaselineMode() && !item.item.onDemand)) {
                    openEditSheet(position, item)
                }
            }
        }
    }

    /**
     * In baseline mode with a host activity, asks for confirmation first through
     * ConfirmDialogListener; otherwise it calls activateRingBack directly. A row without content
     * only gets the default error.
     */
    fun confirmActivateRingBack(position: Int, item: UserActivityRbtDTO) {

        if (item.item.content == null) {
            baseActivity.showInfoMessage(getString(R.string.str_default_error))
        } else {
            val activity = hostActivity

            if (activity != null && AppConfigurationValues.isBaselineMode()) {
                val title = activity!!.getString(R.string.str_activate_ringback)
                val act = activity!!.getString(R.string.str_act_activate)
                val cancel = activity!!.getString(R.string.str_cancel_ringback)
                val message = activity!!.getString(R.string.str_deactivation_lifetime_prompt)

                AppDialog.showConfirmDialog(activity, ConfirmDialogListener(this, position, item), title, act, cancel, message)
            } else {
                activateRingBack(position, item)
            }
        }
    }

    /**
     * Swaps the row at position and posts a redraw. A position past the end, such as 5 in a list
     * of 5, is ignored.
     */
    fun replaceItem(position: Int, item: UserActivityRbtDTO) {
        if (items.size > position) {
            items[position] = item
            recyclerView.post(ActRbtPositionRunnable(this, position, 0))
        }
    }

    /**
     * Removes whatever row is last, which loadNextPage leaves as its empty loading row, and posts
     * a removal for that index. An empty list does nothing. On failure loadMoreRequested is
     * cleared so another page can be asked for; on success populateList clears it later.
     */
    fun removeLoadingItem(requestFailure: Boolean) {
        val lastItemPosition = items.size - 1

        if (lastItemPosition >= 0) {
            items.removeAt(lastItemPosition)

            recyclerView.post(ActRbtPositionRunnable(this, lastItemPosition, 1))

            if (requestFailure) {
                adapter!!.loadMoreRequested = false
            }
        }
    }

    /**
     * Builds the display item for a chart. The set time is parsed and reformatted with yyyy-MM-dd,
     * so a value starting with year-month-day keeps only that part, and one that fails to parse is
     * shown as received. The expiry date is the schedule's end date, on page loads only. On
     * subscription loads the caller is the calling party id unless it is "0", replaced by a
     * contact name when one matches.
     */
    fun toChartActivityItem(item: ChartItemDTO, isPageLoad: Boolean): UserActivityItemDTO {

        var categoryValue: String?
        var expiryDate: String? = null
        var callerName: String? = null

        if (item.playRuleDTO == null || item.playRuleDTO!!.playRuleInfo == null) {
            categoryValue = null
            expiryDate = null
        } else {

            try {
                // Format setting time
                categoryValue = item.playRuleDTO!!.playRuleInfo.setTime
                categoryValue = dateFormat.format(dateFormat.parse(categoryValue))
            } catch (e: ParseException) {
                // Add setting time directly
                e.printStackTrace()
                categoryValue = item.playRuleDTO!!.playRuleInfo.setTime
            }

            if (isPageLoad && item.playRuleDTO!!.schedule != null && item.playRuleDTO!!.schedule.dateRange != null) {
                expiryDate = item.playRuleDTO!!.schedule.dateRange.endDate
            }
        }

        val itemDto: UserActivityItemDTO

        if (isPageLoad) {
            // Page loads never carry a caller name, and their last argument is always false.
            itemDto = UserActivityItemDTO(item.caption, item.caption, callerName, categoryValue, item.primaryImage, expiryDate, item, false)
        } else {
            if (item.playRuleDTO != null && item.playRuleDTO?.callingparty != null
                    && item.playRuleDTO?.callingparty?.id != null && !item.playRuleDTO!!.callingparty.id.equals("0")) {
                callerName = item.playRuleDTO!!.callingparty.id


                // Try to retrieve name from contacts
                if (PermissionUtil.hasPermissions(hostActivity, *PermissionUtil.Permission.CONTACTS)) {
                    val number = Util.extractDigits(item.playRuleDTO!!.callingparty.id)

                    val match = contacts!!.firstOrNull {
                        it.mobileNumber!!.contains(number)
                    }

                    if (match != null) {
                        callerName = match!!.name
                    }
                }
            }

            // The last argument is true only for a chart with no play rule outside baseline mode.
            itemDto = UserActivityItemDTO(item.caption, item.caption, callerName, categoryValue, item.primaryImage, expiryDate, item, item.playRuleDTO == null && !AppConfigurationValues.isBaselineMode())
        }

        return itemDto
    }

    /**
     * Follows the same steps as toChartActivityItem, except that a ring back tone fills the first
     * two fields with artist name and track name instead of the caption twice.
     */
    fun toRingBackActivityItem(isPageLoad: Boolean, item: RingBackToneDTO): UserActivityItemDTO {

        var categoryValue: String?
        var expiryDate: String? = null
        var callerName: String? = null

        if (item.playRuleDTO == null || item.playRuleDTO!!.playRuleInfo == null) {
            categoryValue = null
            expiryDate = null
        } else {

            try {
                // Format setting time
                categoryValue = item.playRuleDTO!!.playRuleInfo.setTime
                categoryValue = dateFormat.format(dateFormat.parse(categoryValue))
            } catch (e: ParseException) {
                // Add setting time directly
                e.printStackTrace()
                categoryValue = item.playRuleDTO!!.playRuleInfo.setTime
            }

            if (isPageLoad && item.playRuleDTO!!.schedule != null && item.playRuleDTO!!.schedule.dateRange != null) {
                expiryDate = item.playRuleDTO!!.schedule.dateRange.endDate
            }
        }

        val itemDto: UserActivityItemDTO

        if (isPageLoad) {
            itemDto = UserActivityItemDTO(item.primaryArtistName, item.trackName, callerName, categoryValue, item.primaryImage, expiryDate, item, false)
        } else {

            if (item.playRuleDTO != null && item.playRuleDTO.getCallingparty() != null
                    && item.playRuleDTO.getCallingparty().getId() != null
                    && !item.playRuleDTO.getCallingparty().getId().equals("0")) {

                callerName = item!!.playRuleDTO.getCallingparty().getId()

                // Try to retrieve name from contacts
                if (PermissionUtil.hasPermissions(hostActivity, *PermissionUtil.Permission.CONTACTS)) {
                    val number = Util.extractDigits(item!!.playRuleDTO.getCallingparty().getId())

                    val match = contacts!!.firstOrNull {
                        it.mobileNumber!!.contains(number)
                    }

                    if (match != null) {
                        callerName = match!!.name
                    }
                }
            }

            // true only for a tone with no play rule outside baseline mode.
            itemDto = UserActivityItemDTO(item.primaryArtistName, item.trackName, callerName, categoryValue, item.primaryImage, expiryDate, item, item.playRuleDTO == null && !AppConfigurationValues.isBaselineMode())
        }
        return itemDto
    }

    /**
     * Shows the shared loading dialog, then requests ringtone details for the content's play rule
     * id, and RingtoneActivateCallback handles the result. Content that is neither RingBackToneDTO
     * nor ChartItemDTO, or that has no play rule, closes the dialog and shows the default error.
     */
    fun activateRingBack(position: Int, item: UserActivityRbtDTO) {
        val activity = hostActivity
        val c = item.item.content

        // Created once and reused. It is non-cancelable so it stays up while the request runs.
        if (progressDialog == null) {
            progressDialog = AppDialog.createLoadingDialog(activity)
            progressDialog!!.setCancelable(false)
        }
        if (activity != null)
            progressDialog!!.setMessage(activity.getString(R.string.str_activating_ringback))
        progressDialog!!.show()

        var rule: PlayRuleDTO? = null

        if (c is RingBackToneDTO) {
            rule = c.playRuleDTO
        } else if (c is ChartItemDTO) {
            rule = c.playRuleDTO
        }

        if (rule != null) {
            AppManager.getInstance().connector.fetchRingtoneDetails(RingtoneActivateCallback(this, position, item), rule.id)
        } else {
            progressDialog!!.dismiss()
            baseActivity.showInfoMessage(getString(R.string.str_default_error))
        }
    }

    /**
     * Opens the bottom sheet that matches the row type: 10 azaan, 3 caller tune, 6 name tune, 4
     * profile tune, 7 shuffle. Each sheet gets a listener that reloads the list or restores this
     * row through handleSheetResult. Content of the wrong class for its type opens nothing.
     */
    fun openEditSheet(position: Int, item: UserActivityRbtDTO) {

        val type = item.type
        val dto = item.item
        val container = dto.content

        when (type) {
            10 -> {
                if (container is RingBackToneDTO) {
                    val data = container as RingBackToneDTO?
                    val frag = SetAzaanMainBSFragment()
                    val args = Bundle()
                    // Arguments carry the source label and the tone under the keys shared with the
                    // other sheets.
                    args.putString("key:intent-caller-source", "Activity page")
                    args.putSerializable("key:data-item", data)
                    frag.arguments = args
                    frag.changeListener = AzaanSheetListener(this, position, item)
                    frag.show(childFragmentManager, frag.getTag())
                }
            }
            3 -> {
                // Start set caller tune activity
                if (container is RingBackToneDTO) {
                    val callerFrag = WidgetUtils.createCallerTuneFragment("Activity page",
                            container as RingBackToneDTO?)

                    callerFrag.changeListener = CallerTuneSheetListener(this, position, item)

                    callerFrag.show(childFragmentManager, callerFrag.getTag())
                }
            }
            6 -> {
                if (container is RingBackToneDTO) {
                    // Open name caller set
                    val data = container as RingBackToneDTO?
                    val frag = SetNameTuneMainBSFragment()
                    val args = Bundle()
                    args.putString("key:intent-caller-source", "Activity page")
                    args.putSerializable("key:data-item", data)
                    frag.arguments = args
                    frag.listener = NameTuneSheetListener(this, position, item)
                    frag.show(childFragmentManager, frag.getTag())
                }
            }
            4 -> {
                if (container is RingBackToneDTO) {
                    var data = container as RingBackToneDTO?

                    // check for items in selection, use the first
                    if (data!!.getItems() != null && data!!.getItems().size > 0) {
                        data = data!!.getItems()[0]
                    }

                    // open profile tune
                    val frag = SetProfileTuneMainBSFragment()
                    val args = Bundle()
                    args.putString("key:intent-caller-source", "Activity page")
                    args.putSerializable("key:data-item", data)
                    args.putBoolean("key:auto-set", false)
                    frag.arguments = args
                    frag.listener = ProfileTuneSheetListener(this, position, item)
                    frag.show(childFragmentManager, frag.getTag())
                }
            }
            7 -> {
                // Start set shuffle dialog
                if (container is ChartItemDTO) {
                    val shuffleFrag = WidgetUtils.createShuffleFragment(container as ChartItemDTO?,
                            "Activity page")

                    shuffleFrag.changeListener = ShuffleSheetListener(this, position, item)

                    shuffleFrag.show(childFragmentManager, shuffleFrag.getTag())
                }
            }
        }
    }

    /**
     * Any RBTStatus event reloads the list on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(status: RBTStatus) {
        reloadItems()
    }

    /**
     * A subscription change reloads the list. Cocp users whose status is missing or not ACTIVE
     * also fetch the app config again, and UserStatusCallback then refreshes the account row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(status: SubscriptionChangedEvent) {
        reloadItems()

        // fetch app config if needed, only for cocp users
        if (isCocpUser()) {
            var subStatus: String? = null
            val userDto = AppManager.getInstance().connector.userSubscription
            if (userDto != null) {
                subStatus = userDto.status
            }

            if (subStatus == null || !subStatus.equals(APIRequestParameters.UserType.ACTIVE.getValue(), ignoreCase = true)) {
                AppManager.getInstance().connector.fetchAppConfig(UserStatusCallback(this))
            }
        }
    }

    /**
     * Clearing resumed stops onPendingRefresh from reloading while the screen is paused.
     */
    override fun onPause() {
        super.onPause()
        resumed = false
    }

    /**
     * Handles the refresh event on the main thread and returns when no pending timestamp is
     * stored. While resumed, it clears the timestamp and the scheduled job, reloads, and fetches
     * the app config again when the status is missing or not ACTIVE. When not resumed, the
     * timestamp stays, so onResume can act on it later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPendingRefresh(event: PendingActivityRefreshWorker.RefreshEventBus?) {
        screenName
        Logger.init()
        screenName
        Logger.init()

        // Return if the pending flag has not been set
        val pendingTs = instance.getLong("activity_pending_in_millies")
        if (pendingTs == 0L) {
            return
        }

        // refresh only when screen is active
        if (resumed) {
            // Reset the started worker
            instance.putLong(0L, "activity_pending_in_millies")

            // CancelAll any previous operation by tag name
            WorkManager.getInstance().cancelAllWorkByTag("activity_refresh")

            reloadItems()

            var subStatus: String? = null
            val userDto = AppManager.getInstance().connector.userSubscription
            if (userDto != null) {
                subStatus = userDto.status
            }

            if (subStatus == null || !subStatus.equals(APIRequestParameters.UserType.ACTIVE.getValue(), ignoreCase = true)) {
                AppManager.getInstance().connector.fetchAppConfig(UserStatusCallback(this))
            }
        }
    }

    /**
     * While resumed, when the second row is a type 9 row, posts an adapter update on each
     * visibility change. Exceptions from posting are only printed.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (resumed && items.size > 1 && items.get(1).type == 9
                && adapter != null) {
            try {
                recyclerView.post(FragmentActRbtAdapterRunnable(this@FragmentActRbt, 0))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Refreshes the user status model and marks the screen resumed. It posts the same adapter
     * update as setUserVisibleHint for a type 9 second row, then reloads when a pending activation
     * has waited longer than the refresh interval.
     */
    override fun onResume() {
        super.onResume()

        // Reload the active user status
        val userDto = AppManager.getInstance().connector.userSubscription
        if (userDto != null) {
            HttpUtils.getUserStatusModel(userDto.status)
        }

        super.setUserVisibleHint(true)
        resumed = true

        if (items.size > 1 && items.get(1).type == 9 && adapter != null) {
            try {
                recyclerView.post(FragmentActRbtAdapterRunnable(this@FragmentActRbt, 3))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Reload list if needed, Check if we have a pending refresh
        if (hasPendingActivation) {
            val interval = AppConfigurationValues.getPendingRefreshInterval().toLong()
            val pendingTs: Long = instance.getLong("activity_pending_in_millies")

            // A zero timestamp means the refresh already ran or was cleared, so nothing reloads.
            if (pendingTs == 0L) {
                screenName
                Logger.init()
            } else {
                // Whole seconds since the timestamp. A stored 1,000,000 ms and a current 1,090,000
                // ms give 90: with an interval of 60 this reloads, with 120 it waits for the
                // worker.
                val elapsedSeconds = (System.currentTimeMillis() - pendingTs) / 1000
                if (elapsedSeconds > interval) {
                    screenName
                    Logger.init()

                    // CancelAll any previous operation by tag name
                    WorkManager.getInstance().cancelAllWorkByTag("activity_refresh")

                    // Reset the started worker
                    instance.putLong(0L, "activity_pending_in_millies")

                    reloadItems()

                    var subStatus: String? = null
                    val subscription = AppManager.getInstance().connector.userSubscription
                    if (subscription != null) {
                        subStatus = subscription.status
                    }

                    if (subStatus == null || !subStatus.equals(APIRequestParameters.UserType.ACTIVE.getValue(), ignoreCase = true)) {
                        AppManager.getInstance().connector.fetchAppConfig(UserStatusCallback(this))
                    }
                }
            }
        }
    }

    /**
     * Unregisters from EventBus, pairing the registration in initData.
     */
    override fun onDestroy() {
        Logger.init()

        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Loads phone contacts on a background thread, stores them in the fragment's contacts, then
     * posts a FragmentUpdateRunnable on the UI thread. ReloadItemsCallback starts it and keeps the
     * response it has not yet shown in requestDto.
     */
    inner class FetchPhoneContacts(val activity: BaseActivity, @JvmField val requestDto: ListOfSongsResponseDTO?) : AsyncTask<Any, Any, Any?>() {

        /**
         * Used only to see whether the activity is gone when loading finishes.
         */
        val activityRef: WeakReference<BaseActivity>

        @JvmField val contactsEnabled: Boolean

        @JvmField val rbtFragment: FragmentActRbt = this@FragmentActRbt

        init {

            activityRef = WeakReference(activity)

            contactsEnabled = true
        }

        /**
         * Executes on a background thread
         */
        override fun doInBackground(vararg paramss: Any?): Any? {
            // Load all contacts
            return ContactsProvider.getContacts(activity, true)
        }

        /**
         * Executes on the UI thread before the execution of background thread
         */
        override fun onPreExecute() {
            super.onPreExecute()
        }

        /**
         * Executes on the UI thread after the execution of background thread
         */
        override fun onPostExecute(o: Any?) {
            val contactList: ArrayList<ContactModelDTO>? = o as ArrayList<ContactModelDTO>?
            super.onPostExecute(contactList)

            // contacts becomes non-null even when loading returns null or the activity is gone.
            // The next ReloadItemsCallback therefore fills the list directly instead of loading
            // contacts again.
            contacts = ArrayList()

            if (activityRef.get() == null) {
                return
            }

            // Only a non-null result triggers the update runnable.
            if (contactList != null) {
                contacts!!.addAll(contactList)

                baseActivity.runOnUiThread(FragmentUpdateRunnable(this, 2))
            }
        }
    }

    companion object {
        /**
         * True only when user details exist and the user type equals cocp, ignoring case. Missing
         * details count as false.
         */
        @JvmStatic
        fun isCocpUser(): Boolean {
            val details = AppManager.getInstance().userDetails
            return details != null && !TextUtils.isEmpty(details!!.userType) && details!!.userType.equals("cocp", ignoreCase = true)
        }

        /**
         * Shared by all sheet listeners. A true flag reloads the whole list; false puts the stored
         * item back at its position.
         */
        @JvmStatic
        fun handleSheetResult(fragment: FragmentActRbt, position: Int, item: UserActivityRbtDTO, hasStateChanged: Boolean) {
            if (hasStateChanged) {
                fragment.reloadItems()
            } else {
                fragment.replaceItem(position, item)
            }
        }
    }
}
