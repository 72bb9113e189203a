/*
 * Shows one pack's price details and its terms and conditions on a screen with a back action.
 * initData reads the pack and the purchase type from the launching intent. initObservers then
 * fills the price section and the terms text from those two fields, so initData must have run
 * first. onCreate inflates the binding and sets it as the content view.
 */
package net.solroza.airtelsc.ui.confirm_purchase

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import net.solroza.airtelsc.databinding.ActivityPackDetailsTermsBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.extension.formatAmount
import net.solroza.airtelsc.extension.formatTitle

class PackDetailsTermsAndConditionsActivity : CoreBaseWithBackActivity<EmptyViewModel, ActivityPackDetailsTermsBinding>() {

    override fun initTitleView(titleView: TextView) {
        titleView.text = getString(R.string.terms_and_conditions)
    }

    companion object {}

    /**
     * Both fields stay null when the intent lacks the matching extra.
     */
    private var pack: PackDetails? = null
    private var purchaseType: String? = null

    override fun initObservers() {
        bindPackPrices()
        bindTermsAndConditions()
    }

    override fun inflateBinding() = ActivityPackDetailsTermsBinding.inflate(layoutInflater)

    override fun initData() {
        super.initData()

        pack = intent?.let {
            // API 33 and later use the typed getParcelableExtra overload; older versions use the
            // untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra(
                    "pack",
                    PackDetails::class.java
                )
            } else {
                it.getParcelableExtra("pack")
            }
        }
        purchaseType = intent?.getStringExtra("purchase_type")

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPackDetailsTermsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun bindPackPrices() {
        val price = "৳ ${pack?.price?.formatAmount()}"

        // Discount and savings views are shown only for recharge-offer purchases whose discount
        // differs from 0.0.
        if (purchaseType == "PURCHASE_RECHARGE_OFFER") {
            if (pack?.discount != 0.0) {
                binding.contentPackDetails.tvDiscountedPrice.visibility = View.VISIBLE
                binding.contentPackDetails.tvSaveAmount.visibility = View.VISIBLE
                binding.contentPackDetails.tvDiscountedPrice.text =
                    "৳${pack?.discountedPrice?.formatAmount()}"
                binding.contentPackDetails.tvSaveAmount.text =
                    getString(R.string.text_save_tk_x, pack?.discount.toString().formatAmount())
            }
        }

        binding.contentPackDetails.tvTitle.text = pack?.title?.formatTitle()
        binding.contentPackDetails.tvPrice.text = price
        binding.contentPackDetails.tvSubtitle.text = " ${pack?.subtitle}"

        // Points show only when positive, for example 50 gives the free-points text, while 0, a
        // negative value or null hides the view.
        pack?.points?.let {
            if (it > 0) {
                binding.contentPackDetails.tvFreePoints.text = getString(
                    R.string.free_x_points,
                    it
                )
                binding.contentPackDetails.tvFreePoints.visibility = View.VISIBLE
            } else {
                binding.contentPackDetails.tvFreePoints.visibility = View.GONE
            }
        } ?: run {
            binding.contentPackDetails.tvFreePoints.visibility = View.GONE
        }

        // The points divider is hidden in every case.
        binding.contentPackDetails.viewPointsDivider.visibility = View.GONE
    }

    private fun bindTermsAndConditions() {
        // Asterisk list markers are shown as bullets.
        pack?.terms?.let {
            // Every asterisk is replaced, not only those that start a line.
            binding.tvTermsAndConditions.text = it.replace("*", "\u2022")
        } ?: run {
            // With no terms text, the terms title and body are both hidden.
            binding.tvTermsTitle.visibility = View.GONE
            binding.tvTermsAndConditions.visibility = View.GONE
        }
    }

}
