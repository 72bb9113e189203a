/*
 * A compound text field built on FrameLayout. It inflates its own layout and, once at
 * construction, reads XML attributes to set up the hint, icons, prefix, length limit, input type,
 * text size, height and messages. Text changes, focus changes and end-icon clicks go to optional
 * callbacks that are read when each event fires, so they can be registered at any time. Valid,
 * error and default states are shown by swapping the background of the edit container and the
 * visibility of the message views. Every constructor runs initAttributes first, because binding is
 * lateinit and all other members read it.
 */
package net.solroza.airtelsc.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible


import net.solroza.airtelsc.databinding.CustomInputViewBinding

import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.addBlockedCharacterFilter
import net.solroza.airtelsc.utils.Utils

class CustomInputView : FrameLayout {
    private lateinit var binding: CustomInputViewBinding
    /**
     * Holds the civPrefix attribute. An empty value means updatePrefix shows no prefix.
     */
    private var prefixText: String = ""

    /**
     * The listeners installed in initAttributes call these with ?., so an event that fires before
     * a setter has run is dropped.
     */
    private var focusChangeCallback: ((hasFocus: Boolean) -> Unit)? = null
    private var textChangeCallback: ((editable: Editable?) -> Unit)? = null
    private var goClickCallback: (() -> Unit)? = null
    /**
     * Holds the last drawable passed to setDrawableStart, so restoreStartDrawable can put it back.
     */
    private var startDrawable: Drawable? = null

    /**
     * Lazy, so the color state list is only resolved when setSelectionText first needs it.
     */
    private val hintTextColorDefaultLazy = lazy {
        AppCompatResources.getColorStateList(context, R.color.hint_text_color_default_text_input_layout)
    }

    private val hintTextColorDarkLazy = lazy {
        AppCompatResources.getColorStateList(context, R.color.hint_text_color_dark_text_input_layout)
    }

