/*
 * Runs the account details screen: a vertical list of account sections and a horizontal filter
 * strip that jumps between them and follows the list as it scrolls. The request for section
 * settings starts everything. Its response keeps the first four sections and marks the one named
 * by the launch intent. It then fills both adapters and asks the view model for the section data.
 * Each data LiveData observed in setupObserver pushes its result into AccountAdapter. The shared
 * visibleSections list, its isSelected flags and the filterPending flag tie the list's scroll
 * position to the filter strip's selection.
 */
package net.solroza.airtelsc.ui.account

import net.solroza.airtelsc.core.screenViewModelFactory
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.networking.repo.AccountRepository
import net.solroza.airtelsc.networking.repo.UserDetailsRepository
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.ActivityAccountBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.handleApiResponse
import net.solroza.airtelsc.core.showSingleButtonPopUpDialog
import net.solroza.airtelsc.extension.formatValue
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.model.ActiveRateCutterResponse
import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.CurrentPostpaidBill
import net.solroza.airtelsc.model.CurrentPrepaidBalance
import net.solroza.airtelsc.model.SubscribedPlanResponseModel
import net.solroza.airtelsc.model.lastMonthBillAmount
import net.solroza.airtelsc.model.lms_points.LoyaltyPointBalanceModel
import net.solroza.airtelsc.model.packId
import net.solroza.airtelsc.model.roaming.RoamingStatusResponse
import net.solroza.airtelsc.model.section_data.SectionsDataResponse
import net.solroza.airtelsc.model.totalDue
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.account.adapter.AccountAdapter
import net.solroza.airtelsc.ui.account.adapter.AccountFilterAdapter
import net.solroza.airtelsc.ui.dashboard.PayBillBottomSheetDialog
import net.solroza.airtelsc.ui.recharge_payment.RechargePaymentActivity
import net.solroza.airtelsc.ui.recharge_payment.amount.BasicRechargeModel
import net.solroza.airtelsc.ui.roaming.roaming_status.RoamingStatus
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.RechargeScenarios
import net.solroza.airtelsc.utils.Section
import net.solroza.airtelsc.utils.Utils
import net.solroza.airtelsc.utils.smoothScrollToPosition
import androidx.recyclerview.widget.LinearSmoothScroller
import com.google.gson.JsonObject
import kotlin.math.ceil

