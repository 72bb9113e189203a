/*
 * A configurable popup built on CoreBaseDialogFragment: callers pass text, styling and callbacks
 * through setters that fill private fields, and initViews later copies those fields into the
 * DialogConsentBinding views and wires the clicks. Several setters come in pairs that write the
 * same field under two names. Button visibility comes from the button type or, when none is given,
 * from which texts were set. Closing the dialog ends in onDismiss, which runs the dismiss action.
 */
package net.solroza.airtelsc.ui.dialogs

import android.content.DialogInterface
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.TextViewCompat
import net.solroza.airtelsc.core.CoreBaseDialogFragment
import net.solroza.airtelsc.core.PopUpDialogButtonType
import net.solroza.airtelsc.databinding.DialogConsentBinding

/**
 * The app's message popup: image, title, description and up to two buttons. Every setter only
 * stores its value; the views are filled when the dialog's view is created.
 */
open class ConsentDialogFragment : CoreBaseDialogFragment<DialogConsentBinding>() {

    private var title: String? = null
    private var description: CharSequence? = null
    /**
     * Takes precedence over description when both are set.
     */
    private var spannableDescription: Spannable? = null
    private var buttonType: PopUpDialogButtonType? = null
    private var positiveText: String? = null
    private var negativeText: String? = null
    private var positiveAction: (() -> Unit)? = null
    private var negativeAction: (() -> Unit)? = null
    private var closeAction: (() -> Unit)? = null
    private var dismissAction: (() -> Unit)? = null
    private var positiveTextColor: Int? = null
    private var negativeTextColor: Int? = null
    private var positiveStyle: Int? = null
    private var negativeStyle: Int? = null
    private var positiveBackground: Int? = null
    private var negativeBackground: Int? = null
    private var imageResId: Int? = null
    private var gravity: Int? = null
    private var showCloseIcon = true
    /**
     * Off by default, so a tap outside the popup does not close it unless a caller turns this on.
     */
    private var cancelOnTouchOutside = false
    private var dimAmount: Float? = null

    fun setTitle(value: String?) { title = value }
    fun setDescription(value: String?) { description = value }
    /**
     * Writes the same field as setDescription but also accepts styled text.
     */
    fun setMessage(value: CharSequence?) { description = value }
    fun setSpannableDescription(value: Spannable?) { spannableDescription = value }
    fun setButtonType(value: PopUpDialogButtonType) { buttonType = value }
    fun setPositiveButtonText(value: String?) { positiveText = value }
    fun setNegativeButtonText(value: String?) { negativeText = value }
    fun setPositiveAction(value: (() -> Unit)?) { positiveAction = value }
    fun setNegativeAction(value: (() -> Unit)?) { negativeAction = value }
    fun setOnCloseAction(value: (() -> Unit)?) { closeAction = value }
    fun setOnDismissListener(value: (() -> Unit)?) { dismissAction = value }
    /**
     * Same field as setOnDismissListener; whichever is called last wins.
     */
    fun setDismissListener(value: (() -> Unit)?) { dismissAction = value }
    /**
     * Same field as setPositiveAction.
     */
    fun setPositiveClickListener(value: (() -> Unit)?) { positiveAction = value }
    fun setPositiveButtonTextColor(value: Int?) { positiveTextColor = value }
    fun setNegativeButtonTextColor(value: Int?) { negativeTextColor = value }
    fun setPositiveButtonStyle(value: Int?) { positiveStyle = value }
    fun setNegativeButtonStyle(value: Int?) { negativeStyle = value }
    fun setPositiveButtonBackground(value: Int?) { positiveBackground = value }
    fun setNegativeButtonBackground(value: Int?) { negativeBackground = value }
    fun setImageResId(value: Int?) { imageResId = value }
    fun setGravity(value: Int?) { gravity = value }
    fun setShowCloseIcon(value: Boolean) { showCloseIcon = value }
    fun setCanceledOnTouchOutside(value: Boolean) { cancelOnTouchOutside = value }
    /**
     * Same field as setCanceledOnTouchOutside.
     */
    fun setCancelableOnTouchOutside(value: Boolean) { cancelOnTouchOutside = value }
    /** How dark the screen behind the popup is (0 to 1); null keeps the theme's. */
    fun setDimAmount(value: Float?) { dimAmount = value }

