/*
 * Shows the list of charity organisations for zakat donation, tied to the literature item handed
 * in through newInstance. onCreate reads that item from the arguments and takes the hosting
 * activity as a DetailsCallBack, and onCreateView binds the views. onViewCreated then gets the
 * repository in a coroutine, builds the view model from it, requests the list and observes the
 * result. handleResource toggles the progress layout and, on success, installs an adapter that is
 * given the list, the item and the callback.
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
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.R
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.data.rest.Resource
import com.zenvotor.noorlibrary.data.rest.Status
import com.zenvotor.noorlibrary.data.rest.api.RestRepository
import com.zenvotor.noorlibrary.model.literature.Literature
import com.zenvotor.noorlibrary.model.literature.LiteratureListResponse
import com.zenvotor.noorlibrary.ui.adapter.donation.DonateZakatAdapter
import com.zenvotor.noorlibrary.util.RepositoryProvider
import com.zenvotor.noorlibrary.util.getStringFromResId
import com.zenvotor.noorlibrary.viewModel.LiteratureViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.ArrayList

class DonateZakatFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(itemLiterature: Literature): DonateZakatFragment {
            return DonateZakatFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read back in onCreate.
                    putSerializable("literatureDetails", itemLiterature)
                }
            }
        }
    }

    private lateinit var progressLayout: ConstraintLayout
    private var literature: Literature? = null
    private lateinit var rvOrganization: RecyclerView
    private var literatureList: List<Literature> = ArrayList()
    private lateinit var model: LiteratureViewModel
    private var detailsCallback: DetailsCallBack? = null
    private lateinit var repository: RestRepository
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            literature = it.getSerializable("literatureDetails") as Literature?
        }
        // The hosting activity must implement DetailsCallBack, or this cast throws
        // ClassCastException.
        detailsCallback = requireActivity() as DetailsCallBack
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_donate_zakat, container, false)
        rvOrganization = view.findViewById(R.id.rvOrganization)
        progressLayout = view.findViewById(R.id.progressLayout)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailsCallback?.setToolBarTitle(getString(R.string.txt_donate_zakat))
        lifecycleScope.launch {
            // The repository has to be ready before the view model is created
            val job: Job = launch {
                repository = RepositoryProvider.getRepository()
            }
            // Waits for the child coroutine so that the lateinit repository is set before the
            // factory reads it; reading it earlier would throw
            // UninitializedPropertyAccessException.
            job.join()
            model = ViewModelProvider(
                this@DonateZakatFragment,
                LiteratureViewModel.FACTORY(repository)
            ).get(LiteratureViewModel::class.java)
            model.loadTextBasedLiteratureListBySubCategory(
                getStringFromResId(
                    R.string.charity_organisation_id
                ), "undefined", "1"
            )
            // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed,
            // so handleResource only touches live views; LiveData also hands the latest value to a
            // newly active observer, so a result set before this call is still delivered.
            model.literatureListData.observe(viewLifecycleOwner, Observer {
                handleResource(it)
            })
        }
    }

    private fun handleResource(it: Resource<LiteratureListResponse>) {
        when (it.status) {
            Status.Loading -> {
                progressLayout.visibility = View.VISIBLE
            }
            // Only the progress layout is hidden on error; the list keeps whatever adapter it had
            // before.
            Status.Error -> {
                progressLayout.visibility = View.GONE
            }
            Status.Success -> {
                // A null response or null data gives an empty list, so the adapter shows no rows.
                literatureList = it.data?.data ?: ArrayList()
                // A new adapter is built on every Success, and both asserted values require the
                // fragment to have been created through newInstance.
                rvOrganization.adapter =
                    DonateZakatAdapter(literatureList, literature!!, detailsCallback!!)
                progressLayout.visibility = View.GONE
            }
        }
    }

}
