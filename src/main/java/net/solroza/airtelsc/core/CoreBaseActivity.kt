/*
 * Base activity that creates a ViewModel and a ViewBinding for each subclass, taking the ViewModel
 * class from the subclass's first generic argument. onCreate sets the stored night mode, builds
 * the ViewModel, inflates the binding and sets it as content. The overridden setContentView then
 * runs the init hooks in a fixed order. The class also holds shared helpers: API error toasts, a
 * single loader dialog kept in loaderDialog, observing Resource LiveData, service availability
 * checks, logout, and routing permission results to permissionCallback.
 */
package net.solroza.airtelsc.core

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.core.FilterBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.R
import net.solroza.airtelsc.custom_view.LoaderDialogFragment
import net.solroza.airtelsc.extension.logMessage
import net.solroza.airtelsc.extension.registerActivityEventBus
import net.solroza.airtelsc.extension.registerEventBus
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.extension.unregisterEventBus
import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.bus_model.ServiceUnavailableBusModel
import net.solroza.airtelsc.model.network_response.Resource
import net.solroza.airtelsc.model.network_response.Status
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.revamp2024.ActivityLoginNew
import net.solroza.airtelsc.utils.ApiError
import net.solroza.airtelsc.utils.ContextWrapperUtils
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils
import org.greenrobot.eventbus.Subscribe
import java.lang.reflect.ParameterizedType

abstract class CoreBaseActivity<baseVM : ViewModel, baseVB : ViewBinding> : AppCompatActivity() {

    val TAG by lazy {
        this::class.java.simpleName
    }

    companion object {}

    lateinit var viewModel: baseVM
    lateinit var binding: baseVB

