/*
 * Final screen after a successful redemption, showing a success image and a done button. The done
 * button and back navigation both open DashboardActivity through navigateTo with isFinish set to
 * true. Only the done path calls ApiManager.onReturnToDashboard first, and only the back path also
 * calls finish() directly.
 */
package net.solroza.airtelsc.ui.smart_plan_new.easy_score

import android.os.Bundle
import android.widget.TextView
import com.bumptech.glide.Glide
import net.solroza.airtelsc.databinding.RedeemEasyScoreSuccessActivityBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.extension.navigateTo
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.DashboardActivity

class RedeemEasyScoreSuccessActivity :
    CoreBaseWithBackActivity<EmptyViewModel, RedeemEasyScoreSuccessActivityBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityBinding = RedeemEasyScoreSuccessActivityBinding.inflate(layoutInflater)
        binding = activityBinding
        setContentView(binding.root)
    }

    override fun inflateBinding(): RedeemEasyScoreSuccessActivityBinding {
        return RedeemEasyScoreSuccessActivityBinding.inflate(layoutInflater)
    }

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.redeem_easyscore)
    }

    /**
     * Back is redirected to the dashboard instead of returning to the previous screen in the
     * stack.
     */
    override fun onBackNavigated() {
        navigateTo(
            clazz = DashboardActivity::class.java,
            isFinish = true
        )
        finish()
    }

    /**
     * Initialize Views.
     * */
    override fun setupUI() {
        // The success image is a raw resource loaded through Glide rather than set directly on the
        // view.
        Glide.with(this).load(R.raw.img_success).into(binding.successImage)
        binding.doneButton.setOnClickListener { finishWithDashboard() }
    }

    /**
     * Navigate to [DashboardActivity].
     * */
    private fun finishWithDashboard() {
        // Runs before navigating, and only when the done button is pressed, not on back.
        ApiManager.onReturnToDashboard()
        navigateTo(
            clazz = DashboardActivity::class.java,
            isFinish = true
        )
    }
}
