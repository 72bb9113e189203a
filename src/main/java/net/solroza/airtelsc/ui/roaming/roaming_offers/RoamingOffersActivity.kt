/*
 * Shows a list of roaming packs and opens a confirmation screen for the pack the user taps.
 * setupUI shows a loader, asks the view model for packs and installs an empty adapter. The
 * observer then dismisses the loader and fills that adapter with the packs and the connection
 * type. Taps launch confirmation with the pack, the roaming status and the choose-plan flag read
 * in initData. When confirmation returns RESULT_OK, this screen finishes, first handing the
 * confirmed pack back to its caller if it was opened to choose a plan.
 */
package net.solroza.airtelsc.ui.roaming.roaming_offers

import net.solroza.airtelsc.core.isValidResponse
import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import net.solroza.airtelsc.databinding.ActivityRoamingOffersBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.model.roaming.RoamingPacksResponse
import net.solroza.airtelsc.ui.roaming.RoamingConfirmationActivity
import net.solroza.airtelsc.ui.roaming.roaming_status.RoamingStatus

class RoamingOffersActivity :
    CoreBaseWithBackActivity<RoamingOffersViewModel, ActivityRoamingOffersBinding>() {

    companion object {}

    /**
     * Read from the launching intent. It stays null when no status was passed, and then the
     * adapter gets a null connection type and confirmation gets a null status.
     */
    private var roamingStatus: RoamingStatus? = null
    /**
     * Also sent to confirmation in inverted form as KEY_IS_NO_OP, so exactly one of the two flags
     * is true.
     */
    private var choosePlan: Boolean = false

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. Any result other than RESULT_OK keeps this screen open.
     */
    private val confirmationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // when choosing a plan, hand the confirmed pack back to the caller
            if (choosePlan) {
                val intent = Intent()
                // If confirmation sent no data or no pack, the extra put back is null.
                val pack = result.data?.getParcelableExtra<RoamingPacksResponse.RoamingPack>("pack")
                setResult(Activity.RESULT_OK, intent.putExtra("pack", pack))
            }
            // Runs in both modes once confirmation succeeds.
            finish()
        }
    }

    override fun getPageBackgroundColor(): Int =
        getColorCompat(R.color.page_bg_purple_light)

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.roaming)
    }

    override fun inflateBinding(): ActivityRoamingOffersBinding =
        ActivityRoamingOffersBinding.inflate(layoutInflater)

    override fun initData() {
        super.initData()

        choosePlan = intent.getBooleanExtra("KEY_CHOOSE_PLAN", false)
        roamingStatus = intent.getParcelableExtra("roaming_status_extra")
    }

    override fun setupObserver() {
        super.setupObserver()

        viewModel.roamingPacksLiveData.observe(this) { model ->
            dismissLoader()

            // The loader is already dismissed, so an invalid response leaves the list empty
            // without a spinner.
            if (!isValidResponse(model)) return@observe

            // A response of any other type is silently ignored.
            val roamingPacksResponse = model.response as? RoamingPacksResponse
            if (roamingPacksResponse != null) {
                (binding.recyclerView.adapter as? RoamingOffersAdapter)?.updateData(
                    roamingPackList = roamingPacksResponse.roamingPacks,
                    connectionType = roamingStatus?.connectionType
                )
            }
        }
    }

    override fun setupUI() {
        showLoader()

        // network call and fill the roamingPack RecyclerView
        viewModel.getRoamingPacks()

        // initiate recycler view
        binding.recyclerView.apply {
            // Starts with no items; the observer supplies them once the request completes.
            adapter = RoamingOffersAdapter(
                onItemClicked = { roamingPack ->
                    confirmationLauncher.launch(
                        Intent(this@RoamingOffersActivity, RoamingConfirmationActivity::class.java)
                            .putExtra("pack", roamingPack)
                            .putExtra("status", roamingStatus)
                            .putExtra("KEY_IS_NO_OP", !choosePlan)
                            .putExtra("KEY_CHOOSE_PLAN", choosePlan)
                    )
                },
            )
        }
    }

}
