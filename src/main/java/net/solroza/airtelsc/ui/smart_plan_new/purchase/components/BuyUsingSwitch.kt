/*
 * Inflates a two-button layout into this LinearLayout and tracks one CustomSwitchSelection: LEFT
 * for buttonBalance and RIGHT for buttonRecharge. A click goes through a companion helper into
 * setSelection. setSelection ignores a repeat of the current value, stores the new one, tells the
 * listener and then restyles both buttons through applySelection. A listener set after a change
 * does not hear that change, because nothing is replayed. Calling applySelection directly restyles
 * the buttons without storing the value or notifying anyone.
 */
package net.solroza.airtelsc.ui.smart_plan_new.purchase.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import net.solroza.airtelsc.databinding.BuyUsingSwitchBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.custom_view.CustomSwitchSelection
import net.solroza.airtelsc.extension.setTypefaceStyle
import net.solroza.airtelsc.utils.disableButton

class BuyUsingSwitch : LinearLayout {
    /**
     * While this is unset, selection changes still restyle the buttons but notify nobody.
     */
    private var switchListener: ((CustomSwitchSelection) -> Unit)? = null
    private lateinit var binding: BuyUsingSwitchBinding

    /**
     * Starts as null, so the first setSelection call passes the equality guard whether it is given
     * LEFT or RIGHT.
     */
    private var selection: CustomSwitchSelection? = null
    /**
     * The two tints swap roles: the selected button gets an accent background and white text, and
     * the other gets a white background and accent text. The super call has already run when these
     * initializers read context.
     */
    private val accentTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color._665BAD))
    private val whiteTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    fun setOnSwitchSelectedListener(onSwitchSelection: ((CustomSwitchSelection) -> Unit)) {
        switchListener = onSwitchSelection
    }

    fun initView(context: Context, attributeSet: AttributeSet?) {
        // Inflate the layout
        val inflate = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        // Passing true attaches the inflated root to this view as a child. Every constructor calls
        // this method, so binding is set before any other method can read it.
        binding = BuyUsingSwitchBinding.inflate(inflate as LayoutInflater, this, true)

        // Set click listeners
        binding.buttonBalance.setOnClickListener { onLeftClicked(this, it) }
        binding.buttonRecharge.setOnClickListener { onRightClicked(this, it) }
    }

    /**
     * If the current value is LEFT and LEFT is passed, the method returns with no callback and no
     * restyle. If RIGHT is passed instead, it stores RIGHT, invokes the listener with RIGHT, and
     * only then restyles the buttons.
     */
    fun setSelection(selection: CustomSwitchSelection) {
        if (this.selection == selection)
            return

        this.selection = selection

        if (selection == CustomSwitchSelection.LEFT) {
            switchListener?.invoke(CustomSwitchSelection.LEFT)
        }

        if (selection == CustomSwitchSelection.RIGHT) {
            switchListener?.invoke(CustomSwitchSelection.RIGHT)
        }

        applySelection(selection)
    }

    /**
     * Only forwards to disableButton on the balance button; the stored selection and the listener
     * are left as they are.
     */
    fun styleBalanceButton() {
        binding.buttonBalance.disableButton()
    }

    /**
     * Leaves this.selection untouched. Called directly, it can make the buttons show a state that
     * differs from the stored value, and a later setSelection with the stored value would then
     * return early.
     */
    fun applySelection(selection: CustomSwitchSelection) {
        // Handle left button selection
        if (selection == CustomSwitchSelection.LEFT) {
            binding.buttonRecharge.run {
                icon = null
                backgroundTintList = whiteTint
                setTextColor(accentTint)
            }
            binding.buttonBalance.run {
                icon = ContextCompat.getDrawable(this@BuyUsingSwitch.context, R.drawable.language_selected_icon)
                setTextColor(whiteTint)
                backgroundTintList = accentTint
            }

            // The chosen button gets style 700 and the other gets 500; the RIGHT branch below
            // swaps these values.
            binding.buttonBalance.setTypefaceStyle(700)
            binding.buttonRecharge.setTypefaceStyle(500)
        }

        // Handle right button selection
        if (selection == CustomSwitchSelection.RIGHT) {
            binding.buttonBalance.run {
                icon = null
                backgroundTintList = whiteTint
                setTextColor(accentTint)
            }
            binding.buttonRecharge.run {
                setTextColor(whiteTint)
                backgroundTintList = accentTint
                icon = ContextCompat.getDrawable(this@BuyUsingSwitch.context, R.drawable.language_selected_icon)
            }

            binding.buttonBalance.setTypefaceStyle(500)
            binding.buttonRecharge.setTypefaceStyle(700)
        }
    }

    /**
     * Each handler takes the switch instance as an explicit argument and ignores the clicked view.
     */
    companion object {
        @JvmStatic
        private fun onLeftClicked(customSwitch: BuyUsingSwitch, view: View) {
            customSwitch.setSelection(CustomSwitchSelection.LEFT)
        }

        @JvmStatic
        private fun onRightClicked(customSwitch: BuyUsingSwitch, view: View) {
            customSwitch.setSelection(CustomSwitchSelection.RIGHT)
        }
    }
}
