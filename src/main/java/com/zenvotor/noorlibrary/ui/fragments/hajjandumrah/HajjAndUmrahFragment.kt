/*
 * Loads a list of Hajj and Umrah patches, shows it in a list, and sends each tapped item to the
 * screen, message or lookup that its page tag names. onCreate builds the patch view model, loadApi
 * asks it for patches, and the LiveData states switch the progress, no-data and list views. A
 * second, literature view model is built only after a coroutine fetches the RestRepository, and
 * observation of both view models starts at that point. The roaming flow is split across calls:
 * loadRoaming sets roamingRequested, and the next successful literature result reads and clears it
 * to decide whether to open a URL.
 */
package com.zenvotor.noorlibrary.ui.fragments.hajjandumrah

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.StringIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.callbacks.DashboardState
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.callbacks.EmptyState
import com.zenvotor.noorlibrary.callbacks.LoadingState
import com.zenvotor.noorlibrary.callbacks.MenuCallback
import com.zenvotor.noorlibrary.data.di.DiContainer
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.data.repository.HajjAndUmrahRepository
import com.zenvotor.noorlibrary.data.rest.Resource
import com.zenvotor.noorlibrary.data.rest.Status
import com.zenvotor.noorlibrary.data.rest.api.RestRepository
import com.zenvotor.noorlibrary.model.dashboard.Data
import com.zenvotor.noorlibrary.model.dashboard.Item
import com.zenvotor.noorlibrary.model.literature.LiteratureListResponse
import com.zenvotor.noorlibrary.ui.activity.DetailsActivity
import com.zenvotor.noorlibrary.ui.adapter.hajjandumrah.HajjAndUmrahHomePatchAdapter
import com.zenvotor.noorlibrary.ui.fragments.LiteratureListFragment
import com.zenvotor.noorlibrary.ui.fragments.common.subcontent.SubContentFragment
import com.zenvotor.noorlibrary.ui.fragments.hajj.HajjMapFragment
import com.zenvotor.noorlibrary.ui.fragments.hajj.preregistration.HajjPreRegistrationFragment
import com.zenvotor.noorlibrary.util.AppFragmentHolder
import com.zenvotor.noorlibrary.util.DeviceUtil
import com.zenvotor.noorlibrary.util.FragmentFactory
import com.zenvotor.noorlibrary.util.RepositoryProvider
import com.zenvotor.noorlibrary.util.SubscriptionHelper
import com.zenvotor.noorlibrary.util.gone
import com.zenvotor.noorlibrary.util.visible
import com.zenvotor.noorlibrary.viewModel.HajjAndUmrahViewModel
import com.zenvotor.noorlibrary.viewModel.LiteratureViewModel
import kotlinx.coroutines.launch

/**
 * Hajj & Umrah home screen: shows the patch list from [HajjAndUmrahViewModel]
 * and opens the page behind each tapped item.
 */
class HajjAndUmrahFragment : Fragment(), MenuCallback {

    private lateinit var listView: RecyclerView
    private lateinit var progressLayout: ConstraintLayout
    private lateinit var noInternetLayout: ConstraintLayout
    private lateinit var noDataLayout: ConstraintLayout

    private var detailsCallback: DetailsCallBack? = null
    private lateinit var viewModel: HajjAndUmrahViewModel
    private lateinit var literatureViewModel: LiteratureViewModel
    private lateinit var restRepository: RestRepository
    /**
     * The fragment instance outlives its view on the back stack, so this keeps loadApi to the
     * first view; later views show whatever the still-held LiveData already holds.
     */
    private var isLoaded: Boolean = false
    /**
     * Marks that the user asked for roaming, so only a result that follows such a request opens a
     * URL, not a success that is delivered again to a fresh observer.
     */
    private var roamingRequested: Boolean = false
    private var dataList: List<Data>? = null

