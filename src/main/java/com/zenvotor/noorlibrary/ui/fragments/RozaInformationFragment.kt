/*
 * Shows fasting information for a chosen division by chaining two requests: a text-based
 * literature list for the roza sub-category, then Ramadan timing data for the current division and
 * app language. onCreateView gets the repository in a coroutine, builds both view models, starts
 * loading and observes their LiveData. The literature result sets the loading and no-internet
 * layouts, stores the dua list and only then requests the timings. The timing result then creates
 * or updates the RecyclerView adapter. Picking a division through the host's DetailsCallBack
 * reruns the whole chain.
 */
package com.zenvotor.noorlibrary.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.StringIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.base.BaseActivity
import com.zenvotor.noorlibrary.base.DialogType
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.data.rest.Resource
import com.zenvotor.noorlibrary.data.rest.Status
import com.zenvotor.noorlibrary.data.rest.api.RestRepository
import com.zenvotor.noorlibrary.model.literature.LiteratureListResponse
import com.zenvotor.noorlibrary.model.roza.IfterAndSehriTime
import com.zenvotor.noorlibrary.ui.adapter.RozaInformationAdapter
import com.zenvotor.noorlibrary.util.RepositoryProvider
import com.zenvotor.noorlibrary.util.getLocalisedTextFromResId
import com.zenvotor.noorlibrary.util.handleClickEvent
import com.zenvotor.noorlibrary.viewModel.HomeViewModel
import com.zenvotor.noorlibrary.viewModel.LiteratureViewModel
import kotlinx.coroutines.launch
import connectivity.ConnectivityHelper
import com.zenvotor.noorlibrary.model.roza.RamadanTimeResponse

