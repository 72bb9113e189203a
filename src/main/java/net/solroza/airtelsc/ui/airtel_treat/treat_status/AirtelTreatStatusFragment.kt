/*
 * Shows the user's treat status page: a header picked by elite category, a benefits list, upgrade
 * instructions, the point balance, up to three how-to-earn rows and a daily spin wheel, all filled
 * from fields on the activity-scoped AirtelTreatViewModel. setupUI fills the static sections from
 * those fields, then asks the view model for wheel segments. The two observers registered in
 * setupData carry the results back: the segment result builds the wheel and wires the spin button,
 * and the spin result shows the outcome dialog and records the spin time. A spin runs from
 * onSpinClicked through the wheel's landing callback to onWheelItemSelected, which posts the won
 * amount. The fields section and highlightedBenefit, set by newInstance, together with
 * benefitsShown decide whether the page scrolls to a benefit row after layout.
 */
package net.solroza.airtelsc.ui.airtel_treat.treat_status

import net.solroza.airtelsc.extension.showToast
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import net.solroza.airtelsc.analytics.AnalyticsTracker
import benefits.BenefitsAdapter
import benefits.EmployeeBenefitsAdapter
import com.bumptech.glide.Glide
import net.solroza.airtelsc.databinding.FragmentAirtelTreatStatusBinding
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.core.DummyViewModel
import net.solroza.airtelsc.core.showAlertDialog
import net.solroza.airtelsc.extension.buildStyledText
import net.solroza.airtelsc.extension.formatNumber
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.gone
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.extension.printLog
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.WheelSegmentsResponse
import net.solroza.airtelsc.ui.airtel_treat.AirtelTreatViewModel
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.events_logger.ViewEvent
import upgrades.TreatUpgradesAdapter
import wheel.WheelSegment

