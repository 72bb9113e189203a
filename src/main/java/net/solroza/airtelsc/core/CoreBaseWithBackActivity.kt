/*
 * Wraps each screen's content view in a shared layout with a themed toolbar, optional balance
 * text, an optional score icon and a bottom bar that follows connectivity. Subclasses call
 * setContentView with their own view. The override inflates BaseWithBackBinding, puts that view
 * into its content container, and only then sets up the title, back icon, status bar spacer, theme
 * and balance. Every toolbar helper reads the lateinit binding, so it must run after that call.
 * Two shouldProceedToSuccess overloads turn failed responses into toasts or overridable error
 * hooks, and both system back and the toolbar icon end in onBackNavigated.
 */
package net.solroza.airtelsc.core

import android.view.View
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import net.solroza.airtelsc.databinding.BaseWithBackBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.buildSpannedText
import net.solroza.airtelsc.extension.formatAmount
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.getStatusBarHeight
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.availableBalanceOrLimit
import net.solroza.airtelsc.model.currentBalance
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.ActivityThemeProvider
import androidx.viewbinding.ViewBinding as BindingBase

abstract class CoreBaseWithBackActivity<childVM : ViewModel, childVB : BindingBase> : CoreBaseActivity<childVM, childVB>() {

    /**
     * Assigned only in setContentView when the passed view is non-null; any helper that reaches it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var baseWithBackViewBinding: BaseWithBackBinding
    /**
     * Subclasses override these flags; setContentView and showBalance read them, so they must hold
     * their final values before the content view is set.
     */
    protected open val isBottomBarEnabled = false
    protected open val isBalanceEnabled = false
    protected open val isBackButtonVisible = true
    protected open val isEasyScoreEnabled = false

