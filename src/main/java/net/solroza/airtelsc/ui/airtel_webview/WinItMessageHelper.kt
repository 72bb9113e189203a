package net.solroza.airtelsc.ui.airtel_webview

import android.content.Context
import android.net.Uri
import net.solroza.airtelsc.utils.GlobalVariable

/** The message the WinIt game page is opened with: the signed-in number, ready for a query. */
object WinItMessageHelper {
    fun getWinItMessage(context: Context): String = Uri.encode("88" + GlobalVariable.pin)
}
