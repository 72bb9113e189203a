/*
 * Shows three recurring bKash plans, monthly, half-yearly and yearly, with service IDs 1001, 1002
 * and 1003, and lets the user start or cancel each one. When the view is created, a coroutine gets
 * a BkashRepository, builds BkashSubscriptionViewModel from it, starts the login, and only then
 * binds the observers and button handlers. A successful login stores a bearer token, which
 * triggers a subscription check. The check's message code and service ID drive the update*State
 * methods, which save a per-plan flag in AppPreference and restyle the matching card. Each click
 * reads that flag plus lastMessage and isSubscribed to choose between a subscribe call and a
 * cancel call.
 */
package com.zenvotor.noorlibrary.ui.fragments.subscription

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zenvotor.noorlibrary.R
import com.zenvotor.noorlibrary.callbacks.DetailsCallBack
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.data.rest.Status
import com.zenvotor.noorlibrary.data.rest.api.BkashRepository
import com.zenvotor.noorlibrary.model.ImageFromOnline
import com.zenvotor.noorlibrary.ui.activity.SubscriptionBrowserActivity
import com.zenvotor.noorlibrary.util.ImageLoader
import com.zenvotor.noorlibrary.util.RepositoryProvider
import com.zenvotor.noorlibrary.util.handleClickEvent
import com.zenvotor.noorlibrary.viewModel.BkashSubscriptionViewModel
import kotlinx.coroutines.launch

internal class BkashSubscriptionFragment : Fragment() {

    private lateinit var btnSubscribeMonthly: AppCompatButton
    private lateinit var btnSubscribeHalfYearly: AppCompatButton
    private lateinit var btnSubscribeYearly: AppCompatButton
    /**
     * Message code from the latest successful subscription check; it stays null until then. The
     * click handlers compare it with "1BK" and "2BK", and a null value matches neither.
     */
    private var lastMessage: String? = null
    /**
     * One flag shared by all three plans. Only a "1BK" check result sets it, from that response's
     * isSubscribe, so a check for one service overwrites the value seen by every button.
     */
    private var isSubscribed : Boolean = false
    private lateinit var progressLayout: ConstraintLayout
    private lateinit var ivShapeSubMonthly: AppCompatImageView
    private lateinit var ivShapeHalfYearly: AppCompatImageView
    private lateinit var ivShapeSubYearly: AppCompatImageView
    private lateinit var tvAmount: AppCompatTextView
    private lateinit var tvAmountHalfYearly: AppCompatTextView
    private lateinit var tvAmountYearly: AppCompatTextView
    /**
     * Assigned inside the coroutine started in iniUi, not synchronously, which is why onResume
     * tests isInitialized before using it.
     */
    private lateinit var viewModel: BkashSubscriptionViewModel
    private lateinit var repository: BkashRepository
    /**
     * Holds "Bearer " plus the login token, and is null until login succeeds. Every view-model
     * call is wrapped in authToken?.let, so a click before login does nothing.
     */
    private var authToken: String? = null

    companion object {
        @JvmStatic
        fun newInstance(): BkashSubscriptionFragment {
            return BkashSubscriptionFragment()
        }
    }

