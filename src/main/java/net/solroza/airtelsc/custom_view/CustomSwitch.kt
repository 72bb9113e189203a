/*
 * Presents a two-button toggle, left and right, inflated from a view-binding layout into this
 * LinearLayout. At construction it can take the button texts and an initial side from XML
 * attributes. After that, a click on either button goes through select, which records the side
 * with updateSelected and then passes it to the listener set with setOnSwitchSelectedListener.
 * applyStyle recolours both buttons for a side and records it through updateSelected alone, so it
 * never calls the listener.
 */
package net.solroza.airtelsc.custom_view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import net.solroza.airtelsc.databinding.CustomSwitchBinding
import net.solroza.airtelsc.R

class CustomSwitch : LinearLayout {

    /**
     * Assigned in init, which every constructor calls, so the other methods can use it once
     * construction has finished.
     */
    private lateinit var binding : CustomSwitchBinding

    private var switchListener : ((CustomSwitchSelection) -> Unit)? = null
    /**
     * Null until a side is chosen. updateSelected compares against it, so setting the same side
     * twice changes nothing.
     */
    private var selection : CustomSwitchSelection? = null

    /**
     * Property initializers run after the superclass constructor and before each constructor body,
     * so context is already available here and these lists exist before init runs.
     */
    private val primaryColors = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary))
    private val whiteColors = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
    private val transparentColors = ColorStateList.valueOf(Color.TRANSPARENT)

    constructor(context: Context) : super(context){
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet? = null) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this makes the inflated buttons direct children of the switch, so no
        // addView call is needed.
        binding = CustomSwitchBinding.inflate(inflater,this,true)

        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(attrs, AppStyleables.CustomSwitch,0,0)

            try {
                // Attribute indices: 1 = left text, 2 = right text, 0 = initially selected switch
                val leftText = typedArray.getString(1)
                val rightText = typedArray.getString(2)
                // A missing attribute gives -1, which matches neither case of the when below. For
                // example, with no attribute set, selection stays null and neither button is
                // marked selected.
                val selectedSwitch = typedArray.getInt(0, -1)

                // An empty or missing string keeps whatever text the layout already gives the
                // button.
                if (!leftText.isNullOrEmpty()) setLeftText(leftText)
                if (!rightText.isNullOrEmpty()) setRightText(rightText)

                // This runs before the click listeners are set and before any switchListener can
                // be registered, so an initial side from XML never triggers a callback.
                when(selectedSwitch){
                    1 -> { updateSelected(CustomSwitchSelection.LEFT) }
                    2 -> { updateSelected(CustomSwitchSelection.RIGHT) }
                }

            } finally {
                // Recycling in finally releases the TypedArray even if reading an attribute
                // throws.
                typedArray.recycle()
            }
        }

        binding.leftButton.setOnClickListener {
            select(CustomSwitchSelection.LEFT)
        }

        binding.rightButton.setOnClickListener {
            select(CustomSwitchSelection.RIGHT)
        }

    }

    /**
     * Only the isSelected flags change here, and the listener is never called. Passing null clears
     * the field but leaves both flags as they were. For example, after LEFT, updateSelected(null)
     * keeps the left button marked selected.
     */
    fun updateSelected(status: CustomSwitchSelection?) {
        if (selection != status){
            selection = status
            if (selection == CustomSwitchSelection.LEFT) {
                binding.leftButton.isSelected = true
                binding.rightButton.isSelected = false
            }
            if (selection == CustomSwitchSelection.RIGHT){
                binding.rightButton.isSelected = true
                binding.leftButton.isSelected = false
            }
        }
    }

    /**
     * There is no check against the current selection, so clicking the button that is already
     * selected calls the listener again with the same side. A null status matches neither branch
     * and does nothing.
     */
    fun select(status: CustomSwitchSelection?) {
        if (status == CustomSwitchSelection.LEFT) {
            updateSelected(CustomSwitchSelection.LEFT)
            switchListener?.let {
                it(CustomSwitchSelection.LEFT)
            }
        }
        if (status == CustomSwitchSelection.RIGHT){
            updateSelected(CustomSwitchSelection.RIGHT)
            switchListener?.let {
                it(CustomSwitchSelection.RIGHT)
            }
        }
    }

    private fun setLeftText(text: String){
        binding.leftButton.text = text
    }

    private fun setRightText(text: String){
        binding.rightButton.text = text
    }

    /**
     * The chosen button gets a primary background with white text. The other gets a white
     * background, primary text and its icon cleared, while the chosen button's icon is left
     * unchanged. The side is then recorded without notifying the listener.
     */
    fun applyStyle(switch: CustomSwitchSelection){
        if (switch == CustomSwitchSelection.LEFT){
            binding.rightButton.icon = null
            binding.rightButton.backgroundTintList = whiteColors
            binding.rightButton.setTextColor(primaryColors)
            binding.leftButton.setTextColor(whiteColors)
            binding.leftButton.backgroundTintList = primaryColors
            updateSelected(CustomSwitchSelection.LEFT)
        }
        if (switch == CustomSwitchSelection.RIGHT){
            binding.leftButton.icon = null
            binding.leftButton.backgroundTintList = whiteColors
            binding.leftButton.setTextColor(primaryColors)
            binding.rightButton.setTextColor(whiteColors)
            binding.rightButton.backgroundTintList = primaryColors
            updateSelected(CustomSwitchSelection.RIGHT)
        }
    }

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    fun setOnSwitchSelectedListener(onSwitchSelection: (CustomSwitchSelection) -> Unit) {
        this.switchListener = onSwitchSelection
    }
}
