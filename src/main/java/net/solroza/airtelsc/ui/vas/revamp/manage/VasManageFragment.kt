/*
 * Shows the user's VAS subscriptions as a vertical list of titled sections. After setup it shows a
 * loader and asks VasManageViewModel to fetch subscriptions. Each LiveDataModel the view model
 * delivers becomes at most two TopSubscriptionState sections, active then past. Sections with no
 * items are dropped and the rest go to VasManageAdapter. The loader is dismissed on every
 * delivery, and a failed delivery leaves the list as it was.
 */
package net.solroza.airtelsc.ui.vas.revamp.manage

import androidx.recyclerview.widget.LinearLayoutManager
import net.solroza.airtelsc.databinding.FragmentVasManageBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.custom_view.SpacingItemDecoration
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.vasactivation.VasActiveSubscriptionResponse
import net.solroza.airtelsc.ui.vas.revamp.TopSubscriptionState
import net.solroza.airtelsc.ui.vas.revamp.VasManageAdapter
import net.solroza.airtelsc.ui.vas.revamp.VasServiceType

class VasManageFragment : CoreBaseFragment<VasManageViewModel, FragmentVasManageBinding>() {

    /**
     * One adapter per fragment instance; it keeps the last submitted section list and is attached
     * to the RecyclerView in setupUI.
     */
    private val vasAdapter = VasManageAdapter()

    override fun createBinding() = FragmentVasManageBinding.inflate(layoutInflater)

    override fun setupUI() {
        // The layout manager is set only while the fragment has a context.
        context?.let {
            binding.rvSubscriptions.layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
        }
        binding.rvSubscriptions.addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen._12sdp)))
        binding.rvSubscriptions.adapter = vasAdapter
    }

    /**
     * Sections are rebuilt here on each successful response, in response order: active first, then past.
     */
    private var subscriptionSections = ArrayList<TopSubscriptionState>()
    override fun setupObserver() {
        super.setupObserver()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and a
        // recreated view receives the latest stored result again.
        viewModel.activeVasLiveData.observe(viewLifecycleOwner) { model ->
            onActiveVasResponse(model)
        }
    }

    /**
     * For example, a response with two current items and an empty past list yields one "active"
     * section. A null response, or one of another type, yields no sections, so an empty list is
     * submitted.
     */
    private fun onActiveVasResponse(model: LiveDataModel) {
        dismissLoader()
        if (model.success) {
            subscriptionSections.clear()
            (model.response as? VasActiveSubscriptionResponse).let { response ->
                response?.currentSubscriptions?.let {
                    subscriptionSections.add(
                        TopSubscriptionState(
                            getString(R.string.active_subscriptions),
                            VasServiceType.ACTIVE_SUBSCRIPTIONS,
                            it
                        )
                    )
                }
            }


            (model.response as? VasActiveSubscriptionResponse).let { response ->
                response?.pastSubscriptions?.let {
                    subscriptionSections.add(
                        TopSubscriptionState(
                            getString(R.string.past_subscriptions),
                            VasServiceType.PAST_SUBSCRIPTIONS,
                            it
                        )
                    )
                }
            }

            // Only sections that contain items are shown
            val newList = ArrayList<TopSubscriptionState>()
            for (data in subscriptionSections) {
                if (data.items.isNotEmpty()) {
                    newList.add(data)
                }
            }

            // A new list instance is submitted rather than subscriptionSections, so clearing that
            // field on the next response never touches the list the adapter holds.
            vasAdapter.submitList(newList)
        }
    }

    override fun onPostSetup() {
        super.onPostSetup()
        // The loader stays up until onActiveVasResponse receives the view model's result.
        showLoader()
        viewModel.fetchSubscribedVas()
    }

    companion object {
        /**
         * JvmStatic lets Java callers write VasManageFragment.newInstance().
         */
        @JvmStatic
        fun newInstance(): VasManageFragment = VasManageFragment()
    }

}
