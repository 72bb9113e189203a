package net.solroza.airtelsc.ui.profile

import android.content.Context
import android.widget.ArrayAdapter

/**
 * The profile form's gender list. The last entry of the array ("Not specified") is a hint: it is
 * not offered in the list, but selecting position [getCount] shows it for an unset gender.
 */
class GenderSpinnerAdapter(context: Context, resource: Int, entries: Array<String>) :
    ArrayAdapter<String>(context, resource, entries) {

    override fun getCount(): Int = (super.getCount() - 1).coerceAtLeast(0)
}