    /**
     * Reads the type arguments of the runtime class's direct superclass. This works only when the
     * concrete activity extends CoreBaseActivity directly with a concrete ViewModel type;
     * otherwise one of the casts throws.
     */
    val viewModelClass: Class<baseVM>
        get() = (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<baseVM>

    var loaderDialog: LoaderDialogFragment? = null
    abstract fun inflateBinding(): baseVB

    open fun initData() {}
    open fun initViews() {}
    abstract fun initObservers()
    open fun initListeners() {}
    open fun setupAfterContent() {}
    open fun onNetworkStateChanged(isConnected: Boolean) {}


    var isActive: Boolean = false
    val inactivityLiveData by lazy {
        MutableLiveData<Boolean>()
    }
    var timer: CountDownTimer? = null

    /**
     * Subclasses override this to get permission results. The first flag is true when coarse
     * location, or every requested permission, was granted. The second flag is true only when more
     * than one permission was requested and all were granted.
     */
    open val permissionCallback: ((Boolean, Boolean) -> Unit)? = null
    /**
     * registerForActivityResult must run before the activity reaches the created state, and a
     * property initializer meets that rule.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        onPermissionResult(results)
    }


    // region life cycle callbacks

    fun applyThemeMode() {
        if (PreferenceManager.isDarkModeOn()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the night mode is in place before the activity's
        // configuration and resources are set up.
        applyThemeMode()
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to this activity, so it survives configuration changes.
        viewModel = ViewModelProvider(this).get(viewModelClass)
        binding = inflateBinding()
        // This call triggers every init hook below, so viewModel and binding are ready inside
        // those hooks. The event bus and network listener are registered only after the hooks
        // return.
        setContentView(binding.root)
        registerActivityEventBus()
        setupNetworkStateListener()
        registerEventBus()
    }

    override fun onDestroy() {
        destroyNetworkStateListener()
        unregisterEventBus()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Network listening runs only while the activity is in the foreground. The listener itself
        // is set up in onCreate and released in onDestroy.
        stopNetworkStateListening()
    }

    override fun onResume() {
        super.onResume()
        startNetworkStateListening()
    }

    /**
     * Event bus subscriber that opens the bottom sheet with an empty fragment tag.
     */
    @Subscribe
    fun onServiceUnAvailable(model: ServiceUnavailableBusModel) {
        val dialog = FilterBottomSheet()
        dialog.show(supportFragmentManager, "")
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        resetInactivityTimer()
    }

    /**
     * Every call with a View runs all five hooks again in this order, including any later call a
     * subclass makes.
     */
    override fun setContentView(view: View?) {
        super.setContentView(view)
        initData()
        initViews()
        initObservers()
        initListeners()
        setupAfterContent()
    }

    override fun attachBaseContext(newBase: Context?) {
        // Only a non-null context is wrapped; a null one is passed through unchanged.
        val baseContext = newBase?.let { ContextWrapperUtils.wrapContext(it) } ?: newBase
        super.attachBaseContext(baseContext)
    }

    // endregion

    fun handleApiError(error: ApiError) = when (error) {
        ApiError.NETWORK -> {
            getString(R.string.connection_check_message).showToast()
            false
        }

        ApiError.COMMON -> {
            getString(R.string.something_went_wrong).showToast()
            false
        }

        ApiError.OTHERS -> {
            true
        }
    }

    fun String.showToast() {
        showToast(this@CoreBaseActivity, this)
    }

    /**
     * Returns true only when data.success is set. For example, a failure with apiError OTHERS, no
     * prefixError and errorMessage "x" shows "x" and returns false. If prefixError is given, it is
     * shown instead of the server message. NETWORK and COMMON failures show only their generic
     * toast.
     */
    open fun shouldProceedToSuccess(data: LiveDataModel, prefixError: String? = null): Boolean {
        if (data.success) {
            return true
        } else {
            if (handleApiError(data.apiError)) {
                prefixError?.let {
                    it.showToast()
                } ?: run {
                    data.errorMessage?.let { message ->
                        message.showToast()
                    }
                }
            }
            return false
        }
    }

    open fun onErrorMessage(errorMessage: String) {
        errorMessage.showToast()
    }

    fun showLoader(isCancelable: Boolean = false) {
        try {
            // Dismisses any loader already held before creating a new one, so the field points
            // only to the dialog shown last.
            loaderDialog?.let { loaderDialog?.dismiss() }
            loaderDialog = null
            loaderDialog = LoaderDialogFragment().apply {
                this.isCancelable = isCancelable
            }
            loaderDialog?.show(supportFragmentManager, "LoaderDialogFragment")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun dismissLoader() {
        try {
            loaderDialog?.dismiss()
        } catch (ex: Exception) {
            // If dismiss throws, for example after the state has been saved, this falls back to
            // dismissing with state loss. The finally block clears the reference in every case.
            loaderDialog?.dismissAllowingStateLoss()
            ex.printStackTrace()
        } finally {
            loaderDialog = null
        }
    }

    /**
     * The observer is tied to this activity's lifecycle, and null results are ignored. SUCCESS and
     * ERROR both end loading and pass the data to processResponse, so the callback must check the
     * outcome itself. The default onLoadingEnd dismisses the loader, but the default
     * onLoadingStart does not show one.
     */
    fun <T> observeResponseLiveData(
        livedata: LiveData<Resource<ApiResponse<T>>>,
        processResponse: (ApiResponse<T>?) -> Unit,
        onLoadingStart: (ApiResponse<T>?) -> Unit = {},
        onLoadingEnd: () -> Unit = { dismissLoader() }
    ) {
        lifecycleScope.launch(Dispatchers.Main) {
            livedata.observe(this@CoreBaseActivity) { result ->
                result?.let {
                    return@let when (result.status) {
                        Status.SUCCESS -> {
                            onLoadingEnd.invoke()
                            processResponse(result.data)
                        }

                        Status.ERROR -> {
                            onLoadingEnd.invoke()
                            processResponse(result.data)
                        }

                        Status.LOADING -> {
                            onLoadingStart.invoke(result.data)
                        }
                    }
                }
            }
        }
    }

    fun checkServiceAvailable(serviceKey: String): Boolean {
        // If there is no user info or no list, the list counts as empty and the service is treated
        // as available.
        val userInfo = ApiManager.getUserInfo()
        val unAvailableServices = userInfo?.unAvailableServices ?: emptyList()
        val isUnavailable = unAvailableServices.contains(serviceKey)
        // When the key is listed, the notice sheet is shown and false is returned, so the caller
        // should stop.
        return if (isUnavailable) {
            val serviceUnavailablePopup = FilterBottomSheet()
            serviceUnavailablePopup.show(supportFragmentManager, "DialogServiceUnavailabilityNotice")
            false
        } else {
            true
        }
    }

    fun logoutAndRedirectToLogin() {
        // Clears topic subscriptions, global values, the session, the cache and preferences before
        // opening login.
        Utils.unsubscribeFromTopic("airtel-prepaid-android")
        Utils.unsubscribeFromTopic("airtel-postpaid-android")
        GlobalVariable.reset()
        ApiClient.clearSession()
        ApiManager.clearCache()
        PreferenceManager.clearAll()
        val intent = Intent(this, ActivityLoginNew::class.java)
        // These flags clear the whole task, so Back cannot return to the logged-out screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    open fun hideKeyboard() {
        currentFocus?.let {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    private fun onPermissionResult(results: Map<String, Boolean>) {
        // Example: fine and coarse both granted gives (true, true). Fine denied and coarse granted
        // gives (true, false). A single granted coarse request also gives (true, false), because
        // the all-granted path needs more than one result.
        if (results.size > 1) {
            val areAllPermissionsGranted = results.all { it.value }
            if (areAllPermissionsGranted) {
                permissionCallback?.invoke(true, true)
                return
            }
        }

        // A missing coarse key counts as denied, so a single request for any other permission
        // gives (false, false).
        val isCoarseLocationGranted = results[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false
        if (isCoarseLocationGranted == true) {
            permissionCallback?.invoke(true, false)
        } else {
            logMessage("Location permission is required", TAG)
            permissionCallback?.invoke(false, false)
        }
    }
}
