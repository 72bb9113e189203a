package net.solroza.airtelsc.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.lang.reflect.ParameterizedType

import net.solroza.airtelsc.R
import net.solroza.airtelsc.custom_view.LoaderDialogFragment
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.network_response.Resource
import net.solroza.airtelsc.model.network_response.Status
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.ApiError

import androidx.viewbinding.ViewBinding as BindingBase

import net.solroza.airtelsc.core.FilterBottomSheet

abstract class CoreBaseFragment<VM : ViewModel, VB : BindingBase> : Fragment() {

    lateinit var viewModel: VM

    private var _binding: VB? = null

    /**
     * Throws if read before onCreateView has assigned the binding or after onDestroyView.
     */
    val binding: VB
        get() = _binding!!

    private var loaderDialog: LoaderDialogFragment? = null

    abstract fun createBinding(): VB

    open fun onBadRequest(errorMsg: String) {
        requireContext().showToast(errorMsg)
    }

    open fun onUnprocessableEntity(errorMsg: String) {
        requireContext().showToast(errorMsg)
    }

    open fun onServerError(errorMsg: String) {
        requireContext().showToast(errorMsg)
    }

    private val viewModelClass: Class<VM>
        get() {
            // Reads the first type argument of the direct superclass, so a subclass must extend
            // CoreBaseFragment<SomeViewModel, ...> itself. A further subclass of such a fragment
            // has a non-parameterized superclass, and this cast then throws.
            val type = ((javaClass.genericSuperclass as ParameterizedType)
                .actualTypeArguments[0])
            return type as Class<VM>
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ViewModel is scoped to this fragment, so it outlives view recreation but not the
        // fragment.
        viewModel = ViewModelProvider(this).get(viewModelClass)
        _binding = createBinding()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private var trackingEnabled = false

    open val isTrackingEnabled: Boolean
        get() = trackingEnabled

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: views and listeners exist before data loads, observers attach after
        // setupData, and onPostSetup runs last.
        setupViews()
        setupUI()
        setupListeners()
        setupData()
        setupObservers()
        setupObserver()
        onPostSetup()
    }

    /** Logs that this screen is shown (each time it resumes); nothing by default. */
    open fun logScreenView() {}

    open fun onPostSetup() {

    }

    override fun onResume() {
        super.onResume()
        logScreenView()
        // The same flag gates both calls, so every trackScreen in onResume is paired with an
        // untrackScreen in onPause.
        if (isTrackingEnabled) {
            FragmentTracker.trackScreen(this)
        }
    }

    override fun onPause() {
        super.onPause()
        if (isTrackingEnabled) {
            FragmentTracker.untrackScreen(this)
        }
    }

    open fun setupViews() {

    }

    open fun setupListeners() {

    }

    open fun setupData() {

    }

    open fun setupObservers() {}

    /** The revamp screens name their hooks setupUI / setupObserver (a screen may have both hooks: both run). */
    open fun setupUI() {}

    open fun setupObserver() {}

    /**
     * Shows this string as a toast in the fragment's context.
     */
    fun String.toast() {
        requireContext().showToast(this)
    }

    /**
     * Returns a lazily initialized tag based on the fragment's
     * simple class name.
     *
     * The tag is evaluated once and cached for subsequent accesses.
     */
    val TAG: String by lazy {
        "${javaClass.simpleName}"
    }

    fun <T> observeResponseLiveData(
        livedata: LiveData<Resource<ApiResponse<T>>>,
        processResponse: (ApiResponse<T>) -> Unit,
        onLoadingStart: (ApiResponse<T>) -> Unit = {},
        onLoadingEnd: () -> Unit = { dismissLoader() }
    ) {

        lifecycleScope.launch(Dispatchers.Main) {
            // Uses viewLifecycleOwner, so this must be called after onCreateView, for example from
            // setupObservers, or it throws.
            livedata.observe(viewLifecycleOwner, Observer { resource ->
                resource?.let {
                    when (resource.status) {
                        Status.SUCCESS -> {
                            // The loader is dismissed before processResponse runs, so the handler
                            // never sees it still showing.
                            onLoadingEnd.invoke()
                            resource.data?.let(processResponse)
                        }

                        Status.ERROR -> {
                            onLoadingEnd.invoke()
                            // ERROR also reaches processResponse, so the handler must check the
                            // response, for example with shouldProceedToSuccess.
                            resource.data?.let(processResponse)
                        }

                        Status.LOADING -> {
                            // By default nothing is shown here; callers who want a loader pass
                            // showLoader through onLoadingStart.
                            resource.data?.let(onLoadingStart)
                        }
                    }
                }
            })
        }
    }