@AndroidEntryPoint
class AccountActivity :
    CoreBaseWithBackActivity<AccountViewModel, ActivityAccountBinding>() {

    /** The view model takes its repositories over the legacy API client, as the dashboard's does. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = screenViewModelFactory(AccountViewModel::class.java) {
            // Both repositories are built from the same common parameters of the API client.
            val params = ApiClient.commonRepoParams
            AccountViewModel(UserDetailsRepository(lifecycleScope, params), AccountRepository(params))
        }

    /**
     * Stays null until initAccountRecyclerView runs; every update goes through ?., so a response
     * that arrives earlier is dropped rather than crashing.
     */
    private var adapter: AccountAdapter? = null
    /**
     * Starts false, so the scroll listener ignores scrolling until the list has first reported the
     * preselected section as visible; nothing shown here sets it back to false.
     */
    private var filterPending = false
    /**
     * Holds every section from the settings response; visibleSections holds the first visibleCount
     * of the same objects, so changing isSelected on one changes both.
     */
    private val sections: MutableList<AccountSectionItem> = mutableListOf()
    private val visibleSections: MutableList<AccountSectionItem> = mutableListOf()
    /**
     * With six sections returned only the first four are shown; with three, take returns all
     * three.
     */
    private val visibleCount = 4
    /**
     * Used when the intent carries no page name or an unknown one.
     */
    private var selectedSection: Section = Section.ACCOUNT_BALANCE

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Assumes list row positions match visibleSections indexes, because the list adapter
            // is given that same list.
            if (filterPending) {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                if (layoutManager != null) {
                    // If row 2 is the first visible row, the old selection is cleared,
                    // visibleSections[2] is marked and the filter strip selects index 2.
                    val activeIndex = layoutManager.findFirstVisibleItemPosition()
                    val selectedIndex = visibleSections.indexOfFirst { it.isSelected }
                    if (selectedIndex >= 0) {
                        visibleSections[selectedIndex].isSelected = false
                    }
                    // getOrNull leaves every flag cleared when the position is outside the list,
                    // for example when no row is visible.
                    visibleSections.getOrNull(activeIndex)?.isSelected = true
                    (binding.rvFilter.adapter as? AccountFilterAdapter)?.selectItem(activeIndex)
                }
            }
        }
    }

    override fun inflateBinding(): ActivityAccountBinding {
        return ActivityAccountBinding.inflate(layoutInflater)
    }

    override fun setupObserver() {
        // This response builds the section rows that every other observer below updates.
        observeResponseLiveData(viewModel.sectionSettingsLiveData, ::onSectionSettingsResponse)
        observeResponseLiveData(viewModel.prePaidBalanceLiveData, processResponse = { response ->
            updatePrepaidBalance(response?.response)
        })
        observeResponseLiveData(viewModel.postPaidBillLiveData, processResponse = { response ->
            updatePostpaidBill(response?.response)
        })
        observeResponseLiveData(viewModel.loyaltyPointLiveData, processResponse = { response ->
            onLoyaltyPointResponse(response)
        })
        // Hides the loader shown by refreshSubscribedPlan and by the pack switch dialog.
        observeResponseLiveData(viewModel.subScribedPlanLiveData, processResponse = { response ->
            dismissLoader()
            adapter?.updateSubscribedPlan(response?.response)
        })
        observeResponseLiveData(viewModel.roamingStatusLiveData, processResponse = { response ->
            if (!handleApiResponse(response)) return@observeResponseLiveData
            response?.response?.let { handleRoamingStatus(it) }
        })
        // Observed directly rather than through observeResponseLiveData; a failed call passes null
        // so the adapter can clear its rate cutter row.
        viewModel.activeRateCutterLiveData.observe(this) { liveDataModel ->
            if (liveDataModel.success) {
                val response = liveDataModel.response as? ActiveRateCutterResponse
                if (response != null) {
                    response.title
                    adapter?.updateRateCutter(response)
                }
            } else {
                adapter?.updateRateCutter(null)
            }
        }
    }

    override fun initObservers() {

        super.initObservers()
        initFilterView()
        initAccountRecyclerView()
        // Requested only after both adapters exist, so the settings response always has a filter
        // and list adapter to fill.
        viewModel.loadHomeSectionSettings()
        setContentBackground(R.drawable.bottom_part_of_base_back_topbar_account)
    }

    override fun initData() {
        // The extra chooses which section the filter starts on and which row the list scrolls to;
        // a null or unknown value falls back to the account balance section.
        if (intent.hasExtra("INNER_PAGE_NAME")) {
            selectedSection =
                when (intent.getStringExtra("INNER_PAGE_NAME")) {
                    "INNER_PAGE_ROAMING" -> Section.ROAMING_BALANCE
                    "INNER_PAGE_VOICE" -> Section.MINUTE_BALANCE
                    "INNER_PAGE_SMS" -> Section.SMS_BALANCE
                    "INNER_PAGE_ELITE_POINT" -> Section.ELITE_CARD
                    "INNER_PAGE_BALANCE" -> Section.ACCOUNT_BALANCE
                    "INNER_PAGE_INTERNET" -> Section.INTERNET_BALANCE
                    else -> Section.ACCOUNT_BALANCE
                }
        }
    }

    override fun onCreate(bundle: android.os.Bundle?) {
        super.onCreate(bundle)
        // The rate cutter is requested once per creation, separately from the section data fetch.
        viewModel.getActiveRateCutter()
    }

    override fun onDestroy() {
        // Listeners are removed before teardown so no pending scroll callback reaches the binding
        // afterwards.
        binding.rvAccount.clearOnScrollListeners()
        super.onDestroy()
        // Clears the last recharge kept in ApiManager once this screen is gone.
        ApiManager.lastRecharge = null
    }

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.account_details)
    }

    private fun initAccountRecyclerView() {
        adapter = AccountAdapter(
            onBillPaidClicked = {
                onHomeBottomNavClicked()
            },
            onTurnOffAutoRenewClicked = { product ->
                if (product != null) {
                    // A product with a null name or id is sent with empty strings instead.
                    turnOffAutoRenew(product.name ?: "", product.id ?: "")
                }
            },
            onDeactivatePackClicked = { dataPack, willEnable ->
                handleSwitchUseThisPackClick(dataPack, willEnable)
            },
            onSectionVisible = { index ->
                val selectedIndex = visibleSections.indexOfFirst { it.section == selectedSection }
                if (!filterPending && index == selectedIndex) {
                    // Set before the coroutine starts so further visibility callbacks for the same
                    // row during the 300 ms wait do not launch a second scroll.
                    filterPending = true
                    lifecycleScope.launch {
                        delay(300)
                        // This is also the first place the scroll listener is attached.
                        onAccountFilterDataClicked(index)
                    }
                }
            }
        )

        binding.rvAccount.apply {
            // The list uses FooterLinearLayoutManager; the scroll listener's cast to
            // LinearLayoutManager relies on it being a LinearLayoutManager subclass.
            layoutManager = FooterLinearLayoutManager(this@AccountActivity)
            adapter = this@AccountActivity.adapter
        }
    }

    private fun initFilterView() {
        binding.rvFilter.adapter = AccountFilterAdapter(
            onItemSelected = ::onAccountFilterDataClicked
        )

        binding.rvFilter.adapter?.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // Removes itself at the first full data change, so this observer fires at most
                // once and does nothing else.
                binding.rvFilter.adapter?.unregisterAdapterDataObserver(this)
            }
        })
    }

    /**
     * The listener is detached during the programmatic scroll so rows passing by do not move the
     * filter selection, then reattached after 500 ms; runCatching drops any failure, for example
     * once the screen is gone.
     */
    private fun onAccountFilterDataClicked(position: Int) {
        // The scroll listener is detached while the list moves to the chosen section
        lifecycleScope.launch {
            runCatching {
                binding.rvAccount.removeOnScrollListener(scrollListener)
                binding.rvAccount.smoothScrollToPosition(position, LinearSmoothScroller.SNAP_TO_START)
                delay(500)
                binding.rvAccount.addOnScrollListener(scrollListener)
            }
        }
    }

    /**
     * The bill summary is fetched again on each tap before the pay bill sheet opens.
     */
    private fun onHomeBottomNavClicked() {
        observeResponseLiveData(viewModel.loadPostPaidUserBillSummary(), processResponse = { response ->
            val billHistoryModel = response?.response
            val lastMonthDueAmount = billHistoryModel?.lastMonthBillAmount() ?: 0.0

            val currentBill = ApiManager.postpaidBill
            val totalDueAmount = currentBill?.totalDue() ?: 0.0

            val bottomSheet = PayBillBottomSheetDialog.create(
                totalDueAmount = totalDueAmount,
                lastMonthDueAmount = lastMonthDueAmount
            )

            bottomSheet.setOnAmountSelectedListener { amountType ->
                val amount = when (amountType) {
                    // A due amount of 1234.2 is rounded up to 1235.0 and passed on as the text
                    // "1235.0"; the amount field below always carries the unrounded total due,
                    // whichever option was picked.
                    PayBillBottomSheetDialog.AmountType.TOTAL_DUE -> ceil(totalDueAmount).toString()
                    PayBillBottomSheetDialog.AmountType.LAST_MONTH -> ceil(lastMonthDueAmount).toString()
                    else -> ""
                }
                val bundle = Bundle()
                bundle.putParcelable(
                    "BUNDLE_KEY_RECHARGE_MODEL",
                    BasicRechargeModel(
                        scenario = RechargeScenarios.BILL_PAY,
                        amount = totalDueAmount.toString(),
                        msisdn = formatValue(GlobalVariable.pin) ?: "",
                        rechargePrice = amount
                    )
                )
                openActivity(RechargePaymentActivity::class.java, bundle)
            }
            bottomSheet.show(supportFragmentManager, "")
        })
    }

    private fun onSectionSettingsResponse(response: ApiResponse<SectionsDataResponse>?) {
        try {
            // A null or failed response leaves the current lists and adapters as they were.
            if (response == null || !response.success) return
            // Only the first element of the pair is used.
            val sectionResult = response.response?.toAccountSectionList() ?: return
            sections.clear()
            sections.addAll(sectionResult.first)

            visibleSections.clear()
            visibleSections.addAll(sections.take(visibleCount))
            // If the intent's section is not among the first four, no filter item starts selected
            // and onSectionVisible never matches.
            val index = visibleSections.indexOfFirst { it.section == selectedSection }
            if (index >= 0) visibleSections[index].isSelected = true

            refreshFilterView(true)
            adapter?.updateSections(visibleSections)

            // Section data is requested only after the rows exist, so each data observer has a row
            // to update.
            viewModel.fetchSectionData()
        } catch (exp: Exception) {
            // Any exception while building the lists is printed and the screen stays as it was.
            exp.printStackTrace()
        }
    }

    private fun onLoyaltyPointResponse(response: ApiResponse<LoyaltyPointBalanceModel>?) {
        // Returns when handleApiResponse rejects the response, so the adapter keeps its current
        // points.
        if (!handleApiResponse(response)) return
        try {
            adapter?.updateLoyaltyPoints(response?.response)
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    private fun updatePostpaidBill(response: CurrentPostpaidBill?) {
        adapter?.updatePostpaidBill(response)
    }

    private fun updatePrepaidBalance(response: CurrentPrepaidBalance?) {
        adapter?.updatePrepaidBalance(response)
    }

    /**
     * Passes the shared visibleSections list, with isRefresh as the adapter's insert flag.
     */
    private fun refreshFilterView(isRefresh: Boolean) {
        (binding.rvFilter.adapter as? AccountFilterAdapter)?.updateItems(
            newItems = visibleSections,
            isInsert = isRefresh
        )
    }

    private fun turnOffAutoRenew(serviceName: String, serviceId: String) {
        val responseLiveData = viewModel.turnOffAutoRenew(serviceName, serviceId)
        observeResponseLiveData(responseLiveData, ::onTurnOffAutoRenewDataPlanResponse)
    }

    /**
     * The loader is hidden before the check so it also closes on failure; on success the plan is
     * fetched again and shown by the subscribed plan observer.
     */
    private fun onTurnOffAutoRenewDataPlanResponse(turnOffAutoRenewResponse: ApiResponse<JsonObject>?) {
        dismissLoader()
        if (!handleApiResponse(turnOffAutoRenewResponse)) return
        viewModel.fetchSubscribedPlan()
    }

    private fun handleRoamingStatus(roamingStatusResponse: RoamingStatusResponse) {
        val roamingStatus = RoamingStatus.from(roamingStatusResponse)
        // The adapter gets the roaming status only when roaming or employee is true; otherwise the
        // screen shows nothing new.
        if (roamingStatusResponse.status?.roaming == true ||
            roamingStatusResponse.status?.employee == true
        ) {
            adapter?.updateRoamingStatus(roamingStatus = roamingStatus)
        } else {
            roamingStatusResponse.request?.transactionStatus.equals("accepted", ignoreCase = true)
        }
    }

    private fun handleSwitchUseThisPackClick(pack: SubscribedPlanResponseModel.DataPlan?, willEnable: Boolean) {
        // A second tap within the rapid click window is ignored, so only one dialog opens.
        if (Utils.isRapidClick()) return
        showSingleButtonPopUpDialog(
            title = null,
            description = getString(if (willEnable) R.string.prompt_activate_pack else R.string.prompt_deactivate_pack),
            buttonText = getString(if (willEnable) R.string.btn_activate_pack else R.string.btn_deactivate_pack),
            buttonAction = {
                showLoader()
                editPlanSuspensionState(packId = pack?.packId() ?: "", willEnable = willEnable)
            },
        )
    }

    private fun editPlanSuspensionState(packId: String, willEnable: Boolean) {
        // The response is not checked, so the subscribed plan is refreshed whether the change
        // worked or not.
        observeResponseLiveData(viewModel.editPlanSuspensionState(packId, willEnable), processResponse = { _ ->
            refreshSubscribedPlan()
        })
    }

    private fun refreshSubscribedPlan() {
        // The plan cached in ApiManager is cleared first, and the loader stays up until the
        // subscribed plan observer hides it.
        ApiManager.subscribedPlan = null
        showLoader()
        viewModel.fetchSubscribedPlan()
    }
}
