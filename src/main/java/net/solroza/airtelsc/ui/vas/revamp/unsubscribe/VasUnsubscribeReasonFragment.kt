/*
 * Shows the subscription to be cancelled and a radio list of reasons, then asks
 * VasUnsubscribeViewModel to deactivate it with the chosen reason's text. The subscription comes
 * from the arguments set by newInstance and is read in setupListeners. setupObservers,
 * processUnsubscribe and showConfirmFragment all use that field. Each reason button takes its
 * index in getUnsubscribeReasonList as its view id, which is how a checked button maps back to its
 * reason. A successful response replaces this screen with VasUnsubscribeConfirmFragment in the
 * same container, and a failed one shows the error message.
 */
package net.solroza.airtelsc.ui.vas.revamp.unsubscribe

import net.solroza.airtelsc.extension.showToast
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import net.solroza.airtelsc.databinding.FragmentVasUnsubscribeReasonBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.model.vasactivation.CurrentSubscription
import net.solroza.airtelsc.utils.GlobalVariable

class VasUnsubscribeReasonFragment :
    CoreBaseFragment<VasUnsubscribeViewModel, FragmentVasUnsubscribeReasonBinding>() {

    private var subscription: CurrentSubscription? = null

    override fun setupData() {
        super.setupData()
        // Each response closes the loader opened by the unsubscribe button; an error with a null
        // message gives no other feedback.
        viewModel.vasUnsubscribeResponseLiveData
            .observe(viewLifecycleOwner) {
                dismissLoader()

                if (it.success) {
                    showConfirmFragment()
                } else {
                    it.errorMessage?.let { message ->
                        showToast(message)
                    }
                }
            }
    }

    override fun setupObservers() {
        val vas = subscription
        if (context != null) {
            Glide.with(context!!)
                .load("https://selfcare.example" + vas?.iconPath)
                .error(R.drawable.ic_vas_placeholder)
                .into(binding.ivVasIcon)
        }
        binding.apply {
            tvVasName.text = vas?.displayName
            tvVasDescription.text = vas?.description

            // Formats the sorry message with the imei value held in GlobalVariable.
            tvSorryMessage.text = context?.getString(
                R.string.sorry_to_see_you_go,
                GlobalVariable.instance.imei
            )

            // Adds one button per reason id in list order; without a context no button is added.
            viewModel.getUnsubscribeReasonList().forEachIndexed { index, reasonId ->
                context?.let { ctx ->
                    val button = createReasonButton(ctx, index, reasonId)
                    rgReasons.addView(button)
                }
            }

            rgReasons.setOnCheckedChangeListener { radioGroup, i ->
                if (i != -1) {
                    btnUnsubscribe.isEnabled = true
                    val button = radioGroup.findViewById<RadioButton>(i)
                    button.setButtonDrawable(R.drawable.custom_radio_button)
                }
            }

            btnUnsubscribe.setOnClickListener {
                showLoader()
                processUnsubscribe(rgReasons.checkedRadioButtonId)
            }

            btnCancel.setOnClickListener {
                activity?.finish()
            }
        }
    }

    private fun processUnsubscribe(checkedRadioButtonId: Int) {
        if (checkedRadioButtonId == -1) return
        // Example: with the third reason checked the id is 2, so the reason id at index 2 is
        // resolved to its string and sent along with the packId.
        val getResId = viewModel.getUnsubscribeReasonList()[checkedRadioButtonId]
        val getResString = context?.getString(getResId)
        viewModel.deactivateVas(subscription?.packId, getResString)
    }

    // The button id is the reason's index in unsubscribeReasonList
    fun createReasonButton(context: Context, index: Int, reasonId: Int): RadioButton {
        val radioButton = RadioButton(context)
        radioButton.id = index
        radioButton.text = getString(reasonId)
        radioButton.setTypeface(ResourcesCompat.getFont(context, R.font.sa_font_en), Typeface.BOLD)
        radioButton.setTextColor(ContextCompat.getColor(context, R.color._202939))
        // getDimension already returns pixels, so the size is applied in px to avoid scaling it a
        // second time.
        radioButton.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            radioButton.resources.getDimension(R.dimen._12ssp)
        )
        val paddingVertical = radioButton.resources.getDimensionPixelSize(R.dimen._13sdp)
        val paddingHorizontal = radioButton.resources.getDimensionPixelSize(R.dimen._3sdp)
        radioButton.setPadding(
            paddingHorizontal,
            paddingVertical,
            paddingHorizontal,
            paddingVertical
        )
        radioButton.layoutParams =
            RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT)
        radioButton.setButtonDrawable(R.drawable.custom_radio_button)
        radioButton.setBackgroundResource(R.drawable.bg_bottom_stroke)
        // The RTL layout direction puts the radio drawable on the right side of the text.
        radioButton.layoutDirection = View.LAYOUT_DIRECTION_RTL
        return radioButton
    }

    private fun showConfirmFragment() {
        val fragment = VasUnsubscribeConfirmFragment.newInstance(subscription)

        // parentFragmentManager here is the activity's manager, so the confirm fragment lands in
        // the activity's fragmentContainer, where onBackNavigated looks for it.
        parentFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .setReorderingAllowed(true)
            .addToBackStack(null)
            .commit()
    }

    // Extras
    @Suppress("DEPRECATION")
    override fun setupListeners() {
        super.setupListeners()
        try {
            subscription = arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("active_subscription", CurrentSubscription::class.java)
                } else {
                    // Before API 33 the untyped getParcelable is used, and the safe cast turns a
                    // value of another type into null; any exception while reading also leaves the
                    // field null.
                    it.getParcelable<Parcelable>("active_subscription") as? CurrentSubscription
                }
            }
        } catch (error: Exception) {
            error.printStackTrace()
            subscription = null
        }
    }

    override fun createBinding(): FragmentVasUnsubscribeReasonBinding {
        return FragmentVasUnsubscribeReasonBinding.inflate(layoutInflater)
    }

    companion object {
        fun newInstance(
            subscription: CurrentSubscription?
        ): VasUnsubscribeReasonFragment {
            val fragment = VasUnsubscribeReasonFragment()

            val bundle = Bundle()
            // A null subscription is stored as a null value; the fragment then shows empty texts
            // and sends a null packId.
            bundle.putParcelable("active_subscription", subscription)
            fragment.arguments = bundle

            return fragment
        }
    }

}
