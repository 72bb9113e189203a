/*
 * Shows the options offered to a user who is about to delete their account and sends each tap to
 * its own action. Its reason arrives as a parcelable argument: onCreate reads it, and
 * setupObservers turns its options plus a fixed delete option into the list. Logging out and
 * rating go through an IceScoreDialog, whose submit calls the view model, whose LiveData results
 * come back through the two observers registered in setupData. Choosing delete opens a
 * confirmation bottom sheet, and back press moves on to OTP verification instead of leaving.
 */
package net.solroza.airtelsc.ui.deleteaccount.reconsider

import net.solroza.airtelsc.extension.showToast
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.databinding.DeleteAccountReconsiderBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.custom_view.RecyclerDividerDecoration
import net.solroza.airtelsc.extension.launchActivity
import net.solroza.airtelsc.extension.openActivity
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.deleteaccount.DeleteAccountReason
import net.solroza.airtelsc.model.deleteaccount.ReconsiderOption
import net.solroza.airtelsc.model.network_response.Resource
import net.solroza.airtelsc.model.network_response.Status
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.dashboard.offer.OffersFragment
import net.solroza.airtelsc.ui.deleteaccount.DeleteAccountViewModel
import net.solroza.airtelsc.ui.deleteaccount.otpverification.DeleteAccountOtpVerificationFragment
import net.solroza.airtelsc.ui.dialogs.IceScoreDialog
import net.solroza.airtelsc.ui.revamp2024.ActivityLoginNew
import net.solroza.airtelsc.ui.smart_plan_new.SmartPlanNewActivity
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils
import confirmation.BackPressHandler
import confirmation.DeleteAccountConfirmBottomSheet