    companion object {
        @JvmStatic
        fun newInstance() =
            HajjAndUmrahFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the host activity to implement DetailsCallBack; any other host makes this cast
        // throw ClassCastException.
        detailsCallback = requireActivity() as DetailsCallBack
        // Created directly rather than through ViewModelProvider, so this view model belongs to
        // this fragment instance and is rebuilt with it.
        viewModel = HajjAndUmrahViewModel(
            HajjAndUmrahRepository(
                DiContainer().retrofit().deenService()
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = layoutInflater.inflate(LayoutIds.fragment_hajj_and_umrah, container, false)
        listView = view.findViewById(ViewIds.listView)
        progressLayout = view.findViewById(ViewIds.progressLayout)
        noInternetLayout = view.findViewById(ViewIds.no_internet_layout)
        noDataLayout = view.findViewById(ViewIds.nodataLayout)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateToolbarForThisFragment()
        AppFragmentHolder.setFragment(this)
        // The inner job is joined before use, so restRepository is always assigned before the
        // factory reads it; observers attach only after that.
        lifecycleScope.launch {
            val job = launch {
                restRepository = RepositoryProvider.getRepository()
            }
            job.join()

            literatureViewModel = ViewModelProvider(
                this@HajjAndUmrahFragment,
                LiteratureViewModel.FACTORY(restRepository)
            ).get(LiteratureViewModel::class.java)

            observeLiveData()
        }
        // Runs right after the coroutine is launched, so the request may start before observers
        // are attached; LiveData passes the latest value to an observer once it becomes active.
        if (!isLoaded) {
            loadApi()
        }
        isLoaded = true
        // Retry just calls loadApi again; the progress view is shown at once and the state
        // handlers hide it.
        noInternetLayout.findViewById<AppCompatButton>(ViewIds.btnRetry)
            .setOnClickListener { v -> onRetryClicked(v) }
    }

    private fun onRetryClicked(view: View) {
        loadApi()
    }

    private fun observeLiveData() {
        viewModel.hajjAndUmrahPatchLiveData.observe(viewLifecycleOwner) { state ->
            handleHajjPatchState(state)
        }
        literatureViewModel.literatureListData.observe(viewLifecycleOwner) { resource ->
            handleLiteratureState(resource)
        }
    }

    /**
     * Loading hides the no-internet view and shows progress, Empty shows the no-data view, and
     * PatchState fills the list; any other state is ignored, so nothing here shows the no-internet
     * view.
     */
    private fun handleHajjPatchState(state: DashboardState) {
        when (state) {
            is LoadingState -> {
                noInternetLayout.gone()
                progressLayout.visible()
            }

            is EmptyState -> {
                noDataLayout.visible()
                progressLayout.gone()
            }

            is DashboardState.PatchState -> {
                showHajjData(state.data)
            }

            else -> {}
        }
    }

    private fun handleLiteratureState(resource: Resource<*>) {
        when (resource.status) {
            Status.Success -> {
                // The flag is read and cleared before branching. Example: a roaming tap sets it to
                // true, the success opens the URL and leaves it false, and a repeated success only
                // hides progress.
                val requested = roamingRequested
                roamingRequested = false
                // The first item's title is used as the URL on the primary operator and its text
                // on the secondary one; other operators open nothing. The response must have at
                // least one item, or get(0) throws.
                if (requested && DeviceUtil.isPrimaryOperator()) {
                    detailsCallback?.openUrl((resource.data as LiteratureListResponse?)?.data?.get(0)?.title!!)
                } else if (requested && DeviceUtil.isSecondaryOperator()) {
                    detailsCallback?.openUrl((resource.data as LiteratureListResponse?)?.data?.get(0)?.text!!)
                }
                progressLayout.gone()
            }

            Status.Error -> {
                // Errors only hide progress; no error view or message is shown for literature
                // failures.
                progressLayout.gone()
            }

            else -> {}
        }
    }

    /**
     * A new layout manager and adapter are set on each call; passing this as the MenuCallback
     * sends taps on list items back to onPageTagClicked.
     */
    fun showHajjData(data: List<Data>) {
        dataList = data
        listView.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false,
        )
        listView.adapter = HajjAndUmrahHomePatchAdapter(data, this)
        progressLayout.gone()
    }

    fun loadApi() {
        progressLayout.visible()
        lifecycleScope.launch {
            // AppPreference.language must be set before loading, or the non-null assertion throws.
            viewModel.getHajjAndUmrahPatch(AppPreference.language!!)
        }
    }

    /**
     * Tags not matched below are ignored without feedback.
     */
    override fun onPageTagClicked(pageTag: String, model: Item?) {
        when (pageTag) {
            "HajjRoaming" -> {
                // Without a stored user number the roaming tap does nothing and shows no message.
                if (AppPreference.userNumber == null) return
                when (DeviceUtil.isSupportedOperator()) {
                    true -> loadRoaming()
                    false -> detailsCallback?.showMessage(getString(StringIds.sim_roaming_other_operator))
                }
            }
            "HajjGuide" -> {
                if (DeviceUtil.isNetworkAvailable(requireContext())) {
                    // The reader fragment is asserted non-null when shown, so a null from
                    // FragmentFactory throws here.
                    val fragment = FragmentFactory.reader("Hajj Guide", detailsCallback)
                    detailsCallback?.showFragment(fragment!!)
                } else {
                    detailsCallback?.showMessage(getString(StringIds.txt_check_internet))
                }
            }
            "HajjPreRegList" -> {
                detailsCallback?.showFragment(HajjPreRegistrationFragment.newInstance())
            }
            "HajjSubCat" -> {
                val bundle = Bundle()
                // A null model makes this tag do nothing; surahId is passed as the category id and
                // arabicText as the title, which must be non-null.
                if (model != null) {
                    bundle.putInt("categoryID", model.surahId)
                    bundle.putString("pageTitle", model.arabicText)
                    bundle.putString("pageTag", pageTag)
                    detailsCallback?.showFragment(
                        SubContentFragment.newInstance(
                            model.surahId,
                            pageTag,
                            model.arabicText!!,
                        )
                    )
                }
            }
            "dua" -> {
                detailsCallback?.showFragment(
                    LiteratureListFragment.newInstance(
                        false,
                        getString(StringIds.dua_cat_id),
                        getString(StringIds.dua_subcat_id)
                    )
                )
            }
            "HajjMap" -> {
                // Subscribed users get the map; others are sent to DetailsActivity with a page
                // extra that names the subscription option list.
                if (SubscriptionHelper.isSubscribed()) {
                    detailsCallback?.showFragment(HajjMapFragment.create())
                } else {
                    requireContext().startActivity(
                        Intent(
                            requireContext(),
                            DetailsActivity::class.java
                        ).putExtra("page", "Subscription Option List")
                    )
                }
            }
        }

    }

    fun loadRoaming() {
        // The flag is set before the request is launched, so the success handler sees it when the
        // result arrives.
        progressLayout.visible()
        roamingRequested = true
        lifecycleScope.launch {
            literatureViewModel.loadTextBasedLiteratureListBySubCategory(
                getString(StringIds.hajj_cateogry_id), requireContext().getString(
                    StringIds.sim_roaming_sub_category_id
                ), "1"
            )
        }
    }

    fun updateToolbarForThisFragment() {
        // Called from onViewCreated, so the title is set again each time this view comes back.
        detailsCallback?.setTitle(resources.getString(StringIds.hajj_umrah))
    }

}
