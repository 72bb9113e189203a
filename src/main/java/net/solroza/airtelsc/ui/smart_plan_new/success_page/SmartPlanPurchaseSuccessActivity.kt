/*
 * Shows the confirmation screen after a smart plan purchase. `initData` reads a gift flag and a
 * `BuyPlanModel` from the launching intent into two fields. The Compose content built in `setupUI`
 * reads those fields when it is composed, so they must be set before the first composition. Both
 * the return button in that content and back navigation lead to `navigateToDashboardPage`, which
 * reloads user and bill data before opening the dashboard.
 */
package net.solroza.airtelsc.ui.smart_plan_new.success_page

import android.os.Build
import android.widget.TextView
import com.bumptech.glide.Glide
import net.solroza.airtelsc.databinding.SmartPlanPurchaseSuccessBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.extension.navigateTo
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.ui.dashboard.DashboardActivity
import net.solroza.airtelsc.ui.smart_plan_new.purchase.BuyPlanModel
import net.solroza.airtelsc.utils.GlobalVariable

class SmartPlanPurchaseSuccessActivity :
  CoreBaseWithBackActivity<EmptyViewModel, SmartPlanPurchaseSuccessBinding>() {

  /**
   * Null when the intent carries no plan or it cannot be read; the bottom part still renders with
   * null.
   */
  private var planModel: BuyPlanModel? = null

  private var sendAsGift: Boolean = false

  companion object {
    val buyPlanModelKey = "ARG_BUY_PLAN_MODEL"
    val SEND_AS_GIFT_KEY = "SEND_AS_GIFT"
  }

  override fun inflateBinding(): SmartPlanPurchaseSuccessBinding {
    return SmartPlanPurchaseSuccessBinding.inflate(layoutInflater)
  }

  override fun initTitleView(titleView: TextView) {
    titleView.text = getString(R.string.purchase_details)
  }

  override fun setupUI() {
    Glide.with(this).load(R.raw.img_success).into(binding.successImage)

    binding.composeView.setContent {
      SmartPlanSuccessBottomPart(
        sendAsGift = sendAsGift,
        onReturnToHomeButtonClicked = { navigateToDashboardPage() },
        planModel = planModel)
    }
  }

  override fun initData() {
    // A missing extra defaults to false, which selects the buyer's own account details.
    sendAsGift = intent.getBooleanExtra(SEND_AS_GIFT_KEY, false)
    planModel =
      intent?.extras?.let { arg ->
        try {
          // API 33+ uses the typed lookup. Older versions use the deprecated untyped call, where
          // the safe cast turns a value of another type into null.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arg.getParcelable(buyPlanModelKey, BuyPlanModel::class.java)
          } else {
            @Suppress("DEPRECATION") arg.getParcelable(buyPlanModelKey) as? BuyPlanModel
          }
        } catch (e: Exception) {
          e.printStackTrace()
          null
        }
      }
  }

  override fun onBackNavigated() {
    navigateToDashboardPage()
  }

  private fun navigateToDashboardPage() {
    // The loader stays up until the bill callback below dismisses it.
    showLoader()

    // User info is reloaded first, and the bill request starts only inside its callback.
    // Navigation with a cleared back stack then waits for the bill response.
    ApiManager.loadUserInfo {
      val loadBill: (LiveDataModel) -> Unit = {
        dismissLoader()
        navigateTo(DashboardActivity::class.java, clearBackstack = true)
      }

      // Only the tokens "prepaid" and "postpaid" start a bill load. Navigation happens only
      // through that load's callback.
      when (GlobalVariable.token) {
        "prepaid" -> ApiManager.loadPrepaidBill(loadBill)
        "postpaid" -> ApiManager.loadPostpaidBill(loadBill)
      }
    }
  }
}
