/*
 * Shows the subscription payment options as four cards and sends each tap either to a fragment
 * displayed by the host activity or to a new DetailsActivity. onCreate takes the host as its
 * DetailsCallBack, onCreateView binds the cards, and onViewCreated sets the page title and wires
 * the clicks. A coroutine then gets the repository, builds the tracking view model, records a
 * "Payment Home" visit when a user id is stored, and observes the tracking result.
 */
package com.zenvotor.noorlibrary.ui.fragments.subscription

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zenvotor.noorlibrary.LayoutIds
import com.zenvotor.noorlibrary.StringIds
import com.zenvotor.noorlibrary.ViewIds
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.data.rest.Resource
import com.zenvotor.noorlibrary.data.rest.Status
import com.zenvotor.noorlibrary.data.rest.api.RestRepository
import com.zenvotor.noorlibrary.ui.activity.DetailsActivity
import com.zenvotor.noorlibrary.util.FragmentFactory
import com.zenvotor.noorlibrary.util.RepositoryProvider
import com.zenvotor.noorlibrary.util.handleClickEvent
import com.zenvotor.noorlibrary.viewModel.AddUserTrackigViewModel
import kotlinx.coroutines.launch

class SubscriptionOptionListFragment : Fragment() {
   private var callback: DetailsCallBack? = null

    private lateinit var repository: RestRepository
    private lateinit var cardRobi : CardView
    private lateinit var cardMfs : CardView
    private lateinit var CardGpay : CardView
    private lateinit var cardBkash:CardView
    private lateinit var modelUserTracking: AddUserTrackigViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException unless the host activity implements DetailsCallBack,
        // so this fragment can only be attached to such an activity.
        callback = (requireActivity() as DetailsCallBack)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        val view = inflater.inflate(LayoutIds.fragment_subscription_option_list, container, false)
        cardBkash = view.findViewById(ViewIds.cardBkash)
        cardRobi = view.findViewById(ViewIds.cardRobi)
        cardMfs = view.findViewById(ViewIds.cardMfs)
        CardGpay = view.findViewById(ViewIds.CardGpay)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs each time the view is recreated, so the title is set again when the fragment
        // returns from the back stack.
        callback?.setTitle(getString(StringIds.page_title_subscription))

        cardBkash.handleClickEvent{
            // The fragment to show is looked up by its name string in FragmentFactory and handed
            // to the host through the callback.
            val bkashFragment = FragmentFactory.getFragment(fragmentName = "subscriptionBkash",callback)
            callback?.showFragment(bkashFragment!! )
        }

        cardRobi.handleClickEvent{
            // This card opens a separate DetailsActivity with the "page" extra set to
            // "subscription" instead of swapping fragments in the current host.
            val iMsisdnConfirmation = Intent(context, DetailsActivity::class.java)
            iMsisdnConfirmation.putExtra("page","subscription")
            startActivity(iMsisdnConfirmation)
        }
        cardMfs.handleClickEvent{
            // This card and the Gpay card pass isFromPayment = false, while the bKash card leaves
            // that argument at the factory's default.
            val bkashFragment = FragmentFactory.getFragment(fragmentName = "subscriptionSsl",callback, isFromPayment = false)
            callback?.showFragment(bkashFragment!! )
        }
        CardGpay.handleClickEvent{
            val bkashFragment = FragmentFactory.getFragment(fragmentName = "subscriptiongpay",callback, isFromPayment = false)
            callback?.showFragment(bkashFragment!! )
        }
        lifecycleScope.launch {

           // repository is lateinit and set in a child coroutine, so join() must finish before
           // factory(repository) reads it.
           val getRepository = launch { repository = RepositoryProvider.getRepository() }
            getRepository.join()

            val factory = AddUserTrackigViewModel.FACTORY
            val repositoryFactory = factory(repository)

            // The view model is scoped to this fragment, so the same instance is reused across
            // configuration changes.
            modelUserTracking =
                ViewModelProvider(this@SubscriptionOptionListFragment, repositoryFactory)[AddUserTrackigViewModel::class.java]

            val userId = AppPreference.userId
            userId?.let {
                modelUserTracking.addTrackDataUser(userId,"Payment Home")
            }
            //viewing result
            modelUserTracking.trackUser.observe(viewLifecycleOwner){
                    it1 -> observeStatus(it1)
            }

        }

    }

    /**
     * Receives each tracking result, and no status branch takes any action, so tracking never
     * changes the UI.
     */
    private fun observeStatus(resource: Resource<*>) {
        when (resource.status) {
            Status.Success -> {
            }
            Status.Loading -> {
            }
            Status.Error -> {
            }
        }

    }

    companion object {
        /**
         * The new instance is built with no arguments Bundle.
         */
        fun newInstance(): SubscriptionOptionListFragment {
            return SubscriptionOptionListFragment()
        }
    }
}
