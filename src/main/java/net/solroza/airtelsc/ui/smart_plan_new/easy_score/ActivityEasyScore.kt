/*
 * Shows a Compose screen for a redeemable item read from the launching intent and runs the
 * redemption flow for it. Tapping redeem opens a confirmation bottom sheet, and confirming there
 * shows a loader and calls redeemEasyPoints on the view model. The observer registered in
 * setupObserver receives the result, dismisses the loader and either opens the success screen or
 * shows the reason in a dialog. The redeemable is read lazily once and the same object is handed
 * to both the screen and the bottom sheet.
 */
package net.solroza.airtelsc.ui.smart_plan_new.easy_score

import net.solroza.airtelsc.core.shouldProceedToSuccess

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import net.solroza.airtelsc.databinding.ActivityEasyScoreBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showMessageDialog
import net.solroza.airtelsc.extension.navigateTo
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.smart_plan_new.RedeemEasyPointResponseModel
import net.solroza.airtelsc.model.smart_plan_new.Redeemable
import net.solroza.airtelsc.ui.smart_plan_new.purchase.SmartPlanPurchaseVM
import net.solroza.airtelsc.utils.Utils

class ActivityEasyScore :
    CoreBaseWithBackActivity<SmartPlanPurchaseVM, ActivityEasyScoreBinding>() {

    /**
     * Read on first access only. From API 33 it uses the typed getParcelable; before that it casts
     * the untyped value, so a value of another type gives null. Any exception while unparcelling
     * is printed and also gives null, so the screen and the sheet must both cope with a missing
     * redeemable.
     */
    private val redeemableObj: Redeemable? by lazy {
        try {
            intent.extras?.let { bundle ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    bundle.getParcelable(ARG_REDEEMABLE, Redeemable::class.java)
                else bundle.getParcelable<Parcelable>(ARG_REDEEMABLE) as? Redeemable
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned to the shared field before setContentView reads binding.root
        // from it.
        val activityBinding = ActivityEasyScoreBinding.inflate(layoutInflater)
        binding = activityBinding
        val composeView = activityBinding.composeView
        composeView.setContent {
            EasyScoreScreen(
                redeemable = redeemableObj,
                onRedeemedButtonClick = {
                    onRedeemButtonClick()
                }
            )
        }
        setContentView(binding.root)
    }

    override fun inflateBinding(): ActivityEasyScoreBinding {
        return ActivityEasyScoreBinding.inflate(layoutInflater)
    }

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.my_score)
    }

    /**
     * Initialize Views.
     * */
    override fun setupUI() {
        binding.composeView.setContent {
            EasyScoreScreen(
                redeemable = redeemableObj,
                onRedeemedButtonClick = {
                    onRedeemButtonClick()
                }
            )
        }
    }

    /**
     * Initialize observers.
     * */
    override fun setupObserver() {
        viewModel.redeemEasyPointLivedata.observe(this) { handleRedeemResult(it!!) }
    }

    /**
     * Show redeem confirmation bottom sheet.
     * */
    private fun onRedeemButtonClick() {
        // Returns early when Utils.isRapidClick reports a rapid click, so a quick second tap does
        // not open another confirmation sheet.
        if (Utils.isRapidClick()) return
        ConfirmRedeemEasyScoreBottomSheet
            .newInstance(redeemableObj)
            .apply {
                // The sheet dismisses itself before invoking this listener, so the redeem request
                // starts after the sheet begins closing.
                setOnConfirmListener {
                    redeemPoints()
                }
            }.show(supportFragmentManager, "")
    }

    /**
     * Make API call to redeem easy points.
     * */
    private fun redeemPoints() {
        // The loader is shown before the request and stays up until handleRedeemResult dismisses
        // it.
        this@ActivityEasyScore.showLoader()
        viewModel.redeemEasyPoints()
    }

    /**
     * Handle [RedeemEasyPointResponseModel]
     * */
    private fun handleRedeemResult(model: LiveDataModel) {
        // Dismissing comes first so the loader closes on every outcome, including results that
        // shouldProceedToSuccess rejects.
        dismissLoader()
        if (!shouldProceedToSuccess(model)) return
        // A response of any other type fails the safe cast, and then nothing further is shown.
        val response = model.response as? RedeemEasyPointResponseModel
        response?.also { responseModel ->
            if (responseModel.success == true) {
                navigateTo(RedeemEasyScoreSuccessActivity::class.java)
            } else showMessageDialog(null, responseModel.reason.orEmpty())
        }
    }

    companion object {
        /**
         * The launching intent must put its Redeemable extra under this key for redeemableObj to
         * find it.
         */
        private const val ARG_REDEEMABLE = "arg_redeemable"
    }
}
