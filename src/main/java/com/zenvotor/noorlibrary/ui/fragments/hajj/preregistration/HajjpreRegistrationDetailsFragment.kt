/*
 * A fragment that hosts a one-page ViewPager for Hajj pre-registration details, with a step bar
 * bound to that pager. Page changes come from the pagerSelectedPos value of a
 * PreregistrationViewModel scoped to the activity, so anything sharing that activity can move the
 * pager. Once the view is set up, a coroutine fetches the repository, builds a tracking view
 * model, records a visit if a user id is stored, and observes the tracking result.
 */
package com.zenvotor.noorlibrary.ui.fragments.hajj.preregistration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zenvotor.noorlibrary.R
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.data.rest.Resource
import com.zenvotor.noorlibrary.data.rest.Status
import com.zenvotor.noorlibrary.data.rest.api.RestRepository
import com.zenvotor.noorlibrary.extralib.StepBarView.stepbarView
import com.zenvotor.noorlibrary.ui.adapter.DetailsPagerAdapter
import com.zenvotor.noorlibrary.util.RepositoryProvider
import com.zenvotor.noorlibrary.viewModel.AddUserTrackigViewModel
import com.zenvotor.noorlibrary.viewModel.PreregistrationViewModel
import kotlinx.coroutines.launch

class HajjpreRegistrationDetailsFragment : Fragment() {
    private val stepBar = stepbarView()
    private var detailsCallback: DetailsCallBack? = null
    private lateinit var pageStepper: RecyclerView
    private lateinit var viewPager: ViewPager
    private lateinit var preregistrationViewModel: PreregistrationViewModel
    private lateinit var repository: RestRepository
    private lateinit var userTrackingModel :AddUserTrackigViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity must implement DetailsCallBack, or this cast throws ClassCastException
        // when the fragment is created.
        detailsCallback = requireActivity() as DetailsCallBack

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(
            R.layout.fragment_hajjpre_registration, container,
            false
        )

        // Both views are assigned here because onViewCreated reads them, and reading these
        // lateinit fields before this point would throw.
        viewPager = view.findViewById(R.id.viewPager)
        pageStepper = view.findViewById(R.id.page_stepper)


        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        detailsCallback?.setToolbarTitle("হজ প্রাক-নিবন্ধন")

        // The ViewModel is scoped to the activity, so this fragment and its pages share one
        // instance.
        preregistrationViewModel = ViewModelProvider(requireActivity()).get(
                PreregistrationViewModel::class.java)

        val adapter: PagerAdapter =
            DetailsPagerAdapter(
                childFragmentManager,
                /*numOfTabs*/
                1,  /*detailsCallback*/detailsCallback
            )
        viewPager.setAdapter(adapter)

        context?.let {
            // This runs only while the fragment is attached, because context is null otherwise.
            stepBar.setUpStepBar(
               it,
                pageStepper, 3, 40f, 3f, 9f, false, viewPager, true
            )
        }

        // viewLifecycleOwner removes this observer when the view is destroyed, so selectPage is
        // not called on a detached viewPager.
        preregistrationViewModel.pagerSelectedPos.observe(viewLifecycleOwner){
            selectPage(it)
        }


        fun handleResource(response: Resource<*>)
        {
            when (response.status)
            {
                Status.Success ->
                {
                }
                Status.Error ->
                {
                }
                Status.Loading ->
                {
                }
            }
        }

        lifecycleScope.launch {

            // The inner job is joined so that repository is assigned before the factory below
            // reads it.
            launch{
                repository = RepositoryProvider.getRepository()
            }.join()

            // This model is scoped to the fragment, unlike the preregistration model.
            userTrackingModel = ViewModelProvider(this@HajjpreRegistrationDetailsFragment,
                AddUserTrackigViewModel.FACTORY(repository))[AddUserTrackigViewModel::class.java]

            // Tracking is skipped when no user id is stored.
            AppPreference.userId?.let {
                userTrackingModel.addTrackDataUser(it,"Hajj Pre Registration")
            }

            userTrackingModel.trackUser.observe(viewLifecycleOwner, Observer {
                handleResource(it)
            })

        }


    }

    private fun selectPage(pos: Int) {
        // ViewPager clamps the index to its page range, so with one page a pos of 2 still shows
        // page 0.
        viewPager.setCurrentItem(pos, true)

    }

    companion object {
        @JvmStatic
        fun newInstance() = HajjpreRegistrationDetailsFragment()
    }
}
