/*
 * Shows the smart plan teaser and opens SmartPlanNewActivity in one of two ways: when the user
 * taps the explore button, or on its own after a ten-second countdown. When attached, the fragment
 * hands the activity a CountdownClearListener so the activity can cancel that countdown, and
 * onDestroyView also cancels it. onPostSetup asks the view model for navigation settings.
 * setupObserver then fills the header and banner from the first illustration whose nav_type is
 * easy_plan.
 */
package net.solroza.airtelsc.ui.dashboard.smart_plan

import android.content.Context
import android.os.CountDownTimer
import com.bumptech.glide.Glide
import net.solroza.airtelsc.databinding.FragmentSmartPlanBinding
import net.solroza.airtelsc.core.BaseFragment
import net.solroza.airtelsc.extension.localizedText
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.model.AppNavigationSettingsResponseModel
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.smart_plan_new.SmartPlanNewActivity
import net.solroza.airtelsc.utils.Utils

class SmartPlanFragment : BaseFragment<SmartPlanFragmentViewModel, FragmentSmartPlanBinding>() {

    companion object {}

    private var countDownTimer: CountDownTimer? = null

    /**
     * 10 * 1000 gives 10000 ms, the delay before the automatic navigation.
     */
    private val timeoutMillis: Long
        get() = (10 /*seconds*/ * 1000).toLong()

    /**
     * Cancelling and clearing the timer here stops its pending onFinish from opening the activity.
     */
    private var resetListener: CountdownClearListener? = object : CountdownClearListener {
        override fun clearTimer() {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    override fun initViews() {
        restartTimer()
        binding.btnExploreSmartPlanOffer.setOnClickListener {
            // Returns early whenever Utils.isRapidClick() reports true, so only taps it lets
            // through open the activity.
            if (Utils.isRapidClick()) return@setOnClickListener
            openActivity(SmartPlanNewActivity::class.java)
        }
    }

    fun restartTimer() {
        // Any earlier timer is cancelled first, so calling this again restarts the full ten
        // seconds and never leaves two timers running.
        countDownTimer?.cancel()
        countDownTimer = null

        // The 1000 ms tick interval has no effect because onTick is empty; only onFinish acts.
        countDownTimer = object : CountDownTimer(timeoutMillis, 1000) {
            override fun onTick(l: Long) {
            }

            override fun onFinish() {
                openActivity(SmartPlanNewActivity::class.java)
            }
        }.start()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // If the host is not a DashboardActivity, the cast throws and the catch swallows it, so no
        // listener is registered and only onDestroyView stops the timer.
        try {
            (activity as DashboardActivity?)?.setSmartPlanListener(resetListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        try {
            countDownTimer?.cancel()
            countDownTimer = null

            resetListener = null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDestroyView()
    }

    override fun setupObserver() {
        // Smart Plan Data
        viewModel.appNavigationSettingsLiveData.observe(viewLifecycleOwner) {

            // Results not flagged as success are ignored, leaving the header and image as they
            // were.
            if (it.success) {

                try {

                    // A response of another type makes this cast throw, and the catch below logs
                    // it. A null subheaderEn sets the header to an empty string; otherwise
                    // localizedText chooses between the English and subheaderBn texts. The banner
                    // path is appended to the fixed base address before Glide loads it.
                    val appNavigationSettingsResponseModel =
                        it.response as AppNavigationSettingsResponseModel?

                    appNavigationSettingsResponseModel?.illustrations?.let { illustrations ->
                        illustrations.firstOrNull { item ->
                            item.nav_type == "easy_plan"
                        }?.let { easyPlanItem ->

                            // Set Header
                            binding.txtSmartPlanHeader.setText(
                                easyPlanItem.subheaderEn?.let { enStr ->
                                    localizedText(enStr, easyPlanItem.subheaderBn)
                                } ?: ""
                            )

                            // Load banner image

                            Glide.with(requireActivity())
                                .load("https://app.example" + easyPlanItem.banner)
                                .into(binding.imgSmartPlan)
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun createBinding(): FragmentSmartPlanBinding {
        return FragmentSmartPlanBinding.inflate(layoutInflater, null, false)
    }

    override fun onPostSetup() {
        // Starts the fetch whose result arrives through appNavigationSettingsLiveData, which
        // setupObserver observes.
        viewModel.fetchAppNavigationSettingsData()
    }

    interface CountdownClearListener {
        fun clearTimer()
    }
}