/**
 * A simple [Fragment] subclass.
 * Use the [RozaInformationFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class RozaInformationFragment : Fragment(), DivisionPicker {

    private lateinit var restRepository: RestRepository
    private lateinit var noInternetLayout: ConstraintLayout
    private lateinit var progressLayout: ConstraintLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var retryButton: AppCompatButton
    private lateinit var adapter: RozaInformationAdapter
    private var detailsCallback: DetailsCallBack? = null
    private lateinit var connectivityHelper: ConnectivityHelper
    private lateinit var literatureViewModel: LiteratureViewModel
    private lateinit var homeViewModel: HomeViewModel
    private var fastTimes: List<RamadanTimeResponse.Data.FastTime> = ArrayList()
    private var iftarAndSehriTimes: List<IfterAndSehriTime> = ArrayList()
    private var timings: List<IfterAndSehriTime> = ArrayList()
    /**
     * Set only when the literature request succeeds; the adapter is built from it later, which
     * works because the timing request is sent only after this assignment.
     */
    private lateinit var duaList: List<com.zenvotor.noorlibrary.model.literature.Literature>
    /**
     * Sent as the division argument of the timing request until the picker replaces it with the
     * chosen name.
     */
    private var division = "Dhaka"

    /**
     * Asks the host to show the DivisionList dialog; if no callback is attached, nothing is shown.
     * On a choice, the name drives the next request, while stateValue is what the header and
     * adapter display. The chosen position is kept in BaseActivity.
     */
    override fun showDivisionList(divisionView: View) {
        val tvDivisionView = divisionView.findViewById<AppCompatTextView>(ViewIds.tvDivision)
        detailsCallback?.showOptions(
            DialogType.DivisionList,
            view = divisionView,
            onClick = { name, position, stateValue ->
                division = name
                loadData()
                tvDivisionView.text = stateValue
                adapter.setDivision(stateValue)
                // Close the division picker and remember the chosen entry
                BaseActivity.dialog.dismiss()
                BaseActivity.selectedDivisionPosition = position
                adapter.notifyDataSetChanged()
            }
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        connectivityHelper = ConnectivityHelper(requireContext())
        detailsCallback?.setTitle(context?.resources!!.getString(StringIds.cat_roja))

        val view = inflater.inflate(LayoutIds.fragment_roza_information, container, false)
        noInternetLayout = view.findViewById(ViewIds.noInternetLayout)
        progressLayout = view.findViewById(ViewIds.progressLayout)
        recyclerView = view.findViewById(ViewIds.rvRozaInfo)
        retryButton = noInternetLayout.findViewById(ViewIds.btnRetry)

        // The inner launch is joined so both view model factories receive an assigned repository.
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        lifecycleScope.launch {
            val restRepositoryJob = launch {
                restRepository = RepositoryProvider.getRepository()
            }
            restRepositoryJob.join()

            val literatureViewModelFactory = LiteratureViewModel.FACTORY
            // The provider is owned by this fragment, so the factory is used only when no
            // LiteratureViewModel is already stored for it.
            literatureViewModel = ViewModelProvider(this@RozaInformationFragment, literatureViewModelFactory(restRepository))[LiteratureViewModel::class.java]

            val homeViewModelFactory = HomeViewModel.FACTORY
            homeViewModel = ViewModelProvider(this@RozaInformationFragment, homeViewModelFactory(restRepository))[HomeViewModel::class.java]

            loadData()
            literatureViewModel.literatureListData.observe(
                viewLifecycleOwner
            ) { loadDuaList(it) }
            literatureViewModel.ramadanListData.observe(
                viewLifecycleOwner
            ) { loadRamadanTimeList(it) }

        }

        // Retry restarts from the literature request, which in turn re-requests the timings.
        handleClickEvent(retryButton) {
            loadData()
        }

        return view
    }

    /**
     * The result arrives through literatureListData and is handled by loadDuaList; the two
     * positional strings are passed through unchanged.
     */
    fun loadData() {
        literatureViewModel.loadTextBasedLiteratureListBySubCategory(
            subCategory = StringIds.roza_cat_id.getLocalisedTextFromResId(),
            "undefined",
            "1"
        )
    }

    /**
     * Maps the literature status onto the progress and no-internet layouts. On success, a null
     * response or null data becomes an empty dua list. The timing request then uses the current
     * division and the stored language.
     */
    private fun loadDuaList(resource: Resource<*>) {
        when (resource.status) {
            Status.Loading -> {
                noInternetLayout.visibility = View.GONE
                progressLayout.visibility = View.VISIBLE
            }

            Status.Error -> {
                noInternetLayout.visibility = View.VISIBLE
                progressLayout.visibility = View.GONE
            }

            Status.Success -> {
                progressLayout.visibility = View.GONE
                duaList = (resource.data as LiteratureListResponse?)?.data ?: ArrayList()
                literatureViewModel.loadRamadanTimingData(division, AppPreference.language!!)

            }
        }
    }

    /**
     * Acts only on a success whose response reports success == true and has non-empty fastTimes;
     * anything else leaves the shown list as it is. Loading and Error do nothing here, because the
     * progress and error layouts are driven by the literature request.
     */
    private fun loadRamadanTimeList(resource: Resource<*>) {
        when (resource.status) {
            Status.Success -> {
                val ramadanTimeObj = resource.data as RamadanTimeResponse?
                val data = ramadanTimeObj?.data
                if (ramadanTimeObj != null && ramadanTimeObj.success == true && data != null) {
                    val fastTimeList = data.fastTimes ?: emptyList()
                    if (fastTimeList.size > 0) {
                        val mutableFastTimes = fastTimeList as MutableList<RamadanTimeResponse.Data.FastTime>
                        val timings = data.timings
                        // Checks the RecyclerView rather than the lateinit field: a freshly
                        // inflated view has no adapter, so the first timing result builds one with
                        // duaList and later results only swap in new fast times and timings.
                        if (recyclerView.adapter == null) {
                            adapter =
                                RozaInformationAdapter(this, duaList, mutableFastTimes, timings)
                            recyclerView.adapter = adapter
                        } else {
                            adapter.setFastTimes(mutableFastTimes)
                            adapter.setTimings(timings)
                            // Posting delays the refresh until the RecyclerView processes its
                            // message queue instead of redrawing during this callback.
                            recyclerView.post { refreshAdapter() }
                        }
                    }
                }
            }

            Status.Loading -> {
            }

            Status.Error -> {
            }
        }
    }

    /**
     * Calls the adapter's reset, then redraws every row.
     */
    private fun refreshAdapter() {
        adapter.reset()
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The host activity must implement DetailsCallBack, or this cast throws. It runs before
     * onCreateView, which uses the callback to set the title.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        detailsCallback = requireActivity() as DetailsCallBack
    }

    /**
     * Takes no arguments; all state comes from the picker and preferences.
     */
    companion object {
        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of fragment RozaInformationFragment.
         */
        @JvmStatic
        fun newInstance() =
            RozaInformationFragment()
    }
}
