/*
 * Drives a screen that checks the user's product type and offers a one-step migration. Setup hides
 * the root view; only when the global token equals "prepaid" does it show a loader and ask the
 * view model for the product type, otherwise it shows a toast and the screen stays hidden. The
 * product-type observer reveals the screen and picks the status text and button action from the
 * returned type. Confirming the migration calls the view model's migrate request, and a success
 * result both re-fetches the product type, so the screen redraws, and shows a success dialog whose
 * button leads home.
 */
package net.solroza.airtelsc.ui.migrate_to_yolo

import net.solroza.airtelsc.core.isValidResponse
import net.solroza.airtelsc.extension.showToast
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import net.solroza.airtelsc.databinding.ActivityMigrateToYoloBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.showPopupDialog
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.account_products.MainProductResModel
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.MainProduct
import net.solroza.airtelsc.utils.Utils

class MigrateToYoloActivity :
    CoreBaseWithBackActivity<MigrateToYoloViewModel, ActivityMigrateToYoloBinding>() {

    override fun initTitleView(titleView: TextView) = titleView.run {
        text = getString(R.string.migrate_to_yolo)
    }

    override fun inflateBinding() = ActivityMigrateToYoloBinding.inflate(
        layoutInflater
    )

    override fun initViews() {
        // Both streams are observed with this activity as lifecycle owner, so values posted by the
        // view model reach these observers only while the activity is active.
        viewModel.productTypeLiveData.observe(
            this, productTypeObserver
        )

        viewModel.campusMigrationLiveData.observe(this, campusMigrationObserver)
    }

    override fun initObservers() {
        // The root stays hidden until productTypeObserver runs, and in the non-prepaid branch
        // below nothing here makes it visible again.
        binding.root.visibility = View.GONE

        if (GlobalVariable.instance.token != "prepaid") {
            showToast(getString(R.string.text_only_valid_for_prepaid_users))
        } else {
            showLoader()
            viewModel.getUserProductType()
        }
    }

    private val productTypeObserver = Observer<LiveDataModel> { event ->

        binding.root.visibility = View.VISIBLE
        // The loader is dismissed on every delivery, valid or not, before the response is checked.
        dismissLoader()

        if (!isValidResponse(event)) {
            return@Observer
        }

        // A null body gives null here and falls through to the run block below, which hides the
        // screen again.
        val mainProduct = event.response as MainProductResModel?

        mainProduct?.embedded?.productType?.let { productType ->
            when (productType) {
                // Only the campus-migration type gets the migration button; YOLO and CAMPUS count
                // as already migrated, and any other type falls to the not-eligible branch.
                MainProduct.CAMPUS_MIGRATION.type -> {

                    binding.tvMigrationStatus.text = getString(R.string.migrate_to_yolo_today_for_free)
                    binding.btnAction.text =  getString(R.string.proceed_to_migration)
                    binding.btnAction.setOnClickListener { onMigrationButtonClick() }
                }
                MainProduct.YOLO.type, MainProduct.CAMPUS.type -> {
                    binding.tvMigrationStatus.text = getString(R.string.you_have_already_migrated_to_yolo)
                    binding.btnAction.text =  getString(R.string.return_to_home)
                    binding.btnAction.setOnClickListener { returnToHome() }
                }
                else -> {

                    // This swaps the success group for the not-eligible block; the button is then
                    // set up the same way as in the already-migrated case.
                    binding.llNotEligible.visibility = View.VISIBLE
                    binding.grpViewYoloSuccess.visibility = View.GONE

                    binding.btnAction.text =  getString(R.string.return_to_home)
                    binding.btnAction.setOnClickListener { returnToHome() }
                }
            }
        } ?: run {
            // The response carries no product type
            binding.root.visibility = View.GONE
            showToast(getString(R.string.something_went_wrong))
        }

    }

    private fun returnToHome() {
        // Clicks that Utils.isRapidClick flags are dropped before anything else runs.
        if (Utils.isRapidClick()) {
            return
        }
        showBottomBar()
    }

    private fun onMigrationButtonClick() {

        if (Utils.isRapidClick()) {
            return
        }

        // The confirm action is wired to the dialog's negative button, so startMigration runs only
        // when the button labelled with the confirm text is pressed.
        showPopupDialog(
            getString(R.string.migrate_to_yolo),
            getString(R.string.are_you_sure_you_wish_to_migrate_to_yolo),
            negativeButtonText = getString(R.string.confirm),
            negativeButtonClickListener = { startMigration() },
            iconResourceID = R.drawable.logo_mobile_number_input_taker,
        )
    }

    private fun startMigration() {
        // This loader is dismissed by campusMigrationObserver as soon as any result arrives.
        showLoader()
        viewModel.migrateUserToCampus()
    }

    private val campusMigrationObserver = Observer<LiveDataModel> { event ->

        dismissLoader()

        if (!isValidResponse(event)) {
            return@Observer
        }

        // A valid result whose body is not a SuccessResponse, including a null body, is handled as
        // a failure.
        when (event.response) {

            is SuccessResponse -> {
                // Re-fetching lets productTypeObserver redraw the status text and button from the
                // updated product type while the success dialog is on screen.
                viewModel.getUserProductType()
                showMigrationSuccessDialog()
            }
            else -> {
                showToast(getString(R.string.something_went_wrong))
            }
        }

    }

    private fun showMigrationSuccessDialog() {
        showPopupDialog(
            getString(R.string.high_five),
            getString(R.string.you_have_sucessfully_migrated_to_yolo),
            negativeButtonText = getString(R.string.btn_txt_go_back),
            negativeButtonClickListener = { returnToHome() },
            iconResourceID = R.drawable.img_success_migrate_to_yolo,
        )
    }
}
