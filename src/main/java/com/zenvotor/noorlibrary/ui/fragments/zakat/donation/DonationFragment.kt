/*
 * Shows a list of literature items either as donation options or as charity organizations,
 * depending on the "CatName" argument. newInstance stores that name, and onCreate reads it back
 * and takes the host activity as a DetailsCallBack. onViewCreated sets the toolbar title and
 * category id, then in a coroutine gets the repository, builds both view models from it, logs a
 * tracking event for donations, starts the load and observes the results. handleLiteratureResource
 * toggles the progress overlay and, on success, binds either a two-column grid or a vertical list.
 * The repository has to be assigned before the view models are built, and the model has to exist
 * before loadData runs.
 */
package com.zenvotor.noorlibrary.ui.fragments.zakat.donation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.StringIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.data.rest.Resource
import com.zenvotor.noorlibrary.data.rest.Status
import com.zenvotor.noorlibrary.data.rest.api.RestRepository
import com.zenvotor.noorlibrary.model.literature.Literature
import com.zenvotor.noorlibrary.model.literature.LiteratureListResponse
import com.zenvotor.noorlibrary.ui.adapter.donation.CharityAdapter
import com.zenvotor.noorlibrary.ui.adapter.donation.DonationAdapter
import com.zenvotor.noorlibrary.util.RepositoryProvider
import com.zenvotor.noorlibrary.util.getStringValue
import com.zenvotor.noorlibrary.viewModel.AddUserTrackigViewModel
import com.zenvotor.noorlibrary.viewModel.LiteratureViewModel
import java.util.ArrayList
import kotlinx.coroutines.launch

class DonationFragment : Fragment() {

    private lateinit var rvDonation: RecyclerView
    private lateinit var progressLayout: ConstraintLayout
    /**
     * Only the exact value "Donation" selects the donation title, grid and tracking. Any other
     * value, including null when no arguments were passed, takes the charity branch.
     */
    private var catName: String? = null
    private lateinit var model: LiteratureViewModel
    private var detailsCallback: DetailsCallBack? = null
    private lateinit var repository: RestRepository
    /**
     * Chosen in onViewCreated from a string resource before loadData runs, which asserts it is
     * non-null.
     */
    private var categoryId: String? = null
    /**
     * Replaced on each successful load.
     */
    private var literatures: List<Literature> = ArrayList()
    private lateinit var modelUserTracking: AddUserTrackigViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            catName = it.getString("CatName")
        }
        // Throws ClassCastException if the host activity does not implement DetailsCallBack. The
        // adapters later receive this callback through !!.
        detailsCallback = requireActivity() as DetailsCallBack

    }

    companion object {
        @JvmStatic
        fun newInstance(catName: String) =
            DonationFragment().apply {
                arguments = Bundle().apply {
                    putString("CatName", catName)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        val view = inflater.inflate(LayoutIds.fragment_donation, container, false)
        rvDonation = view.findViewById(ViewIds.rvDonation)
        progressLayout = view.findViewById(ViewIds.progressLayout)
        return  view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (catName=="Donation") {
            detailsCallback?.setToolBarTitle(getString(StringIds.txt_donate))
            categoryId = getStringValue(StringIds.donation_id)
        } else {
            detailsCallback?.setToolBarTitle(getString(StringIds.txt_charity_organization))
            categoryId = getStringValue(StringIds.charity_organisation_id)
        }

        // The inner launch followed by join makes sure the repository is assigned before the
        // factories below read it.
        lifecycleScope.launch {
            val job = launch {
                repository = RepositoryProvider.getRepository()
            }
            job.join()

            val factory = LiteratureViewModel.FACTORY
            model = ViewModelProvider(
                this@DonationFragment,
               factory(repository)
            ).get(LiteratureViewModel::class.java)
            val factory1 = AddUserTrackigViewModel.FACTORY
            modelUserTracking = ViewModelProvider(
                this@DonationFragment,
                factory1(repository)
            ).get(AddUserTrackigViewModel::class.java)

            if (catName == "Donation") {
                val userId = AppPreference.userId
                if (userId != null) {

                    modelUserTracking.addTrackDataUser(userId, "Donation Details")
                }
            }
            // Loading starts before the observer is attached. LiveData hands its latest value to
            // an observer once that observer becomes active, so an early result still arrives.
            loadData()


            // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed.
            model.literatureListData.observe(
                this@DonationFragment.viewLifecycleOwner,
                Observer { handleLiteratureResource(it) })



            modelUserTracking.trackUser.observe(
                this@DonationFragment.viewLifecycleOwner, { response ->
                    handleTrackUserResource(response)
                }
            )

        }
    }

    /**
     * Tracking results are observed, but every status is ignored, so tracking never changes the
     * UI.
     */
    private fun handleTrackUserResource(response: Resource<*>) {
        when (response.status) {
            Status.Loading -> {}
            Status.Error -> {}
            Status.Success -> {}
        }
    }

    private fun handleLiteratureResource(response: Resource<*>) {
        when (response.status) {
            Status.Loading -> progressLayout.visibility = View.VISIBLE
            Status.Error -> progressLayout.visibility = View.GONE
            Status.Success -> {
                val data: LiteratureListResponse? =
                    response.data as LiteratureListResponse?
                literatures = data?.data ?: ArrayList()
                if (catName=="Donation") {
                    val params =
                        rvDonation.layoutParams as ConstraintLayout.LayoutParams
                    // These margins are applied as raw pixels, not dp.
                    params.leftMargin=16
                    params.rightMargin=16
                    rvDonation.layoutParams=params
                    // Two columns, so five items fill three rows and the last row has one cell.
                    rvDonation.layoutManager = GridLayoutManager(requireContext(), 2)
                    rvDonation.adapter = DonationAdapter(
                        literatures,
                        detailsCallback!!
                    )

                } else {
                    rvDonation.layoutManager = LinearLayoutManager(requireContext(),  LinearLayoutManager.VERTICAL, false)

                    rvDonation.adapter = CharityAdapter(
                        literatures,
                        detailsCallback!!
                    )
                }
                // The overlay is hidden only after the adapter is set. On Error it is hidden and
                // nothing is bound.
                progressLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Must run after model is assigned in onViewCreated, otherwise it throws
     * UninitializedPropertyAccessException.
     */
    fun loadData() {
       // Passes the category id together with the fixed arguments "undefined" and "1". Results
       // arrive through literatureListData rather than as a return value.
       model.loadTextBasedLiteratureListBySubCategory(
           categoryId!!, "undefined", "1"
        )
    }
}