    /**
     * Only screens with the bottom bar enabled react: the bar is hidden while connected and shown
     * while disconnected.
     */
    override fun onNetworkStateChanged(isConnected: Boolean) {
        super.onNetworkStateChanged(isConnected)
        if (isBottomBarEnabled) {
            if (isConnected) {
                baseWithBackViewBinding.bottomBar.visibility = View.GONE
            } else {
                baseWithBackViewBinding.bottomBar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Painted on the toolbar root once, during setContentView; overriding it later does not
     * repaint a screen that is already built.
     */
    open fun getPageBackgroundColor(): Int =
        getColorCompat(this, R.color.page_bg_purple_light)

    /**
     * Returns true only for a successful model; every other path shows at most one message and
     * returns false. For code 400 with errorMessage "x", showBadRequestError("x") runs; for 400
     * with a null message nothing is shown. Codes other than 400, 422 and 500, including 404, fall
     * to the toast branch, which prefers the model's message over fallbackMessage.
     */
    override fun shouldProceedToSuccess(data: LiveDataModel, fallbackMessage: String?): Boolean {
        if (data.success) return true

        // When handleApiError returns false, no further message is shown here.
        if (!handleApiError(data.apiError)) return false

        when (data.responseCode) {
            400 -> data.errorMessage?.let { showBadRequestError(it) }
            422 -> data.errorMessage?.let { showUnprocessableError(it) }
            500 -> data.errorMessage?.let { showServerError(it) }
            else -> {
                if (data.errorMessage != null) {
                    showToast(data.errorMessage!!)
                } else if (fallbackMessage != null) {
                    showToast(fallbackMessage)
                }
            }
        }
        return false
    }

    /**
     * Runs again on every resume so a theme change made on another screen is picked up; the title
     * and back icon share the theme's text color.
     */
    fun applyBackActivityTheme() {
        val theme = ActivityThemeProvider.getTheme(this)

        baseWithBackViewBinding.toolbar.tvTitle
            .setTextColor(getColorCompat(this, theme.getTextColor()))

        baseWithBackViewBinding.toolbar.ivBack
            .setColorFilter(getColorCompat(this, theme.getTextColor()))

        // A remote background keeps the placeholder drawable until Glide finishes loading; DATA
        // caches the downloaded source bytes on disk.
        if (theme.hasBackgroundImage()) {
            val backgroundUrl = "https://myapp.example" + theme.getBackgroundPath()
            Glide.with(this)
                .load(backgroundUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.background_back_activity)
                .into(baseWithBackViewBinding.toolbar.ivBackground)
        } else {
            baseWithBackViewBinding.toolbar.ivBackground.setImageResource(theme.getBackgroundResource())
        }
    }

    /**
     * Follows the same outcome rules as the LiveDataModel overload, with two differences: a null
     * response returns false with no message, and 404 always shows the generic
     * something_went_wrong text through onErrorMessage, ignoring the response's own message.
     */
    fun <T> shouldProceedToSuccess(
        response: ApiResponse<T>?,
        fallbackMessage: String? = null,
    ): Boolean {
        if (response?.success == true) return true

        if (response == null) return false

        if (!handleApiError(response.apiError)) return false

        val code = response.responseCode

        when (code) {
            404 -> onErrorMessage(getString(R.string.something_went_wrong))
            400 -> response.errorMessage?.let { showBadRequestError(it) }
            422 -> response.errorMessage?.let { showUnprocessableError(it) }
            500 -> response.errorMessage?.let { showServerError(it) }
            else -> {
                if (response.errorMessage != null) {
                    showToast(response.errorMessage!!)
                } else if (fallbackMessage != null) {
                    showToast(fallbackMessage)
                }
            }
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        applyBackActivityTheme()
    }

    /**
     * The child view is nested inside the shared layout rather than set directly, so the toolbar
     * and bottom bar surround every screen.
     */
    override fun setContentView(view: View?) {
        // A null view skips the shared layout and leaves the binding unset, and the toolbar
        // helpers and onResume rely on that binding.
        if (view == null) return super.setContentView(null)

        baseWithBackViewBinding = BaseWithBackBinding.inflate(layoutInflater)
        baseWithBackViewBinding.toolbar.rootLayout.setBackgroundColor(getPageBackgroundColor())
        baseWithBackViewBinding.contentContainer.addView(view)

        // The shared root must be attached before the steps below, which configure views inside
        // it.
        super.setContentView(baseWithBackViewBinding.root)

        initTitleView(baseWithBackViewBinding.toolbar.tvTitle)
        baseWithBackViewBinding.toolbar.ivBack.visibility = if (isBackButtonVisible) View.VISIBLE else View.GONE

        // Gives the spacer the status bar's height so the toolbar content sits below the status
        // bar.
        baseWithBackViewBinding.toolbar.statusBarHeight.updateLayoutParams {
            this.height = getStatusBarHeight(this@CoreBaseWithBackActivity)
        }
        applyBackActivityTheme()
        setupBackButton()

        // Runs only after the binding exists, and does nothing unless isBalanceEnabled is set.
        showBalance()

        // With the flag off, the icon keeps the layout's own visibility and gets no click
        // listener.
        if (isEasyScoreEnabled) {
            baseWithBackViewBinding.toolbar.ivEasyScore.visibility = View.VISIBLE
            baseWithBackViewBinding.toolbar.ivEasyScore.setOnClickListener {
                onEasyScoreClicked()
            }
        }
    }

    /**
     * Get the TextView that is used to display the page title.
     */
    fun getTitleView(): TextView {
        return baseWithBackViewBinding.toolbar.tvTitle
    }


    /**
     * Called when the back button is pressed
     * Override this in child Activities to perform custom back navigation
     */
    protected open fun onBackNavigated() {
        finish()
    }

    /**
     * Called when Easy Score button is clicked
     * Override this in child Activities to handle Easy Score navigation
     * If not overridden, nothing will happen when clicked
     */
    protected open fun onEasyScoreClicked() {
        // Default: Do nothing
    }

    /**
     * Show bad request error (ResponseCode == 400)
     * Override this in child Activities to customize error handling
     * Default implementation shows a toast
     */
    protected open fun showBadRequestError(errorMsg: String) {
        showToast(errorMsg)
    }

    /**
     * Show unprocessable entity error (ResponseCode == 422)
     * Override this in child Activities to customize error handling
     * Default implementation shows a toast
     */
    protected open fun showUnprocessableError(errorMsg: String) {
        showToast(errorMsg)
    }

    /**
     * Show server error (ResponseCode == 500)
     * Override this in child Activities to customize error handling
     * Default implementation shows a toast
     */
    protected open fun showServerError(errorMsg: String) {
        showToast(errorMsg)
    }

    /**
     * Called once from setContentView with the toolbar title view, after the shared layout is
     * attached.
     */
    abstract fun initTitleView(titleView: TextView)

    /** The revamp screens name their hooks setupUI / setupObserver. */
    override fun initViews() = setupUI()

    override fun initObservers() = setupObserver()

    /**
     * These hooks are reached through initViews and initObservers, and both default to doing
     * nothing.
     */
    open fun setupUI() {}

    open fun setupObserver() {}

    fun setTitle(title: String) {
        baseWithBackViewBinding.toolbar.tvTitle.text = title
    }

    /**
     * Sends the toolbar icon to the same onBackNavigated callback that system back uses.
     */
    private fun setupBackButton() {
        baseWithBackViewBinding.toolbar.ivBack.setOnClickListener {
            onBackNavigated()
        }
    }

    fun showBalance() {
        if (isBalanceEnabled) {
            // Reads a balance through ApiManager; a missing prepaid or postpaid result gives an
            // empty string.
            val balance = if (GlobalVariable.token == "prepaid") {
                val prepaid = ApiManager.getPrepaidBalance()
                prepaid?.currentBalance()?.toString()?.formatAmount() ?: ""
            } else {
                val postpaid = ApiManager.getPostpaidBill()
                postpaid?.availableBalanceOrLimit()?.toString()?.formatAmount() ?: ""
            }

            val balanceText = getString(R.string.balance_x, balance)

            // Highlights the phrase made of the currency sign and the amount within balanceText,
            // in purple at 1.1 times the size.
            val finalString = balanceText.buildSpannedText(
                targetPhrase = "\u09F3 $balance",
                color = getColorCompat(this, R.color.purple_text),
                styleRelativeSize = 1.1f
            )

            // An empty balance leaves tvBalance untouched, so it keeps whatever visibility and
            // text it already had.
            if (balance.isNotEmpty()) {
                baseWithBackViewBinding.toolbar.tvBalance.apply {
                    text = finalString
                    visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Unlike showBalance, this always makes the view visible, even for an empty amount, and it
     * uses the price_tk_x format.
     */
    fun showBalanceAmount(balanceAmount: String) {
        baseWithBackViewBinding.toolbar.tvBalance.apply {
            visibility = View.VISIBLE
            text = getString(R.string.price_tk_x, balanceAmount.formatAmount())
        }
    }

    /**
     * Sets the resource on the toolbar's backgroundView, not on the content container.
     */
    fun setContentBackground(backgroundResId: Int) {
        baseWithBackViewBinding.toolbar.backgroundView.setBackgroundResource(backgroundResId)
    }

    /**
     * Shows the bar without any condition; on a bottom-bar screen, the next network change may
     * hide it again.
     */
    fun showBottomBar() {
        baseWithBackViewBinding.bottomBar.visibility = View.VISIBLE
    }

    /**
     * System back runs the same callback as the toolbar back icon, in place of the default
     * handling.
     */
    override fun onBackPressed() {
        // Call the onBackNavigated callback
        onBackNavigated()
    }

}