    /**
     * Only afterTextChanged forwards anything, and it passes the field's live Editable.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            textChangeCallback?.invoke(editable)
        }
    }

    constructor(context: Context) : super(context) {
        initAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttrs: Int) :
            super(context, attrs, defStyleAttrs) {
        initAttributes(attrs)
    }

    fun setOnGoClickListener(callback: () -> Unit) {
        this.goClickCallback = callback
    }

    fun setGoButtonVisible(visible: Boolean) {
        binding.buttonGo.visibility = if (visible) VISIBLE else GONE
    }

    fun setFocusChangeCallback(onFocusChangeCallback: (hasFocus: Boolean) -> Unit) {
        this.focusChangeCallback = onFocusChangeCallback
    }

    fun setTextChangeCallback(onTextChangeCallback: (editable: Editable?) -> Unit) {
        this.textChangeCallback = onTextChangeCallback
    }

    @SuppressLint("SetTextI18n")
    fun initAttributes(attrs: AttributeSet?) {
        binding = CustomInputViewBinding.inflate(LayoutInflater.from(context), this, true)

        attrs?.let {
            val typedArray =
                context.theme.obtainStyledAttributes(attrs, AppStyleables.CustomInputView, 0, 0)

            try {
                val hintText = typedArray.getString(R.styleable.CustomInputView_hintText)
                    ?: "hint text..."

                setHintText(hintText)

                val endIcon = typedArray.getDrawable(R.styleable.CustomInputView_civEndIcon)

                endIcon?.let {
                    setEndIconDrawable(it)
                }

                val startIcon = typedArray.getDrawable(R.styleable.CustomInputView_civStartIcon)

                startIcon?.let {
                    setDrawableStart(it)
                }

                prefixText = typedArray.getString(R.styleable.CustomInputView_civPrefix) ?: ""

                updatePrefix()

                // A value of 0 means the attribute is absent and leaves the filters untouched.
                // Assigning the array replaces every filter already on the field.
                val maxLength =
                    typedArray.getInt(R.styleable.CustomInputView_civMaxLength, 0)

                if (maxLength != 0) {
                    binding.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                }

                // A value of 0 stands for an absent attribute, and TYPE_CLASS_TEXT is used
                // instead.
                val tempInputType =
                    typedArray.getInt(R.styleable.CustomInputView_civInputType, 0)

                binding.editText.inputType = if (tempInputType == 0) InputType.TYPE_CLASS_TEXT else tempInputType

                // getDimensionPixelSize turns dp or sp into whole pixels, which is why the size is
                // applied with COMPLEX_UNIT_PX.
                val textSize =
                    typedArray.getDimensionPixelSize(R.styleable.CustomInputView_android_textSize, 0)

                if (textSize != 0) {
                    binding.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                }

                binding.editText.inputType = if (tempInputType != 0) tempInputType else InputType.TYPE_CLASS_TEXT

                // A failure here is logged, and the remaining attribute steps still run.
                try {
                    binding.editText.setSelectAllOnFocus(
                        typedArray.getBoolean(
                            R.styleable.CustomInputView_civSelectAllOnFocus,
                            false
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The counter stays hidden until setCounterText is called.
                setCounterTextVisibility(false)

                // -1 marks an absent attribute. For example, 48dp at a density of 2 becomes 96 px
                // and is passed to setEditTextHeight.
                val height =
                    typedArray.getDimensionPixelSize(
                        R.styleable.CustomInputView_civEditTextHeight,
                        -1
                    )

                if (height != -1) {
                    setEditTextHeight(height)
                }

                if (typedArray.getBoolean(R.styleable.CustomInputView_civHideMessages, false)) {
                    hideMessages()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                typedArray.recycle()
            }
        }

        binding.editText.addTextChangedListener(textWatcher)
        binding.editText.setOnFocusChangeListener { view, hasFocus ->
            focusChangeCallback?.invoke(hasFocus)
        }
        // setOnEndIconClick replaces this listener, after which the icon no longer calls
        // goClickCallback.
        binding.ivDrawableEnd.setOnClickListener { goClickCallback?.invoke() }
    }

    fun centerText() {
        binding.editText.gravity = Gravity.CENTER
    }

    /**
     * The error view becomes INVISIBLE, so it keeps its space in the layout.
     */
    fun showValidState() {
        binding.tvError.visibility = View.INVISIBLE
        binding.tvLooksGood.visibility = View.VISIBLE
        binding.tvCounter.setTextColor(ContextCompat.getColor(context, R.color.green))
        binding.llEditText.setBackgroundResource(R.drawable.bg_edit_text_valid)
    }

    /**
     * GONE collapses both messages. A later setErrorText with text makes tvError visible again.
     */
    fun hideMessages() {
        binding.tvError.visibility = GONE
        binding.tvLooksGood.visibility = GONE
    }

    fun setKeyboardVisible(visible: Boolean) {
        context.addBlockedCharacterFilter(binding.editText, visible)
    }

    /**
     * setText("") also fires afterTextChanged, so textChangeCallback receives the empty Editable.
     */
    fun clearText() {
        binding.editText.setText("")
        restoreStartDrawable()
    }

    fun restoreStartDrawable() {
        startDrawable?.let {
            setDrawableStart(it)
        }
    }

    /**
     * True only when tvError's visibility is VISIBLE. INVISIBLE and GONE both give false.
     */
    fun isErrorVisible() = binding.tvError.isVisible

    /**
     * Reports the inner edit text's state, not the frame's own enabled flag.
     */
    override fun isEnabled(): Boolean = binding.editText.isEnabled

    fun getButtonGo() = binding.buttonGo

    fun setOnEndIconClick(callback: () -> Unit) {
        binding.ivDrawableEnd.setOnClickListener { callback() }
    }

    val inputType get() = binding.editText.inputType

    fun setCounterText(text: String) {
        binding.tvCounter.text = text
        setCounterTextVisibility(true)
    }

    /**
     * Returns a String copy of the typed text. The prefix is a separate view and is not included.
     */
    val text get() = binding.editText.text.toString()

    fun setHint(hintText: String) {
        binding.editText.hint = hintText
    }

    fun setHintText(hintText: String) {
        binding.editText.hint = hintText
    }

    fun setLooksGoodText(text: String) {
        binding.tvLooksGood.text = text
    }

