/*
 * Shows fasting information: a literature list for one fixed subcategory, plus Ramadan fast times
 * and timing for a chosen location, in a RecyclerView. onCreateView starts a coroutine that waits
 * for the repository, builds three view models from it, requests data and sets up observers. A
 * successful literature load stores the list and then requests Ramadan timings. A successful
 * timing load either creates the adapter or refreshes it. Picking a division changes the location
 * and reruns the whole chain, so loadData must not run before the coroutine has assigned the view
 * models.
 */
package com.zenvotor.noorlibrary.ui.fragments.roja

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
import com.zenvotor.noorlibrary.data.rest.Status
import com.zenvotor.noorlibrary.data.rest.api.RestRepository
import com.zenvotor.noorlibrary.model.literature.Literature
import com.zenvotor.noorlibrary.model.literature.LiteratureListResponse
import com.zenvotor.noorlibrary.ui.adapter.roja.RozaInformationAdapter
import com.zenvotor.noorlibrary.ui.fragments.DivisionSelectionCallback
import com.zenvotor.noorlibrary.util.RepositoryProvider
import com.zenvotor.noorlibrary.util.setClickAction
import com.zenvotor.noorlibrary.util.stringFromResId
import com.zenvotor.noorlibrary.viewModel.AddUserTrackigViewModel
import com.zenvotor.noorlibrary.viewModel.HomeViewModel
import com.zenvotor.noorlibrary.viewModel.LiteratureViewModel
import helper.ContextHelper
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.launch
import roza.RamadanResponse

class RozaInformationFragment : Fragment(), DivisionSelectionCallback {

    /**
     * Set in onCreate from the host activity; used for the toolbar title and the division dialog.
     */
    private var detailsCallback: DetailsCallBack? = null

    private lateinit var noInternetLayout: ConstraintLayout

    private lateinit var progressLayout: ConstraintLayout

    private lateinit var contextHelper: ContextHelper

    private lateinit var repository: RestRepository

    private lateinit var model: LiteratureViewModel

    private lateinit var modelUserTracking: AddUserTrackigViewModel

    private lateinit var homeViewModel: HomeViewModel

    private lateinit var adapter: RozaInformationAdapter

    /**
     * Assigned only on literature success, which always comes before the timing request, so it is
     * ready when the adapter is first built.
     */
    private lateinit var duaList: List<Literature>

    /**
     * City name sent with the Ramadan timing request; replaced by the name chosen in the division
     * dialog.
     */
    private var location = "Dhaka"

    private lateinit var btnRetry: AppCompatButton
    private lateinit var rvRozaInfo: RecyclerView

