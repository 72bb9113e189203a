/*
 * Shows a smart plan pack's terms and conditions on a Compose screen. Three lazily read intent
 * extras (the gift flag, the terms text and the plan model) are first read when setupUI builds the
 * content of the binding's composeView. The screen then receives them as plain arguments, and the
 * title view gets the terms string resource.
 */
package net.solroza.airtelsc.ui.smart_plan_new.terms

import android.os.Build
import android.os.Parcelable
import android.widget.TextView
import net.solroza.airtelsc.databinding.ActivitySmartPlanTermsBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.ui.smart_plan_new.purchase.BuyPlanModel

class SmartPlanTermsActivity : CoreBaseWithBackActivity<EmptyViewModel, ActivitySmartPlanTermsBinding>() {

    private val sendAsGift by lazy { intent?.getBooleanExtra("ARG_SEND_AS_GIFT", false) ?: false }

    private val termsText by lazy { intent?.getStringExtra("ARG_TERMS_TEXT") ?: "" }

    private val planModel by lazy {
        return@lazy try {
            val extras = intent?.extras
            // On API 33 and up the typed lookup is used. Older versions fetch any Parcelable, and
            // the safe cast turns any other type into null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras?.getParcelable("ARG_PLAN_MODEL", BuyPlanModel::class.java)
            } else {
                extras?.getParcelable<Parcelable>("ARG_PLAN_MODEL") as? BuyPlanModel
            }
        } catch (e: Exception) {
            // Any failure while reading the extra is printed and yields null, so the screen gets
            // no plan instead of the activity crashing.
            e.printStackTrace()
            null
        }
    }

    companion object {}

    override fun inflateBinding(): ActivitySmartPlanTermsBinding {
        return ActivitySmartPlanTermsBinding.inflate(layoutInflater)
    }

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.terms_and_conditions)
    }

    override fun setupUI() {
        binding.apply {
            composeView.setContent {
                SmartPlanTermsNConditionsScreen(
                    sendAsGift = sendAsGift,
                    planModel = planModel,
                    termsAndConditionText = termsText
                )
            }
        }
    }
}
