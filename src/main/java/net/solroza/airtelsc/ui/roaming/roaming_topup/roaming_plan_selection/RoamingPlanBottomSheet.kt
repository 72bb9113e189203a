/*
 * Shows the available roaming packs in a bottom sheet and hands the chosen pack back to the host
 * screen. The packs come from the host RoamingTopupActivity's view model, and the sheet writes the
 * tapped pack into that view model's selectedRoamingPlan before closing itself. The adapter is
 * created first so that the observer has a list to update whenever pack data arrives.
 */
package net.solroza.airtelsc.ui.roaming.roaming_topup.roaming_plan_selection

import android.os.Bundle
import net.solroza.airtelsc.databinding.RoamingPlanBottomSheetBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.BaseBottomSheet
import net.solroza.airtelsc.model.roaming.RoamingPacksResponse
import net.solroza.airtelsc.ui.roaming.roaming_offers.RoamingOffersAdapter
import net.solroza.airtelsc.ui.roaming.roaming_topup.RoamingTopupActivity
import net.solroza.airtelsc.ui.roaming.roaming_topup.RoamingTopupViewModel

class RoamingPlanBottomSheet : BaseBottomSheet<RoamingPlanBottomSheetBinding>() {

    companion object {}

    override fun inflateBinding() = RoamingPlanBottomSheetBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, because a DialogFragment style
        // set later does not reach the dialog that already exists.
        setStyle(STYLE_NORMAL, R.style.roaming_bottom_sheet_style)
    }

    /**
     * The observer is tied to viewLifecycleOwner, so updates stop once the sheet's view is
     * destroyed. Responses that are not a RoamingPacksResponse are ignored. The connection type
     * passed to the adapter is read from the activity's roamingStatus.
     */
    override fun viewDidCreated() {
        binding.run {
            // The tapped pack is stored only when the host is a RoamingTopupActivity; under any
            // other host the choice is dropped.
            recyclerView.adapter = RoamingOffersAdapter(
                isFromPlanSelection = true
            ) { pack ->
                (activity as? RoamingTopupActivity)?.let {
                    (it.viewModel as RoamingTopupViewModel?)?.selectedRoamingPlan?.value = pack
                }

                // The sheet is dismissed in every case, even when no view model received the pack.
                dismiss()
            }

            // Show the packs held by the host activity's view model
            (activity as? RoamingTopupActivity)?.let {
                (it.viewModel as RoamingTopupViewModel).roamingPacksLiveData.observe(viewLifecycleOwner) { liveDataModel ->
                    (liveDataModel.response as? RoamingPacksResponse)?.let { packs ->
                        (recyclerView.adapter as? RoamingOffersAdapter)?.updateData(
                            roamingPackList = packs.roamingPacks,
                            connectionType = it.roamingStatus?.connectionType
                        )
                    }
                }
            }
        }
    }
}
