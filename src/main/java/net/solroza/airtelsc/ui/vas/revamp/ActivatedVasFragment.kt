/*
 * A fragment that lists activated value-added services as sections in a vertical list, with
 * optional category tabs above them. setupObservers wires the tab listener, creates the adapter
 * and starts loading. setupData subscribes to the view model's LiveData, and handleVasResponse
 * turns each result into global state, tabs and the non-empty sections. The adapter field is
 * nullable, so a response handled before setupObservers creates it submits nothing. Selected tabs
 * get gradient text and unselected ones a flat color, both at creation and on every change.
 */
package net.solroza.airtelsc.ui.vas.revamp

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import net.solroza.airtelsc.databinding.FragmentActivatedVasBinding
import net.solroza.airtelsc.databinding.ItemVasTabBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.setGradientTextColors
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.vas.VasCategory
import net.solroza.airtelsc.model.vas.VasHomeResponse
import net.solroza.airtelsc.utils.GlobalVariable

class ActivatedVasFragment :
    CoreBaseFragment<VASHomeViewmodel, FragmentActivatedVasBinding>() {

    companion object {
        @JvmStatic
        fun createInstance(): ActivatedVasFragment {
            return ActivatedVasFragment()
        }
    }

    private val sharedViewModel: VASHomeViewmodel by activityViewModels()

    override fun setupData() {
        super.setupData()
        viewModel.vasItemsLiveData.observe(this, vasItemsObserver)
    }

    override fun createBinding(): FragmentActivatedVasBinding {
        return FragmentActivatedVasBinding.inflate(layoutInflater)
    }

    private val vasItemsObserver: Observer<LiveDataModel> = Observer {
        handleVasResponse(it)
    }

    /**
     * Every section built by handleVasResponse is appended here; only entries with items reach the
     * adapter.
     */
    private var sections = ArrayList<TopSubscriptionState>()

    override fun setupObservers() {

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                (tab?.customView as? TextView)?.setGradientTextColors(
                    getColorCompat(requireContext(), R.color.gradient_color_start),
                    getColorCompat(requireContext(), R.color.gradient_color_end)
                )
                // Only category tabs carry a tag, so selecting the "All" tab passes null to
                // selectCategory.
                adapter?.selectCategory(tab?.tag as? Int)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

                val view = tab?.customView as? TextView
                // The shader is cleared first, because a shader left on the paint would keep
                // drawing over the flat color set next.
                view?.paint?.shader = null
                view?.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color._697586)
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // The adapter must exist before fetchVasList runs, so that the response has somewhere to
        // be submitted.
        adapter = VasManageAdapter()

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ActivatedVasFragment.adapter
        }

        fetchVasList()
    }

    /**
     * Builds a tab's TextView and gives it its starting style; the listener only restyles tabs on
     * later selection changes.
     */
    private fun createTabView(tabText: String, isSelected: Boolean): TextView {

        val view = ItemVasTabBinding.inflate(layoutInflater).root
        view.text = tabText

        view.context?.let {

            if (isSelected) {
                view.setGradientTextColors(
                    getColorCompat(it, R.color.gradient_color_start),
                    getColorCompat(it, R.color.gradient_color_end)
                )
            } else {
                view.setTextColor(
                    ContextCompat.getColor(it, R.color._697586)
                )
            }
        }

        return view
    }

    private fun fetchVasList() {
        // The loader is dismissed in handleVasResponse for every delivered result, including null
        // and failed ones.
        showLoader()
        viewModel.loadVasList()
    }

    private fun handleVasResponse(
        vasResponseModel: LiveDataModel?
    ) {
        // The loader is dismissed before any checks, so a failure or a null model still clears it.
        dismissLoader()

        vasResponseModel?.let {

            // On failure nothing else changes: no tabs, no sections.
            if (it.success) {
                // This is an unchecked cast and throws if the response holds another type.
                val vasResponse = it.response as VasHomeResponse

                // Both globals are set before loadHintStrings is called on the activity.
                GlobalVariable.let { globalVariable ->
                    globalVariable.voicePacks = vasResponse.custom_search_values
                    globalVariable.vasHome = vasResponse
                }

                (activity as VasHomeActivity).loadHintStrings()

                // Tabs are built only when categories are present; an empty list is rejected in
                // addCategoryTabs.
                vasResponse.vas_categories?.let(::addCategoryTabs)
                // Sections are added in a fixed order (Featured, Trending, Exclusive Bundles,
                // Recommended Apps, Top Subscriptions), and null groups are skipped.
                vasResponse._embedded.featured?.let {
                    sections.add(TopSubscriptionState("Featured", VasServiceType.FEATURED, it))
                }
                vasResponse._embedded.trending?.let {
                    sections.add(TopSubscriptionState("Trending", VasServiceType.TRENDING, it))
                }
                vasResponse._embedded.exclusive_bundles?.let {
                    sections.add(TopSubscriptionState("Exclusive Bundles", VasServiceType.EXCLUSIVE_BUNDLES, it))
                }
                vasResponse._embedded.recommended_apps?.let {
                    sections.add(TopSubscriptionState("Recommended Apps", VasServiceType.RECOMMENDED_APPS, it))
                }
                vasResponse._embedded.top_subscriptions?.let {
                    sections.add(TopSubscriptionState("Top Subscriptions", VasServiceType.TOP_SUBSCRIPTIONS, it))
                }

                // For example, a trending group that arrives as an empty list is still added to
                // sections but is filtered out here.
                adapter?.submitList(sections.filter {
                    it.items.isNotEmpty()
                })

            }
        }
    }

    private var adapter: VasManageAdapter? = null

    private fun addCategoryTabs(categories: List<VasCategory>) {
        // With no categories, no tab is added and the gradient indicator is not set either.
        if (categories.isEmpty()) return

        binding.tabLayout.setSelectedTabIndicator(
            ContextCompat.getDrawable(requireContext(), R.drawable.gradient_tab_indicator)
        )

        // The "All" tab is inserted first with a fixed id of 1000
        val allTab = binding.tabLayout.newTab()
        allTab.customView = createTabView(context?.getString(R.string.vas_all).orEmpty(), true)
        // Unlike the category tabs, the "All" tab gets no tag, which is what makes selecting it
        // pass null.
        allTab.id = 1000
        binding.tabLayout.addTab(allTab, 0)

        // Category tabs follow "All" in the order the response lists them, each tagged with its
        // category id.
        categories.forEach { category ->
            val tab = binding.tabLayout.newTab()
            tab.customView = createTabView(category.display_name, false)
            tab.id = category.id
            tab.tag = category.id // the tab listener reads the category from the tag
            binding.tabLayout.addTab(tab)
        }
    }
}