    /**
     * Handles API error states and displays appropriate user-facing messages.
     *
     * It inspects the [ApiError] enum and, when applicable, shows an error message
     * to the user via toast.
     *
     * Supported error types:
     * - [ApiError.NETWORK]: Displays a message to check the internet connection.
     * - [ApiError.COMMON]: Shows a generic "Something went wrong" message.
     * - [ApiError.OTHERS]: Returns `true` to allow the caller to perform fallback handling.
     *
     * @param error The [ApiError] instance representing the type of error encountered
     * during the API request.
     *
     * @return `true` if additional fallback handling is required (e.g., custom handling
     * based on HTTP status code), or `false` if a user-facing message was already shown.
     */
    fun handleApiError(
        error: ApiError
    ): Boolean {

        var shouldCheckErrorCode: Boolean = false

        when (error) {

            ApiError.NETWORK -> {
                getString(R.string.connection_check_message).toast()
            }

            ApiError.COMMON -> {
                getString(R.string.something_went_wrong).toast()
            }

            ApiError.OTHERS -> {
                // Only OTHERS asks the caller to look at the response code; the other cases have
                // already shown a toast.
                shouldCheckErrorCode = true
            }

        }

        return shouldCheckErrorCode

    }

    /**
     * Determines whether a user should proceed to the success flow based on the API response.
     *
     * This function evaluates the provided [ApiResponse] and handles error scenarios when
     * the response is unsuccessful. It is used to decide if success-handling logic
     * can proceed.
     *
     * Behavior:
     * - Returns `true` immediately if [ApiResponse.success] is `true`.
     * - Otherwise delegates error handling to [handleApiError] if a response is present.
     * - When [handleApiError] returns `true`, evaluates
     *   [ApiResponse.responseCode] to show an appropriate error message to the user:
     *     - `400` → [onBadRequest]
     *     - `422` → [onUnprocessableEntity]
     *     - `500` → [onServerError]
     *     - Any other code → falls back to a toast using the error message or [fallbackMessage]
     * - Returns `false` in all failure cases so the caller can safely short-circuit
     *   success-handling logic without writing explicit null checks.
     *
     * @param apiResponseData The response to evaluate, may be null.
     * @param fallbackMessage Optional fallback string used when an error occurs but the
     * API response does not contain a specific error message.
     *
     * @return `true` if the success flow should proceed.
     */
    fun <T> shouldProceedToSuccess(
        apiResponseData: ApiResponse<T>?,
        fallbackMessage: String? = null
    ): Boolean {

        if (apiResponseData?.success == true) return true

        // A null response or a null apiError returns false without showing any message.
        if (apiResponseData?.apiError != null) {

            val shouldThroughErrorMsg = handleApiError(apiResponseData.apiError)

            if (shouldThroughErrorMsg) {

                // fallbackMessage is used only for codes other than 400, 422 and 500. Those three
                // show nothing when errorMessage is null.
                when (apiResponseData.responseCode) {

                    400 -> {
                        apiResponseData.errorMessage?.let { errorMsg ->
                            onBadRequest(errorMsg)
                        }
                    }

                    422 -> {
                        apiResponseData.errorMessage?.let { errorMsg ->
                            onUnprocessableEntity(errorMsg)
                        }
                    }

                    500 -> {
                        apiResponseData.errorMessage?.let { errorMsg ->
                            onServerError(errorMsg)
                        }
                    }

                    else -> {
                        if (apiResponseData.errorMessage != null) {
                            requireContext().showToast(apiResponseData.errorMessage)
                        } else if (fallbackMessage != null) {
                            requireContext().showToast(fallbackMessage)
                        }

                    }
                }

            }

        }

        return false

    }

    /**
     * Returns `false` and shows a notice dialog if the service is listed as
     * unavailable for the current user, `true` otherwise.
     */
    fun checkServiceAvailable(serviceKey: String): Boolean {
        val currentUserInfo = ApiManager.userInfo;
        // With no user info, every service counts as available.
        val unAvailableServices = currentUserInfo?.unAvailableServices ?: emptyList()

        if (unAvailableServices.contains(serviceKey)) {
            // The notice is shown before returning false, so callers only need to stop.
            val modal = FilterBottomSheet()
            modal.show(childFragmentManager, "DialogServiceUnavailabilityNotice")
            return false;
        }

        return true;
    }


    /**
     * Same check as checkServiceAvailable, but never shows any UI.
     */
    fun isServiceAvailable(serviceKey: String): Boolean {
        val currentUserInfo = ApiManager.userInfo;
        val unAvailableServices = currentUserInfo?.unAvailableServices ?: emptyList();

        return !unAvailableServices.contains(serviceKey)
    }

    /**
     * Shows a new loader dialog, dismissing any loader that is still shown.
     *
     * @param isCancelable `true` if the user can dismiss the loader.
     */
    fun showLoader(isCancelable: Boolean = false) {

        // Showing or dismissing can throw if the fragment's state is already saved. It is caught
        // and logged so the screen does not crash.
        try {
            // Any earlier loader is dismissed first, so at most one loader is tracked at a time.
            loaderDialog?.let {
                loaderDialog?.dismiss()
                loaderDialog = null
            }

            loaderDialog = LoaderDialogFragment()
            loaderDialog?.isCancelable = isCancelable
            loaderDialog?.show(childFragmentManager, "LoaderDialogFragment")

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissLoader() {

        try {
            // Allows state loss so it can run after onSaveInstanceState. It does nothing when no
            // loader is shown.
            loaderDialog?.dismissAllowingStateLoss()
            loaderDialog = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
