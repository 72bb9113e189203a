/*
 * Shows a screen where the user picks a reason for deleting the account from radio buttons built
 * at runtime, with a free-text field shown only for the "other" choice. setupObservers fills the
 * radio group from buildReasons, checks the first entry and wires the listeners. Continue looks up
 * the checked reason by index in a freshly built list. Any reason except "other" opens the
 * reconsider screen with that reason; "other" shows a confirmation bottom sheet, and its onConfirm
 * callback opens OTP verification with the typed text. Close finishes the host activity.
 */
package net.solroza.airtelsc.ui.deleteaccount.reason

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import confirmation.BackPressHandler
import confirmation.DeleteAccountConfirmBottomSheet
import net.solroza.airtelsc.databinding.DeleteAccountReasonBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseFragment
import net.solroza.airtelsc.core.EmptyViewModel
import net.solroza.airtelsc.model.deleteaccount.DeleteAccountReason
import net.solroza.airtelsc.model.deleteaccount.ReconsiderOption
import net.solroza.airtelsc.ui.deleteaccount.otpverification.DeleteAccountOtpVerificationFragment
import net.solroza.airtelsc.ui.deleteaccount.reconsider.DeleteAccountReconsiderFragment
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.Utils

class DeleteAccountReasonFragment : CoreBaseFragment<EmptyViewModel, DeleteAccountReasonBinding>(),
    BackPressHandler {

    /**
     * Lazy, so repeated Continue clicks reuse one sheet instance; the fragment registers itself as
     * the handler so the sheet can reach onConfirm.
     */
    private val confirmBottomSheet by lazy {
        DeleteAccountConfirmBottomSheet().apply {
            setBackPressHandler(this@DeleteAccountReasonFragment)
        }
    }

    /**
     * All view setup happens here: title, counter, radio buttons and click and text listeners.
     */
    override fun setupObservers() {
        // GlobalVariable.imei is formatted into the title string; with no attached context the
        // text is set to null.
        binding.tvTitle.text = context?.getString(R.string.sorry_to_see_you_go, GlobalVariable.imei)

        // The counter starts at 0 of 200; the same 200 is repeated in afterTextChanged, so change
        // both together.
        binding.tvCharCount.text = context?.getString(R.string.d_d, 0, 200)

        // A null context skips only the current element, because return@forEachIndexed leaves the
        // lambda, not the loop. The first button is checked before it is added, so the group
        // records it as checked when addView runs.
        buildReasons().forEachIndexed { index, data ->
            val button = createReasonButton(context ?: return@forEachIndexed, index, data)
            if (index == 0) {
                button.isChecked = true
            }
            binding.radioGroup.addView(button)
        }

        // Attached after the buttons are added, so the initial check of index 0 does not call
        // onReasonCheckedChanged; the other-reason layout keeps its inflated visibility until the
        // user changes the selection.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            onReasonCheckedChanged(group, checkedId)
        }

        binding.etOtherReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 200; typing "abc" shows 3 and 200 through the
                // d_d format, and a null Editable counts as 0.
                binding.tvCharCount.text = context?.getString(R.string.d_d, (s?.length ?: 0), 200)
            }
        })

        binding.btnContinue.setOnClickListener {
            onContinueClick(it)
        }

        binding.btnClose.setOnClickListener {
            onCloseClick(it)
        }
    }

    private fun onReasonCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Button ids are list indices 0 to 3, so checking the fourth button gives id 3, whose tag
        // "other" shows the free-text layout; every other tag hides it.
        val radioButton = group.findViewById<RadioButton>(checkedId)
        binding.otherReasonLayout.visibility =
            if (radioButton.tag == "other") View.VISIBLE else View.GONE
    }

    /**
     * The clicked view is not used; both handlers only delegate.
     */
    private fun onContinueClick(view: View) {
        submitSelectedReason()
    }

    private fun onCloseClick(view: View) {
        exitScreen()
    }

    override fun createBinding(): DeleteAccountReasonBinding {
        return DeleteAccountReasonBinding.inflate(layoutInflater)
    }

    /**
     * The order of this list sets each button's id, and submitSelectedReason indexes a new copy of
     * it, so reordering entries changes which reason every id maps to. Only the "other" entry has
     * no reconsider title or options.
     */
    private fun buildReasons(): List<DeleteAccountReason> {
        return listOf(
            DeleteAccountReason(
                identifier = "dislike_offers",
                text = context?.getString(R.string.i_dont_like_offers),
                reconsiderTitle = context?.getString(R.string.if_you_are_not_finding_offers_that_suit_your_need),
                reconsiderOptions = listOf(
                    ReconsiderOption(
                        identifier = "my_offers",
                        title = context?.getString(R.string.tong_offers),
                        subTitle = context?.getString(R.string.exclusive_offers_just_for_you),
                        icon = R.drawable.ic_tong_offers
                    ),
                    ReconsiderOption(
                        identifier = "easy_plan",
                        title = context?.getString(R.string.my_pack),
                        subTitle = context?.getString(R.string.make_your_own_plan),
                        icon = R.drawable.ic_easy_plan_delete_acc
                    )
                )
            ), DeleteAccountReason(
                identifier = "many_notifications",
                text = context?.getString(R.string.i_gon_too_many_notifications),
                reconsiderTitle = context?.getString(R.string.if_you_are_receiving_too_many_notifications),
                reconsiderOptions = listOf(
                    ReconsiderOption(
                        identifier = "notification_settings",
                        title = context?.getString(R.string.notification_settings),
                        subTitle = null,
                        icon = R.drawable.ic_notification_settings
                    ),
                )
            ), DeleteAccountReason(
                identifier = "temporary",
                text = context?.getString(R.string.this_is_temporary),
                reconsiderTitle = context?.getString(R.string.if_you_wish_to_take_a_temporary_break),
                reconsiderOptions = listOf(
                    ReconsiderOption(
                        identifier = "log_out",
                        title = context?.getString(R.string.logout_text),
                        subTitle = null,
                        icon = R.drawable.ic_logout_delete_acc
                    )
                )
            ), DeleteAccountReason(
                identifier = "other",
                text = context?.getString(R.string.other)
            )
        )
    }

    private fun createReasonButton(
        context: Context,
        index: Int,
        reason: DeleteAccountReason
    ): RadioButton {
        return RadioButton(context).apply {
            // The button id is the reason's index, used to look the reason up on submit
            id = index
            // The identifier tag is what onReasonCheckedChanged compares against "other".
            tag = reason.identifier
            text = reason.text

            setTypeface(ResourcesCompat.getFont(context, R.font.sa_font_en), Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context, R.color._202939))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen._12ssp))
            val verticalPadding = resources.getDimensionPixelSize(R.dimen._13sdp)
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen._3sdp)
            setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
            layoutParams = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
            )

            setButtonDrawable(R.drawable.custom_radio_button)

            // Every row except "other", which is last, gets the bottom stroke background.
            if (reason.identifier != "other") {
                setBackgroundResource(R.drawable.bg_bottom_stroke)
            }

            // Forces right-to-left layout for each row whatever the device locale is.
            layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
    }

    private fun openReconsiderScreen(reason: DeleteAccountReason) {
        // Replaces the container and adds to the back stack, so Back returns to this reason list;
        // the reason reaches the next screen through createArguments.
        parentFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, DeleteAccountReconsiderFragment().apply {
                arguments = DeleteAccountReconsiderFragment.createArguments(reason)
            })
            .setReorderingAllowed(true)
            .addToBackStack(null)
            .commit()
    }

    private fun openOtpVerification() {
        // Uses the trimmed typed text, so "  too costly " becomes "too costly". Blank or empty
        // input falls back to the localized "other" string, or to the literal "Other" when no
        // context is attached.
        val reasonText = binding.etOtherReason.text?.toString()?.trim()
            .takeIf { !it.isNullOrBlank() }
            ?: (context?.getString(R.string.other) ?: "Other")
        parentFragmentManager.beginTransaction()
            .replace(
                R.id.fragmentContainer,
                DeleteAccountOtpVerificationFragment.newInstance(reasonText)
            )
            .setReorderingAllowed(true)
            .addToBackStack(null)
            .commit()
    }

    private fun submitSelectedReason() {
        // Ignores taps that Utils.isRapidClick reports as too quick, which keeps a double tap from
        // opening two screens or sheets.
        if (Utils.isRapidClick()) return

        val selectedId = binding.radioGroup.checkedRadioButtonId
        // Works because the button id equals the reason's position in buildReasons.
        val selectedReason = buildReasons()[selectedId]

        if (selectedReason.identifier == "other") {
            confirmBottomSheet.show(childFragmentManager, "DeleteAccountConfirmationDialog")
        } else {
            openReconsiderScreen(selectedReason)
        }
    }

    private fun exitScreen() {
        if (Utils.isRapidClick()) return

        // Does nothing if the fragment is no longer attached to an activity.
        activity?.finish()
    }

    /**
     * Reached through the BackPressHandler set on the confirmation sheet, so OTP verification
     * opens only from the "other" path.
     */
    override fun onConfirm() {
        openOtpVerification()
    }
}
