/*
 * Holds text either as a literal string or as a string resource id with format arguments. It is
 * parcelable so it can be kept in saved state, and it becomes a displayed string only inside
 * composition, through resolve.
 */
package com.evnorex.robi_airtel_super_app.ui.ui_model

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class UiText : Parcelable {

    @Composable
    fun resolve(): String {
        return when (this) {
            is DynamicString -> value
            is StringResource -> {
                // formatArgs is spread as varargs into the resource's format placeholders;
                // StringResource is not a data class, so equal ids and arguments do not make two
                // instances equal.
                stringResource(resId, *formatArgs)
            }
        }
    }

    class StringResource(
        @StringRes val resId: Int,
        val formatArgs: Array<String>
    ) : UiText()

    data class DynamicString(val value: String) : UiText()
}
