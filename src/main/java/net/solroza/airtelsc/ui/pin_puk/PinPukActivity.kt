/*
 * Screen that shows PIN and PUK values. On setup it asks PinPukViewModel to fetch them and shows a
 * loader, then renders the result when pinPukLiveData emits. The ViewModel's LiveData is the only
 * link between the two, and the observer field passes each emission to showPinPuk. That method
 * either fills four text views or shows a toast, and dismisses the loader in both cases. The
 * current PIN at the top is read from GlobalVariable.pin, not from the fetch.
 */
package net.solroza.airtelsc.ui.pin_puk

import net.solroza.airtelsc.extension.showToast
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import net.solroza.airtelsc.databinding.ActivityPinPukBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.extension.formatForDisplay
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.normalize
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.pin_puk.PinPukModel
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.events_logger.ViewEvent
import net.solroza.airtelsc.analytics.AnalyticsTracker

class PinPukActivity : CoreBaseWithBackActivity<PinPukViewModel, ActivityPinPukBinding>() {

    /**
     * This is a field so that one fixed instance is registered in initViews, and every emitted
     * LiveDataModel is passed on to handlePinPukUpdate.
     */
    private val observer = Observer<LiveDataModel> { liveModel ->
        handlePinPukUpdate(liveModel)
    }

    override fun initObservers() {
        binding.btnDashboard.setOnClickListener { navigateToDashboard(it) }

        viewModel.loadPinPuk()
        // The loader stays up until showPinPuk runs, which dismisses it whether the result
        // succeeded or failed.
        showLoader(true)
    }

    private fun showPinPuk(liveDataModel: LiveDataModel) {
        if (liveDataModel.success) {
            // A successful result is treated as a PinPukModel. Any code that is null falls back to
            // the not-applicable string, so a missing PIN2 shows that text instead of being blank.
            with(liveDataModel.response as PinPukModel) {
                binding.tvPin1.text = pin1?.formatForDisplay() ?: getString(R.string.pin_puk_not_applicable)
                binding.tvPin2.text = pin2?.formatForDisplay() ?: getString(R.string.pin_puk_not_applicable)

                binding.tvPuk1.text = puk1?.formatForDisplay() ?: getString(R.string.pin_puk_not_applicable)
                binding.tvPuk2.text = puk2?.formatForDisplay() ?: getString(R.string.pin_puk_not_applicable)
            }

        } else {
            // A failure only shows a generic toast; the message and statusCode carried in the
            // model are not shown.
            showToast(getString(R.string.something_went_wrong))
        }
        dismissLoader()
    }

    private fun handlePinPukUpdate(liveDataModel: LiveDataModel) {
        showPinPuk(liveDataModel)
    }

    private fun navigateToDashboard(view: View) {
        openActivity(DashboardActivity::class.java, clearTask = true)
    }

    override fun initViews() {
        viewModel.pinPukLiveData.observe(this, observer)
    }

    override fun getPageBackgroundColor(): Int =
        getColorCompat(R.color.page_bg_purple_light)

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.pin_puk_header)
    }

    override fun initData() {
        // If normalize returns null, formatForDisplay is skipped and the view's text is set to
        // null.
        binding.tvCurrentPin.text = GlobalVariable.pin.normalize()?.formatForDisplay()

    }

    override fun inflateBinding() =
        ActivityPinPukBinding.inflate(layoutInflater)

    override fun setupAfterContent() {
        AnalyticsTracker.trackView(ViewEvent.PIN_PUK)
    }


}