    /**
     * On selection, the name becomes the new location and loadData restarts literature then
     * timings. The label and adapter get stateValue, the shared dialog closes, and the index is
     * kept on BaseActivity before a full refresh.
     */
    override fun showDivisionListAlert(view: View) {
            val divisionView = view.findViewById<AppCompatTextView>(ViewIds.tvDivision)

            detailsCallback?.showDialog(
                dialogType = DialogType.DivisionList,
                view = view,
                onDivisionSelected = { name, index, stateValue ->
                    location = name
                    loadData()
                    divisionView.text = stateValue

                    adapter.updateDivision(stateValue)

                    BaseActivity.dialog.dismiss()
                    BaseActivity.selectedDivisionIndex = index

                    adapter.notifyDataSetChanged()
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the host activity does not implement
        // DetailsCallBack.
        detailsCallback = requireActivity() as DetailsCallBack
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        contextHelper = ContextHelper(requireContext())
        detailsCallback?.setToolbarTitle(context?.resources!!.getString(StringIds.cat_roja))
        val view = inflater.inflate(LayoutIds.fragment_roza_information, container, false)

        noInternetLayout = view.findViewById(ViewIds.noInternetLayout)
        progressLayout = view.findViewById(ViewIds.progressLayout)
     rvRozaInfo = view.findViewById(ViewIds.rvRozaInfo)
       // The retry button sits inside the no-internet layout, so it is only reachable while that
       // layout is shown.
       btnRetry = noInternetLayout.findViewById(ViewIds.btnRetry)

        // Tied to the fragment lifecycle, so the setup and observers stop if the fragment is
        // destroyed.
        lifecycleScope.launch {
            // The repository has to be ready before the view models are created
            val job = launch {
                repository = RepositoryProvider.getRepository()
            }
            // Blocks the rest of the setup until the repository is assigned, since each view model
            // factory needs it.
            job.join()

            model = ViewModelProvider(
                    this@RozaInformationFragment,
                    LiteratureViewModel.FACTORY(repository)
            )[LiteratureViewModel::class.java]

            homeViewModel = ViewModelProvider(
                    this@RozaInformationFragment,
                    HomeViewModel.FACTORY(repository)
            )[HomeViewModel::class.java]


            modelUserTracking = ViewModelProvider(
                    this@RozaInformationFragment,
                    AddUserTrackigViewModel.FACTORY(repository)
            )[AddUserTrackigViewModel::class.java]

            loadData()

            // Loading shows the spinner, and Error shows the no-internet layout with retry.
            // Success hides the spinner, keeps the list (empty if the response or its data is
            // null) and chains the timing request for the current location.
            model.literatureListData.observe(viewLifecycleOwner) { resource ->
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
                        val literature = resource.data as LiteratureListResponse?
                        duaList = (literature?.data ?: ArrayList())
                        loadRamadanTimings(location)
                    }
                }
            }

            model.ramadanListData.observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Status.Loading -> {

                    }
                    Status.Error -> {

                    }
                    Status.Success -> {

                        val ramadanResponse = (resource.data as RamadanResponse?)

                        // Only a response with status true, non-null data and at least one fast
                        // time reaches the list; any other result leaves the screen unchanged.
                        if (ramadanResponse?.status == true) {
                            ramadanResponse.data?.let { response ->
                                if ((response.fastTime?.size ?: 0) > 0) {
                                    // The adapter receives the response list itself through a
                                    // cast, not a copy.
                                    val list = response.fastTime as MutableList<RamadanResponse.Data.FastTime>
                                    val timing = response.timing
                                    // The first successful response creates the adapter with the
                                    // stored duaList. Later responses, such as after a division
                                    // change, swap in new fast times and timing and post the
                                    // refresh to run after the current layout pass.
                                    if (rvRozaInfo.adapter == null) {
                                        adapter = RozaInformationAdapter(
                                                this@RozaInformationFragment,
                                                list,
                                                timing,
                                                duaList
                                              )
                                        rvRozaInfo.adapter = adapter
                                    } else {
                                        adapter.updateFastTimes(list)
                                        adapter.updateTiming(timing)
                                        rvRozaInfo.post {
                                            notifyAdapter()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Tracking results are observed, but no state changes the UI.
            modelUserTracking.trackUser.observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Status.Loading -> {

                    }
                    Status.Error -> {

                    }
                    Status.Success -> {

                    }
                }
            }
        }

        // Retry reruns the full chain from the literature request.
        btnRetry.setClickAction {
            loadData()
        }

        return view
    }


    /**
     * Clears the adapter's internal state before redrawing every row, so old state is not shown
     * with the new timings.
     */
    fun notifyAdapter() {
        adapter.resetState()
        adapter.notifyDataSetChanged()
    }

    fun loadData() {
        // Always asks for page "1" of the subcategory from StringIds.roza_cat_id, with division
        // "undefined". The selected division affects only the timing request, through location.
        model.loadTextBasedLiteratureListBySubCategory(subCategoryId = stringFromResId(StringIds.roza_cat_id), divisionId = "undefined", pageNo = "1")
        // A tracking record tagged "Ramadan" is sent only when a user number is stored.
        AppPreference.userNumber?.let {
            modelUserTracking.addTrackDataUser(it, "Ramadan")
        }
    }

    fun loadRamadanTimings(location: String) {
        // Non-null assertion: throws if AppPreference.language is null.
        model.loadRamadanTimingDataNormalDays(location, AppPreference.language!!)
    }


    companion object {
        /**
         * Creates the fragment with no arguments; all data is loaded after the view is created.
         */
        @JvmStatic
        fun newInstance() =
                RozaInformationFragment().apply {
                }
    }
}
