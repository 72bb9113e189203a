/*
 * Shows the Hajj guide steps in a RecyclerView. The steps are loaded through a literature view
 * model and handed to an adapter, along with a listener supplied at construction. newInstance puts
 * the listener into the arguments, onCreate reads it back, and onCreateView binds the list.
 * onViewCreated gets the repository in a coroutine, builds both view models, requests the steps
 * and then starts observing. Each successful result installs a new adapter with the steps in
 * reversed order.
 */
package com.zenvotor.noorlibrary.ui.fragments.hajj.hajjguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.StringIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.data.rest.Resource
import com.zenvotor.noorlibrary.data.rest.Status
import com.zenvotor.noorlibrary.data.rest.api.RestRepository
import com.zenvotor.noorlibrary.model.literature.Literature
import com.zenvotor.noorlibrary.model.literature.LiteratureListResponse
import com.zenvotor.noorlibrary.ui.adapter.hajjguide.HajjGuideAdapter
import com.zenvotor.noorlibrary.util.RepositoryProvider
import com.zenvotor.noorlibrary.viewModel.AddUserTrackigViewModel
import com.zenvotor.noorlibrary.viewModel.LiteratureViewModel
import kotlin.comparisons.compareValues
import kotlinx.coroutines.launch

class HajjGuideDialoFragment : Fragment(){
    /**
     * The repository and both models are assigned only inside the onViewCreated coroutine, so
     * reading them before it reaches them throws.
     */
    private lateinit var repository: RestRepository
    private lateinit var model: LiteratureViewModel
    private lateinit var imageChangeListener: ImageChangeListener
    private lateinit var rvStep:RecyclerView
    private lateinit var modelUserTracking: AddUserTrackigViewModel
    companion object{
        @JvmStatic
        fun newInstance(imageChangeListener: ImageChangeListener): HajjGuideDialoFragment {
            val fragment = HajjGuideDialoFragment()
            val bundle= Bundle()
            bundle.putSerializable(HajjGuideKeys.imageChangeListenerKey(),imageChangeListener)
            fragment.arguments=bundle
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, this cast of null throws, so creating the fragment without
        // newInstance crashes here.
        imageChangeListener=arguments?.getSerializable(HajjGuideKeys.imageChangeListenerKey()) as ImageChangeListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view= inflater.inflate(LayoutIds.fragment_hajj_guide_dialog,container,false)
        rvStep=view.findViewById(ViewIds.rvStep)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // The child job is joined before the repository is read, so both factories below see
            // an initialized value.
            val job=launch {
                repository = RepositoryProvider.getRepository()
            }
            job.join()
            val factory = repository.let { LiteratureViewModel.FACTORY.invoke(it) }
            model = ViewModelProvider(this@HajjGuideDialoFragment, factory)
                .get(LiteratureViewModel::class.java)
            val factoryTrackUser = repository.let { AddUserTrackigViewModel.FACTORY.invoke(it) }
            modelUserTracking = ViewModelProvider(this@HajjGuideDialoFragment, factoryTrackUser)
                .get(AddUserTrackigViewModel::class.java)
            val userId = AppPreference.userId
            // Tracking is skipped entirely when no user id is stored.
            userId?.let { modelUserTracking.addTrackDataUser(it, "Hajj Guide") }
            model.loadTextBasedLiteratureListBySubCategory(getString(StringIds.hajj_guide_category_id), "undefined", "1")
            // The observers are attached after the load request, but they use viewLifecycleOwner,
            // so LiveData still delivers the latest value once the view is active.
            observeViewModels()
        }
    }

    private fun observeViewModels(){
        model.literatureListData.observe(viewLifecycleOwner, { resource ->
            handleLiteratureResult(resource)
        })

        modelUserTracking.trackUser.observe(viewLifecycleOwner, { resource ->
            handleTrackUserResult(resource)
        })
    }

    private fun handleTrackUserResult(resource: Resource<*>) {
        when (resource.status) {
            Status.Loading -> {
            }
            Status.Error -> {
            }
            Status.Success -> {
            }
        }
    }

    private fun handleLiteratureResult(resource: Resource<*>) {
        when (resource.status) {
            Status.Loading -> {
            }
            Status.Success ->{
                val literatureList = (resource.data as LiteratureListResponse?)?.data
                // A null response or null data falls back to an empty list, which still produces
                // an empty adapter.
                val list: List<Literature> = literatureList ?: ArrayList()
                "ss".plus(list.size)
                // Reverses the order in which the steps were received
                val sortedList = list.sortedWith{o2,o1 ->
                    compareValues(list.indexOf(o1), list.indexOf(o2))
                }
                // For steps received as A, B, C, the indices 0, 1, 2 are compared with swapped
                // arguments, so the adapter gets C, B, A.
                val adapter=HajjGuideAdapter(sortedList.toMutableList(),imageChangeListener)
                rvStep.adapter=adapter
            }
            Status.Error -> {
            }
        }
    }



}