class AirtelTreatStatusFragment()
    : CoreBaseFragment<DummyViewModel, FragmentAirtelTreatStatusBinding>() {

    /**
     * Sets section and highlightedBenefit on the new instance; setupUI reads section to decide
     * whether to scroll to the row named by highlightedBenefit.
     */
    companion object {
        fun newInstance(section: String?, highlightedBenefit: String?) =
            AirtelTreatStatusFragment().apply {
                this.section = section
                this.highlightedBenefit = highlightedBenefit
            }
    }

    /**
     * Shared with the host activity, so the category, benefits, upgrades, points and banner fields
     * read in setupUI come from the activity's instance, as do the two LiveData observed in
     * setupData.
     */
    private val airtelTreatViewModel: AirtelTreatViewModel by activityViewModels()

    /**
     * Assigned in setupUI, so reading it earlier throws UninitializedPropertyAccessException;
     * scrollToHighlightedBenefit also uses it to find the row index.
     */
    private lateinit var robiEliteBenefitsAdapter: BenefitsAdapter

    /**
     * Replaces the elite adapter when the category contains "employee", and is fed the benefits
     * map stored under the key "employee".
     */
    private val employeeBenefitsAdapter = EmployeeBenefitsAdapter()

    private var highlightedBenefit: String? = null

    private lateinit var treatUpgradesAdapter: TreatUpgradesAdapter

    /**
     * Becomes true once either benefits adapter has been given items; scrollToHighlightedBenefit
     * does nothing while it is false.
     */
    var benefitsShown: Boolean = false

    /**
     * Becomes true only when the upgrades card is shown with a non-empty instruction list.
     */
    var upgradesShown: Boolean = false

    /**
     * Only the value "SECTION_BENEFITS" triggers a scroll; null or any other value leaves the
     * scroll position untouched.
     */
    private var section: String? = null

    /**
     * Passes every wheel segment result to onWheelSegmentInfoLiveDataResponse, which builds the
     * wheel.
     */
    val wheelSegmentObserver: Observer<LiveDataModel> = Observer { onWheelSegmentInfoLiveDataResponse(it) }
    override fun setupData() {
        super.setupData()
        // The fragment itself is the lifecycle owner, so delivery follows the fragment's lifecycle
        // rather than its view's.
        airtelTreatViewModel.wheelSegmentInfoLiveData.observe(this, wheelSegmentObserver)
        airtelTreatViewModel.pointsFromSpinLiveData.observe(this, pointsFromSpinObserver)
    }

    /**
     * Declared below setupData but still initialised when the instance is constructed, so it is
     * ready when setupData registers it.
     */
    private val pointsFromSpinObserver: Observer<LiveDataModel> = Observer { handleSpinResponse(it) }
    override fun setupUI() {
        val noNavigation: (View) -> Unit = { _ ->
            showToast("Navigation Not Available")
        }
        with(binding.layoutTreat) {

            eliteOffersButton.setOnClickListener(::onEliteOffersClicked)
            offersButton.setOnClickListener(::onOffersClicked)
            redeemPointsButton.setOnClickListener(::onRedeemPointsClicked)
        }

        robiEliteBenefitsAdapter = BenefitsAdapter()
        treatUpgradesAdapter = TreatUpgradesAdapter(ArrayList())


        // Matches by substring on the lower-cased category, and the first matching branch wins:
        // "Treat Legend" becomes "treat legend" and goes to setTreatStatus. A null category skips
        // the whole header block.
        airtelTreatViewModel.eliteCategory?.let { treatCategory ->
            with(binding.layoutTreat) {
                val categoryLower = treatCategory.lowercase()
                when {
                    categoryLower.contains("pro") || categoryLower.contains("master")
                            || categoryLower.contains("legend") -> {
                        setTreatStatus(categoryLower)
                    }

                    // Employees get no points bar, balance or label, and the whole spin wheel
                    // layout is hidden.
                    categoryLower.contains("employee") -> {
                        statusTitle.text = getString(R.string.you_are_an_treat_employee)
                        statusDescription.text = getString(R.string.treat_string_employee_elite_description)
                        statusBar.visibility = View.GONE
                        pointsIcon.visibility = View.GONE
                        pointBalance.visibility = View.GONE
                        pointsLabel.visibility = View.GONE

                        binding.layoutSpinWheel.root.visibility = View.GONE
                    }
                    // Classic members keep the point balance; only the status bar is hidden and
                    // the classic illustration is loaded.
                    categoryLower.contains("classic") -> {
                        statusTitle.text =  getString(R.string.you_are_an_treat_classic)
                        Glide.with(this@AirtelTreatStatusFragment)
                            .load(R.drawable.img_illustration_treat_classic)
                            .into(illustration)
                        statusBar.visibility = View.GONE
                    }
                    else -> {
                        // Any unmatched category shows an error dialog whose positive button calls
                        // the activity's onBackPressed.
                        showAlertDialog(
                            title = getString(R.string.something_went_wrong),
                            message = null,
                            positiveHandler = requireActivity()::onBackPressed
                        )
                    }
                }
            }
        }
        // The benefits card appears only for a non-null, non-empty map keyed by category name.
        airtelTreatViewModel.eliteBenefits?.takeIf { it.isNotEmpty() }?.let {
            binding.layoutBenefits.root.visibility = View.VISIBLE

            with(binding.layoutBenefits.benefitsList) {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = robiEliteBenefitsAdapter
            }

            "setupUI ${airtelTreatViewModel.eliteCategory?.contains("employee", true)}"
                .printLog("RobiEliteStatusFragment")

            // For employees, this replaces the adapter assigned just above.
            if (airtelTreatViewModel.eliteCategory?.contains("employee", true) == true) {
                binding.layoutBenefits.benefitsList.adapter = employeeBenefitsAdapter

                binding.layoutBenefits.benefitsList.setBackgroundResource(R.drawable.bg_card_rounded)

                // A map without an "employee" key gives an empty list, yet benefitsShown is still
                // set.
                employeeBenefitsAdapter.setItems(it["employee"] ?: emptyMap())

                benefitsShown = true
            } else {
                // Only the keys legend, pro and master (in any case) become rows, in the map's
                // iteration order, and other keys are dropped. For example, {"Pro": a, "classic":
                // b} yields one row titled with treat_string_pro.
                val benefits = ArrayList<BenefitItem>()
                it.entries.forEach { entry ->
                    when (entry.key.lowercase()) {
                        "legend" -> BenefitItem(
                            getString(R.string.treat_string_legend),
                            entry.value,
                            false
                        )

                        "pro" -> BenefitItem(
                            getString(R.string.treat_string_pro),
                            entry.value,
                            false
                        )

                        "master" -> BenefitItem(
                            getString(R.string.treat_string_master),
                            entry.value,
                            false
                        )

                        else -> null
                    }?.let { item ->
                        benefits.add(item)
                    }
                }

                robiEliteBenefitsAdapter.setItems(benefits)

                benefitsShown = true
            }
        }

        // For employees, upgrades is forced to null, so the card stays hidden even when
        // instructions exist.
        airtelTreatViewModel.eliteUpgradeInstructions?.let { upgradeInstructions ->
            val upgrades = when {
                airtelTreatViewModel.eliteCategory?.lowercase()?.contains("employee") == true -> null
                else -> upgradeInstructions
            }

            upgrades?.takeIf { it.isNotEmpty() }?.let {
                binding.layoutUpgrades.root.visibility = View.VISIBLE

                binding.layoutUpgrades.upgradesCard.instructionsList.let {
                    it.layoutManager = LinearLayoutManager(requireContext())
                    it.adapter = treatUpgradesAdapter
                }

                // A null eliteUpgradeHeader sets both texts to null.
                binding.layoutUpgrades.upgradesCard.categoryText.text =
                    airtelTreatViewModel.eliteUpgradeHeader?.category
                binding.layoutUpgrades.upgradesCard.usageAmountText.text =
                    airtelTreatViewModel.eliteUpgradeHeader?.usageAmount

                treatUpgradesAdapter.setItems(
                    airtelTreatViewModel.eliteUpgradeInstructions
                )
                upgradesShown = true
            }
        }

        airtelTreatViewModel.elitePoints?.let {
            // The balance is turned into a string and then passed through formatNumber before
            // display.
            binding.layoutTreat.pointBalance.text = it.pointBalance.toString().formatNumber()
        }

        if(airtelTreatViewModel.eliteBanners != null) {
            binding.layoutBanners.bannersList.run {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                itemAnimator = DefaultItemAnimator()
            }
        }

        // Fills at most three fixed rows from indices 0 to 2 and ignores later entries. A missing
        // index hides that header and subtitle pair, so a two-item list fills rows 1 and 2 and
        // hides row 3. A null or empty list hides the whole card.
        airtelTreatViewModel.eliteHowToEarnPoints?.takeIf { it.isNotEmpty() }?.let {
            it.getOrNull(0)?.let {
                binding.layoutHowToEarn.header1.text = it.header
                binding.layoutHowToEarn.subtitle1.text = it.details
            } ?: kotlin.run {
                binding.layoutHowToEarn.header1.gone()
                binding.layoutHowToEarn.subtitle1.gone()
            }

            it.getOrNull(1)?.let {
                binding.layoutHowToEarn.header2.text = it.header
                binding.layoutHowToEarn.subtitle2.text = it.details
            } ?: kotlin.run {
                binding.layoutHowToEarn.header2.gone()
                binding.layoutHowToEarn.subtitle2.gone()
            }

            it.getOrNull(2)?.let {
                binding.layoutHowToEarn.header3.text = it.header
                binding.layoutHowToEarn.subtitle3.text = it.details
            } ?: kotlin.run {
                binding.layoutHowToEarn.header3.gone()
                binding.layoutHowToEarn.subtitle3.gone()
            }
        } ?: kotlin.run {
            binding.layoutHowToEarn.root.gone()
        }

        // post defers the scroll until the list has been laid out and has child views.
        section?.let {
            when (it) {
                "SECTION_BENEFITS" -> {
                    "$section $highlightedBenefit".printLog(TAG)
                    binding.layoutBenefits.benefitsList.post {
                        scrollToHighlightedBenefit()
                    }
                }
                else -> {}
            }
        }

        // The result arrives through wheelSegmentObserver.
        airtelTreatViewModel.fetchWheelSegmentInfo()

        AnalyticsTracker.trackEvent(ViewEvent.AIRTEL_TREAT_STATUS_VIEW)
    }

    /**
     * Dismisses the loader that onWheelItemSelected showed; when handleApiError returns false,
     * nothing else runs.
     */
    private fun handleSpinResponse(liveData: LiveDataModel) {
        dismissLoader()
        if (!handleApiError(
                liveData.apiError
            )
        ) return

        if (liveData.success) {
            val response = liveData.response as? SuccessResponse
            if (response != null) {
                // A positive pointsSpun picks the celebratory title and animation; 0 picks the
                // oops title and error illustration, e.g. pointsSpun 50 gives hiphiphurray.
                val title = getString(
                    if (airtelTreatViewModel.pointsSpun > 0) R.string.hiphiphurray else R.string.title_oops)
                val buttonText = getString(R.string.text_OK)
                val drawableRes = if (airtelTreatViewModel.pointsSpun > 0) R.drawable.success_animation
                else R.drawable.img_illustrations_general_error
                // Styles the x_elite_points phrase (formatted with pointsSpun) inside the reason
                // in bold purple; a null reason leaves the dialog without a message.
                val message = response.reason?.let { reason ->
                    val phrase = getString(R.string.x_elite_points, airtelTreatViewModel.pointsSpun)
                    reason.buildStyledText(phrase, requireContext().getColorCompat(R.color.purple_text), isBold = true)
                }

                showAlertDialog(
                    title = title,
                    message = null,
                    spannableMessage = message,
                    positiveButton = buttonText,
                    positiveHandler = null,
                    imageId = drawableRes
                )
                // Formats the current time with a 12-hour clock and AM/PM marker in English; this
                // string is what checkIfDailySpinAvailable receives here and when segments load.
                PreferenceManager.lastSpinTime = SimpleDateFormat(
                    "dd MMMM yyyy hh:mm:ss aaa",
                    Locale.ENGLISH
                ).format(Date())

                // Checked again right after the spin is recorded, so the button reflects the new
                // lastSpinTime.
                binding.layoutSpinWheel.spinButton.isEnabled =
                    airtelTreatViewModel.checkIfDailySpinAvailable(PreferenceManager.lastSpinTime)
            }
        } else if (!liveData.success && liveData.errorMessage != null) {
            // Reached only for a failure that carries an errorMessage; a failure without one shows
            // nothing beyond dismissing the loader. Codes other than 422 show the message as the
            // dialog title.
            when (liveData.responseCode) {
                // 422: the server rejected the spin with a user-facing reason
                422 -> {
                    showAlertDialog(
                        title = getString(R.string.title_oops),
                        message = liveData.errorMessage,
                        positiveHandler = null,
                        imageId = R.drawable.img_illustrations_general_error
                    )
                }
                else -> {
                    showAlertDialog(
                        title = liveData.errorMessage
                            ?: getString(R.string.something_went_wrong)
                    )
                }
            }

        }

    }

    /**
     * A failed result or null segments leave the placeholder visible and the spin button without a
     * click listener.
     */
    private fun onWheelSegmentInfoLiveDataResponse(liveData: LiveDataModel) {
        dismissLoader()
        if (!handleApiError(liveData.apiError)) return
        if (liveData.success) {
            val response = liveData.response as? WheelSegmentsResponse
            response?.wheelSegments?.let { wheelSegments ->

                binding.layoutSpinWheel.wheelPlaceholder.visibility = View.GONE
                binding.layoutSpinWheel.luckyWheel.visibility = View.VISIBLE
                binding.layoutSpinWheel.wheelIndicator.visibility = View.VISIBLE

                // Each label is the segment's integer amount passed through formatNumber, and
                // colours alternate by index: [10, 20, 30] gives section_1, section_2, section_1.
                val wheelItems = mutableListOf<WheelSegment>()
                wheelSegments.forEachIndexed { index, i ->
                    wheelItems.add(
                        WheelSegment().apply {
                            text = i.toInt().toString().formatNumber()
                            color = requireContext().getColorCompat(
                                if (index % 2 == 0) R.color.spin_the_wheel_section_1
                                else R.color.spin_the_wheel_section_2
                            )
                        }
                    )
                }

                binding.layoutSpinWheel.luckyWheel.setData(wheelItems)
                binding.layoutSpinWheel.luckyWheel.setRound(3)
                // With touch disabled, the wheel turns only through startSpin in onSpinClicked.
                binding.layoutSpinWheel.luckyWheel.setTouchEnabled(false)

                // The landing index is mapped back to the same wheelSegments list the labels were
                // built from, so the posted amount matches the label shown.
                binding.layoutSpinWheel.luckyWheel.setLuckyRoundItemSelectedListener { index ->
                    onWheelItemSelected(
                        wheelSegments,
                        index
                    )
                }

                "onWheelSegmentInfoLiveDataResponse ${PreferenceManager.lastSpinTime}"
                    .printLog("RobiEliteStatusFragment")

                binding.layoutSpinWheel.spinButton.isEnabled =
                    airtelTreatViewModel.checkIfDailySpinAvailable(PreferenceManager.lastSpinTime)

                binding.layoutSpinWheel.spinButton.setOnClickListener(::onSpinClicked)
                // Runs the same checks in the same order as onSpinClicked
                // (GlobalVariable.isInitialized first, then employee category); otherwise it
                // assumes today's spin is used and shows the come-back-tomorrow toast.
                binding.layoutSpinWheel.spinButton.setOnDisableClickListener {
                    when {
                        GlobalVariable.isInitialized -> {
                            showAlertDialog(
                                title = getString(R.string.oops),
                                message = getString(R.string.spin_the_wheel_not_available_for_secondary)
                            )
                        }
                        airtelTreatViewModel.eliteCategory?.contains("employee", true) == true -> {
                            showAlertDialog(
                                title = getString(R.string.oops),
                                message = getString(R.string.spin_the_wheel_not_available_for_employee_elite)
                            )
                        }
                        else -> {
                            showToast(getString(R.string.spin_the_wheel_tomorrow))
                        }
                    }
                }
            }
        }
    }

    /**
     * Disables the button before posting, so a second spin cannot start while the request is
     * pending; the loader is dismissed in handleSpinResponse.
     */
    private fun onWheelItemSelected(items: List<Int>, index: Int) {
        try {
            binding.layoutSpinWheel.spinButton.isEnabled = false
            showLoader()
            airtelTreatViewModel.sendPointsFromSpin(items[index])
        } catch (e: Exception) {
        }
    }

    /**
     * Only the last branch spins the wheel and logs SPIN_THE_WHEEL; the outcome arrives later
     * through the wheel's item-selected listener.
     */
    private fun onSpinClicked(view: View) {

        when {
            GlobalVariable.isInitialized -> {
                showAlertDialog(
                    title = getString(R.string.oops),
                    message = getString(R.string.spin_the_wheel_not_available_for_secondary)
                )
            }
            airtelTreatViewModel.eliteCategory?.contains("employee", true) == true -> {
                showAlertDialog(
                    title = getString(R.string.oops),
                    message = getString(R.string.spin_the_wheel_not_available_for_employee_elite)
                )
            }
            else -> {
                binding.layoutSpinWheel.luckyWheel.startSpin()
                AnalyticsTracker.trackEvent(ViewEvent.SPIN_THE_WHEEL)
            }
        }

    }

    /**
     * Opens DashboardActivity as a new task on the offers page, with INNER_PAGE selecting the
     * elite offers view.
     */
    private fun onEliteOffersClicked(view: View) {
        val bundle = Bundle().apply {
            putString("PAGE_NAME", "PAGE_OFFERS")
            putString("INNER_PAGE", "INNER_PAGE_ELITE_OFFERS")
        }
        openActivity(
            context = requireContext(),
            clazz = DashboardActivity::class.java,
            bundle = bundle,
            launchAsNewTask = true
        )
    }

    /**
     * A null highlightedBenefit yields -1, which scrolls to the top of the list; the extra 200 ms
     * delay runs after the post issued in setupUI.
     */
    private fun scrollToHighlightedBenefit() {
        if (benefitsShown) {
            val categoryIndex = (highlightedBenefit?.let { robiEliteBenefitsAdapter.indexOfCategory(it, true) } ?: -1)
            binding.layoutBenefits.benefitsList.postDelayed( {
                scrollToBenefit(categoryIndex)
            }, 200)
        }
    }

    // Scrolls the page to just below the given benefit row, or to the top of the benefits list
    private fun scrollToBenefit(categoryIndex: Int) {
        // Adds the list's offset inside the benefits layout to that layout's offset, then for a
        // valid index the row's top and height. For example, 40 + 600 + 120 + 80 = 840, which
        // lands just below that row.
        var yPos: Float = binding.layoutBenefits.benefitsList.y + binding.layoutBenefits.root.y
        if (categoryIndex > -1) {
            val benefitTitleItem = binding.layoutBenefits.benefitsList.getChildAt(categoryIndex)
            yPos += benefitTitleItem.y + benefitTitleItem.height
        }
        // binding.root is the scrolling container; the horizontal position stays 0.
        binding.root.smoothScrollTo(0, yPos.toInt())
    }


    /**
     * Same target as onEliteOffersClicked, but without INNER_PAGE.
     */
    private fun onOffersClicked(view: View) {
        val bundle = Bundle().apply {
            putString("PAGE_NAME", "PAGE_OFFERS")
        }
        openActivity(
            context = requireContext(),
            clazz = DashboardActivity::class.java,
            bundle = bundle,
            launchAsNewTask = true
        )
    }

    /**
     * Opens the offers page with INNER_PAGE set to the redeem points view, in a new task.
     */
    private fun onRedeemPointsClicked(view: View) {
        val context = requireContext()
        val bundle = Bundle().apply {
            putString("PAGE_NAME", "PAGE_OFFERS")
            putString("INNER_PAGE", "INNER_PAGE_REDEEM_POINTS")
        }
        openActivity(
            context = context,
            clazz = DashboardActivity::class.java,
            bundle = bundle,
            launchAsNewTask = true
        )
    }


    /**
     * Inflates with the fragment's own layoutInflater and no parent container.
     */
    override fun createBinding(): FragmentAirtelTreatStatusBinding {
        return FragmentAirtelTreatStatusBinding.inflate(layoutInflater)
    }
}
