/*
 * Shows a gender-specific prayer-learning guide as a step-by-step pager, loading its pages through
 * LiteratureViewModel and driving them with previous and next buttons. onViewCreated obtains the
 * repository in a coroutine, builds the view model, then wires buttons, the observer and the first
 * request in initViews. Each Success result fills the ViewPager2, and Error shows a retry layout
 * that calls loadApi again. currentStep is shared state: the buttons change it, and
 * onPositionSelected writes it, moves the pager and updates which buttons are enabled.
 */
package com.zenvotor.noorlibrary.ui.fragments.prayerlearning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import callback.ItemPositionCallback
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.StringIds
import com.zenvotor.noorlibrary.data.di.DiContainer
import com.zenvotor.noorlibrary.data.repository.PrayerLearningRepository
import com.zenvotor.noorlibrary.data.rest.Resource
import com.zenvotor.noorlibrary.data.rest.Status
import com.zenvotor.noorlibrary.data.rest.api.RestRepository
import com.zenvotor.noorlibrary.model.literature.Literature
import com.zenvotor.noorlibrary.model.literature.LiteratureListResponse
import com.zenvotor.noorlibrary.ui.adapter.prayerlearning.PrayerLearningDetailsAdapter
import com.zenvotor.noorlibrary.util.AppFragmentHolder
import com.zenvotor.noorlibrary.util.RepositoryProvider
import com.zenvotor.noorlibrary.util.hide
import com.zenvotor.noorlibrary.util.stringFromRes
import com.zenvotor.noorlibrary.viewModel.LiteratureViewModel
import com.zenvotor.noorlibrary.viewModel.PrayerLearningViewModel
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch

class PrayerLearningDetailsFragment : Fragment(), ItemPositionCallback {

    private lateinit var _viewPager: ViewPager2
    private lateinit var prevStep: MaterialButton
    private lateinit var NextStep: MaterialButton

    /**
     * Index of the page being shown. It starts at 0, matching the pager's first page and the
     * disabled previous button.
     */
    private var currentStep = 0
    private lateinit var prayerLearningDetailsAdapter: PrayerLearningDetailsAdapter
    private lateinit var model: LiteratureViewModel
    private lateinit var repository: RestRepository
    /**
     * Reassigned on every loadApi call from the gender argument.
     */
    lateinit var mCatId: String
    private lateinit var prayerLearningViewModel: PrayerLearningViewModel
    private lateinit var progressLayout: ConstraintLayout
    private lateinit var no_internet_layout: ConstraintLayout
    private lateinit var noDataLayout: ConstraintLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds PrayerLearningViewModel directly instead of through ViewModelProvider, so each
        // new fragment instance gets its own copy.
        val database = DiContainer().retrofit().deenService()
        val prayerLearningRepository = PrayerLearningRepository(database)
        prayerLearningViewModel = PrayerLearningViewModel(
            prayerLearningRepository,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(LayoutIds.fragment_prayer_learning_details, container, false)
        _viewPager = view.findViewById(ViewIds.viewPager)
        prevStep = view.findViewById(ViewIds.prevStep)
        NextStep = view.findViewById(ViewIds.NextStep)
        progressLayout = view.findViewById(ViewIds.progressLayout)
        no_internet_layout = view.findViewById(ViewIds.no_internet_layout)
        noDataLayout = view.findViewById(ViewIds.nodataLayout)
        AppFragmentHolder.setFragment(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // The repository is fetched in a child job and joined before the factory is built,
            // because the factory needs the initialized repository.
            val repoJob = launch {
                repository = RepositoryProvider.getRepository()
            }
            repoJob.join()
            val factory = LiteratureViewModel.FACTORY(repository)
            model = ViewModelProvider(this@PrayerLearningDetailsFragment, factory)[LiteratureViewModel::class.java]

            // Runs inside the coroutine so that model is assigned before observeLiterature and
            // loadApi read it.
            initViews()
        }
        no_internet_layout.findViewById<AppCompatButton>(ViewIds.btnRetry)
            .setOnClickListener(this::onRetryClicked)
    }

    private fun onRetryClicked(view: View) {
        loadApi()
    }

    private fun initViews() {
        // Disabled at first because currentStep starts at 0.
        prevStep.isEnabled = false
        prevStep.setOnClickListener(this::onPrevStepClicked)
        NextStep.setOnClickListener(this::onNextStepClicked)
        observeLiterature()
        loadApi()
    }

    private fun onPrevStepClicked(view: View) {
        if (currentStep > 0) {
            --currentStep
            onPositionSelected(currentStep)
        }
    }

    private fun onNextStepClicked(view: View) {
        // Requires the adapter, so the button does nothing before the first successful load. For
        // example, with itemCount 3 and currentStep 2, the condition fails and the step stays at
        // 2.
        if (::prayerLearningDetailsAdapter.isInitialized && currentStep >= 0 && currentStep < prayerLearningDetailsAdapter.itemCount - 1) {
            ++currentStep
            onPositionSelected(currentStep)
        }
    }

    private fun observeLiterature() {
        model.literatureListData.observe(viewLifecycleOwner) { resource ->
            handleLiteratureResource(resource)
        }
    }

    private fun handleLiteratureResource(resource: Resource<LiteratureListResponse>) {
        when (resource.status) {
            Status.Success -> {
                val literatures = resource.data?.data as MutableList<Literature>
                // Reverses the received order
                val sortedLiteratures = literatures.sortedByDescending { literatures.indexOf(it) }.toMutableList()
                setupPager(sortedLiteratures)
            }
            Status.Loading -> {
            }

            // Shows the retry layout, whose button calls loadApi again.
            Status.Error -> {
                hide(progressLayout)
                no_internet_layout.visibility = View.VISIBLE
            }
        }
    }

    private fun setupPager(data: MutableList<Literature>) {
        hide(progressLayout)
        hide(no_internet_layout)
        // The adapter is built only on the first success, so later results, such as after a retry,
        // reuse the adapter with the first data list.
        if (!::prayerLearningDetailsAdapter.isInitialized) {
            prayerLearningDetailsAdapter = PrayerLearningDetailsAdapter(data)
        }
        _viewPager.adapter = prayerLearningDetailsAdapter
        // Swiping is disabled, so the page changes only through onPositionSelected and currentStep
        // stays in step with the pager.
        _viewPager.isUserInputEnabled = false
    }

    /**
     * Serves as the ItemPositionCallback method and is also called by both step buttons, so every
     * page change passes through here.
     */
    override fun onPositionSelected(absoluteAdapterPosition: Int) {
        currentStep = absoluteAdapterPosition
        _viewPager.setCurrentItem(currentStep, false)
        prevStep.isEnabled = currentStep != 0
        // Enabled on every page except the last. For example, with itemCount 4, the button is
        // disabled only when currentStep is 3.
        NextStep.isEnabled = currentStep != prayerLearningDetailsAdapter.itemCount - 1
    }

    private fun loadApi() {
        // If arguments or the key is missing, toString yields "null", which is not "male", so the
        // women id is used.
        val gender = arguments?.getString("gender").toString()
        mCatId = if (gender == "male") {
            stringFromRes(StringIds.namaz_visual_men_id)
        } else {
            stringFromRes(StringIds.namaz_visual_women_id)
        }
        lifecycleScope.launch {
            model.loadTextBasedLiteratureListBySubCategory(mCatId, "undefined", "1")
        }
    }

    companion object
}
