package id

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** The content-setting dialogs' builder: b(cancelable) sets whether it may be cancelled, k() shows it. */
class b_2(context: Context, overrideThemeResId: Int) : MaterialAlertDialogBuilder(context, overrideThemeResId) {
    override fun setView(view: View?): b_2 = apply { super.setView(view) }

    fun b(cancelable: Boolean): b_2 = apply { setCancelable(cancelable) }

    fun k(): AlertDialog = show()
}