    private var detailsCallback: DetailsCallBack? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity must implement DetailsCallBack, otherwise this cast throws and the
        // fragment cannot be created.
        detailsCallback = requireActivity() as DetailsCallBack
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every lateinit view field is assigned here, before onViewCreated runs, so iniUi and the
        // update methods can use them without checks.
        return inflater.inflate(R.layout.fragment_subscription_nagad, container, false).apply {
            btnSubscribeMonthly = findViewById(R.id.btnSubscribeMonthly)
            btnSubscribeHalfYearly = findViewById(R.id.btnSubscribeHalfYearly)
            btnSubscribeYearly = findViewById(R.id.btnSubscribeYearly)
            progressLayout = findViewById(R.id.progressLayout)
            ivShapeSubMonthly = findViewById(R.id.ivShapeSubMonthly)
            ivShapeHalfYearly = findViewById(R.id.ivShapeHalfYearly)
            ivShapeSubYearly = findViewById(R.id.ivShapeSubYearly)
            tvAmount = findViewById(R.id.tvAmount)
            tvAmountHalfYearly = findViewById(R.id.tvAmountHalfYearly)
            tvAmountYearly = findViewById(R.id.tvAmountYearly)
        }
    }

    override fun onResume() {
        super.onResume()
        // On the first resume the view model may not exist yet, and the token is still null. After
        // returning from SubscriptionBrowserActivity both are set, so the subscription state is
        // checked again.
        if (::viewModel.isInitialized) {
            authToken?.let { viewModel.checkSubBkashRecurring(AppPreference.userNumber, it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        iniUi()
    }

    //region Init
    private fun iniUi() {
        detailsCallback?.setToolBarTitle(getString(R.string.page_title_subscription))
        // All three cards start with the same remote shape image. The update methods swap in a
        // local disabled drawable only for a subscribed plan.
        ImageLoader.load(ivShapeSubMonthly, ImageFromOnline("Drawable/ic_shape_sub.webp").fullImageUrl)
        ImageLoader.load(ivShapeHalfYearly, ImageFromOnline("Drawable/ic_shape_sub.webp").fullImageUrl)
        ImageLoader.load(ivShapeSubYearly, ImageFromOnline("Drawable/ic_shape_sub.webp").fullImageUrl)

        // Launch a coroutine in the lifecycleScope
        lifecycleScope.launch {
            // Initialize the repository in a child coroutine
            val job = launch {
                // The repository is obtained in a child coroutine.
                repository = RepositoryProvider.getBkashRepository()
            }
            // Joining here guarantees that repository is assigned before the factory below reads
            // it.
            job.join() // Wait for the repository initialization to complete

            // Initialize the ViewModel
            val providerFactory = BkashSubscriptionViewModel.FACTORY
            // The provider is scoped to this fragment, so it returns an existing
            // BkashSubscriptionViewModel for this owner if one exists, and otherwise builds one
            // through the factory with the repository.
            viewModel = ViewModelProvider(this@BkashSubscriptionFragment, providerFactory(repository)).get(BkashSubscriptionViewModel::class.java)
            // The result of this call arrives through the loginUser observer bound in
            // bindObservers.
            viewModel.bkashUserLogin("YOUR_USERNAME", "YOUR_PASSWORD")

            // Observers and click handlers are attached only after viewModel is assigned, so none
            // of them can touch the lateinit before it is set.
            bindObservers()

            // Decision table, using monthly as the example. If the saved flag is true and
            // lastMessage is "1BK", the handler cancels 1001 when isSubscribed is true and
            // subscribes to 1001 when it is false. If the flag is true and lastMessage is anything
            // else, nothing happens. If the flag is false, lastMessage "2BK" cancels 1001 and
            // anything else subscribes.
            btnSubscribeMonthly.handleClickEvent {
                val isMonthlySubscribed = AppPreference.subMonthly
                if (isMonthlySubscribed) {
                    // String?.equals returns false when lastMessage is null, so before any check
                    // this branch does nothing.
                    if (lastMessage.equals("1BK")) {
                        if (isSubscribed) {
                            // Unsubscribe from the service
                            authToken?.let { viewModel.cancelSubBkashRecurring(AppPreference.userNumber, 1001, it) }
                        } else {
                            // Subscribe to the service
                            authToken?.let { viewModel.bkashSubscriptionRecurring(1001, AppPreference.userNumber ?: return@handleClickEvent, it) }
                        }
                    }
                } else {
                    // The subscribe path returns from the handler without a call when
                    // AppPreference.userNumber is null. The cancel path passes userNumber through
                    // as it is.
                    if (lastMessage == "2BK") {
                        // Cancel the subscription
                        authToken?.let { viewModel.cancelSubBkashRecurring(AppPreference.userNumber, 1001, it) }
                    } else {
                        // Subscribe to the service
                        authToken?.let { viewModel.bkashSubscriptionRecurring(1001, AppPreference.userNumber ?: return@handleClickEvent, it) }
                    }
                }
            }

            // Same decision table as the monthly button, using the half-yearly flag and service ID
            // 1002.
            btnSubscribeHalfYearly.handleClickEvent {
                val isHalfYearlySubscribed = AppPreference.subHalfYearly
                if (isHalfYearlySubscribed) {
                    if (lastMessage.equals("1BK")) {
                        if (isSubscribed) {
                            // Unsubscribe from the service
                            authToken?.let { viewModel.cancelSubBkashRecurring(AppPreference.userNumber, 1002, it) }
                        } else {
                            // Subscribe to the service
                            authToken?.let { viewModel.bkashSubscriptionRecurring(1002, AppPreference.userNumber ?: return@handleClickEvent, it) }
                        }
                    }
                } else {
                    if (lastMessage == "2BK") {
                        // Cancel the subscription
                        authToken?.let { viewModel.cancelSubBkashRecurring(AppPreference.userNumber, 1002, it) }
                    } else {
                        // Subscribe to the service
                        authToken?.let { viewModel.bkashSubscriptionRecurring(1002, AppPreference.userNumber ?: return@handleClickEvent, it) }
                    }
                }
            }

            // Same decision table as the monthly button, using the yearly flag and service ID
            // 1003.
            btnSubscribeYearly.handleClickEvent {
                val isYearlySubscribed = AppPreference.subYearly
                if (isYearlySubscribed) {
                    if (lastMessage.equals("1BK")) {
                        if (isSubscribed) {
                            // Unsubscribe from the service
                            authToken?.let { viewModel.cancelSubBkashRecurring(AppPreference.userNumber, 1003, it) }
                        } else {
                            // Subscribe to the service
                            authToken?.let { viewModel.bkashSubscriptionRecurring(1003, AppPreference.userNumber ?: return@handleClickEvent, it) }
                        }
                    }
                } else {
                    if (lastMessage == "2BK") {
                        // Cancel the subscription
                        authToken?.let { viewModel.cancelSubBkashRecurring(AppPreference.userNumber, 1003, it) }
                    } else {
                        // Subscribe to the service
                        authToken?.let { viewModel.bkashSubscriptionRecurring(1003, AppPreference.userNumber ?: return@handleClickEvent, it) }
                    }
                }
            }

        }
    }

    private fun bindObservers() {
        // Shows the progress layout while login runs. On success it does not hide it; the
        // subscription-check observer does that once the check started here finishes.
        viewModel.loginUser.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.Loading -> progressLayout.visibility = View.VISIBLE
                Status.Success -> {
                    // A response with success false, or a null body, counts as a failure: the
                    // spinner is hidden and the generic API error toast is shown.
                    if (resource.data?.success == true) {
                        // If success is true but the token is null, nothing else happens and the
                        // progress layout stays visible.
                        resource.data.data?.let { token ->
                            authToken = "Bearer $token"
                            authToken.let {
                                // authToken was assigned just above, so it is non-null here, and
                                // the check runs at once with the user's number.
                                viewModel.checkSubBkashRecurring(AppPreference.userNumber,
                                    it ?: return@let)
                            }
                        }
                    } else {
                        progressLayout.visibility = View.GONE
                        detailsCallback?.showToastMessage(getString(R.string.api_error_msg))
                    }
                }
                Status.Error -> progressLayout.visibility = View.GONE
            }
        }

        // Loading does nothing here, because the spinner is already driven by the login or
        // subscribe observers.
        viewModel.checkSubscriptionBkashRecurring.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.Loading -> {}
                Status.Success -> {
                    if (progressLayout.visibility == View.VISIBLE) {
                        progressLayout.visibility = View.GONE
                    }
                    // Saved before branching so the click handlers see the code even when the
                    // service ID matches none of the three plans.
                    lastMessage = resource.data?.message

                    // For "1BK", the response's serviceID picks which single card to update, and
                    // isSubscribe, defaulting to false, picks its styling. Other IDs are ignored,
                    // although isSubscribed has already been overwritten.
                    if (resource.data?.message.equals("1BK")) {
                        isSubscribed = resource.data?.data?.isSubscribe ?: false
                        when (resource.data?.data?.serviceID) {
                            1001 -> updateMonthlyState(
                                "1BK",
                                isSubscribed
                            )
                            1002 -> updateHalfYearlyState(
                                "1BK",
                                isSubscribed
                            )
                            1003 -> updateYearlyState(
                                "1BK",
                                isSubscribed
                            )
                        }
                    } else if (resource.data?.message.equals("2BK")){
                        // For "2BK", only the card for the returned service ID is reset to
                        // unsubscribed and its saved flag cleared. A null or unknown ID changes
                        // nothing.
                        when (resource.data?.data?.serviceID) {
                            1001 -> updateMonthlyState("2BK")
                            1002 -> updateHalfYearlyState("2BK")
                            1003 -> updateYearlyState("2BK")
                        }
                    } else {
                        // Handle any other status
                        updateMonthlyState("0BK") // Default state if neither is "1BK" nor "2BK"
                        // A single non-matching code resets the saved flags and styling of all
                        // three plans, including plans other than the one the server answered
                        // about.
                        updateHalfYearlyState("0BK") // Default state if neither is "1BK" nor "2BK"
                        updateYearlyState("0BK") // Default state if neither is "1BK" nor "2BK"
                    }
                    }
                Status.Error -> {
                    if (progressLayout.visibility == View.VISIBLE) {
                        progressLayout.visibility = View.GONE
                    }
                    detailsCallback?.showToastMessage(getString(R.string.api_error_msg))
                }
            }
        }

        // A successful subscribe opens SubscriptionBrowserActivity with the returned payment URL
        // as "PaymentUrl" and the "BkashPayment" flag set. Coming back triggers onResume, which
        // checks the subscription again.
        viewModel.subBkash.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.Loading -> progressLayout.visibility = View.VISIBLE
                Status.Success -> {
                    if (resource.data?.success == true) {
                        // context is null-safe here, so nothing starts if the fragment is already
                        // detached. A success flag other than true just hides the spinner.
                        context?.startActivity(Intent(
                            context,
                            SubscriptionBrowserActivity::class.java
                        ).putExtra("PaymentUrl", resource.data.data)
                            .putExtra("BkashPayment", true)
                        )
                    }
                    progressLayout.visibility = View.GONE
                }
                Status.Error -> {
                    progressLayout.visibility = View.GONE
                    // An error whose message equals "400" gets its own fixed toast; any other
                    // error, including a null message, shows the generic API error text.
                    if (resource.message.equals("400")){
                        detailsCallback?.showToastMessage("User Already Subscribed !")
                    }
                    else {
                        detailsCallback?.showToastMessage(getString(R.string.api_error_msg))
                    }
                }
            }
        }
    }

    /**
     * Applies one check result to the monthly card. "1BK" or "2BK" first sets or clears
     * AppPreference.subMonthly, then isSub picks the styling; with the default isSub of false,
     * "2BK" always gives the unsubscribed style. Any other code clears the flag and applies the
     * unsubscribed style.
     */
    private fun updateMonthlyState(subMessage: String, isSub: Boolean = false) {
        if (subMessage.equals("1BK") || subMessage.equals("2BK")) {
            if (subMessage.equals("1BK")) {
                AppPreference.subMonthly = true
            } else if (subMessage.equals("2BK")) {
                AppPreference.subMonthly = false
            }

            // Subscribed styling uses the disabled shape, the subscribed label, white text and the
            // unsubscribe background. The next click therefore routes to cancel while lastMessage
            // is still "1BK".
            if (isSub) {
                // The user is already subscribed, set the button accordingly
                ivShapeSubMonthly.setImageResource(R.drawable.ic_shape_sub_disable)
                btnSubscribeMonthly.text = getString(R.string.txt_subscribed)
                btnSubscribeMonthly.setTextColor(Color.WHITE)
                // requireContext throws if the fragment is detached. Callers run from observers
                // tied to viewLifecycleOwner, so a view exists when this runs.
                tvAmount.setTextColor(ContextCompat.getColor(requireContext(), R.color.txt_color_title))
                btnSubscribeMonthly.setBackgroundResource(R.drawable.ic_button_unsub)
            } else {
                //The user is not subscribed, set the button accordingly
                ImageLoader.load(ivShapeSubMonthly, ImageFromOnline("Drawable/ic_shape_sub.webp").fullImageUrl)
                tvAmount.setTextColor(ContextCompat.getColor(requireContext(), R.color.deep_green))
                btnSubscribeMonthly.text = getString(R.string.txt_sub)
                btnSubscribeMonthly.setTextColor(ContextCompat.getColor(requireContext(), R.color.txt_color))
                btnSubscribeMonthly.setBackgroundResource(R.drawable.ic_button_small)
            }
        } else {
            // The user is not subscribed, set the button accordingly
            AppPreference.subMonthly = false
            // Same unsubscribed styling as the not-subscribed "1BK" branch above, with the saved
            // flag forced to false.
            ImageLoader.load(ivShapeSubMonthly, ImageFromOnline("Drawable/ic_shape_sub.webp").fullImageUrl)
            tvAmount.setTextColor(ContextCompat.getColor(requireContext(), R.color.deep_green))
            btnSubscribeMonthly.text = getString(R.string.txt_sub)
            btnSubscribeMonthly.setTextColor(ContextCompat.getColor(requireContext(), R.color.txt_color))
            btnSubscribeMonthly.setBackgroundResource(R.drawable.ic_button_small)
        }
    }

    /**
     * Same rules as updateMonthlyState, applied to AppPreference.subHalfYearly and the half-yearly
     * card, amount text and button.
     */
    private fun updateHalfYearlyState(subMessage: String, isSub: Boolean = false) {
        if (subMessage.equals("1BK") || subMessage.equals("2BK")) {
            if (subMessage.equals("1BK")) {
                AppPreference.subHalfYearly = true
            } else if (subMessage.equals("2BK")) {
                AppPreference.subHalfYearly = false
            }

            if (isSub) {
                // The user is already subscribed, set the button accordingly
                ivShapeHalfYearly.setImageResource(R.drawable.ic_shape_sub_disable)
                btnSubscribeHalfYearly.text = getString(R.string.txt_subscribed)
                btnSubscribeHalfYearly.setTextColor(Color.WHITE)
                tvAmountHalfYearly.setTextColor(ContextCompat.getColor(requireContext(), R.color.txt_color_title))
                btnSubscribeHalfYearly.setBackgroundResource(R.drawable.ic_button_unsub)
            } else {
                // The user is not subscribed, set the button accordingly
                ImageLoader.load(ivShapeHalfYearly, ImageFromOnline("Drawable/ic_shape_sub.webp").fullImageUrl)
                tvAmountHalfYearly.setTextColor(ContextCompat.getColor(requireContext(), R.color.deep_green))
                btnSubscribeHalfYearly.text = getString(R.string.txt_sub)
                btnSubscribeHalfYearly.setTextColor(ContextCompat.getColor(requireContext(), R.color.txt_color))
                btnSubscribeHalfYearly.setBackgroundResource(R.drawable.ic_button_small)
            }
        } else {
            // The user is not subscribed, set the button accordingly
            AppPreference.subHalfYearly = false
            ImageLoader.load(ivShapeHalfYearly, ImageFromOnline("Drawable/ic_shape_sub.webp").fullImageUrl)
            tvAmountHalfYearly.setTextColor(ContextCompat.getColor(requireContext(), R.color.deep_green))
            btnSubscribeHalfYearly.text = getString(R.string.txt_sub)
            btnSubscribeHalfYearly.setTextColor(ContextCompat.getColor(requireContext(), R.color.txt_color))
            btnSubscribeHalfYearly.setBackgroundResource(R.drawable.ic_button_small)
        }
    }

    /**
     * Same rules as updateMonthlyState, applied to AppPreference.subYearly and the yearly card,
     * amount text and button.
     */
    private fun updateYearlyState(subMessage: String, isSub: Boolean = false) {
        if (subMessage.equals("1BK") || subMessage.equals("2BK")) {
            if (subMessage.equals("1BK")) {
                AppPreference.subYearly = true
            } else if (subMessage.equals("2BK")) {
                AppPreference.subYearly = false
            }

            if (isSub) {
                // The user is already subscribed, set the button accordingly
                ivShapeSubYearly.setImageResource(R.drawable.ic_shape_sub_disable)
                btnSubscribeYearly.text = getString(R.string.txt_subscribed)
                btnSubscribeYearly.setTextColor(Color.WHITE)
                tvAmountYearly.setTextColor(ContextCompat.getColor(requireContext(), R.color.txt_color_title))
                btnSubscribeYearly.setBackgroundResource(R.drawable.ic_button_unsub)
            } else {
                // Reloads the remote shape so that a card previously set to the disabled drawable
                // goes back to the normal look.
                ImageLoader.load(ivShapeSubYearly, ImageFromOnline("Drawable/ic_shape_sub.webp").fullImageUrl)
                // The user is not subscribed, set the button accordingly
                tvAmountYearly.setTextColor(ContextCompat.getColor(requireContext(), R.color.deep_green))
                btnSubscribeYearly.text = getString(R.string.txt_sub)
                btnSubscribeYearly.setTextColor(ContextCompat.getColor(requireContext(), R.color.txt_color))
                btnSubscribeYearly.setBackgroundResource(R.drawable.ic_button_small)
            }
        } else {
            // The user is not subscribed, set the button accordingly
            AppPreference.subYearly = false
            // Reached for any code other than "1BK" or "2BK". It clears the yearly flag, so the
            // next yearly click takes the subscribe path unless lastMessage is "2BK".
            ImageLoader.load(ivShapeSubYearly, ImageFromOnline("Drawable/ic_shape_sub.webp").fullImageUrl)
            tvAmountYearly.setTextColor(ContextCompat.getColor(requireContext(), R.color.deep_green))
            btnSubscribeYearly.text = getString(R.string.txt_sub)
            btnSubscribeYearly.setTextColor(ContextCompat.getColor(requireContext(), R.color.txt_color))
            btnSubscribeYearly.setBackgroundResource(R.drawable.ic_button_small)
        }
    }

    //endregion
}
