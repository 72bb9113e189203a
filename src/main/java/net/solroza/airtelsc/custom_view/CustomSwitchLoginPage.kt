/*
 * Provides a second two-button toggle with the same flow as the other switch. Clicks go to select,
 * which records the side through updateSelected and then calls the registered listener, while
 * applyStyle recolours and records a side without calling it. No XML attributes are read, so it
 * starts with no side chosen and with the layout's own button texts. Unlike the other switch,
 * select returns early when the side is already chosen, so the listener fires only when the side
 * changes.
 */
package net.solroza.airtelsc.custom_view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import net.solroza.airtelsc.databinding.CustomSwitchLoginPageBinding
import net.solroza.airtelsc.R

class CustomSwitchLoginPage : LinearLayout {

    private lateinit var binding : CustomSwitchLoginPageBinding

    private var switchListener : ((CustomSwitchSelectionLoginPage) -> Unit)? = null
    /**
     * Null until the first select or updateSelected call. select compares against it to skip
     * repeated clicks on the same button.
     */
    private var selection : CustomSwitchSelectionLoginPage? = null

    private val redColors = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_light))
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
        // Attaching to this makes the buttons children of the switch. Their texts come only from
        // the layout, since nothing is read from attrs.
        binding = CustomSwitchLoginPageBinding.inflate(inflater,this,true)

        binding.leftButton.setOnClickListener {
            select(CustomSwitchSelectionLoginPage.LEFT)
        }

        binding.rightButton.setOnClickListener {
            select(CustomSwitchSelectionLoginPage.RIGHT)
        }

    }

    /**
     * Passing null clears the field without changing either button's isSelected flag.
     */
    fun updateSelected(status: CustomSwitchSelectionLoginPage?) {
        if (selection != status){
            selection = status
            if (selection == CustomSwitchSelectionLoginPage.LEFT) {
                binding.leftButton.isSelected = true
                binding.rightButton.isSelected = false
            }
            if (selection == CustomSwitchSelectionLoginPage.RIGHT){
                binding.rightButton.isSelected = true
                binding.leftButton.isSelected = false
            }
        }
    }

    fun select(status: CustomSwitchSelectionLoginPage?) {
        // For example, with LEFT selected, a second left click returns here and the listener is
        // not called. select(null) while a side is chosen passes this check but matches neither
        // branch below, so nothing changes.
        if (selection == status) return

        if (status == CustomSwitchSelectionLoginPage.LEFT) {
            updateSelected(CustomSwitchSelectionLoginPage.LEFT)
            switchListener?.let {
                it(CustomSwitchSelectionLoginPage.LEFT)
            }
        }
        if (status == CustomSwitchSelectionLoginPage.RIGHT){
            updateSelected(CustomSwitchSelectionLoginPage.RIGHT)
            switchListener?.let {
                it(CustomSwitchSelectionLoginPage.RIGHT)
            }
        }
    }

    /**
     * The chosen button gets a white background with red text. The other gets a transparent
     * background, white text and no icon. Because updateSelected is used instead of select, the
     * listener is not called, even when the side changes.
     */
    fun applyStyle(switch: CustomSwitchSelectionLoginPage){
        if (switch == CustomSwitchSelectionLoginPage.LEFT){
            binding.rightButton.icon = null
            binding.rightButton.setTextColor(whiteColors)
            binding.rightButton.backgroundTintList = transparentColors
            binding.leftButton.setTextColor(redColors)
            binding.leftButton.backgroundTintList = whiteColors
            updateSelected(CustomSwitchSelectionLoginPage.LEFT)
        }
        if (switch == CustomSwitchSelectionLoginPage.RIGHT){
            binding.leftButton.icon = null
            binding.leftButton.setTextColor(whiteColors)
            binding.leftButton.backgroundTintList = transparentColors
            binding.rightButton.setTextColor(redColors)
            binding.rightButton.backgroundTintList = whiteColors
            updateSelected(CustomSwitchSelectionLoginPage.RIGHT)
        }
    }

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    fun setOnSwitchSelectedListener(onSwitchSelection: (CustomSwitchSelectionLoginPage) -> Unit) {
        this.switchListener = onSwitchSelection
    }
}