class DeleteAccountReconsiderFragment :
    CoreBaseFragment<DeleteAccountViewModel, DeleteAccountReconsiderBinding>(),
    ReconsiderOptionListener, BackPressHandler {

    companion object {
        /**
         * Builds the arguments that onCreate reads back, so the key here must stay the same as the
         * one used there.
         */
        fun createArguments(
            deleteAccountReason: DeleteAccountReason
        ): Bundle {
            return Bundle().apply {
                putParcelable(
                    "ARG_DELETE_ACCOUNT_REASON",
                    deleteAccountReason
                )
            }
        }
    }


    /**
     * Stays null when the argument is missing or can't be read, and then the screen has no title
     * and an empty list.
     */
    private var reason: DeleteAccountReason? = null

    private val reconsiderAdapter = ReconsiderOptionsAdapter()

    /**
     * Created lazily with this fragment as its listener, so one instance is reused on every tap of
     * the delete option.
     */
    private val confirmBottomSheet by lazy {
        DeleteAccountConfirmBottomSheet().apply { setListener(this@DeleteAccountReconsiderFragment) }
    }


    override fun createBinding() =
        DeleteAccountReconsiderBinding.inflate(layoutInflater)

    override fun setupData() {
        // Both observers are tied to the fragment's own lifecycle, so results can still arrive
        // while its view is not shown.
        viewModel.removeUserTokenLiveData.observe(
            this,
            removeUserTokenObserver
        )

        viewModel.userRatingLiveData.observe(
            this,
            userRatingObserver
        )
    }


    override fun setupObservers() {
        binding.title.text = reason?.reconsiderTitle

        ResourcesCompat.getDrawable(
            resources,
            R.drawable.recyclerview_divider_delete_acc,
            requireContext().theme
        )?.let { dividerDrawable ->
            binding.recyclerView.addItemDecoration(
                RecyclerDividerDecoration(dividerDrawable)
            )
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = reconsiderAdapter

        reconsiderAdapter.setListener(this)
        // Copies to a mutable list so the extra option can be appended without changing the
        // reason's own list. For example, two reconsider options give three rows, with
        // "delete_account" last. If reason is null, the chain stays null, the extra option is
        // never added, and the adapter gets an empty list.
        val reasons = reason?.reconsiderOptions?.toMutableList()
        // Add extra options
        reasons?.add(
            ReconsiderOption(
                "delete_account",
                context?.getString(R.string.no_i_like_to_delete_acc),
            )
        )
        reconsiderAdapter.submitList(reasons ?: emptyList())

        if (!reasons.isNullOrEmpty())
            reconsiderAdapter.submitList(reasons)
    }

    override fun onOptionClick(option: ReconsiderOption) {
        // Identifiers not listed here are ignored.
        when (option.identifier) {
            "my_offers" -> {
                // Set before the dashboard opens, so the offers screen is tagged with this source.
                OffersFragment.offersTag = "Plans_&_Offers"
                run {

                    context?.let { context ->
                        context.openActivity(
                            DashboardActivity::class.java,
                            bundleOf(
                                "PAGE_NAME" to "PAGE_OFFERS",
                                "INNER_PAGE" to "INNER_PAGE_MY_OFFERS"
                            )
                        )
                    }
                }
            }

            "log_out" -> {
                // Logout waits for the dialog's submit. onIceScorePositiveBtnClicked then calls
                // proceedToUserLogout, whose result reaches handleLogoutResult.
                showIceScoreDialog(
                    iceScoreDialogType = IceScoreDialog.IceScoreType.SIGN_OUT,
                    isDialogCancelable = true
                )
            }

            "easy_plan" -> {
                SmartPlanNewActivity.setSourceScreen("Plans_&_Offers")
                context?.let { context ->
                    context.launchActivity(
                        SmartPlanNewActivity::class.java,
                        bundleOf("ARG_NAVIGATE_TO_DASHBOARD" to true),
                        true
                    )
                }
            }

            "delete_account" -> {
                // showNow commits at once, so isAdded turns true before a second quick tap can
                // show another copy.
                if (!confirmBottomSheet.isAdded)
                    confirmBottomSheet.showNow(
                        childFragmentManager,
                        "DeleteAccountConfirmationDialog"
                    )
            }

            "notification_settings" -> {
                openNotificationSettings()
            }
        }
    }

    private fun openNotificationSettings() {
        Intent().apply {
            // From API 26 the app's own notification settings page is opened by package extra.
            // Older versions fall back to the app details page, addressed with a "package:" URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
            } else {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                addCategory(Intent.CATEGORY_DEFAULT)
                data = Uri.parse("package:${context?.packageName}")
            }
            // Nothing opens when the fragment has no context.
            context?.startActivity(this)
        }
    }

    private fun openOtpVerificationScreen() {
        // Replaces the container this fragment sits in and adds the step to the back stack, so
        // back returns here. The reason text is passed on, or an empty string when no reason was
        // read.
        parentFragmentManager.beginTransaction().apply {
            replace(
                R.id.fragmentContainer,
                DeleteAccountOtpVerificationFragment.newInstance(
                    reason?.text.orEmpty()
                )
            )
            setReorderingAllowed(true)
            addToBackStack(null)
            commit()
        }
    }

    private fun handleUserRatingResult(resource: Resource<SuccessResponse?>) {
        when (resource.status) {
            // On success the global state, API client and cache are reset and the activity closes.
            // Unlike logout, preferences and topic subscriptions are left alone.
            Status.SUCCESS -> {
                dismissLoader()
                GlobalVariable.reset()
                ApiClient.reset()
                ApiManager.clearCache()
                activity?.finish()
            }

            Status.ERROR -> {
                dismissLoader()
                // An error without a message shows no toast.
                resource.message?.let {
                    showToast(it)
                }
            }

            Status.LOADING -> showLoader()
            else -> Unit
        }
    }

    private fun onIceScorePositiveBtnClicked(type: IceScoreDialog.IceScoreType, rating: Int, pubMsg: String) {
        when (type) {
            IceScoreDialog.IceScoreType.SIGN_OUT -> {
                viewModel.proceedToUserLogout(rating, pubMsg)
            }

            // A rating of zero skips the network call and goes straight to the success path. For
            // example, rating 0 resets state and finishes the activity at once, while rating 3
            // first waits for userRating to report.
            IceScoreDialog.IceScoreType.EXIT -> {
                if (rating > 0) {
                    viewModel.userRating(rating, pubMsg)
                } else {
                    handleUserRatingResult(Resource.success(null))
                }
            }

            else -> Unit
        }
    }

    private fun handleLogoutResult(resource: Resource<SuccessResponse?>) {
        when (resource.status) {

            // Unsubscribes both topics and clears every preference before opening login with
            // clearTop, so the user comes back signed out.
            Status.SUCCESS -> {
                dismissLoader()

                Utils.unsubscribeFromTopic("airtel-prepaid-android")
                Utils.unsubscribeFromTopic("airtel-postpaid-android")
                GlobalVariable.reset()
                ApiClient.reset()
                ApiManager.clearCache()
                PreferenceManager.clearAll()
                context?.run {
                    openActivity(
                        ActivityLoginNew::class.java,
                        clearTop = true
                    )
                }
            }

            Status.ERROR -> {
                dismissLoader()
                // A missing message still shows a toast, with empty text.
                showToast(resource.message ?: "")
            }

            Status.LOADING -> showLoader()
            else -> Unit
        }
    }

    private fun showIceScoreDialog(
        iceScoreDialogType: IceScoreDialog.IceScoreType,
        isDialogCancelable: Boolean
    ) {
        // The dialog learns its type and whether it can be cancelled only through these argument
        // keys.
        IceScoreDialog().apply {
            arguments = Bundle().apply {
                putSerializable(
                    "KEY_ICE_SCORE_TYP",
                    iceScoreDialogType
                )
                putBoolean(
                    "KEY_IS_DIALOG_CANCELABLE",
                    isDialogCancelable
                )
            }

            setOnSubmitListener { iceScoreType, rating, pubMessage ->
                onIceScorePositiveBtnClicked(iceScoreType, rating, pubMessage)
            }
        }.run {
            // If show throws, the exception is printed and no dialog appears, so the chosen action
            // does not run.
            try {
                show(
                    this@DeleteAccountReconsiderFragment.childFragmentManager,
                    "IceScoreDialog"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Declared as fields, so they exist before setupData registers them.
     */
    private val removeUserTokenObserver =
        Observer<Resource<SuccessResponse?>> {
            handleLogoutResult(it)
        }

    private val userRatingObserver =
        Observer<Resource<SuccessResponse?>> {
            handleUserRatingResult(it)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val safeArgsObject = arguments?.run {
            try {
                // API 33 and later read the parcelable with its class. Older versions read it
                // untyped and use a safe cast, which gives null for a parcelable of another type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    getParcelable(
                        "ARG_DELETE_ACCOUNT_REASON",
                        DeleteAccountReason::class.java
                    )
                else
                    @Suppress("DEPRECATION")
                    getParcelable<Parcelable>("ARG_DELETE_ACCOUNT_REASON") as? DeleteAccountReason
            } catch (e: Exception) {
                // Any failure while reading leaves reason null, not a crash.
                e.printStackTrace()
                null
            }
        }
        reason = safeArgsObject
    }

    override fun handleBackPress() {
        // Repeated back presses in quick succession are dropped, so the OTP screen is not pushed
        // twice.
        if (Utils.isRapidClick()) return
        openOtpVerificationScreen()
    }

}