    fun setInputType(inputType: Int) {
        binding.editText.inputType = inputType
    }

    /**
     * The padding of 6 is in pixels and is not scaled by density.
     */
    fun setDrawableStart(drawable: Drawable) {
        startDrawable = drawable
        binding.editText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawable,
            null,
            null,
            null
        )
        binding.editText.compoundDrawablePadding = 6
    }

    /**
     * this.text reads the text just set, so setSelection puts the cursor at its end.
     */
    fun setText(text: String) {
        updatePrefix()
        binding.editText.setText(text)

        binding.editText.setSelection(this.text.length)
    }

    fun setCounterTextVisibility(visible: Boolean) {
        binding.tvCounter.visibility = if (visible) View.VISIBLE else GONE
    }

    /**
     * Changes the container's existing layout params in place, so llEditText must already have
     * params.
     */
    fun setEditTextHeight(height: Int) {
        val layoutParams: ViewGroup.LayoutParams = binding.llEditText.layoutParams
        layoutParams.height = height
        binding.llEditText.setLayoutParams(layoutParams)
    }

    /**
     * Unlike setEnable, this also resets the container background to the default drawable, which
     * clears any valid or error look.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.editText.isEnabled = enabled
        binding.llEditText.setBackgroundResource(R.drawable.bg_edit_text_default)
    }

    fun setEnable(enabled: Boolean) {
        binding.editText.isEnabled = enabled
    }

    /** Whether the text can be typed in; a read-only field keeps its text, end icon and button. */
    fun setEditable(editable: Boolean) {
        binding.editText.isFocusable = editable
        binding.editText.isFocusableInTouchMode = editable
    }

    fun setEndIconDrawable(enIconDrawable: Drawable) {
        binding.ivDrawableEnd.setImageDrawable(enIconDrawable)
        binding.ivDrawableEnd.visibility = VISIBLE
    }

    /**
     * The counter goes grey and the looks-good message is hidden in both branches. Null or empty
     * text clears the error and restores the default background.
     */
    fun setErrorText(errorText: String?) {
        binding.tvCounter.setTextColor(ContextCompat.getColor(context, R.color._838383))
        binding.tvLooksGood.visibility = INVISIBLE

        if (errorText.isNullOrEmpty()) {
            binding.tvError.text = ""
            binding.tvError.visibility = View.INVISIBLE
            binding.llEditText.setBackgroundResource(R.drawable.bg_edit_text_default)
        } else {
            binding.tvError.text = errorText
            binding.tvError.visibility = View.VISIBLE
            binding.llEditText.setBackgroundResource(R.drawable.bg_edit_text_error)
        }
    }

    /**
     * When disabled is false, only the hint color is set. The enabled state and text color stay as
     * an earlier call left them.
     */
    fun setSelectionText(selection: String, disabled: Boolean = false) {
        binding.editText.setText(selection)

        if (disabled) {
            binding.editText.isEnabled = false
            binding.editText.setTextColor(hintTextColorDefault)
            binding.editText.setHintTextColor(hintTextColorDefault)
        } else {
            binding.editText.setHintTextColor(hintTextColorDark)
        }
    }

    /**
     * Only the left padding changes, to Utils.dpToPx(6). An empty prefixText does nothing, so a
     * prefix already shown stays on screen.
     */
    fun updatePrefix() {
        if (prefixText.isNotEmpty()) {
            binding.prefix.text = prefixText
            binding.prefix.visibility = VISIBLE
            binding.editText.setPadding(
                Utils.dpToPx(6), binding.editText.paddingTop,
                binding.editText.paddingRight, binding.editText.paddingBottom
            )
        }
    }

    private val hintTextColorDefault: ColorStateList get() = hintTextColorDefaultLazy.value
    private val hintTextColorDark: ColorStateList get() = hintTextColorDarkLazy.value


    /**
     * Changes the error text only while an error is showing. With tvError hidden, the call does
     * nothing.
     */
    fun setInvalidErrorText(errorText: String?) {
        if (isErrorVisible()) {
            setErrorText(errorText)
        }
    }
}
