package com.vallevel.rbtsdkui.widget

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.snackbar.Snackbar
import com.vallevel.rbtsdkui.R
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator

/**
 * Custom snackbar.
 *
 * @param anchorView Anchor view provided to Snackbar to determine where the Snackbar should
 *     appear on the screen.
 * @param message Customizable message to display in the snackbar.
 * @param type Type of the snackbar to display. See [Type].
 * @param duration Swipe to dismiss is disabled when set to [Duration.INFINITE_NO_DISMISS]. See [Duration].
 * @see AppSnackBar.Type
 * @see AppSnackBar.Duration
 */
class AppSnackBar(
    private val anchorView: View,
    var message: String,
    duration: Duration,
    var type: Type?
) {
    val snackbar: Snackbar
    private val layoutSnackbar: ViewGroup
    private val textViewMessage: AppCompatTextView
    private val textViewButton: AppCompatTextView

    /** Type of the snackbar to display, [INFO], [SUCCESS], [FAILURE], [WARNING] or [CUSTOM]. */
    enum class Type {
        INFO,
        SUCCESS,
        FAILURE,
        WARNING,
        CUSTOM
    }

    /** Holds the anchor view, message and duration of a snackbar. */
    class Builder @JvmOverloads constructor(val type: Type = Type.INFO) {
        var duration = Duration.SHORT
        var anchorView: View? = null
        var message: String? = null

        /** The snack bar on anchorView (which must be set). */
        fun build(): AppSnackBar = AppSnackBar(anchorView!!, message ?: "", duration, type)
    }

    /** Callback interface to get notified of events. */
    interface Callback

    /**
     * Duration option of the snack bar. Swipe to dismiss is disabled if set to
     * [INFINITE_NO_DISMISS].
     */
    enum class Duration {
        SHORT,
        LONG,
        INFINITE,
        INFINITE_NO_DISMISS,
        CUSTOM
    }

    /**
     * Only INFINITE_NO_DISMISS is read from duration. The display time comes from type alone.
     */
    init {
        val snackbarDuration =
            when {
                // CUSTOM stays until dismissed. SUCCESS uses the configured success time. INFO,
                // FAILURE, WARNING and a null type all use the failure time.
                Type.CUSTOM == type -> Snackbar.LENGTH_INDEFINITE
                Type.SUCCESS == type -> {
                    try {
                        // Falls back to 2000 ms when the config has no snack bar properties or the
                        // lookup throws.
                        AppConfigDataManipulator.getBaseline2DtoAppConfig()
                            .snackBarProperties
                            ?.successMessageDuration
                            ?: 2000
                    } catch (ex: java.lang.Exception) {
                        2000
                    }
                }
                else -> {
                    try {
                        AppConfigDataManipulator.getBaseline2DtoAppConfig()
                            .snackBarProperties
                            ?.failureMessageDuration
                            ?: 2000
                    } catch (ex: java.lang.Exception) {
                        2000
                    }
                }
            }
        // updateAppearance below calls setDuration, so it replaces the duration passed here.
        snackbar = Snackbar.make(anchorView, message, snackbarDuration)
        if (duration == Duration.INFINITE_NO_DISMISS) {
            snackbar.setBehavior(NoSwipeBehavior())
        }
        // Throws ClassCastException if the snackbar view is not a SnackbarLayout.
        val layout = snackbar.view as Snackbar.SnackbarLayout
        val textView = layout.findViewById<TextView>(R.id.snackbar_text)
        // INVISIBLE rather than GONE, so the built-in text view still takes up layout space under
        // the custom view.
        textView?.visibility = View.INVISIBLE
        val view =
            LayoutInflater.from(this.anchorView.context).inflate(R.layout.view_snackbar, null)
        layoutSnackbar = view.findViewById<ViewGroup>(R.id.layout_snackbar)!!
        textViewMessage = view.findViewById<AppCompatTextView>(R.id.tv_message)!!
        textViewButton = view.findViewById<AppCompatTextView>(R.id.tv_action)!!
        // Must run after the three views above are assigned, because it writes to them.
        updateAppearance()
        // Removes the default inset so the custom background reaches the snackbar edges.
        layout.setPadding(0, 0, 0, 0)
        // Index 0 puts the custom view before the built-in children.
        layout.addView(view, 0)
    }

    /** Applies the duration, colors, icon, message and action button for the current [type]. */
    fun updateAppearance() {
        // Same rule as in init, so calling this again resets the duration from type.
        val snackbarDuration =
            when {
                type == Type.CUSTOM -> Snackbar.LENGTH_INDEFINITE
                type == Type.SUCCESS -> {
                    try {
                        AppConfigDataManipulator.getBaseline2DtoAppConfig()
                            .snackBarProperties
                            ?.successMessageDuration
                            ?: 2000
                    } catch (ex: java.lang.Exception) {
                        2000
                    }
                }
                else -> {
                    try {
                        AppConfigDataManipulator.getBaseline2DtoAppConfig()
                            .snackBarProperties
                            ?.failureMessageDuration
                            ?: 2000
                    } catch (ex: java.lang.Exception) {
                        2000
                    }
                }
            }
        val bgColor =
            when (type) {
                Type.CUSTOM -> R.color.colorBG_A
                Type.SUCCESS -> R.color.colorSnackbarBG_A
                else -> R.color.colorErrorBG_A
            }
        val textColor =
            when (type) {
                Type.CUSTOM -> R.color.colorSnackbar_A
                else -> R.color.colorSnackbarBGSuccess_A
            }
        val iconRes =
            when (type) {
                Type.CUSTOM -> 0
                Type.SUCCESS -> R.drawable.ic_circle_tick
                else -> R.drawable.ic_circle_error
            }

        snackbar.setDuration(snackbarDuration)
        layoutSnackbar.setBackgroundColor(anchorView.context.getColor(bgColor))
        textViewMessage.setTextColor(anchorView.context.getColor(textColor))
        // An icon id of 0 (CUSTOM) clears the icon instead of being looked up.
        textViewMessage.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        textViewMessage.text = message
        // No action text is set, so the action button stays hidden.
        if (!TextUtils.isEmpty(null)) {
            textViewButton.text = null
            textViewButton.visibility = View.VISIBLE
            textViewButton.setOnClickListener { snackbar.dismiss() }
        } else {
            textViewButton.visibility = View.GONE
        }
    }
}
