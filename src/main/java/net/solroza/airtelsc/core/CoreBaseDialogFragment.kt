/*
 * Base for full-screen dialog fragments that own a view binding, style their window and report API
 * results. onCreateView builds the binding through createBinding, and onDestroyView drops it, so
 * getBinding and binding work only between those two callbacks. onViewCreated clears the window
 * background and status bar, then hands off to initViews. show and dismiss fall back to state-loss
 * transactions when the normal calls throw. shouldProceedToSuccess turns a LiveDataModel into a go
 * or stop answer, sending failures to toasts through handleApiError and the overridable error
 * hooks.
 */
package net.solroza.airtelsc.core

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.custom_view.LoaderDialogFragment
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logWithTag
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.utils.ApiError

abstract class CoreBaseDialogFragment<VB : ViewBinding> : DialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var _binding: VB? = null
    
    /**
     * At most one loader is held at a time; showLoader replaces it and dismissLoader clears it.
     */
    private var loaderDialog: LoaderDialogFragment? = null
    
    /**
     * Computed once from the runtime subclass's simple name, so each subclass logs under its own
     * name.
     */
    val tagLazy: Lazy<String> = lazy { this.javaClass.simpleName }

    /**
     * Throws a NullPointerException before onCreateView or after onDestroyView.
     */
    fun getBinding() = _binding!!

    /** The same binding under the name most dialogs read it by. */
    val binding: VB
        /**
         * The JVM name keeps this getter from clashing with getBinding() above, which has the same
         * signature.
         */
        @JvmName("requireBinding") get() = _binding!!

    fun getLogTag(): String = tagLazy.value

    /**
     * Returning null makes onCreateView fail when it reads the root.
     */
    abstract fun createBinding(inflater: LayoutInflater): VB?

    /** Dialogs set up their views in initViews or, under its other name, viewDidCreated. */
    open fun initViews() = viewDidCreated()

    open fun viewDidCreated() {}
    
    /**
     * shouldProceedToSuccess calls these three hooks for 400, 422 and 500 responses; by default
     * each shows the message as a toast.
     */
    open fun showBadRequestError(errorMsg : String) { showToast(errorMsg) }
    
    open fun showValidationError(errorMsg : String) { showToast(errorMsg) }
    
    open fun showServerError(errorMsg : String) { showToast(errorMsg) }

    override fun dismiss() {
        logWithTag("dismiss() called", getLogTag())
        // super.dismiss can throw once the host's state is saved; the fallback still dismisses.
        try {
            super.dismiss()
        } catch (e: Exception) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before the dialog is built, so the frameless theme applies.
        setStyle(STYLE_NO_FRAME, R.style.Full_Screen_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = createBinding(inflater)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The finally block runs initViews even if a window call throws.
        try {
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog?.window?.statusBarColor = Color.TRANSPARENT
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            initViews()
        }
    }

    fun hideKeyboard(view: View) {
        try {
            val imm: InputMethodManager =
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    open fun showLoader(cancelable: Boolean = false) {
        try {
            // Dismissing the old loader first keeps two loaders from stacking.
            if (loaderDialog != null) {
                loaderDialog?.dismiss()
                loaderDialog = null
            }
            loaderDialog = LoaderDialogFragment()
                .apply { isCancelable = cancelable }
            // The loader goes on the child manager, so it belongs to this dialog.
            loaderDialog?.show(childFragmentManager, "LoaderDialogFragment")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun dismissLoader() {
        try {
            loaderDialog?.dismissAllowingStateLoss()
            loaderDialog = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        logWithTag("show() called", getLogTag())
        try {
            // The fallback adds this fragment in a transaction that tolerates state loss.
            super.show(manager, tag)
        } catch (e: Exception) {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }
    }
    
    /**
     * Returns true only for OTHERS, telling the caller to inspect the response code. NETWORK and
     * COMMON show a generic toast and return false.
     */
    fun handleApiError(error: ApiError): Boolean {
        when (error) {
            ApiError.NETWORK -> showToast(getString(R.string.connection_check_message))
            ApiError.COMMON -> showToast(getString(R.string.something_went_wrong))
            ApiError.OTHERS -> return true
        }
        return false
    }
    
    fun shouldProceedToSuccess(data: LiveDataModel, errorOverride : String? = null): Boolean {
        "shouldProceedToSuccess() called".logDebug()
        if (data.success) {
            return true
        } else {
            if (!handleApiError(data.apiError)) {
                return false
            }

            // Example: a 422 with errorMessage "Invalid PIN" calls showValidationError("Invalid
            // PIN"), while a 500 with a null message shows nothing.
            when (data.responseCode) {
                500 -> {
                    data.errorMessage?.let { showServerError(it) }
                }

                400 -> {
                    data.errorMessage?.let { showBadRequestError(it) }
                }

                422 -> {
                    data.errorMessage?.let { showValidationError(it) }
                }

                else -> {
                    // A null errorMessage falls back to errorOverride; if both are null, nothing
                    // is shown.
                    data.errorMessage?.let { showToast(it) } ?: errorOverride?.let { showToast(it) }
                }
            }
            // Every failure path returns false; only a successful response returns true.
            return false
        }
    }
}