    override fun createBinding(inflater: LayoutInflater) = DialogConsentBinding.inflate(inflater)

    /**
     * Reads each stored setting once; a value set after this runs is not shown, since nothing here
     * reads the fields again.
     */
    override fun initViews() {
        dialog?.setCanceledOnTouchOutside(cancelOnTouchOutside)
        dimAmount?.let { dialog?.window?.setDimAmount(it) }
        binding.tvTitle.text = title
        // A null or empty title collapses the title row instead of leaving blank space.
        binding.tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvDescription.text = spannableDescription ?: description
        // Links in a spanned text are tappable.
        if (binding.tvDescription.text is Spanned) binding.tvDescription.movementMethod = LinkMovementMethod.getInstance()
        gravity?.let { binding.tvDescription.gravity = it }
        imageResId?.let { binding.ivImage.setImageResource(it) }
        // Without an image id the image view is hidden, so the layout's own image never shows.
        binding.ivImage.visibility = if (imageResId == null) View.GONE else View.VISIBLE
        binding.ivClose.visibility = if (showCloseIcon) View.VISIBLE else View.GONE
        // The close action runs before dismissal; the dismiss action then follows through
        // onDismiss.
        binding.ivClose.setOnClickListener {
            closeAction?.invoke()
            dismiss()
        }

        // Without a button type, each button that was given a text shows (the positive one at least).
        val type = buttonType ?: if (negativeText != null) PopUpDialogButtonType.BOTH else PopUpDialogButtonType.POSITIVE
        // An explicit type overrides the texts: NEGATIVE hides the positive button even if
        // positiveText was set, and POSITIVE hides the negative one even if negativeText was set.
        val showPositive = type == PopUpDialogButtonType.POSITIVE || type == PopUpDialogButtonType.BOTH
        val showNegative = type == PopUpDialogButtonType.NEGATIVE || type == PopUpDialogButtonType.BOTH
        binding.btnPositive.visibility = if (showPositive) View.VISIBLE else View.GONE
        binding.btnNegative.visibility = if (showNegative) View.VISIBLE else View.GONE
        // A null text keeps the label the layout already gives the button.
        positiveText?.let { binding.btnPositive.text = it }
        negativeText?.let { binding.btnNegative.text = it }
        // The text appearance is applied before the colour because a style can carry its own text
        // colour; in this order a colour passed by the caller wins.
        positiveStyle?.let { TextViewCompat.setTextAppearance(binding.btnPositive, it) }
        negativeStyle?.let { TextViewCompat.setTextAppearance(binding.btnNegative, it) }
        positiveTextColor?.let { binding.btnPositive.setTextColor(it) }
        negativeTextColor?.let { binding.btnNegative.setTextColor(it) }
        positiveBackground?.let { binding.btnPositive.setBackgroundResource(it) }
        negativeBackground?.let { binding.btnNegative.setBackgroundResource(it) }
        // Dismisses first and then runs the action; the dismiss action also runs through
        // onDismiss, so a caller that set both gets both.
        binding.btnPositive.setOnClickListener {
            dismiss()
            positiveAction?.invoke()
        }
        binding.btnNegative.setOnClickListener {
            dismiss()
            negativeAction?.invoke()
        }
    }

    /**
     * Also reached when the dialog is cancelled by the back key or an outside tap, so the dismiss
     * action covers those exits as well as the buttons and the close icon.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissAction?.invoke()
    }
}

/** The second popup layout; it takes the same settings. */
class TypeThreeDialogFragment : ConsentDialogFragment()
