/*
 * Provides a two-button switch whose left and right options come from an inflated layout and are
 * restyled with four color lists resolved once from resources. Construction inflates the layout,
 * applies XML attributes for the button texts and an optional starting side, and only then wires
 * the click handlers. A click goes through select, which restyles through updateSelection and then
 * notifies the listener. The shared selection field makes a repeat choice of the current side do
 * nothing. disableOption and enableOption change a button's enabled state, and updateSelection
 * reads that state to style the unselected button.
 */
package net.solroza.airtelsc.custom_view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import net.solroza.airtelsc.databinding.CustomSwitchPurchaseOptionBinding
import net.solroza.airtelsc.R

class CustomSwitchPurchaseOption @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: CustomSwitchPurchaseOptionBinding
    /**
     * Stays null until setOnSwitchSelectedListener is called, and only select invokes it.
     */
    private var switchListener: ((CustomSwitchSelection) -> Unit)? = null
    /**
     * Null means no side has been chosen yet, so the first updateSelection call for either side
     * always applies its styling.
     */
    private var selection: CustomSwitchSelection? = null

    /**
     * Each color list is built from the constructing context at creation time and is reused for
     * every restyle.
     */
    private val primaryColorList = ColorStateList.valueOf(
        ContextCompat.getColor(
            context, R.color.primary_color_text
        )
    )

    private val whiteColorList = ColorStateList.valueOf(
        ContextCompat.getColor(
            context, R.color.white
        )
    )

    private val unselectedColorList = ColorStateList.valueOf(
        ContextCompat.getColor(
            context, R.color._1D1B20
        )
    )

    private val strokeColorList = ColorStateList.valueOf(
        ContextCompat.getColor(
            context, R.color._79747E
        )
    )

    /**
     * Inflation must come first because applyAttributes writes into the bound buttons. A selection
     * made from attributes goes through updateSelection, so no listener is called for it.
     */
    init {
        val inflater = LayoutInflater.from(context)
        binding = CustomSwitchPurchaseOptionBinding.inflate(
            inflater,
            this,
            true
        )

        attrs?.let {
            applyAttributes(context, it)
        }

        setClickListeners()
    }

    /**
     * Disables the specified option (left or right).
     * @param switchToDisable The option to disable (LEFT or RIGHT).
     */
    fun disableOption(switchToDisable: CustomSwitchSelection) {
        // Any value other than LEFT targets the right button.
        val buttonToDisable = when (switchToDisable) {
            CustomSwitchSelection.LEFT -> binding.leftButton
            else -> binding.rightButton
        }

        buttonToDisable.isEnabled = false
        buttonToDisable.setTextColor(unselectedColorList)
        // This is the same 0.38 alpha that updateSelection gives a disabled unselected button.
        buttonToDisable.alpha = 0.38f
        buttonToDisable.backgroundTintList = whiteColorList
        buttonToDisable.strokeColor = strokeColorList
    }

    /**
     * Enables the specified option (left or right).
     * @param switchToEnable The option to enable (LEFT or RIGHT).
     */
    fun enableOption(switchToEnable: CustomSwitchSelection) {
        // Only the enabled flag changes here. The colors and alpha set by disableOption remain
        // until a later selection change restyles this button.
        when (switchToEnable) {
            CustomSwitchSelection.LEFT -> binding.leftButton.isEnabled = true
            CustomSwitchSelection.RIGHT -> binding.rightButton.isEnabled = true
        }
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        // The returned TypedArray must be recycled. The finally block recycles it even if a read
        // throws.
        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs,
            AppStyleables.CustomSwitch,
            0, 0
        )
        try {
            // Index 1 holds the left text and index 2 the right text. A missing attribute yields
            // null, which sets empty text.
            binding.leftButton.text = styledAttributes.getString(1)
            binding.rightButton.text = styledAttributes.getString(2)

            // A missing attribute returns -1 and matches no branch, so selection stays null. For
            // example, a value of 2 selects RIGHT.
            when (styledAttributes.getInt(0, -1)) {
                1 -> updateSelection(CustomSwitchSelection.LEFT)
                2 -> updateSelection(CustomSwitchSelection.RIGHT)
            }
        } finally {
            styledAttributes.recycle()
        }
    }

    private fun updateSelection(selection: CustomSwitchSelection) {
        // Choosing the current side again returns here, so calling it twice with LEFT restyles
        // only once.
        if (this.selection == selection) return

        this.selection = selection

        // The pair is ordered as (selected, unselected). Any value other than LEFT makes the right
        // button the selected one.
        val (selectedButton, unselectedButton) = when (selection) {
            CustomSwitchSelection.LEFT -> binding.leftButton to binding.rightButton
            else -> binding.rightButton to binding.leftButton
        }

        selectedButton.apply {
            alpha = 1f
            isSelected = true
            setTextColor(whiteColorList)
            backgroundTintList = primaryColorList
            strokeColor = primaryColorList
            icon = ContextCompat.getDrawable(context, R.drawable.language_selected_icon)
        }

        unselectedButton.apply {
            // The unselected look depends on isEnabled at this moment: an enabled button gets
            // alpha 1 and primary text and stroke, while a disabled one gets 0.38 and the
            // unselected color.
            alpha = if (isEnabled) 1f else 0.38f
            isSelected = false
            setTextColor(if (isEnabled) primaryColorList else unselectedColorList)
            backgroundTintList = whiteColorList
            strokeColor = if (isEnabled) primaryColorList else unselectedColorList
            icon = null
        }
    }

    /**
     * Selects the specified option (left or right).
     * Updates the UI and triggers the switchListener if set.
     * @param selection The option to select (LEFT or RIGHT).
     */
    fun select(selection: CustomSwitchSelection) {
        // This check keeps a tap on the already-selected button from calling the listener again.
        if (this.selection == selection) return

        updateSelection(selection)
        switchListener?.invoke(selection)
    }

    private fun setClickListeners() {
        binding.leftButton.setOnClickListener { onLeftClick(); }
        binding.rightButton.setOnClickListener { onRightClick(); }
    }

    private fun onLeftClick() {
        select(CustomSwitchSelection.LEFT)
    }

    private fun onRightClick() {
        select(CustomSwitchSelection.RIGHT)
    }

    fun setOnSwitchSelectedListener(listener: ((CustomSwitchSelection) -> Unit)) {
        switchListener = listener
    }

    /**
     * Sets the initial selection but wont trigger the switchListener.
     */
    fun setInitialSelection(selection: CustomSwitchSelection) {
        // Sets the look without a callback, and it is still a no-op when the same side is already
        // selected.
        updateSelection(selection)
    }
}
