/*
 * Confirmation screen for stopping every VAS service: tapping the stop button shows a loader and
 * asks the view model to deactivate all, and the outcome comes back through
 * deactivateAllVasLiveData, which initViews observes. A successful result opens
 * VasStopAllServicesSuccessActivity, a failed one shows a toast, and a null one only hides the
 * loader. The loader shown in onStopAllClicked is hidden only in handleDeactivateResult, so the
 * two must stay paired.
 */
package net.solroza.airtelsc.ui.vas.revamp.manage.activesubscription

import net.solroza.airtelsc.extension.showToast
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer

import net.solroza.airtelsc.databinding.ActivityVasStopAllServicesBinding

import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.extension.navigateToDefault
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.ui.vas.revamp.VASHomeViewmodel

class VasStopAllServicesActivity :
    CoreBaseWithBackActivity<VASHomeViewmodel, ActivityVasStopAllServicesBinding>() {

    /**
     * Observing with the activity as lifecycle owner means results are delivered only while the
     * screen is started, and the observer is removed when it is destroyed.
     */
    override fun initViews() {
        super.initViews()

        // Deactivate all VAS
        viewModel.deactivateAllVasLiveData.observe(this, deactivateAllObserver)
    }

    /**
     * Held as a field so a single Observer instance forwards each emission to
     * handleDeactivateResult.
     */
    val deactivateAllObserver: Observer<LiveDataModel> =
        Observer { model -> onDeactivateResult(model) }

    override fun initObservers() {
        binding.btnStopAllServices.text = getString(R.string.btn_stop_all_services)
        binding.tvTitle.text = getString(R.string.stop_all_services)
        binding.tvSubtitle.text = getString(R.string.stop_all_services_subtitle)

        binding.btnGoBack.text = getString(R.string.go_back)

        // Listeners
        binding.btnGoBack.setOnClickListener { onBackClicked(it) }
        binding.btnStopAllServices.setOnClickListener { onStopAllClicked(it) }
    }

    /**
     * The loader is dismissed before any check, so it goes away even for a null model. On success
     * the early return skips the toast, which is reached only when success is false.
     */
    fun handleDeactivateResult(model: LiveDataModel?) {
        "Deactivate all".logInfo(TAG)
        dismissLoader()

        if (model == null) return

        if (model.success) {
            // Success
            navigateToSuccess()
            return
        }

        showToast(getString(R.string.something_went_wrong))
    }

    private fun onDeactivateResult(model: LiveDataModel?) = handleDeactivateResult(model)

    private fun onBackClicked(view: View) {
        super.onBackPressed()
    }

    private fun onStopAllClicked(view: View) {
        // The loader stays visible until the observer delivers a result.
        showLoader()

        viewModel.deactivateAllVas()
    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.subscription)
    }

    override fun inflateBinding() = ActivityVasStopAllServicesBinding.inflate(layoutInflater)

    fun navigateToSuccess() {
        navigateToDefault(VasStopAllServicesSuccessActivity::class.java)
    }

}
